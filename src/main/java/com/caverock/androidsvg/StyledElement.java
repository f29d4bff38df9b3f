/*
 * Adds a style field of type SvgRect, null until assigned.
 */
package com.caverock.androidsvg;

/**
 * 带样式的元素
 */
public abstract class StyledElement extends SvgBaseElement {

    public SvgRect style = null;

}
