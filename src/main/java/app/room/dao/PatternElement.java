package app.room.dao;

import android.graphics.Matrix;

/**
 * {@literal <}pattern{@literal >}
 */
public final class PatternElement extends ViewportElement implements NonRenderedElement {

    /**
     * The Boolean fields stay null until set, so "unset" can be told apart from false.
     */
    public Boolean patternUnitsUserSpace;
    public com.caverock.androidsvg.SvgLength patternX;
    public com.caverock.androidsvg.SvgLength patternY;
    public com.caverock.androidsvg.SvgLength patternWidth;
    public com.caverock.androidsvg.SvgLength patternHeight;
    public Boolean patternContentUnitsUserSpace;
    public Matrix patternTransform;
    public String href;

    public String getTagName()
    {
        return "pattern";
    }
}
