/*
 * No-argument callback interface that returns nothing.
 */
package kik.core.util;

public interface ICallback {
    void callback();
}
