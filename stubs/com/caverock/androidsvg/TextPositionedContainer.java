// Part of the tree's copy of AndroidSVG's element model: the text container that can be positioned
// (SVG.TextPositionedContainer), which SvgTextElement and TspanElement extend.
package com.caverock.androidsvg;

public abstract class TextPositionedContainer extends TextContainer {
}
