/*
 * Text container for "tref" holding an href and a TextRoot, which also makes it an acceptable
 * child of a TextContainer.
 */
package com.caverock.androidsvg;

public final class TextRefElement extends TextContainer implements TextRootHolder {

    public String href = null;
    public TextRoot textRoot;

    public String getTagName()
    {
        return "tref";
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
