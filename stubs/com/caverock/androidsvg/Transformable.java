// Part of the tree's copy of AndroidSVG's element model: the element that takes a transform
// (SVG.HasTransform), implemented by SvgTextElement.
package com.caverock.androidsvg;

public interface Transformable {
}
