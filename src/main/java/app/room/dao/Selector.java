package app.room.dao;

/**
 * 选择器
 */
public abstract class Selector implements Cloneable
{
}
