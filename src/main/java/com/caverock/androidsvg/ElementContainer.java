/*
 * Parent contract: addChild may reject a node by throwing SVGParseException.
 */
package com.caverock.androidsvg;

import java.util.List;

/**
 * 元素容器
 */
public interface ElementContainer {

    /**
     * 添加子元素
     */
    void addChild(SvgNode elem) throws SVGParseException;

    List<SvgNode> getChildren();
}
