/*
 * Callback that receives each console update as a single string.
 */
package com.fenterex.cards.web;

public interface ConsoleListener {
    void notifyConsoleUpdate(String consoleUpdate);
}
