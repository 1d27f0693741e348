/*
 * Exposes the device year and memory class as integers.
 */
package kik.core.util;

public interface IDeviceProperties {
    int getDeviceYear();
    int getMemoryClass();
}
