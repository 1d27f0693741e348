/*
 * Declares an empty class with no fields or methods.
 */
package com.fenterex.components;

public class ChatScreenComponent {
}
