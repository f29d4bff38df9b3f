// Part of the tree's copy of AndroidSVG's element model: the value that DocumentBoundElement holds
// (in AndroidSVG's place of SvgPreserveAspectRatioContainer's aspect-ratio setting); the files only
// hold it.
package com.caverock.androidsvg;

public final class RootDocument {
}
