/*
 * Declares an empty final class with no members or behavior.
 */
package com.pelrinia.printer.preview;

public final class PreviewHelper {}
