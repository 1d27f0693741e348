package com.elrorel.kik;

/**
 * The chat a video conference belongs to: its id and how many members it has.
 */
public abstract class Conversation {

    public final String id;
    public final int size;

    protected Conversation(String id, int size) {
        this.id = id;
        this.size = size;
    }

    /** True for a group conversation. */
    public abstract boolean isMulti();
}
