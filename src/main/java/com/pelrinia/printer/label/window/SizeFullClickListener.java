/*
 * Callback that receives a tapped label-size template entry and its list position.
 */
package com.pelrinia.printer.label.window;

import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse;

public interface SizeFullClickListener {

    void sizeFullClick(LabelTemplateResponse.Data.LabelTagBean item, int position);

}
