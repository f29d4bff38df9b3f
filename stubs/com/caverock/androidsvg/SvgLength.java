// Part of the tree's copy of AndroidSVG's element model: a length (SVG.Length), a value and its unit
// (the served library's own SVG.Unit), held by the svg, rect, pattern and gradient elements.
package com.caverock.androidsvg;

public final class SvgLength {

    public final float value;
    public final SVG.Unit unit;

    public SvgLength(float value, SVG.Unit unit)
    {
        this.value = value;
        this.unit = unit;
    }
}
