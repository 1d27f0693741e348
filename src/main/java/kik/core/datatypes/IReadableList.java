/*
 * Read-only indexed access: get(i) returns an element and size() returns the element count.
 */
package kik.core.datatypes;

public interface IReadableList {
    public Object get(int i);

    public int size();
}
