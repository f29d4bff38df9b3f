// Part of the tree's copy of AndroidSVG's element model: the base of the gradient elements
// (SVG.GradientElement), a container of their stops.
package com.caverock.androidsvg;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientElement extends SvgBaseElement implements ElementContainer {

    public List<SvgNode> children = new ArrayList<>();

    @Override
    public void addChild(SvgNode elem)
    {
        children.add(elem);
    }

    @Override
    public List<SvgNode> getChildren()
    {
        return children;
    }
}
