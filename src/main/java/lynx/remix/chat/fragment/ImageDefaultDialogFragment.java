package lynx.remix.chat.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.databinding.ImageDefaultDialogBinding;

/**
 * A dialog with the view model's picture above its title and message; the buttons are set on the
 * builder as for any dialog.
 */
public class ImageDefaultDialogFragment extends KikDialogFragment {
    private ImageDefaultDialogBinding binding;

    public static class Builder extends KikDialogFragment.Builder {
        public Builder(Context context) {
            super(new ImageDefaultDialogFragment());
            ImageDefaultDialogFragment fragment = (ImageDefaultDialogFragment) building;
            fragment.binding = ImageDefaultDialogBinding.inflate(LayoutInflater.from(context));
            fragment.setView(fragment.binding.getRoot());
        }

        public Builder viewModel(DialogViewModel viewModel) {
            ((ImageDefaultDialogFragment) building).binding.setModel(viewModel);
            return this;
        }

        @Override
        public KikDialogFragment.Builder setView(View view) {
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }
    }
}
