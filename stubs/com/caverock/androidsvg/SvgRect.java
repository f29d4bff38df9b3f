// Part of the tree's copy of AndroidSVG's element model: a rectangle (SVG.Box), the bounding box of
// StyledElement and the view box of ViewportElement.
package com.caverock.androidsvg;

public final class SvgRect {

    public final float minX, minY, width, height;

    public SvgRect(float minX, float minY, float width, float height)
    {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }
}
