/*
 * Polyline subclass that reuses the points array and reports "polygon".
 */
package com.caverock.androidsvg;

/**
 * 多边形元素
 */
public final class PolygonElement extends PolylineElement {

    @Override
    public String getTagName()
    {
        return "polygon";
    }
}
