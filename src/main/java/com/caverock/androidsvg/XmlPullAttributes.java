/*
 * Index-based lookups read straight from the pull parser's current element, so their results
 * change as the parser advances. Name-based lookups find nothing (index -1, value null) and every
 * type is null, so callers must walk the indices.
 */
package com.caverock.androidsvg;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

/**
 * 将XmlPullParser当前元素的属性封装为SAX的Attributes
 */
public final class XmlPullAttributes implements Attributes
{
    /**
     * Must be set before any call, since each method reads it directly.
     */
    public XmlPullParser xmlParser = null;

    public int getLength()
    {
        return xmlParser.getAttributeCount();
    }

    public String getURI(int index)
    {
        return xmlParser.getAttributeNamespace(index);
    }

    public String getLocalName(int index)
    {
        return xmlParser.getAttributeName(index);
    }

    public String getQName(int index)
    {
        String name = xmlParser.getAttributeName(index);
        // A prefix "xlink" with the name "href" yields "xlink:href"; with no prefix the bare name
        // is returned.
        String prefix = xmlParser.getAttributePrefix(index);
        if (prefix == null)
            return name;
        return prefix + ":" + name;
    }

    public String getType(int index)
    {
        return null;
    }

    public String getValue(int index)
    {
        return xmlParser.getAttributeValue(index);
    }

    public int getIndex(String uri, String localName)
    {
        return -1;
    }

    public int getIndex(String qName)
    {
        return -1;
    }

    public String getType(String uri, String localName)
    {
        return null;
    }

    public String getType(String qName)
    {
        return null;
    }

    public String getValue(String uri, String localName)
    {
        return null;
    }

    public String getValue(String qName)
    {
        return null;
    }
}
