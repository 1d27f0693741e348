/*
 * Builds a dialog fragment whose content is a data-bound theme purchase layout driven by an
 * IKinPurchaseDialogViewModel. The Builder inflates the binding in its constructor and installs
 * its root as the dialog view. viewModel then binds the model and makes the model's cancel action
 * dismiss the dialog.
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lynx.remix.chat.vm.IKinPurchaseDialogViewModel;
import lynx.remix.databinding.ConvoThemePurchaseDialogBinding;

public class KikConvoThemePurchaseDialogFragment extends KikDialogFragment {
    private ConvoThemePurchaseDialogBinding binding;
    private IKinPurchaseDialogViewModel viewModel;
    public static class Builder extends KikDialogFragment.Builder {
        public Builder(Context context) {
            super();

            building = new KikConvoThemePurchaseDialogFragment();
            ((KikConvoThemePurchaseDialogFragment) building).binding = ConvoThemePurchaseDialogBinding.inflate(LayoutInflater.from(context));
            building.setView(((KikConvoThemePurchaseDialogFragment) building).binding.getRoot());
        }
        /**
         * Rejects any other view, since the inflated binding root is already the content; the
         * constructor calls setView on the fragment directly, so it does not pass through this
         * override.
         */
        @Override
        public KikDialogFragment.Builder setView(View view) {
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }

        /**
         * Must be called before the dialog is used, because notifyDismissed dereferences the
         * stored model, and a null model would throw there.
         */
        public Builder viewModel(final IKinPurchaseDialogViewModel viewModel) {
            ((KikConvoThemePurchaseDialogFragment)building).viewModel = viewModel;
            ((KikConvoThemePurchaseDialogFragment)building).binding.setModel(viewModel);
            ((KikConvoThemePurchaseDialogFragment)building).notifyDismissed();
            return this;
        }
    }

    // Cancelling in the view model dismisses this dialog.
    void notifyDismissed() {
        viewModel.setCancelAction(() -> {
            dismiss();
        });
    }
}
