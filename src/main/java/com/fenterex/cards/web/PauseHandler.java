/*
 * Defines how to read and set a paused flag and how to observe changes to it.
 */
package com.fenterex.cards.web;

import com.fenterex.events.Event;

public interface PauseHandler {

    boolean isPaused();
    void setPaused(boolean paused);

    Event<Boolean> eventPauseChanged();

}
