// Part of the tree's copy of AndroidSVG's element model: the <g> element (SVG.Group), which
// SwitchElement extends.
package com.caverock.androidsvg;

public class GroupElement extends ContainerElement {

    public String getTagName()
    {
        return "g";
    }
}
