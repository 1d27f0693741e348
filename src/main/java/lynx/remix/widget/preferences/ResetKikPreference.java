/*
 * Settings row for logging out, with its title drawn in red. A tap shows a yes/no dialog and
 * records that the prompt was shown. "Yes" swaps in a non-cancellable progress dialog and tears
 * down deep-link handling, and only when that teardown calls back are the chats saved and the core
 * told to shut down. Every dialog goes through the parent fragment's replaceDialog, so each step
 * replaces the previous dialog.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.LogoutdialogScreenOpened;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.ICoreEvents;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.manager.DeepLinkManager;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikBasicDialog;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikIndeterminateProgressDialog;

public class ResetKikPreference extends KikPreference
{
    /**
     * Receives the kill-core notification that ends the logout.
     */
    @Inject
    protected ICoreEvents _core;

    @Inject
    protected IConversation _convo;

    @Inject
    protected IAbManager _abManager;

    @Inject
    protected Mixpanel _mixpanel;

    /**
     * Its connection state decides whether chats are saved before shutdown.
     */
    @Inject protected ICommunication _communication;

    @Inject
    protected DeepLinkManager _deepLinkManager;

    @Inject
    protected MetricsService _metricsService;

    public ResetKikPreference(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.preferenceStyle);
    }

    public ResetKikPreference(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle, Clientmetrics.ClientMetricsSettingsUsedType.RESET_KIK);
    }

    @Override
    public void provideCoreComponent(CoreComponent s) {
        s.inject(this);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        TextView tv = (TextView) view.findViewById(android.R.id.title);
        // The title view may be missing from the bound layout, so coloring is skipped rather than
        // failing.
        if (tv != null) {
            tv.setTextColor(getContext().getResources().getColor(R.color.warning_red));
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final KikBasicDialog.Builder builder = new KikBasicDialog.Builder(getContext());

        final View.OnClickListener yesListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mixpanel.track("Log Out Confirmed")
                        .forwardToAugmentum().send();
                logOut();
            }
        };

        final View.OnClickListener noListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _mixpanel.track("Log Out Cancelled")
                        .forwardToAugmentum().send();
                // Replacing the dialog with null closes the prompt and leaves the user logged in.
                getParentFragment().replaceDialog(null);
            }

        };
        builder.setCancelable(true)
                .setPositiveButton(R.string.title_yes, yesListener)
                .setNegativeButton(R.string.title_no, noListener);
        builder.setTitle(R.string.title_logout);
        builder.setMessage(R.string.ask_logout_kik);

        // Both analytics calls run before the user answers, so a prompt that is shown and then
        // abandoned is still counted.
        _mixpanel.track("Log Out Prompt Shown").forwardToAugmentum().send();
        getParentFragment().replaceDialog(builder.build());

        _metricsService.track(LogoutdialogScreenOpened.builder().build());

        return false;
    }

    private void logOut()
    {
        KikDialogFragment dialog = new KikIndeterminateProgressDialog.Builder(getContext())
                .setCancelable(false)
                .setText(R.string.title_logging_out)
                .build();

        // The progress dialog replaces the confirmation dialog and cannot be dismissed, so the
        // user cannot act while logout proceeds.
        getParentFragment().replaceDialog(dialog);

        // Saving and shutdown run from the teardown callback, so the core is not killed while
        // deep-link teardown is still in progress.
        _deepLinkManager.teardown(() -> saveChatsAndKillCore());

    }

    private void saveChatsAndKillCore() {
        // Chats are written only while connected; when offline, the core is killed at once without
        // saving.
        if (_communication.isConnected()) {
            _convo.writeChatsToXData().add(new PromiseListener<Boolean>() {
                @Override
                public void failedOrCancelled(Throwable err) {
                    _mixpanel.track("Log Out Chat List Save Failed")
                            .put("Network Is Connected", _communication.isConnected())
                            .asImmediateAugmentum().send();
                }

                // done runs after both success and failure, so a failed save still ends in
                // shutdown; the failure is only recorded together with the current connection
                // state.
                @Override
                public void done() {
                    _core.notifyKillCore();
                }
            });
        } else {
            _core.notifyKillCore();
        }
    }

}
