package app.room.dao;

public final class SvgElement extends ViewportElement {

    /**
     * Position and size fields stay null until assigned; the tag name is "svg".
     */
    public com.caverock.androidsvg.SvgLength svgX, svgY;
    public com.caverock.androidsvg.SvgLength svgWidth, svgHeight;

    public String getTagName()
    {
        return "svg";
    }
}
