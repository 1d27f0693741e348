/*
 * Builds a dialog fragment whose content is an inflated group tipping dialog binding. The Builder
 * creates the fragment and inflates the binding from the given context in its constructor. Its
 * viewModel() method must be called before the dialog is used, since it binds the model to the
 * layout and gives it the cancel action.
 */
package lynx.remix.chat.vm.tipping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.databinding.GroupTippingDialogBinding;

/**
 * The dialog that confirms a group tip: its content is the group tipping dialog layout bound to an
 * IDialogTippingConfirmationViewModel, whose cancel action dismisses the dialog.
 */
public class TippingConfirmationDialogFragment extends KikDialogFragment {
    private GroupTippingDialogBinding binding;
    private IDialogTippingConfirmationViewModel viewModel;

    public static class Builder extends KikDialogFragment.Builder {
        public Builder(Context context) {
            super();

            building = new TippingConfirmationDialogFragment();
            ((TippingConfirmationDialogFragment) building).binding = GroupTippingDialogBinding.inflate(LayoutInflater.from(context));
            // This calls setView on the fragment itself, not on this builder, so the builder's
            // throwing override is never reached.
            building.setView(((TippingConfirmationDialogFragment) building).binding.getRoot());
        }

        @Override
        public KikDialogFragment.Builder setView(View view) {
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }

        public Builder viewModel(final IDialogTippingConfirmationViewModel viewModel) {
            ((TippingConfirmationDialogFragment) building).viewModel = viewModel;
            ((TippingConfirmationDialogFragment) building).binding.setTippingModel(viewModel);
            ((TippingConfirmationDialogFragment) building).notifyDismissed();
            return this;
        }
    }

    /**
     * Reads viewModel, so it needs viewModel set first; the builder's viewModel() method assigns
     * it just before calling this.
     */
    void notifyDismissed() {
        viewModel.setCancelAction(this::dismiss);
    }
}
