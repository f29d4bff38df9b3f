/*
 * Viewport element reporting "symbol", marked NonRenderedElement like the pattern element.
 */
package com.caverock.androidsvg;

/**
 * 符号元素
 */
public final class SymbolElement extends ViewportElement implements NonRenderedElement {

    public String getTagName()
    {
        return "symbol";
    }

}
