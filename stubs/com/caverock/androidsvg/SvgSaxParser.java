// Part of the tree's copy of AndroidSVG's SAX parsing: SVGParser, with the members
// SvgSaxHandler calls. Its SAX events build the copy's element tree: each known element
// with its id, class names, lengths, view box, points and text; unknown elements are skipped with
// their content. parseProcessingInstructionAttributes reads a processing instruction's pseudo-attributes.
package com.caverock.androidsvg;

import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SvgSaxParser {

    private static final String SVG_NAMESPACE = "http://www.w3.org/2000/svg";

    public SVG document = null;
    public SvgElement rootElement = null;
    private ElementContainer currentElement = null;
    // Depth inside an element whose content is skipped; 0 when nothing is skipped.
    private int ignoreDepth = 0;

    public void startDocument()
    {
        document = new SVG();
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SVGParseException
    {
        if (ignoreDepth > 0) {
            ignoreDepth++;
            return;
        }
        String tag = localName.length() > 0 ? localName : qName;
        Map<String, String> attrs = new HashMap<>();
        for (int i = 0; i < atts.getLength(); i++) {
            String name = atts.getLocalName(i);
            attrs.put(name != null && name.length() > 0 ? name : atts.getQName(i), atts.getValue(i).trim());
        }
        SvgBaseElement elem = (SVG_NAMESPACE.equals(uri) || "".equals(uri)) ? create(tag, attrs) : null;
        if (elem == null) {
            ignoreDepth = 1;
            return;
        }
        if (currentElement == null && !(elem instanceof SvgElement))
            throw new SVGParseException("Invalid document. Root element must be <svg>");
        elem.document = document;
        elem.parent = currentElement;
        // Only id and class are read as core attributes here; AndroidSVG's parser also reads
        // style, presentation attributes and transform.
        elem.elementId = attrs.get("id");
        if (attrs.get("class") != null)
            elem.classNames = new ArrayList<>(Arrays.asList(attrs.get("class").split("\\s+")));
        if (currentElement == null)
            rootElement = (SvgElement) elem;
        else
            currentElement.addChild(elem);
        setTextRoot(elem);
        if (elem instanceof ElementContainer)
            currentElement = (ElementContainer) elem;
        else
            ignoreDepth = 1;   // a shape keeps no content
    }

    public void endElement(String uri, String localName, String qName)
    {
        if (ignoreDepth > 0)
            ignoreDepth--;
        else if (currentElement != null)
            currentElement = ((SvgNode) currentElement).parent;
    }

    /** characters: text inside a text element becomes (or extends) its last TextSequence. */
    public void characters(String text) throws SVGParseException
    {
        if (ignoreDepth > 0 || !(currentElement instanceof TextContainer))
            return;
        List<SvgNode> children = currentElement.getChildren();
        SvgNode last = children.isEmpty() ? null : children.get(children.size() - 1);
        if (last instanceof TextSequence) {
            ((TextSequence) last).text += text;
            return;
        }
        TextSequence seq = new TextSequence(text);
        seq.document = document;
        seq.parent = currentElement;
        currentElement.addChild(seq);
        setTextRoot(seq);
    }

    /** A processing instruction's pseudo-attributes: name="value" pairs. */
    public static Map<String, String> parseProcessingInstructionAttributes(TextScanner scan)
    {
        Map<String, String> attributes = new HashMap<>();
        scan.skipWhitespace();
        String name = scan.nextToken(false, '=');
        while (name != null) {
            scan.consume('=');
            attributes.put(name, scan.nextQuotedString());
            scan.skipWhitespace();
            name = scan.nextToken(false, '=');
        }
        return attributes;
    }

    private static void setTextRoot(SvgNode node)
    {
        if (!(node instanceof TextRootHolder))
            return;
        Object parent = node.parent;
        ((TextRootHolder) node).setTextRoot(parent instanceof TextRoot ? (TextRoot) parent
                : parent instanceof TextRootHolder ? ((TextRootHolder) parent).getTextRoot() : null);
    }

    private static SvgBaseElement create(String tag, Map<String, String> attrs) throws SVGParseException
    {
        switch (tag) {
            case "svg":
                SvgElement svg = new SvgElement();
                svg.svgX = length(attrs, "x");
                svg.svgY = length(attrs, "y");
                // A negative width or height is kept here; AndroidSVG's parser throws
                // SVGParseException for a negative svg width or height.
                svg.svgWidth = length(attrs, "width");
                svg.svgHeight = length(attrs, "height");
                return viewBox(svg, attrs);
            case "g":
                return new GroupElement();
            case "switch":
                return new SwitchElement();
            case "symbol":
                return viewBox(new SymbolElement(), attrs);
            case "pattern":
                PatternElement pattern = new PatternElement();
                pattern.patternX = length(attrs, "x");
                pattern.patternY = length(attrs, "y");
                pattern.patternWidth = length(attrs, "width");
                pattern.patternHeight = length(attrs, "height");
                pattern.href = attrs.get("href");
                return viewBox(pattern, attrs);
            case "path":
                // The path gets no path data here; AndroidSVG's parser reads the d attribute into
                // the element.
                return new PathElement();
            case "rect":
                RectElement rect = new RectElement();
                rect.rectX = length(attrs, "x");
                rect.rectY = length(attrs, "y");
                rect.rectWidth = length(attrs, "width");
                rect.rectHeight = length(attrs, "height");
                rect.rectRx = length(attrs, "rx");
                rect.rectRy = length(attrs, "ry");
                return rect;
            case "polyline":
            case "polygon":
                PolylineElement poly = tag.equals("polygon") ? new PolygonElement() : new PolylineElement();
                poly.points = points(tag, attrs.get("points"));
                return poly;
            case "text":
                return new SvgTextElement();
            case "tspan":
                return new TspanElement();
            case "tref":
                TextRefElement tref = new TextRefElement();
                tref.href = attrs.get("href");
                return tref;
            // Gradients keep only their coordinates here; AndroidSVG's parser also reads
            // gradientUnits, gradientTransform, spreadMethod and href.
            case "linearGradient":
                LinearGradientElement linear = new LinearGradientElement();
                linear.gradientX1 = length(attrs, "x1");
                linear.gradientY1 = length(attrs, "y1");
                linear.gradientX2 = length(attrs, "x2");
                linear.gradientY2 = length(attrs, "y2");
                return linear;
            case "radialGradient":
                RadialGradientElement radial = new RadialGradientElement();
                radial.gradientCx = length(attrs, "cx");
                radial.gradientCy = length(attrs, "cy");
                radial.gradientFx = length(attrs, "fx");
                radial.gradientFy = length(attrs, "fy");
                radial.gradientR = length(attrs, "r");
                return radial;
            // The stop gets no offset here; AndroidSVG's parser reads its offset attribute.
            case "stop":
                return new StopElement();
            case "solidColor":
                return new SolidColorElement();
        }
        // Other tags, such as circle, line, use, defs or style, give null and are skipped with
        // their content; AndroidSVG's parser builds elements for them and reads style sheets.
        return null;
    }

    private static SvgLength length(Map<String, String> attrs, String name) throws SVGParseException
    {
        String value = attrs.get(name);
        if (value == null)
            return null;
        TextScanner scan = new TextScanner(value);
        SVG.Length length = scan.nextLength();
        if (length == null || !scan.empty())
            throw new SVGParseException("Invalid length value: " + value);
        return new SvgLength(length.value, length.unit);
    }

    private static ViewportElement viewBox(ViewportElement elem, Map<String, String> attrs) throws SVGParseException
    {
        String value = attrs.get("viewBox");
        if (value == null)
            return elem;
        TextScanner scan = new TextScanner(value);
        float minX = scan.nextFloat();
        float minY = scan.possibleNextFloat();
        float width = scan.possibleNextFloat();
        float height = scan.possibleNextFloat();
        if (Float.isNaN(height) || width < 0 || height < 0)
            throw new SVGParseException("Invalid viewBox definition: " + value);
        elem.viewportStyle = new SvgRect(minX, minY, width, height);
        return elem;
    }

    private static float[] points(String tag, String value) throws SVGParseException
    {
        if (value == null)
            return null;
        TextScanner scan = new TextScanner(value);
        ArrayList<Float> list = new ArrayList<>();
        while (!scan.empty()) {
            float x = scan.nextFloat();
            float y = scan.possibleNextFloat();
            if (Float.isNaN(x) || Float.isNaN(y))
                throw new SVGParseException("Invalid <" + tag + "> points attribute: " + value);
            list.add(x);
            list.add(y);
            scan.skipCommaWhitespace();
        }
        float[] points = new float[list.size()];
        for (int i = 0; i < points.length; i++)
            points[i] = list.get(i);
        return points;
    }
}
