/*
 * Lists missed and spam conversations in one ListView through a composite adapter, with buttons to
 * clear both lists and to mute or unmute notifications for new people. onCreateView inflates and
 * binds the views, adds a read-receipts tooltip header once a promise resolves false, and builds
 * the list through updateConvoList; later calls reuse the same adapters and only swap in fresh
 * view models. Clearing runs in a background task that deletes every missed and spam conversation,
 * then closes the screen. The mute state is read from the user profile on resume and changed
 * through a profile promise while a progress dialog is shown.
 */
package lynx.remix.chat.fragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.NewchatsScreenOpened;
import com.fenterex.sdkutils.AndroidPromises;
import com.fenterex.sdkutils.DeviceVersion;
import com.fenterex.sdkutils.RealTime;
import com.fenterex.ui.fragment.FragmentBase;
import com.fenterex.util.ListViewUtils;
import com.fenterex.view.adapters.ConversationsAdapter;
import com.fenterex.view.adapters.IgnoredListViewAdapter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IAbManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.ConversationListViewModel;
import lynx.remix.chat.vm.IConversationListItemViewModel;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.KikAsyncTask;
import lynx.remix.util.ViewUtils;

public class MissedConversationsFragment extends ConversationsBaseFragment {
    /**
     * Key looked up in the ultra-persistent shared prefs by loadReadReceiptsTutorialPromise; a
     * true value there makes the tooltip count as already shown.
     */
    private static String READ_RECEIPTS_TOOLTIP_KEY = "kik.read.receipts.tooltip";

    /**
     * Enabled only while the missed or spam list holds at least one conversation, as set by
     * updateClearButtonState.
     */
    @BindView(R.id.button_clear)
    View _clearButton;

    /**
     * showMuteButton and showUnmuteButton each make one of these two buttons visible and hide the
     * other.
     */
    @BindView(R.id.button_mute)
    View _muteButton;

    @BindView(R.id.button_unmute)
    View _unmuteButton;

    @Inject
    @Named("ContactImageLoader")
    KikVolleyImageLoader contactImageLoader;

    @Inject
    protected IAbManager _abManager;

    @Inject
    protected ISharedPrefProvider _sharedPrefProvider;

    @Inject
    protected IOneTimeUseRecordManager _oneTimeUseRecordManager;

    /**
     * Header row inflated in onCreateView; it is added to the list only while the read-receipts
     * tutorial is recorded as not shown.
     */
    private View tooltipView;

    /**
     * Composite adapter set on the ListView; it wraps the two adapters below, which are kept so
     * later updates can swap their view models instead of rebuilding everything.
     */
    private IgnoredListViewAdapter conversationsListAdapter;
    private ConversationsAdapter ignoredConversationsAdapter;
    private ConversationsAdapter spamConversationsAdapter;

    /**
     * Background task for the clear button. It holds the fragment weakly so a queued or running
     * task does not keep a discarded fragment reachable, and each step stops quietly if the
     * fragment is gone.
     */
    private static class ClearConversationsTask extends KikAsyncTask<Void, Object, Void> {
        private WeakReference<MissedConversationsFragment> fragmentRef;

        ClearConversationsTask(MissedConversationsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Void doInBackground(Void... params) {

            MissedConversationsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }

            // Missed conversations are deleted first, then spam; both lists are read from the
            // conversation manager inside the background work.
            for(ConversationInfoHolder holder: fragment._convoManager.getMissedConversationList())
            {
                fragment._convoManager.deleteConversation(holder.getIdentifier());
            }

            for(ConversationInfoHolder holder: fragment._convoManager.getSpamConversationList())
            {
                fragment._convoManager.deleteConversation(holder.getIdentifier());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            MissedConversationsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Closes the screen once both loops have finished.
            fragment.finish();
        }
    }

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so fields such as _convoManager are already set
        // when the base class's onCreate runs.
        getCoreComponent().inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    @TargetApi(9)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _root = (ViewGroup) inflater.inflate(R.layout.fragment_missed_messages, container, false);
        // The unbinder is kept so onDestroyView can release the bound views and listeners.
        unbinder = ButterKnife.bind(this, _root);
        _conversationList = (ListView)_root.findViewById(R.id.conversation_list);
        _conversationList.setDivider(null);
        // Inflated against the list without attaching it, so list layout params apply while it
        // stays detached until addHeaderView.
        tooltipView = inflater.inflate(R.layout.new_chats_tooltip,_conversationList,false);

