/*
 * Shape element for "rect" holding its position, size and corner radii.
 */
package com.caverock.androidsvg;

public final class RectElement extends ShapeElement {

    public SvgLength rectX, rectY, rectWidth, rectHeight, rectRx, rectRy;

    public String getTagName()
    {
        return "rect";
    }
}
