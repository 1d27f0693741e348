/*
 * Builds a dialog whose content view is a data-binding layout filled from an
 * ITwoMessageDialogViewModel. The Builder constructor inflates the binding and installs its root
 * on the fragment, so viewModel can be called any time afterwards. viewModel hands the binding a
 * ClosingViewModel around the given model, so each button's action runs only after the dialog has
 * been dismissed. setView on this Builder always throws.
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.fenterex.components.CoreComponent;

import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.ITwoMessageDialogViewModel;
import lynx.remix.databinding.TwoMessageDialogBinding;

/**
 * A dialog with a picture, a title and two messages, whose buttons run the view model's confirm
 * and cancel actions and close the dialog. Its content comes from the view model only.
 */
public class TwoMessageDialogFragment extends KikDialogFragment {
    /**
     * Set only by the Builder constructor.
     */
    private TwoMessageDialogBinding binding;

    public static class Builder extends KikDialogFragment.Builder {
        public Builder(Context context) {
            super(new TwoMessageDialogFragment());
            // building is the fragment passed to the superclass constructor.
            TwoMessageDialogFragment fragment = (TwoMessageDialogFragment) building;
            fragment.binding = TwoMessageDialogBinding.inflate(LayoutInflater.from(context));
            // The fragment's setView, not this builder's, which refuses any view.
            fragment.setView(fragment.binding.getRoot());
        }

        public Builder viewModel(ITwoMessageDialogViewModel viewModel) {
            TwoMessageDialogFragment fragment = (TwoMessageDialogFragment) building;
            // The binding gets the wrapper, not the model itself; calling this again replaces the
            // model the layout shows.
            fragment.binding.setModel(new ClosingViewModel(viewModel, fragment));
            return this;
        }

        @Override
        public KikDialogFragment.Builder setView(View view) {
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }
    }

    /** The view model as the layout sees it: each button first closes the dialog, then runs its action. */
    private static final class ClosingViewModel implements ITwoMessageDialogViewModel {
        private final ITwoMessageDialogViewModel model;
        private final KikDialogFragment dialog;

        ClosingViewModel(ITwoMessageDialogViewModel model, KikDialogFragment dialog) {
            this.model = model;
            this.dialog = dialog;
        }

        /**
         * Each call returns a new Runnable. dismissAllowingStateLoss lets the dialog close even
         * after its activity has saved state; a null action only closes the dialog.
         */
        private Runnable closingFirst(Runnable action) {
            return () -> {
                dialog.dismissAllowingStateLoss();
                if (action != null) {
                    action.run();
                }
            };
        }

        /**
         * Content getters pass straight through; only the two actions are wrapped.
         */
        @Override public String getTitle() { return model.getTitle(); }
        @Override public Drawable getImage() { return model.getImage(); }
        @Override public CharSequence getFirstMessage() { return model.getFirstMessage(); }
        @Override public float getFirstMessageKinDrawableSize() { return model.getFirstMessageKinDrawableSize(); }
        @Override public CharSequence getSecondMessage() { return model.getSecondMessage(); }
        @Override public float getSecondMessageKinDrawableSize() { return model.getSecondMessageKinDrawableSize(); }
        @Override public String getConfirmText() { return model.getConfirmText(); }
        @Override public String getCancelText() { return model.getCancelText(); }
        @Override public Runnable getConfirmAction() { return closingFirst(model.getConfirmAction()); }
        @Override public Runnable getCancelAction() { return closingFirst(model.getCancelAction()); }
        @Override public boolean getUseNoConfirmLayout() { return model.getUseNoConfirmLayout(); }
        /**
         * attach and detach go to the wrapped model unchanged.
         */
        @Override public void attach(CoreComponent coreComponent, INavigator navigator) { model.attach(coreComponent, navigator); }
        @Override public void detach() { model.detach(); }
    }
}