        _returnToMissedConvos = true;

        // setOverscrollFooter exists only from API level 9, so it is called only on devices at or
        // above that level.
        if (!DeviceVersion.lessThan(9)) {
            _conversationList.setOverscrollFooter(null);
        }

        _conversationList.setEmptyView(_root.findViewById(R.id.empty_view));
        _conversationList.setOnItemLongClickListener(this);

        // The header is added only when the promise resolves false; tapping its close image hides
        // the header and records the tutorial as shown, so the header is not added on later
        // visits.
        loadReadReceiptsTutorialPromise().add(new PromiseListener<Boolean>() {
            @Override
            public void done(Boolean tutorialShown) {
                handleTutorialShown(tutorialShown);
            }

            public void handleTutorialShown(Boolean tutorialShown) {
                if (!tutorialShown) {
                    tooltipView.findViewById(R.id.imageview_close).setOnClickListener(v -> {
                        ListViewUtils.hideListHeader(_conversationList,tooltipView);
                        _oneTimeUseRecordManager.setNewChatsReadReceiptsTutorialShown(true);
                    });
                    _conversationList.addHeaderView(tooltipView);
                }
            }
        });

        // First call, so the adapters get built here; passing false skips the forced scroll unless
        // a forced scroll happened less than 200 time units ago.
        updateConvoList(false);
        return _root;
    }

