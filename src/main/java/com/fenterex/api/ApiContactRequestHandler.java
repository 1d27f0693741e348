package com.fenterex.api;

/**
 * Handles links that lead to a user (their username is a placeholder of the pattern).
 */
public abstract class ApiContactRequestHandler extends ApiRequestHandler {

    public ApiContactRequestHandler(String pattern) {
        super(pattern);
    }
}
