/*
 * Base for text content containers that narrows which children addChild accepts.
 */
package com.caverock.androidsvg;

/**
 * 文本容器
 */
public abstract class TextContainer extends ContainerElement {

    /**
     * 只接受实现TextRootHolder的子元素，否则抛出SVGParseException
     */
    @Override
    public final void addChild(SvgNode elem) throws SVGParseException
    {
        if (! (elem instanceof TextRootHolder))
            throw new SVGParseException("Text content elements cannot contain " + elem + " elements.");
        children.add(elem);
    }
}
