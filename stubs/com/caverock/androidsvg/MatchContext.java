// Part of the tree's copy of AndroidSVG's CSS matchers: the context a rule match hands to each
// pseudo-class matcher (CSSParser.RuleMatchContext); the matchers in the tree read nothing from it.
package com.caverock.androidsvg;

public final class MatchContext {
}
