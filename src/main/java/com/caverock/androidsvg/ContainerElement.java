/*
 * Gives an element an ordered child list and the conditional-processing sets for required
 * features, extensions, formats and fonts, each null until its setter runs. Setters store the
 * given reference as is, so later changes to a passed set show through the getter.
 */
package com.caverock.androidsvg;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 容器元素
 */
public abstract class ContainerElement extends StyledElement implements ElementContainer, Conditional {

    public List children = new ArrayList();

    public Set requiredFeatureSet = null;
    public String requiredExtensionsText = null;
    public Set requiredFormatSet = null;
    public Set requiredFontSet = null;

    @Override
    public void addChild(SvgNode elem) throws SVGParseException
    {
        // Appends in call order with no checks, so duplicates and nulls are kept; TextContainer
        // overrides this with a type check.
        children.add(elem);
    }

    @Override
    public final List getChildren()
    {
        // Returns the live list, so changes made through it alter this element's children.
        return children;
    }

    public final void setRequiredFeatures(Set features)
    {
        requiredFeatureSet = features;
    }

    public final Set getRequiredFeatures()
    {
        return requiredFeatureSet;
    }

    public final void setRequiredExtensions(String extensions)
    {
        requiredExtensionsText = extensions;
    }

    public final String getRequiredExtensions()
    {
        return requiredExtensionsText;
    }

    public final void setSystemLanguage(Set languages)
    {
        // 不保存，getSystemLanguage()始终返回null
    }

    public final Set getSystemLanguage()
    {
        return null;
    }

    public final void setRequiredFormats(Set mimeTypes)
    {
        requiredFormatSet = mimeTypes;
    }

    public final Set getRequiredFormats()
    {
        return requiredFormatSet;
    }

    public final void setRequiredFonts(Set fonts)
    {
        requiredFontSet = fonts;
    }

    public final Set getRequiredFonts()
    {
        return requiredFontSet;
    }

}
