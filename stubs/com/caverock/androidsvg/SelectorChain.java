// Part of the tree's copy of AndroidSVG's CSS matchers: a selector (CSSParser.Selector), the chain of
// simple selectors that CssRuleMatcher.ruleMatch matches against an element and its ancestors.
package com.caverock.androidsvg;

import java.util.ArrayList;
import java.util.List;

public final class SelectorChain extends Selector {

    /** How a part is joined to the part before it. */
    public static final int DESCENDANT = 0, CHILD = 1, FOLLOWS = 2;

    public final List<Part> parts = new ArrayList<>();

    /** One simple selector: tag (null for "*"), id, classes and pseudo-classes. */
    public static final class Part {
        public final int combinator;
        public final String tag;
        public String id = null;
        public final List<String> classes = new ArrayList<>();
        public final List<SelectorMatcher> pseudos = new ArrayList<>();

        public Part(int combinator, String tag)
        {
            this.combinator = combinator;
            this.tag = tag;
        }
    }
}
