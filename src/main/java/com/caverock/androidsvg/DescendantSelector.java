/*
 * Holds an immutable prefix string and suffix selector; with prefix "g" and a null suffix,
 * toString gives "g null".
 */
package com.caverock.androidsvg;

/**
 * 由前缀与后续选择器组成的选择器，toString以空格连接两者
 */
public final class DescendantSelector extends Selector
{
    public final String prefix;
    public final Selector suffix;

    public DescendantSelector(String prefix, Selector suffix)
    {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String toString()
    {
        return this.prefix + " " + this.suffix;
    }

}
