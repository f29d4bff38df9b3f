package com.pelrinia.printer.util.save;

import com.pelrinia.printer.diy.view.NoteLayout;

/**
 * Reads a saved note and shows its elements on the given layout.
 */
public interface ILoader {
    /**
     * 加载节点
     * @param noteId 节点文件的id
     * @param type 节点的类型
     * @param noteLayout 要显示到的布局容器
     * @param callback 加载成功与否的回调
     */
    void load(long noteId, int type, NoteLayout noteLayout, ResultListener callback);
}
