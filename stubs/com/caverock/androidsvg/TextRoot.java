// Part of the tree's copy of AndroidSVG's element model: the marker of the element that roots a text
// (SVG.TextRoot), implemented by SvgTextElement and held by the TextRootHolder elements.
package com.caverock.androidsvg;

public interface TextRoot {
}
