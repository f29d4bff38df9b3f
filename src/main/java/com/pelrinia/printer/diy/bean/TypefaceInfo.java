/*
 * Plain holder for a typeface's id, name, file URL and thumbnail URL, all public and all set
 * together by the constructor.
 */
package com.pelrinia.printer.diy.bean;

public class TypefaceInfo {
    public long typefaceId;
    public String typefaceName;
    public String typefaceUrl;
    public String typefaceThumbUrl;

    public TypefaceInfo(long typefaceId, String typefaceName, String typefaceUrl, String typefaceThumbUrl) {
        this.typefaceId = typefaceId;
        this.typefaceName = typefaceName;
        this.typefaceUrl = typefaceUrl;
        this.typefaceThumbUrl = typefaceThumbUrl;
    }
}
