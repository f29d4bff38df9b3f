// Part of the tree's copy of AndroidSVG's element model: the marker of elements that are not drawn
// where they stand (SVG.NotDirectlyRendered), implemented by PatternElement and SymbolElement.
package com.caverock.androidsvg;

public interface NonRenderedElement {
}
