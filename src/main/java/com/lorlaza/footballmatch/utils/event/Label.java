/*
 * Wraps one text string set at construction, with read access only.
 */
package com.lorlaza.footballmatch.utils.event;

public class Label {
    private String text;

    public Label(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
