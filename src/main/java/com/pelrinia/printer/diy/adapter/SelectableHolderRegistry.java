/*
 * Keeps weak references to selectable holders so that a select-mode change reaches every holder
 * still alive. The registry does not keep recycled holders in memory.
 */
package com.pelrinia.printer.diy.adapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 维护需要同步选中状态的 ViewHolder 列表。
 */
public final class SelectableHolderRegistry {

    public final ArrayList<WeakReference<NoteListAdapter.SelectableViewHolder>> holders = new ArrayList<>();

    /**
     * There is no duplicate check, so a holder registered twice gets each update twice.
     */
    public final void register(NoteListAdapter.SelectableViewHolder holder) {
        holders.add(new WeakReference<>(holder));
    }

    public final void setAllSelected(boolean selectMode) {
        int i = 0;
        while (i < holders.size()) {
            NoteListAdapter.SelectableViewHolder holder = holders.get(i).get();
            if (holder == null) {
                // 已被回收的引用直接移除，下标不前进
                holders.remove(i);
                continue;
            }
            holder.setCheckVisible(selectMode);
            i++;
        }
    }
}
