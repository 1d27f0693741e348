package com.fenterex.util;

/**
 * Copies text to the system clipboard.
 */
public interface IClipboardUtil {
    void copy(String label, String text);
}
