/*
 * Non-rendered viewport element for "pattern" holding unit flags, position, size, transform and
 * href; the boxed Boolean fields can also be null.
 */
package com.caverock.androidsvg;

import android.graphics.Matrix;

/**
 * {@literal <}pattern{@literal >}
 */
public final class PatternElement extends ViewportElement implements NonRenderedElement {

    public Boolean patternUnitsUserSpace;
    public SvgLength patternX;
    public SvgLength patternY;
    public SvgLength patternWidth;
    public SvgLength patternHeight;
    public Boolean patternContentUnitsUserSpace;
    public Matrix patternTransform;
    public String href;

    public String getTagName()
    {
        return "pattern";
    }
}
