package com.caverock.androidsvg;

import java.util.Locale;

/**
 * Parses tokens from an SVG attribute value.
 */
public class TextScanner {

    // Trimmed input text
    public final String  input;
    // Current position in the input
    public int position = 0;
    // Length of the input
    public int inputLength = 0;

    public final NumberParser numberParser = new NumberParser();

    /**
     * Called when we want to start scanning values from an attribute string.
     */
    public TextScanner(String text) {
        // Whitespace at both ends is dropped once here, and inputLength is fixed to the trimmed length.
        input = text.trim();
        inputLength = input.length();
    }

    /**
     * Advances one char and returns the new current char, or -1 at the end; position stops at inputLength and never
     * passes it.
     */
    public final int   advanceChar()
    {
        if (position == inputLength)
            return -1;
        position++;
        if (position < inputLength)
            return input.charAt(position);
        return -1;
    }

    /**
     * Only these four chars count as whitespace; a form feed, for one, is not skipped.
     */
    public static boolean isWhitespace(int ch)
    {
        return (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t');
    }

    /*
     * Attempt to read a boolean flag character ('0' or '1').
     * Returns null if 'lastFlag' is null or no flag is present.
     */
    public final Boolean checkedNextFlag(Object lastFlag)
    {
        // A null argument returns null without moving the position.
        if (lastFlag == null)
            return null;
        skipCommaWhitespace();

        Boolean result = null;
        if (position != inputLength)
        {
            char ch = input.charAt(position);
            if (ch == '0' || ch == '1')
            {
                position++;
                result = (ch == '1');
            }
        }
        return result;
    }

    /*
     * Attempt to consume an optional comma followed by a Number (float).
     * Returns NaN if 'defaultValue' is NaN or no number can be parsed.
     */
    public final float   checkedNextFloat(float defaultValue)
    {
        // A NaN argument returns NaN at once, consuming nothing, not even a comma.
        if (Float.isNaN(defaultValue)) return Float.NaN;
        skipCommaWhitespace();
        return nextFloat();
    }

    public final boolean consume(char ch)
    {
        boolean found = (position < inputLength && input.charAt(position) == ch);
        if (found)
            position++;
        return found;
    }

    public final boolean consume(String str)
    {
        int strlen = str.length();
        // The bound check keeps substring in range when fewer than strlen chars remain.
        boolean found = (position <= inputLength - strlen && input.substring(position, position+strlen).equals(str));
        if (found)
            position += strlen;
        return found;
    }

    public final boolean empty()
    {
        return (position == inputLength);
    }

    public final Integer nextChar()
    {
        if (position == inputLength)
            return null;
        Integer ch = (int) input.charAt(position);
        position++;
        return ch;
    }

    /*
     * Returns NaN if a valid number cannot be parsed at the current position.
     */
    public final float nextFloat()
    {
        float result = numberParser.parseNumber(input, position, inputLength);
        // The position moves only on success, so a failed parse leaves position unchanged.
        if (!Float.isNaN(result))
            position = numberParser.getEndPos();
        return result;
    }

    public final SVG.Length nextLength()
    {
        float scalar = nextFloat();
        if (Float.isNaN(scalar))
            return null;

        SVG.Unit unit = nextUnit();
        if (unit == null)   // We know that the current char was not '%', so no units is equivalent to px.
            return new SVG.Length(scalar, SVG.Unit.px);
        else
            return new SVG.Length(scalar, unit);
    }

    /*
     * Attempt to consume a quoted string.  Does NOT recognise escaping, so a string
     * containing a quote cannot be parsed.
     */
    public final String  nextQuotedString()
    {
        if (empty())
            return null;

        int start = position;
        char quote = input.charAt(start);
        if (quote != '\'' && quote != '"')
            return null;

        int ch = advanceChar();
        while (ch != -1 && ch != quote)
            ch = advanceChar();
        if (ch == -1)
        {
            // An unterminated quote restores the position and consumes nothing.
            position = start;
            return null;
        } else
        {
            // Step past the closing quote; the result drops both quotes. For 'ab' at 0, position ends at
            // 4 and the result is ab.
            position++;
            return input.substring(start+1, position-1);
        }
    }

    public final String  nextToken()
    {
        return nextToken(false, ' ');
    }

    /*
     * Scan string until whitespace or terminator (or END) reached.
     * The parameter allowWhitespace is used to control whitespace stopping.
     */
    public final String nextToken(boolean allowWhitespace, char terminator)
    {
        if (empty())
            return null;

        int start = position;
        char ch = input.charAt(start);

        // Returns null, consuming nothing, when the first char is already a stop char.
        if ((!allowWhitespace && isWhitespace(ch)) || ch == terminator)
            return null;

        int next = advanceChar();
        while (next != -1 && next != terminator && (allowWhitespace || !isWhitespace(next)))
            next = advanceChar();
        return input.substring(start, position);
    }

    public final SVG.Unit nextUnit()
    {
        if (empty())
            return null;

        if (input.charAt(position) == '%')
        {
            position++;
            return SVG.Unit.percent;
        }
        // A unit takes two chars, so with position == inputLength - 1 there is only one left.
        if (position > inputLength - 2)
            return null;    // too few chars left for a unit string

        try
        {
            // Locale.US keeps the lowercasing independent of the device locale; position moves only when
            // the name matches.
            SVG.Unit result = SVG.Unit.valueOf(input.substring(position,position+2).toLowerCase(Locale.US));
            position += 2;
            return result;
        } catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    /*
     * Skip an optional comma (with surrounding whitespace), then parse a Number (float).
     * Returns NaN if no number can be parsed.
     */
    public final float possibleNextFloat()
    {
        skipCommaWhitespace();
        float result = numberParser.parseNumber(input, position, inputLength);
        if (!Float.isNaN(result))
            position = numberParser.getEndPos();
        return result;
    }

    /*
     * Consume a comma (with optional surrounding whitespace), if that's what's immediately at the current pos.
     * If comma found, consume it and any surrounding whitespace.
     * If comma found, method will return true, else false.
     */
    public final boolean skipCommaWhitespace()
    {
        // Leading whitespace is consumed even when no comma follows and false is returned.
        skipWhitespace();

        if (position == inputLength)
            return false;

        if (input.charAt(position) != ',')
            return false;

        position++;

        skipWhitespace();
        return true;
    }

    public final void skipWhitespace()
    {
        while (position < inputLength && isWhitespace(input.charAt(position)))
        {
            position++;
        }
    }

}
