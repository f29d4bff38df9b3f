/*
 * Document-bound container that adds a viewportStyle rectangle, null until set.
 */
package com.caverock.androidsvg;

/**
 * 视口元素
 */
public abstract class ViewportElement extends DocumentBoundElement {

    public SvgRect    viewportStyle;
}
