/*
 * Negates a list of selector chains: the target matches only when no chain matches it, so an empty
 * list always matches.
 */
package com.caverock.androidsvg;

import java.util.List;

public final class NotMatcher implements SelectorMatcher {

    public List selectors = null;

    public boolean matches(MatchContext ctx, SvgBaseElement target)
    {
        // selectors must be set first; each entry is cast to SelectorChain, and the loop stops at
        // the first chain that matches.
        for (Object sel: selectors)
        {
            boolean result = CssRuleMatcher.ruleMatch(ctx, (SelectorChain) sel, target);
            if (result)
                return false;
        }
        // Must have matched nothing
        return true;
    }

    public String  toString()
    {
        return "not(" + selectors + ")";
    }
}
