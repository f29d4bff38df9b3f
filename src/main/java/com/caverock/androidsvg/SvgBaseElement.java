/*
 * Shared element state: id, visibility, fill, stroke and class names, all null until set; toString
 * is final and prints the tag name.
 */
package com.caverock.androidsvg;

import java.util.ArrayList;

/**
 * 基础的SVG元素
 */
public abstract class SvgBaseElement extends SvgNode
{
    public String         elementId = null;

    public Boolean visible = null;
    public SvgPaint fill = null;
    public SvgPaint stroke = null;

    public ArrayList classNames = null;

    @Override
    public final String toString()
    {
        return getTagName();
    }
}
