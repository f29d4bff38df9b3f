/*
 * Public-field holder for a component string, position array and rotation.
 */
package com.pelrinia.printer.label.bean;

public class Element {
    public String component;
    public int[] position;
    public int rotation;
}
