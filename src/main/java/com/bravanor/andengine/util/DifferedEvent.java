package com.bravanor.andengine.util;

/**
 * An event handled later on the update thread, known by its id.
 */
public class DifferedEvent {
    private final int id;

    public DifferedEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
