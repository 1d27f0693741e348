/*
 * Report dialog whose content comes from a data-binding layout tied to the view model handed in
 * through the Builder. On creation the view model is attached to the app's core component and the
 * navigator, one of two child layouts is shown by the current orientation, and the positive button
 * is wired to send the report. The attached flag pairs that attach with the detach in onDestroy,
 * so a dialog rebuilt while the fragment lives does not attach twice.
 */
package lynx.remix.chat.fragment;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IReportDialogViewModel;
import lynx.remix.databinding.GranReportDialogFrameBinding;

/**
 * The report dialog: the reasons to pick, the option to send the chat's history, and the report
 * button, laid out for the screen's orientation. Its view model is attached while the dialog lives.
 */
public class KikGranReportDialogFragment extends KikDialogFragment {
    private IReportDialogViewModel viewModel;
    private INavigator navigator;
    private GranReportDialogFrameBinding binding;
    private boolean attached;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a view model nothing is attached and the binding gets a null model.
        if (viewModel != null && !attached) {
            // The application context must implement ICoreComponentProvider, or this cast throws
            // ClassCastException.
            viewModel.attach(((ICoreComponentProvider) getContext().getApplicationContext()).getCoreComponent(), navigator);
            attached = true;
        }
        binding = GranReportDialogFrameBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setModel(viewModel);
        // Orientation is read once here; exactly one child is visible, and visibility is set only
        // when the dialog is built.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        binding.granReportPortraitChild.getRoot().setVisibility(landscape ? View.GONE : View.VISIBLE);
        binding.granReportLandscapeChild.getRoot().setVisibility(landscape ? View.VISIBLE : View.GONE);
        setView(binding.getRoot());
        // With no view model, the dialog has no report button.
        if (viewModel != null) {
            setPositiveButton(viewModel.getReportBlockButtonText(), (dialog, which) -> viewModel.sendReportAction());
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (viewModel != null && attached) {
            viewModel.detach();
            attached = false;
        }
        super.onDestroy();
    }

    /**
     * The fragment under construction is the one handed to the parent builder; viewModel and
     * navigator write straight into it through building.
     */
    public static class Builder extends KikDialogFragment.Builder {
        public Builder() {
            super(new KikGranReportDialogFragment());
        }

        public Builder viewModel(IReportDialogViewModel viewModel) {
            ((KikGranReportDialogFragment) building).viewModel = viewModel;
            return this;
        }

        public Builder navigator(INavigator navigator) {
            ((KikGranReportDialogFragment) building).navigator = navigator;
            return this;
        }

        @Override
        public KikDialogFragment.Builder setView(View view) {
            // The dialog supplies its own bound view in onCreateDialog, so a custom view is
            // refused.
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }
    }
}
