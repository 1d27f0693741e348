/*
 * An empty class with no fields and no methods.
 */
package com.fenterex.metrics.common;

public class NullType
{

}
