/*
 * Shape element for "path" that keeps its geometry in a PathBuilder.
 */
package com.caverock.androidsvg;

/**
 * 路径元素
 */
public final class PathElement extends ShapeElement {

    public PathBuilder pathData;

    public String getTagName()
    {
        return "path";
    }
}
