/*
 * Saved form of a note: its width and its element states in order.
 */
package com.pelrinia.printer.util.save;

import java.util.List;

public class Note {
    public float width;
    public List<State> states;

    public Note(float width, List<State> states) {
        this.width = width;
        this.states = states;
    }
}
