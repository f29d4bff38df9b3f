package app.room.dao;

public abstract class SvgNode
{
    public abstract String getTagName();

    public com.caverock.androidsvg.SVG document;
    /**
     * parent is null for the root, which StructuralMatcher's root test relies on.
     */
    public ElementContainer parent;
}
