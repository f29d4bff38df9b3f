/*
 * Gradient element for "radialGradient" with its centre, focal point and radius lengths.
 */
package com.caverock.androidsvg;

public final class RadialGradientElement extends GradientElement {

    public SvgLength gradientCx, gradientCy, gradientFx, gradientFy, gradientR;

    public String getTagName()
    {
        return "radialGradient";
    }
}
