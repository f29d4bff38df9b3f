/*
 * Tests nth-child style positions by counting the target's place among matching siblings, from the
 * start or the end, then checking index = step*k + offset for some k of at least zero.
 */
package com.caverock.androidsvg;

/**
 * nth-child选择器匹配器
 */
public final class NthChildMatcher implements SelectorMatcher {

    public final int  step;
    public final int  offset;
    public final boolean fromStart;
    public final boolean ofType;
    public final String  elementType;

    public NthChildMatcher(String elementType, int step, int offset, boolean fromStart, boolean ofType)
    {
        this.step = step;
        this.offset = offset;
        this.fromStart = fromStart;
        this.ofType = ofType;
        this.elementType = elementType;
    }

    @Override
    public boolean matches(MatchContext ctx, SvgBaseElement target)
    {
        // With no parent the target is treated as the only child, so its position is 1 from either
        // end. With a parent, index becomes the number of matching siblings before the target.
        int  index = 0;
        int  count = 1;
        String matchElementType = ofType && elementType == null ? target.getTagName() : elementType;
        if (target.parent != null)
        {
            index = count = 0;
            for (Object child: target.parent.getChildren())
            {
                SvgBaseElement elem = (SvgBaseElement) child;
                if (elem == target)
                    index = count;
                if (matchElementType == null || elem.getTagName().equals(matchElementType))
                    count++;
            }
        }

        // Convert index to 1-based
        if (fromStart == true)
            index = index + 1;
        else
            index = count - index;

        // Step 0 asks for an exact position. For 2n+1 at position 5, n = 4 is even and positive,
        // so it matches; for -n+3 at position 4, n = 1 has a different sign from step -1, so it
        // does not.
        if (step == 0)
            return index == offset;

        int n = index - offset;
        return (n % step == 0) && (Integer.signum(n) == 0 || Integer.signum(n) == Integer.signum(step));
    }

    @Override
    public String  toString()
    {
        String prefix = fromStart ? "" : "last-";
        if (ofType)
            return String.format("nth-%schild(%dn%+d of type <%s>)", prefix, step, offset, elementType);
        else
            return String.format("nth-%schild(%dn%+d)", prefix, step, offset);
    }
}
