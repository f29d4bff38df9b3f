package com.caverock.androidsvg;

/**
 * SVG路径接口，用来提供给调用者构造SVG path
 */
public interface PathSink {

    /**
     * Move path start point to (x,y).
     *
     * @param x x coordinate
     * @param y y coordinate
     */
    void moveTo(float x, float y);

    /**
     * Add line from current point to (x,y).
     *
     * @param x x coordinate
     * @param y y coordinate
     */
    void lineTo(float x, float y);

    /**
     * Add cubic bezier from current point to (x3,y3) using
     * (x1,y1) and (x2,y2) as control points.
     *
     * @param x1 first control point
     * @param y1 first control point
     * @param x2 second control point
     * @param y2 second control point
     * @param x3 destination point
     * @param y3 destination point
     */
    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);


    /**
     * Same as {@link #cubicTo} but with a single control point.
     *
     * @param x2 control point
     * @param y2 control point
     * @param x3 destination point
     * @param y3 destination point
     */
    void quadTo(float x2, float y2, float x3, float y3);

    /**
     * Add elliptical arc from current point to (x,y) using radii (rx,ry)
     * and x-axis-rotation as parameters.
     *
     *  @param rx            x radius
     *  @param ry            y radius
     *  @param xAxisRotation rotation of the ellipse's x-axis
     *  @param largeArcFlag  large-arc flag
     *  @param sweepFlag     sweep flag
     *  @param x destination point
     *  @param y destination point
     */
    void arcTo(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y);

    /** Close current sub-path. */
    void close();
}
