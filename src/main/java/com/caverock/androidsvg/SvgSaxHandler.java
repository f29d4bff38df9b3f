/*
 * Receives SAX callbacks as a DefaultHandler2 and hands each one to the SvgSaxParser given at
 * construction, in the order the SAX reader delivers them. Element starts and ends pass their
 * names and attributes through unchanged.
 */
package com.caverock.androidsvg;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class SvgSaxHandler extends DefaultHandler2 {

    public final SvgSaxParser svgParser;

    public SvgSaxHandler(SvgSaxParser parser)
    {
        svgParser = parser;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SVGParseException
    {
        svgParser.startElement(namespaceURI, localName, qName, atts);
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName)
    {
        svgParser.endElement(namespaceURI, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SVGParseException
    {
        // SAX may split one text run across several calls; each piece is copied from ch[start,
        // start+length) into its own String and forwarded on its own.
        svgParser.characters(new String(ch, start, length));
    }

    @Override
    public void processingInstruction(String target, String data)
    {
        // The data of every processing instruction is handed to parseProcessingInstructionAttributes, whatever its target.
        TextScanner scanner = new TextScanner(data);
        svgParser.getClass();
        SvgSaxParser.parseProcessingInstructionAttributes(scanner);
        target.equals("xml-stylesheet");
    }

    @Override
    public void startDocument()
    {
        svgParser.startDocument();
    }

    @Override
    public void endDocument()
    {
        svgParser.getClass();
    }
}
