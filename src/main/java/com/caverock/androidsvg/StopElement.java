/*
 * Leaf element for "stop" with a stopOffset that is null until set; every child is dropped and the
 * child list is always empty.
 */
package com.caverock.androidsvg;

import java.util.Collections;
import java.util.List;

public final class StopElement extends SvgBaseElement implements ElementContainer {

    public Float stopOffset;

    public String getTagName() {
        return "stop";
    }

    @Override
    public void addChild(SvgNode elem) {
    }

    @Override
    public List<SvgNode> getChildren() {
        return Collections.emptyList();
    }
}