    @Override
    @Nullable
    protected Event screenOpenedEvent() {
        return NewchatsScreenOpened.builder().build();
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The unbinder stays null if onCreateView never ran.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public String getMixpanelScreenName() {
        return "New People";
    }

    @Override
    public int getRelevantConvoType() {
        return 10;
    }

    @Override
    protected int getTitleResource() {
        return R.string.new_chats;
    }


    /**
     * The position comes straight from the list, so it counts any tooltip header; getAdapter then
     * returns the list's header-aware wrapper, whose getItem gives null for that header, and the
     * tap is ignored.
     */
    @OnItemClick(R.id.conversation_list) void onConversationListClicked(int i) {
        IConversationListItemViewModel item = (IConversationListItemViewModel)_conversationList.getAdapter().getItem(i);

        if (item == null) {
            return;
        }

        ConversationInfoHolder convo = item.getConvoInfoHolder();

        // A view model without a conversation holder opens nothing.
        if (convo != null) {
            openChat(convo);
        }
    }


    /**
     * Shows a confirmation dialog; only OK starts clearAllConversations, and tap, confirm and
     * cancel are each tracked as a separate analytics event.
     */
    @OnClick(R.id.button_clear) void onClearButtonClicked() {
        _mixpanel.track("Clear New People Tapped").forwardToAugmentum().send();

        KikDialogFragment.Builder dialogBuilder = new KikDialogFragment.Builder();
        dialogBuilder
            .setMessage(getString(R.string.are_you_sure_you_want_to_clear_your_ignored_messages))
            .setTitle(getString(R.string.clear_conversations))
            .setPositiveButton(R.string.ok, (d, w) -> {
                clearAllConversations();
                _mixpanel.track("Clear New People Confirmed").forwardToAugmentum().send();
            })
            .setNegativeButton(R.string.title_cancel, (d, w) -> {
                replaceDialog(null);
                _mixpanel.track("Clear New People Cancelled").forwardToAugmentum().send();
            });
        replaceDialog(dialogBuilder.build());
    }

    /**
     * Muting asks for confirmation first; Yes calls setNotifyNewPeople(true), which turns
     * notifications for new people off. Unmuting below applies at once, with no dialog.
     */
    @OnClick(R.id.button_mute) void onMuteButtonClicked() {
        _mixpanel.track("Mute New Chats Tapped")
                .put("Source", "New Chats")
                .put("Mute New Chats", "Disabled")
                .forwardToAugmentum().send();

        KikDialogFragment.Builder dialogBuilder = new KikDialogFragment.Builder();
        dialogBuilder
                .setTitle(getStringFromResource(R.string.title_mute_new_chats))
                .setMessage(getStringFromResource(R.string.alert_mute_notify_for_new_people))
                .setPositiveButton(getStringFromResource(R.string.title_yes), (d, w) -> {
                    setNotifyNewPeople(true);
                    _mixpanel.track("Mute New Chats Confirmed")
                            .put("Source", "New Chats")
                            .forwardToAugmentum().send();
                })
                .setNegativeButton(getStringFromResource(R.string.title_cancel), (d, w) -> {
                    replaceDialog(null);
                    _mixpanel.track("Mute New Chats Cancelled")
                            .put("Source", "New Chats")
                            .forwardToAugmentum().send();
                });
        replaceDialog(dialogBuilder.build());
    }

    @OnClick(R.id.button_unmute) void onUnMuteButtonClicked() {
        _mixpanel.track("Mute New Chats Tapped")
                .put("Source", "New Chats")
                .put("Mute New Chats", "Enabled")
                .forwardToAugmentum().send();

        // false means unmute: setNotifyNewPeople sends !false, so notifyNewPeople becomes true.
        setNotifyNewPeople(false);
    }

    private void updateClearButtonState(boolean enabled) {
        // The button is null before binding and after unbind, so calls outside the view's lifetime
        // do nothing.
        if (_clearButton != null) {
            _clearButton.setEnabled(enabled);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stores the combined missed and spam count as the watermark when leaving the screen; with
        // 3 missed and 2 spam conversations the watermark becomes 5.
        _convoManager.setMissedConvoWatermark(_convoManager.getMissedAndSpamConversationCount());
    }

    @Override
    public void onResume() {
        super.onResume();

        // notifyNewPeople false means muted, so the unmute button is offered; otherwise the mute
        // button is.
        if(!_userProfile.getProfileData().notifyNewPeople) {
            showUnmuteButton();
        } else {
            showMuteButton();
        }
    }

    @Override
    public void scrollToConvo(ConversationInfoHolder convo) {
        // Searches only the missed list; a conversation not found there gives indexOf -1.
        scrollToPosition(_convoManager.getMissedConversationList().indexOf(convo));
    }

    /**
     * Time of the last forced scroll to the top, from RealTime.getMonotonicTime; it stays 0 until
     * the first one.
     */
    private long lastForcedScrollTime;

    /**
     * Rebuilds both view models from the conversation manager on every call. On the first call the
     * three adapters are created and attached. After that, the same adapters get the new view
     * models and all three are notified, so the ListView keeps its adapter.
     */
    @Override
    public void updateConvoList(boolean animateItems) {
        ConversationListViewModel vm = new ConversationListViewModel(_convoManager.getMissedConversationList());
        ConversationListViewModel spamVm = new ConversationListViewModel(_convoManager.getSpamConversationList());

        // Enabled when either list is non-empty; for example, 0 missed and 1 spam still enables
        // it.
        updateClearButtonState(vm.size() > 0 || spamVm.size() > 0);

        if (_conversationList.getAdapter() == null) {
            this.conversationsListAdapter = new IgnoredListViewAdapter(getActivity());
            this.ignoredConversationsAdapter = new ConversationsAdapter(getActivity(), vm,
                this.getCoreComponent(), this.getNavigator());
            this.spamConversationsAdapter = new ConversationsAdapter(getActivity(), spamVm,
                this.getCoreComponent(), this.getNavigator());

            conversationsListAdapter.setIgnoredContactsAdapterNoHeader(this.ignoredConversationsAdapter);
            conversationsListAdapter.setSpamContactsAdapter(this.spamConversationsAdapter);

            _conversationList.setFooterDividersEnabled(false);
            _conversationList.setAdapter(conversationsListAdapter);
            ListViewUtils.forceDividers(_conversationList);
        }
        else {
            this.ignoredConversationsAdapter.setViewModel(vm);
            this.spamConversationsAdapter.setViewModel(spamVm);

            // All three are notified because the composite adapter's rows come from both inner
            // adapters.
            this.ignoredConversationsAdapter.notifyDataSetChanged();
            this.spamConversationsAdapter.notifyDataSetChanged();
            this.conversationsListAdapter.notifyDataSetChanged();
        }

        // Scrolls to the top when asked, or when the last forced scroll was under 200 monotonic
        // units ago. Each forced scroll renews the timestamp, so a quick burst of updates keeps
        // the list pinned: forced at 1000, an update at 1150 gives 150 < 200, scrolls again and
        // stores 1150.
        if (animateItems || RealTime.getMonotonicTime() - lastForcedScrollTime < 200) {
            lastForcedScrollTime = RealTime.getMonotonicTime();
            _conversationList.setSelection(0);
        }
    }

    protected void openChat(ConversationInfoHolder convoInfoHolder) {
        if (convoInfoHolder != null) {
            startFragmentForResult(new KikChatFragment.FragmentBundle().setChat(convoInfoHolder, _groupManager).setReturnToMissedChats(true));
        }
    }


    private void clearAllConversations() {
        // Shows a wait dialog, then runs the deletions on a thread pool; the task finishes the
        // fragment once they complete.
        showWaitDialog("Clearing...", false);
        new MissedConversationsFragment.ClearConversationsTask(this).executeWithThreadPool(new Void[0]);
    }

    /**
     * value true mutes, because the profile is sent !value, which is notifyNewPeople false. A
     * non-cancellable progress dialog stays up until done() dismisses it. On success the button
     * swap follows value and the new-message notification is refreshed. On failure only a toast
     * and an analytics event follow, so the buttons stay as they were.
     */
    private void setNotifyNewPeople(boolean value) {
        Promise<UserProfileData> promise = _userProfile.changeNotifyNewPeople(!value);

        KikDialogFragment progress = new KikIndeterminateProgressDialog.Builder(getContext())
                .setCancelable(false)
                .setText(getStringFromResource(R.string.updating_))
                .build();

        replaceDialog(progress);

        promise.add(
                AndroidPromises.postBackListener(this, new PromiseListener<UserProfileData>() {
                    @Override
                    public void succeeded(UserProfileData data) {
                        this.onNotifyChanged(data);
                    }

                    public void onNotifyChanged(UserProfileData data) {
                        if (value) {
                            showUnmuteButton();
                        } else {
                            showMuteButton();
                            Toast.makeText(getContext(), getStringFromResource(R.string.mute_new_chats_you_will_be_notified), Toast.LENGTH_SHORT).show();
                        }

                        KikApplication.updateNewMessageNotification(true);
                    }

                    @Override
                    public void failedOrCancelled(Throwable error) {
                        Toast.makeText(getContext(), getStringFromResource(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                        _mixpanel.track("Mute New Chats Timed Out")
                                .put("Source", "New Chats")
                                .forwardToAugmentum().send();
                    }

                    @Override
                    public void done() {
                        progress.dismiss();
                    }
                })
        );
    }

    private void showMuteButton() {
        ViewUtils.setVisible(_muteButton);
        ViewUtils.setGoneAndCancelClicks(_unmuteButton);
    }

    private void showUnmuteButton() {
        ViewUtils.setVisible(_unmuteButton);
        ViewUtils.setGoneAndCancelClicks(_muteButton);
    }

    /**
     * Merges the one-time record with a boolean in the ultra-persistent prefs. If the pref is true
     * while the record says false, the record is set to true and true is returned; otherwise the
     * record's value passes through. With record false and pref false the result is false, so the
     * tooltip is shown.
     */
    private Promise<Boolean> loadReadReceiptsTutorialPromise() {
        return Promises.apply(_oneTimeUseRecordManager.getNewChatsReadReceiptsTutorialShown(),
            (Boolean success) -> {
                if (_sharedPrefProvider.getUltraPersistentSharedPrefs().getBoolean(READ_RECEIPTS_TOOLTIP_KEY, false)
                    && !success) {
                    _oneTimeUseRecordManager.setNewChatsReadReceiptsTutorialShown(true);
                    return true;
                }
                return success;
            });
    }
}
