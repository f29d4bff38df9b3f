/*
 * The SVG text element: getTagName answers "text", and setTransform keeps the given matrix in the
 * public transform field.
 */
package com.caverock.androidsvg;

import android.graphics.Matrix;

public final class SvgTextElement extends TextPositionedContainer implements TextRoot, Transformable {

    public Matrix transform;

    public String getTagName()
    {
        return "text";
    }

    public void setTransform(Matrix transform)
    {
        this.transform = transform;
    }

}
