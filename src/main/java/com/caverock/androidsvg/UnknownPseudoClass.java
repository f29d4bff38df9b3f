/*
 * Keeps a pseudo-class only by its raw name, which toString returns unchanged, so "hover" prints
 * as "hover".
 */
package com.caverock.androidsvg;

/**
 * 未知的伪类
 */
public final class UnknownPseudoClass implements SelectorMatcher {

    public final String  name;

    public UnknownPseudoClass(String name)
    {
        this.name = name;
    }

    @Override
    public boolean matches(MatchContext ctx, SvgBaseElement target)
    {
        // 不支持的伪类，始终不匹配
        return false;
    }

    @Override
    public  String  toString()
    {
        return name;
    }
}
