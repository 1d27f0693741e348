/*
 * Shows a non-cancelable alert dialog whose body is a data-bound input editor driven by a
 * SuggestInterestViewModel. The Builder sets the navigator before onCreateDialog runs;
 * onCreateDialog creates the view model and attaches it with the core component and that
 * navigator. onStart must follow onCreateDialog because it uses the view model and the shown
 * dialog: it enables Send from canSaveChanges and wires both buttons. onStop drops that
 * subscription and onDetach detaches the view model. Send closes the dialog only when onSave
 * completes; Cancel closes it when onSaveCancel completes and otherwise asks for a discard
 * confirmation.
 */
package lynx.remix.chat.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.fenterex.components.CoreComponent;
import com.fenterex.util.AndroidImmediateScheduler;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.chats.profile.IValidateableInputEditorViewModel;
import lynx.remix.chat.vm.chats.profile.SuggestInterestViewModel;
import lynx.remix.databinding.LayoutValidateableInputEditorDialogBinding;
import lynx.remix.util.DaggerUtil;
import lynx.remix.util.ThemeUtils;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Dialog for suggesting an interest that is not in the list. Save sends the suggestion; cancel
 * with typed text asks first. Create it only through Builder, which requires a navigator.
 */
public class SuggestInterestDialogFragment extends KikDialogFragment {
    /**
     * Set only through Builder.navigator; onCreateDialog throws when it is still null.
     */
    private INavigator navigator;
    private IValidateableInputEditorViewModel viewModel;
    private LayoutValidateableInputEditorDialogBinding binding;
    private CompositeSubscription subscriptions;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = ThemeUtils.getThemedAlertDialogBuilder(getActivity(), R.style.KikAlertDialog_CenteredText);
        if (navigator == null) {
            throw new RuntimeException("Navigator not provided");
        }
        builder.setTitle(R.string.suggest_interest_title);
        viewModel = new SuggestInterestViewModel();

        // Injection runs before attach, so this fragment's injected members exist before the view
        // model starts working with the same component.
        CoreComponent coreComponent = DaggerUtil.getCoreComponent(getActivity());
        coreComponent.inject(this);
        viewModel.attach(coreComponent, navigator);

        // Inflated with no parent, because the root is handed to the AlertDialog builder as its
        // content view.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.layout_validateable_input_editor_dialog, null, false);
        binding.setModel(viewModel);
        builder.setView(binding.getRoot());

        // Both the dialog and the fragment are made non-cancelable, so back and outside taps
        // cannot close it directly; back is routed through the key listener below instead.
        builder.setCancelable(false);
        setIsCancelable(false);
        // Null listeners here only create the buttons; onStart replaces their click listeners, so
        // a tap no longer closes the dialog by itself and closing waits for the view model.
        builder.setPositiveButton(R.string.title_send, null);
        builder.setNegativeButton(R.string.title_cancel, null);

        AlertDialog retval = builder.create();
        retval.setCanceledOnTouchOutside(false);
        // Acts only on the key-up of back, so one press calls onCancelClicked once; returning true
        // for both down and up consumes back so the default handling never runs.
        retval.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                onCancelClicked();
            }
            return i == KeyEvent.KEYCODE_BACK;
        });
        return retval;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, and only a shown AlertDialog returns its buttons from
        // getButton, so the calls below must come after it.
        super.onStart();
        // Recreated on every onStart and unsubscribed in onStop, so Send's enabled state follows
        // canSaveChanges only while the dialog is started.
        subscriptions = new CompositeSubscription(
                viewModel.canSaveChanges().subscribe(b -> ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(b))
        );
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onSaveClicked());
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> onCancelClicked());
    }

    private void onSaveClicked() {
        // Results come back on the main thread, where dismiss must run; an error is ignored, so
        // the dialog stays open.
        viewModel.onSave().observeOn(AndroidImmediateScheduler.mainThread()).subscribe(new CompletableSubscriber() {
            @Override
            public void onSubscribe(Subscription d) {
            }

            @Override
            public void onCompleted() {
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void onCancelClicked() {
        // Completion closes the dialog at once; an error opens the confirmation, whose Discard
        // also closes this dialog and whose Cancel leaves it open.
        viewModel.onSaveCancel().observeOn(AndroidImmediateScheduler.mainThread()).subscribe(new CompletableSubscriber() {
            @Override
            public void onSubscribe(Subscription d) {
            }

            @Override
            public void onCompleted() {
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                new KikDialogFragment.Builder()
                        .setTitle(R.string.title_are_you_sure)
                        .setMessage(R.string.suggest_interest_discard)
                        .setNegativeButton(R.string.title_cancel, (dialog, which) -> { })
                        .setPositiveButton(R.string.title_discard, (dialog, which) -> dismiss())
                        .build().show(getFragmentManager(), SuggestInterestDialogFragment.class.getSimpleName() + "cancelling");
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.unsubscribe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the attach in onCreateDialog.
        viewModel.detach();
    }

    public static class Builder {
        /**
         * A Builder holds one fragment, so calling build twice on it returns the same instance.
         */
        private final SuggestInterestDialogFragment fragment = new SuggestInterestDialogFragment();

        public Builder navigator(INavigator nav) {
            fragment.navigator = nav;
            return this;
        }

        public SuggestInterestDialogFragment build() {
            if (fragment.navigator == null) {
                throw new IllegalStateException("Must specify a navigator before building this dialog");
            }
            return fragment;
        }
    }
}
