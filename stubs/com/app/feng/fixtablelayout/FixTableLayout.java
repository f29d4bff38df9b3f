// Stands in for FixTableLayout (feng/FixTableLayout): a table whose title row and left column stay
// fixed while its rows scroll; the title row follows sideways and the left column up and down.
package com.app.feng.fixtablelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.feng.fixtablelayout.widget.SingleLineLinearLayout;

public class FixTableLayout extends FrameLayout {
    public final RecyclerView recyclerView, leftViews;
    public final HorizontalScrollView titleView;
    public final TextView left_top_view;
    public int s_color = Color.LTGRAY, b_color = Color.WHITE, title_color = Color.GRAY, item_width = 400,
            item_padding, item_gravity = Gravity.CENTER;

    /**
     * Here attrs only reaches FrameLayout, and the fields keep their defaults; the library class
     * reads its table attributes from attrs. It also offers setAdapter to fill the table, which
     * this stub does not have.
     */
    public FixTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        left_top_view = new TextView(context);
        titleView = new HorizontalScrollView(context);
        titleView.addView(new SingleLineLinearLayout(context));
        recyclerView = new RecyclerView(context);
        leftViews = new RecyclerView(context);
        leftViews.setLayoutManager(new LinearLayoutManager(context));
        leftViews.setOnTouchListener((v, event) -> {
            recyclerView.onTouchEvent(event);
            return true;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                titleView.scrollBy(dx, 0);
                leftViews.scrollBy(0, dy);
            }
        });
        LinearLayout top = new LinearLayout(context), body = new LinearLayout(context), table = new LinearLayout(context);
        top.addView(left_top_view);
        top.addView(titleView);
        body.addView(leftViews);
        body.addView(recyclerView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        table.setOrientation(LinearLayout.VERTICAL);
        table.addView(top);
        table.addView(body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(table);
    }
}
