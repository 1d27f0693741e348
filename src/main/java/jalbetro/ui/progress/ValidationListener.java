/*
 * Callback interface that hands a ValidationResult to its single onValidation method.
 */
package jalbetro.ui.progress;

public interface ValidationListener {
    void onValidation(ValidationResult result);
}
