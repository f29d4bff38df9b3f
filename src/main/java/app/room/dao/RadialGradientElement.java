package app.room.dao;

public final class RadialGradientElement extends com.caverock.androidsvg.GradientElement {

    /**
     * Centre, focus and radius stay null until assigned; the tag name is "radialGradient".
     */
    public com.caverock.androidsvg.SvgLength gradientCx, gradientCy, gradientFx, gradientFy, gradientR;

    public String getTagName()
    {
        return "radialGradient";
    }
}
