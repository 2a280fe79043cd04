/*
 * Mutable int holder: value is public and can be changed directly, and getValue only reads it.
 */
package com.lorlaza.footballmatch.utils.event;

public class Count {
    public int value;

    public Count(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
