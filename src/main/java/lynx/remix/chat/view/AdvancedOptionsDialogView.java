/*
 * Contract for a dialog with a toggleable advanced section, its boolean value, dismissal, and
 * access as a dialog fragment.
 */
package lynx.remix.chat.view;

import lynx.remix.chat.fragment.KikDialogFragment;

public interface AdvancedOptionsDialogView {
    void hideAdvancedOptions();
    void showAdvancedOptions();
    boolean isAdvancedViewVisible();
    boolean getAdvancedOptionsValue();
    void dismiss();
    KikDialogFragment asDialog();
}
