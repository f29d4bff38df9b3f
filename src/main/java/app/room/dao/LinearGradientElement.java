package app.room.dao;

public final class LinearGradientElement extends com.caverock.androidsvg.GradientElement {

    /**
     * Gradient coordinates stay null until assigned; the tag name is "linearGradient".
     */
    public com.caverock.androidsvg.SvgLength gradientX1, gradientY1, gradientX2, gradientY2;

    public String getTagName()
    {
        return "linearGradient";
    }
}
