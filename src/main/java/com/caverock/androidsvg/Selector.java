package com.caverock.androidsvg;

/**
 * 选择器
 */
public abstract class Selector implements Cloneable
{
}
