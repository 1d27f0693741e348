package com.fenterex.sdkutils.interfaces;

/**
 * Gives the token (a string key) that stands for an item, e.g. in a cache.
 */
public interface ITokener<T>
{
    String tokenFor(T item);
}
