/*
 * Shows a non-cancelable dialog for editing bio text, either a profile bio or a group description,
 * backed by a view model chosen when the dialog is created. The Builder fills the fields and must
 * set a navigator. onCreateDialog injects dependencies, attaches the view model and binds the
 * layout. onStart subscribes to the view model's save-enabled and error streams and wires both
 * buttons, and onStop and onDetach release that work. Save and cancel each run a completable from
 * the view model on the main thread. When the cancel completable errors, a confirmation dialog
 * appears, and its answer is logged as an analytics event built from the group looked up by
 * bioJid.
 */
package lynx.remix.chat.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.util.AndroidImmediateScheduler;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.chats.profile.BioEditorViewModel;
import lynx.remix.chat.vm.chats.profile.GroupBioEditorViewModel;
import lynx.remix.chat.vm.chats.profile.IValidateableInputEditorViewModel;
import lynx.remix.databinding.LayoutValidateableInputEditorDialogBinding;
import lynx.remix.util.DaggerUtil;
import lynx.remix.util.KeyboardManipulator;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ThemeUtils;

import rx.CompletableSubscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The edit dialog is only dismissed from code: after a save completes, after a cancel completes,
 * or after a discard is confirmed.
 */
public class ProfileEditBioDialogFragment extends KikDialogFragment {
    private INavigator navigator;
    private String bioText;
    private IValidateableInputEditorViewModel viewModel;
    private LayoutValidateableInputEditorDialogBinding binding;
    private CompositeSubscription subscriptions;
    /**
     * Holds the last error the view model reported, starting at NONE. Both tracking methods read
     * it.
     */
    private IValidateableInputEditorViewModel.ErrorType errorType = IValidateableInputEditorViewModel.ErrorType.NONE;
    private boolean isGroupBio;
    @Inject Mixpanel mixpanel;
    @Inject GroupRepository groupRepository;
    /**
     * Given to GroupBioEditorViewModel, and looked up in groupRepository by both tracking methods,
     * whichever kind of bio is being edited.
     */
    private BareJid bioJid;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = ThemeUtils.getThemedAlertDialogBuilder(getActivity(), R.style.KikAlertDialog_CenteredText);

        // The Builder is the only place navigator is set, and fragment arguments do not carry it.
        // An instance recreated through the no-arg constructor therefore fails here instead of
        // running with a null navigator.
        if (navigator == null) {
            throw new RuntimeException("Navigator not provided");
        }

        // Both view models start from the same bioText. The group variant also gets bioJid.
        if (isGroupBio) {
            builder.setTitle(R.string.edit_group_description_title);
            viewModel = new GroupBioEditorViewModel(bioText, bioJid);
        } else {
            builder.setTitle(R.string.profile_bio_edit_bio_title);
            viewModel = new BioEditorViewModel(bioText);
        }


        // Injection fills mixpanel and groupRepository before the view model is attached. The
        // tracking callbacks depend on those two fields.
        CoreComponent coreComponent = DaggerUtil.getCoreComponent(getActivity());
        coreComponent.inject(this);

        viewModel.attach(coreComponent, navigator);

        // Inflated with no parent because the AlertDialog owns the root view through setView.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.layout_validateable_input_editor_dialog, null, false);

        // The input is filled with bioText directly, in addition to binding the model.
        binding.editInput.setText(bioText);
        binding.setModel(viewModel);

        builder.setView(binding.getRoot());

        // Both the builder and the fragment are made non-cancelable, so back and outside touches
        // cannot dismiss the dialog without going through onCancelClicked.
        builder.setCancelable(false);
        setIsCancelable(false);

        // Null listeners here leave AlertDialog's own click handling in place. onStart then
        // replaces the click listeners on the button views, so a failed save does not close the
        // dialog.
        builder.setPositiveButton(R.string.save, null);
        builder.setNegativeButton(R.string.title_cancel, null);

        AlertDialog retval = builder.create();
        retval.setCanceledOnTouchOutside(false);

