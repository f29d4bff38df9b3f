// Part of the tree's copy of AndroidSVG's element model: the base of the drawn shapes
// (SVG.GraphicsElement) that PathElement, PolylineElement and RectElement extend.
package com.caverock.androidsvg;

public abstract class ShapeElement extends StyledElement {
}
