package com.caverock.androidsvg;

/**
 * 选择器匹配器
 */
public interface SelectorMatcher {

    /**
     * 是否匹配
     */
    boolean matches(MatchContext ctx, SvgBaseElement target);
}
