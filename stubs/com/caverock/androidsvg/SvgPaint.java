// Part of the tree's copy of AndroidSVG's element model: a paint (SVG.SvgPaint), the type of
// SvgBaseElement's fill and stroke; the files only hold it.
package com.caverock.androidsvg;

public abstract class SvgPaint implements Cloneable {
}
