// Part of the tree's copy of AndroidSVG's CSS matchers: CSSParser's rule match, which
// NotMatcher calls: a selector chain matched against an element, its ancestors and its siblings.
package com.caverock.androidsvg;

import java.util.List;
import java.util.Locale;

public final class CssRuleMatcher {

    private CssRuleMatcher() {
    }

    /** True if the chain's last part matches elem and the parts before it match as their combinators say. */
    public static boolean ruleMatch(MatchContext ctx, SelectorChain chain, SvgBaseElement elem)
    {
        return match(ctx, chain, chain.parts.size() - 1, elem);
    }

    private static boolean match(MatchContext ctx, SelectorChain chain, int pos, SvgBaseElement elem)
    {
        SelectorChain.Part part = chain.parts.get(pos);
        if (!matchPart(ctx, part, elem))
            return false;
        if (pos == 0)
            return true;
        switch (part.combinator)
        {
            case SelectorChain.DESCENDANT:
                for (Object anc = elem.parent; anc instanceof SvgBaseElement; anc = ((SvgBaseElement) anc).parent)
                    if (match(ctx, chain, pos - 1, (SvgBaseElement) anc))
                        return true;
                return false;
            case SelectorChain.CHILD:
                return elem.parent instanceof SvgBaseElement && match(ctx, chain, pos - 1, (SvgBaseElement) elem.parent);
            default:
                // FOLLOWS: the sibling just before elem
                if (elem.parent == null)
                    return false;
                List<SvgNode> siblings = elem.parent.getChildren();
                int i = siblings.indexOf(elem);
                return i > 0 && siblings.get(i - 1) instanceof SvgBaseElement
                        && match(ctx, chain, pos - 1, (SvgBaseElement) siblings.get(i - 1));
        }
    }

    private static boolean matchPart(MatchContext ctx, SelectorChain.Part part, SvgBaseElement elem)
    {
        if (part.tag != null && !part.tag.equals(elem.getTagName().toLowerCase(Locale.US)))
            return false;
        if (part.id != null && !part.id.equals(elem.elementId))
            return false;
        for (String className : part.classes)
            if (elem.classNames == null || !elem.classNames.contains(className))
                return false;
        for (SelectorMatcher pseudo : part.pseudos)
            if (!pseudo.matches(ctx, elem))
                return false;
        return true;
    }
}
