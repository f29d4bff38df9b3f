// Part of the tree's copy of AndroidSVG's element model: the conditional-processing element type
// (SVG.SvgConditional) that ContainerElement implements; the files only implement it.
package com.caverock.androidsvg;

public interface Conditional {
}
