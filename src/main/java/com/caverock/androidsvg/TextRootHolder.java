package com.caverock.androidsvg;

/**
 * 文本元素
 */
public interface TextRootHolder {

    /**
     * 返回文本根元素
     */
    TextRoot getTextRoot();

    /**
     * 设置文本根元素
     */
    void  setTextRoot(TextRoot textRoot);
}
