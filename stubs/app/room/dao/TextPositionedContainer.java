// Part of the tree's copy of AndroidSVG's element model: the text container that can be positioned
// (SVG.TextPositionedContainer), which TextElement2 and TspanElement extend.
package app.room.dao;

import com.caverock.androidsvg.TextContainer;

public abstract class TextPositionedContainer extends TextContainer {
}
