/*
 * Declares an empty public class with no fields or methods.
 */
package jalbetro.ui.style;

public class ValidationUi {
}
