/*
 * Mutable integer rectangle that prints itself as "{left,top,right,bottom}". The String
 * constructor reads that same text back, so toString output round-trips through it. equals and
 * hashCode both use all four edges.
 */
package app.viewattr;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * 坐标数据类
 */
public final class BoundsRect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("{");
        result.append(left).append(",");
        result.append(top).append(",");
        result.append(right).append(",");
        result.append(bottom);
        result.append("}");
        return result.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoundsRect)) return false;
        BoundsRect that = (BoundsRect) other;
        return left == that.left && top == that.top && right == that.right && bottom == that.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges in order with factor 31, so equal rectangles hash alike; e.g. {1,2,3,4}
        // gives ((1*31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    public BoundsRect(){
    }

    /**
     * A null string, or text that does not split into exactly four comma-separated parts, leaves
     * every edge at 0. A part that is not a plain integer, including one with spaces, makes
     * Integer.parseInt throw NumberFormatException. E.g. "{10,20,30,40}" sets left 10, top 20,
     * right 30, bottom 40.
     */
    public BoundsRect(String boundsStr){
        if (boundsStr==null){
            return;
        }else{
            String result = StringsKt.replace(boundsStr,"{","",false);
            result = StringsKt.replace(result,"}","",false);
            List<String> results = StringsKt.split(result,new String[]{","},false,0);
            if (results.size()==4){
                left   = Integer.parseInt(results.get(0));
                top    = Integer.parseInt(results.get(1));
                right  = Integer.parseInt(results.get(2));
                bottom = Integer.parseInt(results.get(3));
            }
        }
    }

}