        // Releasing the back key runs the cancel flow; only back key events are consumed
        retval.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                onCancelClicked();
            }

            // Both the down and the up of the back key are consumed, so neither reaches the
            // default handling. Other keys pass through.
            return i == KeyEvent.KEYCODE_BACK;
        });


        return retval;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new composite is built on each start because onStop unsubscribes the previous one. The
        // positive button's enabled state follows canSaveChanges.
        subscriptions = new CompositeSubscription(
            viewModel.canSaveChanges().subscribe(b -> ((AlertDialog)getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(b)),
            viewModel.onErrorChanged().subscribe(j -> errorType = j)
        );

        ((AlertDialog)getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onSaveClicked());
        ((AlertDialog)getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> onCancelClicked());
    }

    private void onSaveClicked() {
        // Callbacks are moved to the main thread because they show and dismiss dialogs.
        viewModel.onSave().observeOn(AndroidImmediateScheduler.mainThread()).subscribe(new CompletableSubscriber() {
            ProgressDialogFragment progressDialog;

            @Override
            public void onSubscribe(Subscription d) {
                // The progress dialog is created in onSubscribe, so it is visible before the save
                // work runs. It is not cancellable.
                progressDialog = new ProgressDialogFragment(getResources().getString(R.string.updating_), false);
                progressDialog.show(getFragmentManager(), ProfileEditBioDialogFragment.class.getSimpleName() + "saving");
            }

            @Override
            public void onCompleted() {
                progressDialog.dismiss();
                // Order: the progress dialog is dismissed, then this dialog, then a timed
                // "updated" dialog is shown for 1000 ms on the host's current fragment.
                dismiss();
                getCurrentScopedFragment().showTimedProgressDialog(getActivity(), R.layout.updated_dialog, 1000);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the progress dialog closes. The editor stays open with its text.
                progressDialog.dismiss();
            }
        });
    }

    private void onCancelClicked() {
        // When the cancel completable completes, the editor closes without asking.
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
                // An error from the cancel completable leads to a confirmation dialog. Its cancel
                // button only logs the abort, while discard logs the confirmation and then closes
                // the editor.
                KikDialogFragment.Builder dialogBuilder = new KikDialogFragment.Builder()
                        .setTitle(R.string.title_are_you_sure)
                        .setNegativeButton(R.string.title_cancel, (dialog, which) -> trackCancelAborted())
                        .setPositiveButton(R.string.title_discard, (dialog, which) -> {
                            trackCancelConfirmed();
                            dismiss();
                        });

                if (isGroupBio) {
                    dialogBuilder.setMessage(R.string.edit_group_description_cancel_are_you_sure);
                } else {
                    dialogBuilder.setMessage(R.string.profile_bio_message_discard_edits);
                }

                dialogBuilder.build().show(getFragmentManager(), ProfileEditBioDialogFragment.class.getSimpleName() + "cancelling");

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // This runs only inside a FragmentWrapperActivity whose current fragment implements
        // KeyboardManipulator. That fragment is switched to OVER_DRAW input mode and the keyboard
        // is opened for the input.
        if (activity != null && activity instanceof FragmentWrapperActivity) {
            Fragment f = ((FragmentWrapperActivity)activity).getCurrentFragment();
            if (f != null && f instanceof KeyboardManipulator) {
                KeyboardManipulator km = ((KeyboardManipulator)f);
                km.setInputMode(KeyboardManipulator.InputMode.OVER_DRAW);
                binding.editInput.showKeyboard(km);
            }
        }
    }

    private KikScopedDialogFragment getCurrentScopedFragment() {
        // The casts throw ClassCastException if the host activity or its current fragment is not
        // of these types.
        return (KikScopedDialogFragment) ((FragmentWrapperActivity)getActivity()).getCurrentFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unsubscribing also cancels any pending group lookups that the tracking methods added to
        // this composite.
        subscriptions.unsubscribe();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        viewModel.detach();
    }

    private void trackCancelAborted() {
        // Snapshots errorType when the button is clicked, for inline_error_shown. NONE gives false
        // and any other value gives true.
        IValidateableInputEditorViewModel.ErrorType t = errorType;

        // first() takes a single group emission. Lookup errors are swallowed, so tracking never
        // changes the dialog flow.
        subscriptions.add(groupRepository.findGroupByJid(bioJid).first()
                .subscribe(group -> {

                    Mixpanel.MixpanelEvent mixEvent;
                    if (isGroupBio) {
                        // chat_type is "public-group" when the group has a non-empty hashtag, and
                        // "group" when the hashtag is null or empty.
                        mixEvent = mixpanel.track("groupinfo_descriptioncancel_abort")
                                                .put("related_chat", bioJid.getLocalPart())
                                                .put("chat_type", StringUtils.isNullOrEmpty(group.getHashtag()) ? "group" : "public-group");
                    } else {
                        mixEvent = mixpanel.track("settings_biocancel_cancelled");
                    }
                    mixEvent.put("inline_error_shown", t != IValidateableInputEditorViewModel.ErrorType.NONE);
                    mixEvent.put("error_reason", errorType.metricName);

                    mixEvent.forwardToAugmentum()
                            .send();

                }, e -> {
                    //squashing this one
                }));
    }

    private void trackCancelConfirmed() {
        IValidateableInputEditorViewModel.ErrorType t = errorType;

        // Same lookup and event shape as trackCancelAborted, but with the confirmed event names.
        subscriptions.add(groupRepository.findGroupByJid(bioJid).first()
                .subscribe(group -> {
                    Mixpanel.MixpanelEvent mixEvent;

                    if (isGroupBio) {
                        mixEvent = mixpanel.track("groupinfo_descriptioncancel_confirmed")
                                .put("related_chat", bioJid.getLocalPart())
                                .put("chat_type", StringUtils.isNullOrEmpty(group.getHashtag()) ? "group" : "public-group");
                    } else {
                        mixEvent = mixpanel.track("settings_biocancel_cancelled");

                    }
                    mixEvent.put("inline_error_shown", t != IValidateableInputEditorViewModel.ErrorType.NONE);
                    mixEvent.put("error_reason", errorType.metricName);
                    mixEvent.forwardToAugmentum()
                            .send();

                }, e -> {
                    //squashing this one
                }));

    }

    /**
     * Wraps one fragment instance created with the Builder. Each setter writes straight into that
     * instance, so calling build twice returns the same fragment.
     */
    public static class Builder {
        private final ProfileEditBioDialogFragment fragment = new ProfileEditBioDialogFragment();

        public Builder navigator(INavigator nav) {
            fragment.navigator = nav;
            return this;
        }

        public Builder setBioText(String t) {
            fragment.bioText = t;
            return this;
        }

        public Builder setIsGroupBio(boolean b) {
            fragment.isGroupBio = b;
            return this;
        }

        public Builder setBioJid(BareJid bioJid) {
            fragment.bioJid = bioJid;
            return this;
        }

        public ProfileEditBioDialogFragment build() {
            // Only the navigator is required. bioText, isGroupBio and bioJid may stay at their
            // defaults.
            if (fragment.navigator == null) {
                throw new IllegalStateException("Must specify a navigator before building this dialog");
            }

            return fragment;
        }

    }
}
