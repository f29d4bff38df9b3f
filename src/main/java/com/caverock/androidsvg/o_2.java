package com.caverock.androidsvg;

import java.util.Locale;

/**
 * Parses tokens from an SVG attribute value.
 */
public class o_2 {

    // Trimmed input text
    public final String  a;
    // Current position in the input
    public int b = 0;
    // Length of the input
    public int c = 0;

    public final NumberParser d = new NumberParser();

    /**
     * Called when we want to start scanning values from an attribute string.
     */
    public o_2(String str) {
        // Whitespace at both ends is dropped once here, and c is fixed to the trimmed length.
        a = str.trim();
        c = a.length();
    }

    /**
     * Advances one char and returns the new current char, or -1 at the end; b stops at c and never
     * passes it.
     */
    public final int   a()
    {
        if (b == c)
            return -1;
        b++;
        if (b < c)
            return a.charAt(b);
        return -1;
    }

    /**
     * Only these four chars count as whitespace; a form feed, for one, is not skipped.
     */
    public static boolean g(int ch)
    {
        return (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t');
    }


    /*
     * Attempt to read a boolean flag character ('0' or '1').
     * Returns null if 'o' is null or no flag is present.
     */
    public final Boolean b(Object o)
    {
        // A null argument returns null without moving the position.
        if (o == null)
            return null;
        p();

        Boolean result = null;
        if (b != c)
        {
            char ch = a.charAt(b);
            if (ch == '0' || ch == '1')
            {
                b++;
                result = (ch == '1');
            }
        }
        return result;
    }


    /*
     * Attempt to consume an optional comma followed by a Number (float).
     * Returns NaN if 'defaultValue' is NaN or no number can be parsed.
     */
    public final float   c(float defaultValue)
    {
        // A NaN argument returns NaN at once, consuming nothing, not even a comma.
        if (Float.isNaN(defaultValue)) return Float.NaN;
        p();
        return i();
    }


    public final boolean d(char ch)
    {
        boolean found = (b < c && a.charAt(b) == ch);
        if (found)
            b++;
        return found;
    }


    public final boolean e(String str)
    {
        int strlen = str.length();
        // The bound check keeps substring in range when fewer than strlen chars remain.
        boolean found = (b <= c - strlen && a.substring(b, b+strlen).equals(str));
        if (found)
            b += strlen;
        return found;
    }


    public final boolean f()
    {
        return (b == c);
    }


    public final Integer h()
    {
        if (b == c)
            return null;
        Integer ch = (int) a.charAt(b);
        b++;
        return ch;
    }


    /*
     * Returns NaN if a valid number cannot be parsed at the current position.
     */
    public final float i()
    {
        float result = d.parseNumber(a, b, c);
        // The position moves only on success, so a failed parse leaves b unchanged.
        if (!Float.isNaN(result))
            b = d.getEndPos();
        return result;
    }


    public final SVG.Length j()
    {
        float scalar = i();
        if (Float.isNaN(scalar))
            return null;

        SVG.Unit unit = n();
        if (unit == null)   // We know that the current char was not '%', so no units is equivalent to px.
            return new SVG.Length(scalar, SVG.Unit.px);
        else
            return new SVG.Length(scalar, unit);
    }


    /*
     * Attempt to consume a quoted string.  Does NOT recognise escaping, so a string
     * containing a quote cannot be parsed.
     */
    public final String  k()
    {
        if (f())
            return null;

        int start = b;
        char quote = a.charAt(start);
        if (quote != '\'' && quote != '"')
            return null;

        int ch = a();
        while (ch != -1 && ch != quote)
            ch = a();
        if (ch == -1)
        {
            // An unterminated quote restores the position and consumes nothing.
            b = start;
            return null;
        } else
        {
            // Step past the closing quote; the result drops both quotes. For 'ab' at 0, b ends at
            // 4 and the result is ab.
            b++;
            return a.substring(start+1, b-1);
        }
    }


    public final String  l()
    {
        return m(false, ' ');
    }


    /*
     * Scan string until whitespace or cs (or END) reached.
     * The parameter ws is used to control whitespace stopping.
     */
    public final String m(boolean ws, char cs)
    {
        if (f())
            return null;

        int start = b;
        char ch = a.charAt(start);

        // Returns null, consuming nothing, when the first char is already a stop char.
        if ((!ws && g(ch)) || ch == cs)
            return null;

        int next = a();
        while (next != -1 && next != cs && (ws || !g(next)))
            next = a();
        return a.substring(start, b);
    }


    public final SVG.Unit n()
    {
        if (f())
            return null;

        if (a.charAt(b) == '%')
        {
            b++;
            return SVG.Unit.percent;
        }
        // A unit takes two chars, so with b == c - 1 there is only one left.
        if (b > c - 2)
            return null;    // too few chars left for a unit string

        try
        {
            // Locale.US keeps the lowercasing independent of the device locale; b moves only when
            // the name matches.
            SVG.Unit result = SVG.Unit.valueOf(a.substring(b,b+2).toLowerCase(Locale.US));
            b += 2;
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
    public final float o()
    {
        p();
        float result = d.parseNumber(a, b, c);
        if (!Float.isNaN(result))
            b = d.getEndPos();
        return result;
    }


    /*
     * Consume a comma (with optional surrounding whitespace), if that's what's immediately at the current pos.
     * If comma found, consume it and any surrounding whitespace.
     * If comma found, method will return true, else false.
     */
    public final boolean p()
    {
        // Leading whitespace is consumed even when no comma follows and false is returned.
        q();

        if (b == c)
            return false;

        if (a.charAt(b) != ',')
            return false;

        b++;

        q();
        return true;
    }


    public final void q()
    {
        while (b < c && g(a.charAt(b)))
        {
            b++;
        }
    }

}
