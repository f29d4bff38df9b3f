/*
 * Leaf element for "solidColor": addChild drops every child and getChildren returns an immutable
 * empty list, so it always counts as empty.
 */
package com.caverock.androidsvg;

import java.util.Collections;
import java.util.List;

/**
 * 实体元素
 */
public final class SolidColorElement extends SvgBaseElement implements ElementContainer {

    public String getTagName() {
        return "solidColor";
    }

    @Override
    public void addChild(SvgNode elem) {

    }

    @Override
    public List<SvgNode> getChildren() {
        return Collections.emptyList();
    }
}
