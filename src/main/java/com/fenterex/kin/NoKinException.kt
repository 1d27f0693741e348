/*
 * Exception with no message or cause, so it carries meaning only through its type.
 */
package com.fenterex.kin

class NoKinException : Exception()
