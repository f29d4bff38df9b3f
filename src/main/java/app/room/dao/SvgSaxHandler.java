package app.room.dao;

import com.caverock.androidsvg.SVGParseException;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Forwards each SAX event to the one parser it was given, which is final.
 */
public final class SvgSaxHandler extends DefaultHandler2 {

    public final com.caverock.androidsvg.p svgParser;

    public SvgSaxHandler(com.caverock.androidsvg.p parser)
    {
        svgParser = parser;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SVGParseException
    {
        svgParser.G(namespaceURI, localName, qName, atts);
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName)
    {
        svgParser.c(namespaceURI, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SVGParseException
    {
        // SAX may split text into several chunks, so each slice is passed on as its own string.
        svgParser.H(new String(ch, start, length));
    }

    @Override
    public void processingInstruction(String target, String data)
    {
        // The data of every processing instruction is handed to p.z, whatever its target.
        com.caverock.androidsvg.TextScanner sc = new com.caverock.androidsvg.TextScanner(data);
        // These getClass calls do nothing except throw if svgParser is null.
        svgParser.getClass();
        com.caverock.androidsvg.p.z(sc);
        target.equals("xml-stylesheet");
    }

    @Override
    public void startDocument()
    {
        svgParser.F();
    }

    @Override
    public void endDocument()
    {
        svgParser.getClass();
    }
}
