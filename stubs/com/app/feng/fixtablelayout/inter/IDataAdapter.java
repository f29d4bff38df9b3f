// Stands in for FixTableLayout (feng/FixTableLayout) IDataAdapter: the table's titles and cells.
package com.app.feng.fixtablelayout.inter;

import android.widget.TextView;

import java.util.List;

public interface IDataAdapter {
    String getTitleAt(int pos);

    int getTitleCount();

    int getItemCount();

    void convertData(int position, List<TextView> bindViews);

    void convertLeftData(int position, TextView bindView);
}
