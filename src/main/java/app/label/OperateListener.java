/*
 * Reports a click on a LabelOperateItem together with its position.
 */
package app.label;

import com.pelrinia.printer.label.bean.LabelOperateItem;

public interface OperateListener {

    void operateClick(LabelOperateItem operateItem, int position);
}
