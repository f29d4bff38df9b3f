/*
 * Shape element for "polyline" that keeps its points in a float array.
 */
package com.caverock.androidsvg;

public class PolylineElement extends ShapeElement {

    public float[] points;

    public String getTagName()
    {
        return "polyline";
    }
}
