// Part of the tree's copy of AndroidSVG's element model: a run of character data inside a text
// element (SVG.TextSequence), added by the parser SvgSaxParser.
package com.caverock.androidsvg;

public final class TextSequence extends SvgNode implements TextRootHolder {

    public String text;
    public TextRoot textRoot;

    public TextSequence(String text)
    {
        this.text = text;
    }

    public String getTagName()
    {
        return "";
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
