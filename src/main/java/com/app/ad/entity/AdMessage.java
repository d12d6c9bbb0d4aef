package com.app.ad.entity;

/** An ad message from the phone: which ad it is about and of what type. */
public class AdMessage {
    private int id;
    private int type;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
