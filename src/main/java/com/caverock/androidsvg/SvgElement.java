/*
 * Viewport element for "svg" holding its position and size as SvgLength values.
 */
package com.caverock.androidsvg;

public final class SvgElement extends ViewportElement {

    public SvgLength svgX, svgY;
    public SvgLength svgWidth, svgHeight;

    public String getTagName()
    {
        return "svg";
    }
}
