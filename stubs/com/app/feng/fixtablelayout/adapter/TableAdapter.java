// Stands in for FixTableLayout (feng/FixTableLayout) TableAdapter: the table's rows, one cell per
// title, filled by the IDataAdapter; odd rows get the stripe colour.
package com.app.feng.fixtablelayout.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.feng.fixtablelayout.inter.IDataAdapter;
import com.app.feng.fixtablelayout.widget.SingleLineLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static class ParametersHolder {
        public int s_color, b_color, title_color, item_width, item_padding, item_gravity;
    }

    public ParametersHolder parametersHolder;
    public IDataAdapter dataAdapter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleLineLinearLayout row = new SingleLineLinearLayout(parent.getContext());
        for (int i = 0; i < dataAdapter.getTitleCount(); i++) {
            TextView cell = new TextView(parent.getContext());
            cell.setMinWidth(parametersHolder.item_width);
            cell.setGravity(parametersHolder.item_gravity);
            cell.setPadding(0, parametersHolder.item_padding, 0, parametersHolder.item_padding);
            row.addView(cell);
        }
        return new RecyclerView.ViewHolder(row) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup row = (ViewGroup) holder.itemView;
        List<TextView> cells = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) cells.add((TextView) row.getChildAt(i));
        row.setBackgroundColor(position % 2 != 0 ? parametersHolder.s_color : Color.WHITE);
        dataAdapter.convertData(position, cells);
    }

    @Override
    public int getItemCount() { return dataAdapter == null ? 0 : dataAdapter.getItemCount(); }
}
