/*
 * Dialog fragment that shows a single-choice radio list bound to a DialogViewModel. The view model
 * must be supplied through Builder.viewModel before the dialog is created. onCreateDialog attaches
 * it, wraps its actions in a DialogRadioViewModel, inflates the bound layout and wires the
 * inherited buttons, and the positive button also runs the selected item. The builder refuses
 * custom views because the fragment always installs its own.
 */
package lynx.remix.chat.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenterex.components.CoreComponent;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogRadioViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IDialogRadioViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.databinding.DialogSingleSelectRadioBinding;
import lynx.remix.util.DaggerUtil;
import lynx.remix.util.ThemeUtils;

public class KikRadioDialogFragment extends KikDialogFragment {

    /**
     * Set only through setDialogViewModel. onCreateDialog dereferences it without a check, so a
     * missing model throws there.
     */
    private DialogViewModel dialogViewModel;
    private INavigator navigator;
    private DialogSingleSelectRadioBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle icicle) {
        AlertDialog.Builder builder = ThemeUtils.getThemedAlertDialogBuilder(getActivity(), R.style.KikAlertDialog_List);
        // A navigator is created from the activity only when none is set, so one assigned earlier
        // is kept.
        if (navigator == null) {
            navigator = new KikNavigator(getActivity());
        }

        CoreComponent coreComponent = DaggerUtil.getCoreComponent(getActivity());
        dialogViewModel.attach(coreComponent, navigator);

        // The radio model is built over the dialog model's actions, so its choices are exactly
        // those actions.
        final IDialogRadioViewModel radioViewModel = new DialogRadioViewModel(dialogViewModel.actions());
        radioViewModel.attach(coreComponent, navigator);

        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.dialog_single_select_radio, null, false);
        binding.setModel(radioViewModel);

        View rootRadioView = binding.getRoot();

        builder.setView(rootRadioView);
        // Also records the inflated root as the fragment's view through setView, not just on the
        // builder.
        attachView(rootRadioView);
        builder.setCancelable(true);
        setIsCancelable(true);

        if(_positiveButton != null) {
            // The caller's listener runs first, then the item chosen in the list is executed.
            builder.setPositiveButton(_positiveButton.getText(), (dialog, which) -> {
                _positiveButton.getListener().onClick(dialog, which);
                radioViewModel.runSelectedItem();
            });
        }

        if(_negativeButton != null) {
            builder.setNegativeButton(_negativeButton.getText(), _negativeButton.getListener());
        }

        if(_neutralButton != null) {
            builder.setNeutralButton(_neutralButton.getText(), _neutralButton.getListener());
        }

        builder.setTitle(dialogViewModel.title());
        AlertDialog dialog = builder.create();
        // Tapping outside cancels, in line with the cancelable setting above.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private void attachView(View parent) {
        this.setView(parent);
    }

    public void setDialogViewModel(DialogViewModel viewModel) {
        this.dialogViewModel = viewModel;
    }

    public static class Builder extends KikDialogFragment.Builder {

        private final KikRadioDialogFragment radioFragment;

        public Builder() {
            super(new KikRadioDialogFragment());
            // The parent constructor stores the new fragment in building. The cast holds because
            // that object was just created as a KikRadioDialogFragment.
            radioFragment = (KikRadioDialogFragment) building;
        }

        @Override
        public KikRadioDialogFragment.Builder setView(View v) {
            // Rejects any custom view, since onCreateDialog always installs the radio layout.
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }

        public KikRadioDialogFragment.Builder viewModel(DialogViewModel md) {
            radioFragment.setDialogViewModel(md);
            return this;
        }
    }
}
