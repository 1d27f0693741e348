/*
 * Builds the dialog in two steps. The Builder constructor inflates the binding and installs its
 * root as the dialog's view. viewModel() then binds the model and gives it a cancel action that
 * dismisses this fragment. The overridden setView stops callers from replacing the bound view.
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lynx.remix.chat.vm.IAnonMatchingBuyChatsDialogViewModel;
import lynx.remix.databinding.AnonMatchingBuyChatsDialogBinding;

/**
 * The dialog that offers more anonymous chats to buy. Its content comes from the view model, whose
 * cancel action closes the dialog.
 */
public class AnonMatchingBuyChatsDialogFragment extends KikDialogFragment {
    private AnonMatchingBuyChatsDialogBinding binding;

    public static class Builder extends KikDialogFragment.Builder {
        public Builder(Context context) {
            super(new AnonMatchingBuyChatsDialogFragment());
            // building is the fragment handed to super just above, so the cast always holds.
            AnonMatchingBuyChatsDialogFragment fragment = (AnonMatchingBuyChatsDialogFragment) building;
            fragment.binding = AnonMatchingBuyChatsDialogBinding.inflate(LayoutInflater.from(context));
            fragment.setView(fragment.binding.getRoot());
        }

        public Builder viewModel(IAnonMatchingBuyChatsDialogViewModel viewModel) {
            AnonMatchingBuyChatsDialogFragment fragment = (AnonMatchingBuyChatsDialogFragment) building;
            fragment.binding.setModel(viewModel);
            // The model's cancel action calls dismiss on this fragment, so the model can close the
            // dialog.
            viewModel.setCancelAction(fragment::dismiss);
            return this;
        }

        @Override
        public KikDialogFragment.Builder setView(View view) {
            // Only the builder's setView is blocked. The constructor calls the fragment's own
            // setView, so the bound layout is still installed.
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }
    }
}
