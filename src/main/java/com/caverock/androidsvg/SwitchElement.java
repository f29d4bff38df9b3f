/*
 * A group element that differs only by reporting the tag "switch".
 */
package com.caverock.androidsvg;

public final class SwitchElement extends GroupElement {

    public String getTagName()
    {
        return "switch";
    }

}
