package com.fenterex.sdkutils.interfaces;

/**
 * Makes the value that a token stands for (e.g. decodes the bitmap of a cache entry), or null.
 */
public interface Inflater<T>
{
    T inflate(String token);
}
