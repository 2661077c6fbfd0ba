/*
 * Event carrying one string in a public field; unlike the other events it is not Serializable.
 */
package com.alronor.android.event;

public class StringEvent {

    public String text;

    public StringEvent(String text) {
        this.text = text;
    }
}
