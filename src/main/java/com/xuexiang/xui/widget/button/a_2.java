/*
 * Empty interface; it declares no methods or constants.
 */
package com.xuexiang.xui.widget.button;

public interface a_2 {
}
