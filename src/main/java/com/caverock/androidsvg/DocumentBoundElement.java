package com.caverock.androidsvg;

/**
 * 文档相关元素(文档元素)
 */
public abstract class DocumentBoundElement extends ContainerElement{

    /**
     * 文档根元素
     */
    public RootDocument rootDocument = null;
}
