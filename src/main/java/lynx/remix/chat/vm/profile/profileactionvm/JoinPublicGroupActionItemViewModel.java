/*
 * Offers joining a public group. `attach` must come first, because it fills the injected services
 * and resources the other methods use. A tap shows a spinner and asks GroupController to join with
 * the hashtag, invite token, JID and group name. Success sends a group-joined metric built from
 * the hashtag and size, logs a "pg_join" Firebase event, hides the spinner and opens the group's
 * chat. Failure goes to `handleJoinError`, which picks one of four dialogs. If the item came from
 * search, every tap also marks the public-group search as completed in storage.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.GroupController;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.PublicgroupdisplayonlyprofileGroupJoined;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.interfaces.IStorage;
import kik.core.net.ServerDialogStanzaException;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.CustomDialogDescriptor;

import lynx.remix.R;
import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.util.PublicGroupsUtil;

import rx.Observable;

public class JoinPublicGroupActionItemViewModel extends AbstractActionItemViewModel {

    /**
     * Injected fields are package-private so the members injector in this package can assign them.
     * Storage is read only when `fromSearch` is true.
     */
    @Inject
    Mixpanel mixpanel;

    @Inject
    GroupController groupController;

    @Inject
    IStorage storage;

    @Inject
    MetricsService metricsService;

    @Inject
    DatametricalAnalytics datametricalAnalytics;

    @Nonnull
    private final BareJid groupJid;
    /**
     * Must hold at least one character by the time a join succeeds, because the success path drops
     * the first character with `substring(1)`.
     */
    private final String groupHashtag;
    private final String inviteToken;
    private final String groupName;
    /**
     * Set only in the constructor. `fromSearch` decides whether `tapped` updates storage, and
     * `groupSize` is copied into the success metric.
     */
    private boolean fromSearch;
    private int groupSize;

    /**
     * The `tag` parameter is stored as `groupHashtag`. Every value is kept unchanged for later
     * taps.
     */
    public JoinPublicGroupActionItemViewModel(@Nonnull BareJid groupJid,
                                       String tag,
                                       String inviteToken,
                                       String groupName,
                                       boolean fromSearch,
                                       int groupSize) {
        this.groupJid = groupJid;
        groupHashtag = tag;
        this.inviteToken = inviteToken;
        this.groupName = groupName;
        this.fromSearch = fromSearch;
        this.groupSize = groupSize;
    }

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        // Injection runs before `super.attach`, so the fields and the resources behind `getString`
        // are set before the base class attach runs.
        component.inject(this);
        super.attach(component, navigator);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.join_public_groups_title));
    }

    @Override
    public void tapped() {
        getNavigator().showLoadingSpinner();
        // The literal "link" goes with every join from this item. The subscription joins the
        // lifecycle subscription rather than being dropped.
        getLifecycleSubscription().add(groupController.joinPublicGroup(groupHashtag, inviteToken, groupJid, groupName, "link").subscribe(
                () -> {
                    // Example: `groupHashtag` "#cats" with `groupSize` 12 yields a metric whose
                    // hashtag is "cats" and whose size is 12.
                    metricsService.track(PublicgroupdisplayonlyprofileGroupJoined.builder()
                            .setGroupHashtag(new CommonTypes.GroupHashtag(groupHashtag.substring(1)))
                            .setGroupSize(new CommonTypes.NonZeroInt(groupSize))
                            .build());
                    datametricalAnalytics.trackFirebaseEvent("pg_join");
                    getNavigator().hideLoadingSpinner();
                    // As with a private join, the chat to open is identified by the group JID's
                    // string form.
                    getNavigator().navigateTo(new DummyChatViewModel(groupJid.toString()));
                }, error -> handleJoinError(error)
        ));

        // Runs on every tap from search straight after subscribing, regardless of whether the join
        // later succeeds or fails.
        if (this.fromSearch) {
            PublicGroupsUtil.markPublicGroupSearchCompleted(storage);
        }
    }

    /**
     * Uses the same four-way mapping as the private join item, but records no failure event and
     * keeps no reason string.
     */
    private void handleJoinError(Throwable error) {
        // The server-supplied dialog is checked first, so its title, body and button text replace
        // any code-based message.
        if (error instanceof ServerDialogStanzaException) {
            CustomDialogDescriptor descriptor = ((ServerDialogStanzaException) error).getDialogDescriptor();
            DialogViewModel model = new DialogViewModel.Builder<>()
                    .title(descriptor.getTitle())
                    .message(descriptor.getBody())
                    .cancelAction(descriptor.getButtonText(), () -> {
                    })
                    .build();
            getNavigator().showDialog(model);
        } else if(error instanceof StanzaException && ((StanzaException) error).getErrorCode() == 404) {
            // A `StanzaException` with code 404 gets the group-full message under the generic oops
            // title.
            DialogViewModel model = new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_oops))
                    .message(getString(R.string.group_link_handling_group_full_error))
                    .confirmAction(getString(R.string.ok), () -> {
                    })
                    .isCancellable(true)
                    .build();
            getNavigator().showDialog(model);
        } else if(error instanceof StanzaException && ((StanzaException) error).getErrorCode() == 401) {
            // Code 401 gets the banned message under the cannot-join title.
            DialogViewModel model = new DialogViewModel.Builder<>()
                    .title(getString(R.string.group_link_handling_cant_join_group))
                    .message(getString(R.string.group_link_handling_banned_error))
                    .confirmAction(getString(R.string.ok), () -> {
                    })
                    .isCancellable(true)
                    .build();
            getNavigator().showDialog(model);
        } else {
            // Every other code, and any error that is not a `StanzaException`, falls through to
            // the generic stanza error text.
            DialogViewModel model = new DialogViewModel.Builder<>()
                    .title(getString(R.string.title_oops))
                    .message(getString(R.string.default_stanza_error))
                    .confirmAction(getString(R.string.ok), () -> {
                    })
                    .isCancellable(true)
                    .build();
            getNavigator().showDialog(model);
        }
    }
}
