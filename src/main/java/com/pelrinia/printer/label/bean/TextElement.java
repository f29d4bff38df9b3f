/*
 * Adds nothing to Element; it carries only the inherited public fields.
 */
package com.pelrinia.printer.label.bean;

public class TextElement extends Element {
}
