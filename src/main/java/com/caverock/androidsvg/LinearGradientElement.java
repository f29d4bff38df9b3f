/*
 * Gradient element for "linearGradient" holding its two end points as SvgLength values.
 */
package com.caverock.androidsvg;

public final class LinearGradientElement extends GradientElement {

    public SvgLength gradientX1, gradientY1, gradientX2, gradientY2;

    public String getTagName()
    {
        return "linearGradient";
    }
}
