/*
 * Checked exception that carries only a message; callers must catch or declare it.
 */
package com.elrorel.kik.abtests;

public class NullAbtestsManagerException extends Exception {

    public NullAbtestsManagerException(String message) {
        super(message);
    }
}
