/*
 * Positioned text container for "tspan" whose TextRoot, null until set, qualifies it as a child of
 * other text containers.
 */
package com.caverock.androidsvg;

public final class TspanElement extends TextPositionedContainer implements TextRootHolder {

    public TextRoot textRoot;

    public String getTagName()
    {
        return "tspan";
    }

    public TextRoot getTextRoot()
    {
        return textRoot;
    }

    public void setTextRoot(TextRoot root)
    {
        textRoot = root;
    }
}
