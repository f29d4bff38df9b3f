/*
 * Matches structural pseudo-classes by kind: 1 is root and 0 is empty. Any other kind never
 * matches and prints as "target".
 */
package com.caverock.androidsvg;

/**
 * 结构匹配器
 */
public final class StructuralMatcher implements SelectorMatcher {

    public final int kind;

    private static final int EMPTY = 0;
    private static final int ROOT = 1;

    public StructuralMatcher(int kind)
    {
        this.kind = kind;
    }

    @Override
    public boolean matches(MatchContext ctx, SvgBaseElement target)
    {
        switch (kind)
        {
            case ROOT:
                // True if this is the root element
                return  target.parent == null;

            case EMPTY:
                // Non-containers always count as empty; a container counts as empty only when
                // getChildren is empty, so stop and solidColor elements always match.
                return (! (target instanceof ElementContainer)) || ((ElementContainer) target).getChildren().size() == 0;
        }
        // 其余类型均不匹配
        return  false;
    }

    @Override
    public String  toString()
    {
        switch (kind)
        {
            case ROOT:
                return "root";
            case EMPTY:
                return "empty";
        }
        return "target";
    }
}
