/*
 * Lists puzzle layouts in a RecyclerView, each row a read-only SquarePuzzleView preview filled
 * from the shared bitmaps list. Callers set layouts, bitmaps and listener directly, and a click on
 * a row goes through PuzzleItemClickListener to that listener when one is set.
 */
package com.pelrinia.printer.print.adapter;

import common.LayoutPickListener;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.pelrinia.printer.R;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

// 拼图布局选择列表适配器，使用 SquarePuzzleView 在每个 ViewHolder 中预览拼图布局，点击布局项后触发回调
public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder> {
    // 可选的拼图布局
    public List<PuzzleLayout> layouts;
    // 填入布局预览的图片
    public List<Bitmap> bitmaps;
    // 布局项点击回调
    public LayoutPickListener listener;

    public PuzzleAdapter() {
        // Both lists start empty rather than null, but the fields are public and can be
        // reassigned, which is why getItemCount checks layouts and onBindViewHolder checks bitmaps
        // for null.
        this.layouts = new ArrayList<>();
        this.bitmaps = new ArrayList<>();
    }

    public static class PuzzleViewHolder extends RecyclerView.ViewHolder {
        public final SquarePuzzleView puzzleView;

        public PuzzleViewHolder(View itemView) {
            super(itemView);
            this.puzzleView = (SquarePuzzleView)itemView.findViewById(R.id.squarePuzzleView);
        }
    }

    @Override
    public final PuzzleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_preview, parent, false);
        return new PuzzleViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(PuzzleViewHolder holder, int position) {
        // 每个 ViewHolder 中的拼图控件配置为：显示分割线、禁用触摸编辑、只读预览模式
        PuzzleLayout layout = this.layouts.get(position);
        SquarePuzzleView puzzleView = holder.puzzleView;
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        puzzleView.setTouchEnable(false);  // 禁用触摸，此拼图控件仅用于预览
        puzzleView.setPuzzleLayout(layout);
        // A fresh listener on each bind captures this row's layout, so a recycled holder reports
        // the layout it shows now.
        holder.itemView.setOnClickListener(new PuzzleItemClickListener(this, layout));
        // 将预览位图填入每个分区。若待填图片数少于分区数，循环使用已有图片填充
        if (this.bitmaps != null) {
            int bitmapCount = this.bitmaps.size();
            // When there are fewer bitmaps than areas, pieces repeat by areaIndex % bitmapCount;
            // for example, 2 bitmaps and 5 areas add bitmaps 0, 1, 0, 1, 0. The bitmapCount > 0
            // test keeps the modulo from dividing by zero.
            if (layout.getAreaCount() > bitmapCount && bitmapCount > 0) {
                for (int areaIndex = 0; areaIndex < layout.getAreaCount(); ++areaIndex)
                    puzzleView.addPiece(this.bitmaps.get(areaIndex % bitmapCount));
            } else {
                // Reached when bitmaps are at least as many as areas, or when there are none; each
                // bitmap is passed to addPiece in list order, so an empty list adds nothing.
                for (Bitmap bitmap : this.bitmaps) {
                    puzzleView.addPiece(bitmap);
                }
                // 全部填入后请求重绘
                puzzleView.postInvalidate();
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.layouts == null ? 0 : this.layouts.size();
    }
}
