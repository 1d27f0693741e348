/*
 * Gives address book fragments one common flow. onCreate injects dependencies and reads the launch
 * origin, onCreateView inflates the subclass's layout, and the user is then opted in or shown the
 * opt-out dialog, with ABM metrics reported through Mixpanel. Subclasses supply the layout id, the
 * phone number the user typed and the opt-out callback. The origin read from the arguments is
 * passed to opt-in, to the opt-out dialog and to the opt-out metric, so each of these paths
 * records where the sync was started.
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IAddressBookIntegration;

import lynx.remix.R;
import lynx.remix.addressbook.AddressBookOptOutPrivacyOptionsDialog;
import lynx.remix.util.AddressbookMetricsUtil;
import lynx.remix.util.OptOutCallback;
import lynx.remix.util.StringUtils;

/**
 * Shared functionality for Address Book related fragments
 */

public abstract class AddressbookFragmentBase extends KikIqFragmentBase {

    /**
     * Wraps the fragment arguments. Callers set the origin when they build the fragment, and the
     * fragment reads it back after setBundle.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {

        protected static final String EXTRA_ORIGIN = "address-book-sync-origin";
        protected static final String EXTRA_ORIGIN_UNKNOWN = "unknown-origin";

        public FragmentBundle setOrigin(String origin) {
            putString(EXTRA_ORIGIN, origin);
            return this;
        }

        public String getOrigin() {
            // Falls back to EXTRA_ORIGIN_UNKNOWN when no origin was stored under the key.
            return getString(EXTRA_ORIGIN, EXTRA_ORIGIN_UNKNOWN);
        }

    }


    @Inject protected IAddressBookIntegration _addressBookIntegration;
    @Inject protected IAbManager _abManager;
    @Inject protected Mixpanel _mixpanel;

    protected FragmentBundle _fragmentBundle = new FragmentBundle();

    abstract protected int getLayoutId();
    abstract protected String getEnteredPhoneNumber();
    abstract protected OptOutCallback getOptOutCallback();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before any dependency is used. The arguments are
        // attached afterwards, so getOrigin returns the values the fragment was launched with.
        getCoreComponent().inject(this);
        _fragmentBundle.setBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected Boolean hasPhoneNumberSet(){
        // True only when the stored number is neither null nor empty; the result is a boxed
        // Boolean.
        return !StringUtils.isNullOrEmpty(_addressBookIntegration.getPhoneNumber());
    }

    /**
     * Subclasses that override this must call it, or the opt-in state is never written. A null or
     * empty entered number leaves any stored number unchanged, but the user is still marked as
     * findable and opted in with the launch origin.
     */
    @CallSuper
    protected void optIn() {

        String phoneNumberEntered = getEnteredPhoneNumber();

        if(!StringUtils.isNullOrEmpty(phoneNumberEntered)) {
            _addressBookIntegration.setNormalizedPhoneNumber(phoneNumberEntered, true);
        }

        _addressBookIntegration.setCanFindCurrentUser(true);
        _addressBookIntegration.setOptIn(_fragmentBundle.getOrigin());

    }

    protected AddressBookOptOutPrivacyOptionsDialog getOptOutDialog(Context context){
        // Builds a new dialog on every call from the subclass's callback and the current origin;
        // showing it is left to the caller.
        return new AddressBookOptOutPrivacyOptionsDialog(context, _addressBookIntegration, _mixpanel, _fragmentBundle.getOrigin(), getOptOutCallback());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replaces any dialog shown through replaceDialog with none once the view is destroyed.
        replaceDialog(null);
    }

    /* Asks the user to confirm before letting friends find them; cancelling is tracked. */
    protected void showLetFriendsFindMeDialog(Context context, View.OnClickListener optInClickListener) {

        // Cancelling with the button and cancelling by back press both reach
        // onLetFriendsFindMeCancelled, but only the button tracks the cancel metric and clears the
        // dialog. The positive button only runs the caller's listener, so opting in is up to that
        // listener.
        KikBasicDialog dialog = new KikBasicDialog.Builder(context)
                .setCancelable(true)
                .setTitle(R.string.title_are_you_sure)
                .setMessage(R.string.friends_may_find_you)
                .setPositiveButton(R.string.let_friends_find_me, optInClickListener)
                .setNegativeButton(R.string.title_cancel, v->{
                    _mixpanel.track("ABM Bad Actor Opt In Cancelled").forwardToAugmentum().send();
                    replaceDialog(null);
                    onLetFriendsFindMeCancelled();
                })
                .setOnCancelListener(d -> onLetFriendsFindMeCancelled())
                .build();

            replaceDialog(dialog);
            _mixpanel.track("ABM Bad Actor Opt In Shown").forwardToAugmentum().send();
    }

    /* The user cancelled the let-friends-find-me dialog. */
    protected void onLetFriendsFindMeCancelled() {
    }

    /**
     * Returns the event without sending it, so the caller can add more properties and must call
     * send itself. Source is the origin after it has been mapped by AddressbookMetricsUtil.
     */
    protected Mixpanel.MixpanelEvent getOptOutShownMetric(){
        Mixpanel.MixpanelEvent optOutShownEvent = _mixpanel.track("ABM Opt Out Shown");
        optOutShownEvent.put("Source", AddressbookMetricsUtil.mixpanelMetricFromReason(_fragmentBundle.getOrigin()));
        return optOutShownEvent;
    }

}
