/*
 * Base for anything whose payload goes out as a byte array.
 */
package kik.core.datatypes;

public abstract class KikSendable {
    public abstract byte[] getSendable();
}
