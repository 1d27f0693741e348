/*
 * Contract for showing alert and confirmation dialogs, each reporting its outcome through a
 * DialogCallback.
 */
package com.fenterex.cards.web;

public interface DialogPresenter {
    void showAlertDialog(String title, String message, String closeButtonText, DialogCallback dialogCallback);
    void showConfirmationDialog(String title, String message, String confirmText, String cancelText, DialogCallback dialogCallback);
}
