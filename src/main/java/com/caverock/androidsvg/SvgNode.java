/*
 * Every node reports a tag name and links to its document and parent.
 */
package com.caverock.androidsvg;

public abstract class SvgNode
{
    public abstract String getTagName();

    public SVG document;
    public ElementContainer parent;
}
