package kik.core.abtesting;

/**
 * The A/B fetch made during registration or sign-in took longer than its time limit.
 */
public class AbRegLoginTimeoutException extends Exception {

    public AbRegLoginTimeoutException() {
        super("A/B fetch during registration or login timed out");
    }
}
