/*
 * Contract for showing and hiding progress and error dialogs, or swapping in another dialog
 * fragment.
 */
package com.fenterex.cards.web;

import lynx.remix.chat.fragment.KikDialogFragment;

public interface DialogDelegate {
    void showProgressDialog(String text);
    void hideProgressDialog();
    void showErrorDialog(String text);
    void replaceDialog(KikDialogFragment dialog);
}
