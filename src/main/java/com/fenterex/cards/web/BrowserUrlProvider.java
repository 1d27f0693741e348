/*
 * Contract for any object that can supply a URL as a string.
 */
package com.fenterex.cards.web;

public interface BrowserUrlProvider {
    String getUrl();
}
