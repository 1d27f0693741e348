/*
 * Shows a group's people in four sorted sections (super admins, admins, banned, members) and lets
 * the current user act on one person through a popup menu. onCreate resolves the group from the
 * fragment arguments. refreshMembers rebuilds four holder lists and feeds them through one adapter
 * per section into a single sectioned list adapter, and group or own-profile update events run the
 * same refresh. Tapping a row builds a menu from the current user's and the target's permissions;
 * the chosen tag goes to onMemberOptionSelected, which logs metrics and opens a confirm dialog,
 * profile, report, chat or unblock flow. Confirmed kick, ban and admin changes report back through
 * two shared promise listeners that close the wait dialog, show errors by code and refresh the
 * list.
 */
package lynx.remix.chat.fragment;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.domain.groups.GroupRepository;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.GroupmemberoptionsDirectmessagedisabledViewed;
import com.fenterex.metrics.events.GroupmemberoptionsDirectmessageenabledViewed;
import com.fenterex.metrics.events.GroupmembersScreenOpened;
import com.fenterex.metrics.events.PublicgroupadminBanfromgroupConfirmed;
import com.fenterex.metrics.events.PublicgroupadminBanfromgroupTapped;
import com.fenterex.metrics.events.PublicgroupadminDemoteasadminConfirmed;
import com.fenterex.metrics.events.PublicgroupadminDemoteasadminTapped;
import com.fenterex.metrics.events.PublicgroupadminPromotetoadminConfirmed;
import com.fenterex.metrics.events.PublicgroupadminPromotetoadminTapped;
import com.fenterex.metrics.events.PublicgroupadminRemovefromgroupConfirmed;
import com.fenterex.metrics.events.PublicgroupadminRemovefromgroupTapped;
import com.fenterex.metrics.events.PublicgroupadminReportuserTapped;
import com.fenterex.metrics.events.PublicgroupsBlockederrorShown;
import com.fenterex.metrics.events.ReportchatScreenOpened;
import com.fenterex.view.adapters.ContactsListViewAdapter;
import com.fenterex.view.adapters.GroupContactArrayAdapter;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.CredentialData;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.GroupContactInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.MemberPermissions;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.net.IdGenerator;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.ChangeMemberAdminStatusRequest;
import kik.core.net.outgoing.KickBanFromGroupRequest;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.DummyChatViewModel;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.chat.vm.ReportDialogViewModel;
import lynx.remix.chat.vm.contacts.GroupContactListItemViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;
import lynx.remix.util.FamaMessageUtils;
import lynx.remix.util.StringUtils;
import lynx.remix.util.XmppStanzaUtils;

import rx.Observable;
import rx.functions.Action1;

/**
 * Uses helpers from its base class such as showWaitDialog, displayErrorDialog, replaceDialog,
 * runOnUiIfAttached and startFragmentForResult. The menu and list code expects the group field to
 * have been set in onCreate before any view or menu code runs.
 */
public class KikGroupMembersListFragment extends KikIqFragmentBase {

    private View rootView;
    /**
     * Set only by handleArguments, and only when the argument names a contact that is a group;
     * otherwise it stays null. Most methods below read it without a check, so a valid group JID
     * argument is a precondition.
     */
    private KikGroup group;
    /**
     * The sectioned adapter the ListView shows. It holds the four per-section adapters under their
     * title strings.
     */
    private ContactsListViewAdapter contactsAdapter;
    /**
     * Created on the first refreshMembers run and kept for the fragment's life. Later runs only
     * notify them, because each one wraps one of the holder lists below.
     */
    private GroupContactArrayAdapter superAdminAdapter;
    private GroupContactArrayAdapter regularAdminAdapter;
    private GroupContactArrayAdapter bannedAdapter;
    private GroupContactArrayAdapter memberAdapter;
    /**
     * Localized section titles read once in onCreate. They double as the keys replaceSection uses,
     * so each refresh replaces the same four sections instead of adding new ones.
     */
    private String superAdminsTitle;
    private String adminsTitle;
    private String bannedTitle;
    private String membersTitle;
    /**
     * Kept in a field only so that onConfigurationChanged can dismiss the open menu. Each row tap
     * overwrites it with a new menu.
     */
    private PopupMenu popupMenu;
    /**
     * Created in onCreate from this fragment. The chat flow navigates with it, while the other
     * flows call getNavigator().
     */
    private KikNavigator navigator;

    /**
     * The section adapters keep references to these exact list objects. rebuildSections therefore
     * clears and refills them in place; assigning new lists would leave the adapters showing stale
     * rows.
     */
    private ArrayList<GroupContactInfoHolder> superAdminHolders = new ArrayList<>();
    private ArrayList<GroupContactInfoHolder> regularAdminHolders = new ArrayList<>();
    private ArrayList<GroupContactInfoHolder> bannedHolders = new ArrayList<>();
    private ArrayList<GroupContactInfoHolder> memberHolders = new ArrayList<>();

    /**
     * Bound by ButterKnife in onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.group_members_list)
    ListView _groupMembersList;

    /**
     * The injected fields below are filled by getCoreComponent().inject at the start of onCreate.
     */
    @Inject
    protected IStorage _storage;
    @Inject
    protected IProfile _profile;
    @Inject
    protected IGroupManager _groupManager;
    @Inject
    @Named("ContactImageLoader")
    protected KikVolleyImageLoader _contactImageLoader;
    @Inject
    protected Mixpanel _mixpanel;
    @Inject
    protected IContactProfileRepository _contactProfileRepository;
    @Inject
    protected IConversation _convoManager;
    @Inject
    protected UserController _userController;
    @Inject
    protected GroupRepository _groupRepository;
    @Inject
    protected UserRepository _userRepository;
    @Inject
    protected Resources _resources;

    /**
     * Wraps the fragment arguments once onCreate hands them over; it is the only source of the
     * group id.
     */
    private KikGroupMembersListFragment.FragmentBundle fragmentBundle = new KikGroupMembersListFragment.FragmentBundle();

    /**
     * Attaches both update listeners to the event hub the base class supplies. Each listener only
     * decides whether to call refreshMembers.
     */
    @Override
    protected void registerForegroundEvents(EventHub bus) {
        bus.attach(_groupManager.groupUpdated(), groupUpdatedListener);
        bus.attach(_profile.contactUpdated(), contactUpdatedListener);
    }

    /**
     * Refreshes only when the update names this fragment's group. The null check comes first
     * because equals is called on the group's own identifier with the incoming id.
     */
    private EventListener<String> groupUpdatedListener = new EventListener<String>() {
        @Override
        public void onEvent(Object o, String groupId) {
            if ((groupId != null) && group.getIdentifier().equals(groupId)) {
                refreshMembers();
            }
        }
    };

    /**
     * Refreshes only when the updated contact is the logged-in user, whose row always appears in
     * one of the sections. The user JID is read again from persisted credentials on every event.
     */
    private EventListener<String> contactUpdatedListener = new EventListener<String>() {
        @Override
        public void onEvent(Object sender, String jid) {
            CredentialData credentialData = CredentialData.getPersistedCredentials(_storage);
            if ((jid != null) && jid.equals(credentialData.getJid().getIdentifier())) {
                refreshMembers();
            }
        }
    };

    /**
     * Opens the user picker so the current user can invite people, then passes the picked result
     * to inviteUsers.
     */
    @OnClick(R.id.button_add)
    protected void onAddButtonPressed() {
        KikPickUsersFragment.FragmentBundle bundle = new KikPickUsersFragment.FragmentBundle();
        // Sized for every member plus every banned JID, since both lists are copied in.
        ArrayList<String> filterUsers = new ArrayList<>(group.getMembers().size() +
                group.getBannedJids().size());
        // Usernames of current members and banned users are given to the picker as a filter. JIDs
        // with no stored contact are skipped, so they contribute no filter entry.
        for (String jid : group.getMembers()) {
            KikContact contact = _profile.getContact(jid, false);
            if (contact != null) {
                filterUsers.add(contact.getUserName());
            }
        }
        for (String jid : group.getBannedJids()) {
            KikContact contact = _profile.getContact(jid, false);
            if (contact != null) {
                filterUsers.add(contact.getUserName());
            }
        }
        bundle.setFilterUsers(filterUsers);
        // The picker is capped at the free seats. For example, a max group size of 100 with 37
        // people counted with self allows 63 picks. The value is passed as computed, without
        // clamping.
        int membersCount = group.getMemberCountWithSelf();
        bundle.setMaxResults(group.getMaxGroupSize() - membersCount);
        // Only success is handled here; a failed or cancelled picker leaves the screen unchanged.
        startFragmentForResult(bundle).add(new PromiseListener<Bundle>() {
            @Override
            public void succeeded(Bundle addedUsersBundle) {
                inviteUsers(addedUsersBundle);
            }
        });

    }

    /**
     * Sends one invite request for every distinct picked JID and shows a wait dialog until the
     * server answers.
     */
    private void inviteUsers(Bundle pickedBundle) {
        // A null result ends here before any wait dialog is shown, so nothing needs closing.
        if (pickedBundle == null)
            return;
        showWaitDialog(getStringFromResource(R.string.label_title_loading), false);
        // The picked bundle is turned into JID strings with the profile's help, then into BareJid
        // values for the group manager.
        List<String> users = KikPickUsersFragment.transformBundleToJidList(pickedBundle, _profile);
        // To avoid duplicates, convert to a hash set
        HashSet<String> addList = new HashSet<>(users);
        Set<BareJid> membersToAdd = new HashSet<>();
        for (String jid : addList) {
            membersToAdd.add(BareJid.fromString(jid));
        }
        // Success only closes the wait dialog; the list itself is not refreshed from this
        // callback.
        _groupManager.inviteToGroup(group.getBareJid(), membersToAdd).add(new PromiseListener<KikGroup>() {
            @Override
            public void succeeded(KikGroup modifiedGroup) {
                onInviteSucceeded(modifiedGroup);
            }

            @Override
            public void failedOrCancelled(Throwable e) {
                // The wait dialog is closed first on every failure path, before any error dialog
                // replaces it.
                resignWaitDialog();
                // A non-stanza failure keeps EC_UNKNOWN and an empty context, which reaches the
                // default branch and the generic error.
                int code = StanzaException.EC_UNKNOWN;
                Object context = "";
                if (e instanceof StanzaException) {
                    StanzaException se = (StanzaException) e;
                    code = se.getErrorCode();
                    context = se.getErrorContext();
                }

                switch (code) {
                    // For 4002 the context is cast to a list of JIDs. Without a group hashtag or a
                    // context, the generic error for the code is shown instead.
                    case 4002:
                        String hashtag = group != null ? group.getHashtag() : null;
                        if (hashtag == null || context == null) {
                            displayGenericIqError(code);
                        } else {
                            List<String> blockedUsers = (List<String>) context;
                            StringUtils.getDisplayableFirstNameList(blockedUsers, _profile);

                            displayErrorDialog(getStringFromResource(R.string.title_error),
                                    getStringFromResource(R.string.group_error_bad_roster_status_no_hashtag));

                        }
                        break;

                    case 203:
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.group_error_not_a_member));
                        break;

                    // For 201 the context is cast to the name of the contact that needs an
                    // upgrade. A null name is replaced by the "retrieving" text so the format
                    // argument is never null.
                    case 201:
                        String contactName = (String) context;
                        if (contactName == null) {
                            contactName = getStringFromResource(R.string.retrieving_);
                        }
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.participant_needs_upgrade_message, contactName));
                        break;

                    case 202:
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.adding_to_convo_fail_message));
                        break;

                    // For 104 the server-supplied context string is the whole message, shown under
                    // a randomly chosen error title.
                    case 104:
                        displayErrorDialog(StringUtils.randomErrorTitle(),
                                (String) context);
                        break;

                    default:
                        displayGenericIqError(code);
                        break;

                }
            }

            // This parameter shadows the fragment's group field. The method only closes the wait
            // dialog.
            private void onInviteSucceeded(KikGroup group) {
                resignWaitDialog();
            }
        });

    }

    /**
     * Injection runs before super.onCreate and before handleArguments, which reads _profile, so
     * the dependencies are in place by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The arguments must be wrapped before handleArguments reads the group id from them.
        fragmentBundle.setBundle(getArguments());
        handleArguments();
        superAdminsTitle = KikApplication.getStringFromResource(R.string.superadmins);
        adminsTitle = KikApplication.getStringFromResource(R.string.admins);
        bannedTitle = KikApplication.getStringFromResource(R.string.banned);
        membersTitle = KikApplication.getStringFromResource(R.string.members);
        navigator = new KikNavigator(this);
    }

    /**
     * Returns the screen-opened metric event for the base class to report. The return type is
     * nullable, but this screen always supplies an event.
     */
    @Nullable
    @Override
    protected Event screenOpenedEvent() {
        return GroupmembersScreenOpened.builder()
                .build();
    }

    /**
     * Inflates the list, wires row taps to the member menu and fills the sections once before
     * attaching the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.activity_group_members_list, container, false);
        ButterKnife.bind(this, rootView);
        // rootView and contactsAdapter are first set in this method. refreshMembers dereferences
        // both, so its UI block depends on onCreateView having run.
        contactsAdapter = new ContactsListViewAdapter(_groupMembersList.getContext());

        _groupMembersList.setDivider(null);
        _groupMembersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows whose item is a GroupContactListItemViewModel open the menu; every
                // other item type is ignored.
                Object o = _groupMembersList.getItemAtPosition(position);
                if (o != null && o instanceof GroupContactListItemViewModel) {
                    GroupContactListItemViewModel memberViewModel = (GroupContactListItemViewModel) o;
                    // The menu is anchored to the row's settings button when the row layout has
                    // one, and to the whole row otherwise.
                    View anchor = view.findViewById(R.id.button_settings);
                    if (anchor == null) {
                        anchor = view;
                    }
                    GroupContactInfoHolder holder = memberViewModel.getGroupContactInfoHolder();
                    showMemberOptionsMenu(anchor, holder);
                }
            }
        });
        // The sections are filled before setAdapter, so the list shows members on first draw and
        // not an empty adapter.
        refreshMembers();
        _groupMembersList.setAdapter(contactsAdapter);
        return rootView;
    }


    /**
     * Looks the id up as a contact and keeps it only if it is a group. A null or empty id, an
     * unknown contact, or a non-group contact all leave group null.
     */
    protected void handleArguments() {
        String groupJid = fragmentBundle.getGroupId();
        if (!StringUtils.isNullOrEmpty(groupJid)) {
            KikContact contact = _profile.getContact(groupJid, true);
            if (contact != null && contact.isGroup()) {
                group = (KikGroup) _profile.getContact(groupJid, true);
            }
        }
    }

    /**
     * Refills the four holder lists from the group's current state and sorts each one by
     * lowercased first name.
     */
    private void rebuildSections() {
        // Compares first names case-insensitively. For example, "bob" sorts before "Carl" because
        // "bob" is compared against "carl".
        Comparator<GroupContactInfoHolder> comparator = (lhs, rhs) ->
                StringUtils.getFirstName(lhs.getContact()).toLowerCase()
                        .compareTo(StringUtils.getFirstName(rhs.getContact()).toLowerCase());

        // The lists are cleared, not replaced, because the section adapters hold these same
        // objects.
        superAdminHolders.clear();
        regularAdminHolders.clear();
        bannedHolders.clear();
        memberHolders.clear();

        // The current user is added from persisted credentials rather than from the group's lists.
        // The section is chosen by their own permission type: super admin, regular admin, or
        // member for any other type.
        CredentialData credentialData = CredentialData.getPersistedCredentials(_storage);
        KikContact self = _profile.getContact(credentialData.getJid().getIdentifier(), true);

        if (group.getCurrentUserPermissions().getPermissionType() == MemberPermissions.Type.SUPER_ADMIN) {
            superAdminHolders.add(new GroupContactInfoHolder(self, GroupContactInfoHolder.Section.SUPER_ADMIN));
        } else if (group.getCurrentUserPermissions().getPermissionType() == MemberPermissions.Type.REGULAR_ADMIN) {
            regularAdminHolders.add(new GroupContactInfoHolder(self, GroupContactInfoHolder.Section.REGULAR_ADMIN));
        } else {
            memberHolders.add(new GroupContactInfoHolder(self, GroupContactInfoHolder.Section.MEMBER));
        }

        // Every other person is placed by which group list holds their JID; getContact is asked
        // with its second argument true for each.
        for (String jid : group.getRegularAdmins()) {
            regularAdminHolders.add(new GroupContactInfoHolder(_profile.getContact(jid, true), GroupContactInfoHolder.Section.REGULAR_ADMIN));
        }

        for (String jid : group.getSuperAdmins()) {
            superAdminHolders.add(new GroupContactInfoHolder(_profile.getContact(jid, true), GroupContactInfoHolder.Section.SUPER_ADMIN));
        }

        for (String jid : group.getBannedJids()) {
            bannedHolders.add(new GroupContactInfoHolder(_profile.getContact(jid, true), GroupContactInfoHolder.Section.BANNED));
        }

        for (String jid : group.getBasicMembers()) {
            memberHolders.add(new GroupContactInfoHolder(_profile.getContact(jid, true), GroupContactInfoHolder.Section.MEMBER));
        }

        // Each section is sorted on its own, after insertion, so the current user lands in
        // alphabetical position rather than first.
        Collections.sort(regularAdminHolders, comparator);
        Collections.sort(superAdminHolders, comparator);
        Collections.sort(bannedHolders, comparator);
        Collections.sort(memberHolders, comparator);
    }

    /**
     * Rebuilds the sections and pushes them into the list. Every event, result and lifecycle path
     * that changes the group ends here.
     */
    private void refreshMembers() {
        // A user removed from the group finishes the screen. The check is skipped while group is
        // null.
        if (group != null) {
            if (group.isCurrentUserRemoved()) {
                finish();
            }
        }

        // The rebuild and all adapter work go through runOnUiIfAttached, so list and adapter
        // changes are handed to the base class's UI-thread helper.
        runOnUiIfAttached(() -> {
            rebuildSections();

            // The first run creates each section adapter over its holder list; later runs only
            // notify it, since the list it wraps was refilled in place.
            if (superAdminAdapter != null) {
                superAdminAdapter.notifyDataSetChanged();
            } else {
                // The super admin and admin adapters get their section's permission type; the
                // banned and member adapters are built without one.
                superAdminAdapter = new GroupContactArrayAdapter(rootView.getContext(),
                        superAdminHolders,
                        getCoreComponent(),
                        getNavigator(),
                        MemberPermissions.Type.SUPER_ADMIN);
            }
            if (regularAdminAdapter != null) {
                regularAdminAdapter.notifyDataSetChanged();
            } else {
                regularAdminAdapter = new GroupContactArrayAdapter(rootView.getContext(),
                        regularAdminHolders,
                        getCoreComponent(),
                        getNavigator(),
                        MemberPermissions.Type.REGULAR_ADMIN);
            }
            if (bannedAdapter != null) {
                bannedAdapter.notifyDataSetChanged();
            } else {
                bannedAdapter = new GroupContactArrayAdapter(rootView.getContext(),
                        bannedHolders,
                        getCoreComponent(),
                        getNavigator());
            }
            if (memberAdapter != null) {
                memberAdapter.notifyDataSetChanged();
            } else {
                memberAdapter = new GroupContactArrayAdapter(rootView.getContext(),
                        memberHolders,
                        getCoreComponent(),
                        getNavigator());
            }
            // Sections are registered under the same four titles in a fixed order, then the outer
            // adapter is notified so the ListView redraws.
            contactsAdapter.replaceSection(superAdminsTitle, superAdminAdapter);
            contactsAdapter.replaceSection(adminsTitle, regularAdminAdapter);
            contactsAdapter.replaceSection(bannedTitle, bannedAdapter);
            contactsAdapter.replaceSection(membersTitle, memberAdapter);
            contactsAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Builds and shows a popup menu for one person. The options depend on who they are, whether
     * they are blocked, their DM setting and both sides' group permissions.
     */
    private void showMemberOptionsMenu(View boundView, final GroupContactInfoHolder holder) {
        // Called from row taps; a missing anchor or holder shows no menu.
        if (boundView == null || holder == null) {
            return;
        }
        // Both permissions stay null without a group, and the admin block below needs both to be
        // non-null.
        MemberPermissions permissions = null;
        MemberPermissions targetPermissions = null;
        if (group != null) {
            permissions = group.getCurrentUserPermissions();
            targetPermissions = group.getMemberPermissions(holder.getContact().getIdentifier());
        }

        // "Clicked By Admin" is taken from the current user's permissions. "Target Is Member" is
        // true when group is null.
        _mixpanel.track("User Option Menu Shown")
                .put("Screen", "Group Members List")
                .put("Clicked By Admin", !(permissions == null || !permissions.isAdmin()))
                .put("Target Is Member", group == null || group.getMembers().contains(holder.getContact().getIdentifier()))
                .forwardToAugmentum()
                .send();

        // A new menu is built on every tap and replaces the stored one.
        popupMenu = new PopupMenu(getContext(), boundView);

        // Parallel lists: the title at index i belongs to the tag at index i. The click handler
        // finds a tapped item by its title text, so the two lists must grow together.
        final List<String> titles = new ArrayList<String>();
        final List<Integer> tags = new ArrayList<Integer>();


        // The current user's own row gets no chat, unblock, admin or report entries.
        String currentUser = CredentialData.getPersistedCredentials(_storage).getJid().getIdentifier();
        boolean holderIsCurrentUser = holder.getContact().getIdentifier().equals(currentUser);
        if (!holderIsCurrentUser) {
            // This flag means the group has DMs disabled for the target; it is separate from the
            // contact's own blocked state checked next.
            boolean blocked = group.isDmDisabled(holder.getContact().getIdentifier());

            // A blocked contact gets Unblock in place of Chat. Otherwise Chat is offered to anyone
            // who is not an alias group member, or to an alias member who is still in the group
            // and has DMs enabled.
            if (holder.getContact().isBlocked()) {
                titles.add(getStringFromResource(R.string.title_unblock));
                tags.add(MEMBER_OPTION_UNBLOCK);
            } else if (!holder.getContact().getBareJid().isAliasGroupMember() || (group.getMembers().contains(holder.getContact().getBareJid().toString()) && !blocked)) {
                titles.add(getStringFromResource(R.string.chat_with, StringUtils.getFirstName(holder.getContact())));
                tags.add(MEMBER_OPTION_CHAT);
                // Only for public groups with an alias target is the DM-enabled view metric sent
                // alongside the Chat entry.
                if(group.isPublic() && holder.getContact().getBareJid().isAliasGroupMember()){
                    _metricsService.track(GroupmemberoptionsDirectmessageenabledViewed
                            .builder()
                            .build());
                }
            }
            // The DM-disabled view metric is sent whenever the target's DMs are off in this group,
            // whether or not Unblock was offered.
            if((blocked)){
                _metricsService.track(GroupmemberoptionsDirectmessagedisabledViewed
                        .builder()
                        .build());

            }
        }

        // View Profile is always present, including on the user's own row, so the menu is never
        // empty.
        titles.add(getStringFromResource(R.string.title_view_profile));
        tags.add(MEMBER_OPTION_PROFILE);
        if (permissions != null && targetPermissions != null && !holderIsCurrentUser) {
            // People in the banned section can only be unbanned. Everyone else may get promote,
            // demote, remove and ban, each gated by the current user's permission over the
            // target's type.
            if (holder.getSection() != GroupContactInfoHolder.Section.BANNED) {

                // Bots never get promote or demote, but can still be removed or banned.
                if (!holder.getContact().isBot()) {
                    if (permissions.canPromote(targetPermissions.getPermissionType())) {
                        titles.add(getStringFromResource(R.string.promote_to_admin));
                        tags.add(MEMBER_OPTION_PROMOTE);
                    }

                    if (permissions.canDemote(targetPermissions.getPermissionType())) {
                        titles.add(getStringFromResource(R.string.remove_as_admin));
                        tags.add(MEMBER_OPTION_DEMOTE);
                    }
                }

                if (permissions.canRemove(targetPermissions.getPermissionType())) {
                    titles.add(getStringFromResource(R.string.remove_from_group));
                    tags.add(MEMBER_OPTION_REMOVE);
                }

                if (permissions.canBan(targetPermissions.getPermissionType())) {
                    titles.add(getStringFromResource(R.string.ban_from_group));
                    tags.add(MEMBER_OPTION_BAN);
                }
            } else {
                // Unban uses the same canBan check as banning.
                if (permissions.canBan(targetPermissions.getPermissionType())) {
                    titles.add(getStringFromResource(R.string.unban));
                    tags.add(MEMBER_OPTION_UNBAN);
                }
            }

            // Report is offered only for unblocked contacts that are not the current user.
            if (holder != null && !holder.getContact().isBlocked() && !holderIsCurrentUser) {
                titles.add(getStringFromResource(R.string.title_report_user));
                tags.add(MEMBER_OPTION_REPORT);
            }
        }

        // Items are added by title alone, with no item ids; the click handler maps them back
        // through the titles list.
        for (String title : titles) {
            popupMenu.getMenu().add(title);
        }

        // The tapped title is looked up in titles to find its tag. replaceDialog(null) clears any
        // current dialog before the option runs.
        popupMenu.setOnMenuItemClickListener(item -> {
            String title = item.getTitle().toString();
            int index = titles.indexOf(title);
            replaceDialog(null);
            onMemberOptionSelected(tags.get(index), holder.getContact());
            return true;
        });

        popupMenu.show();
    }

    /**
     * Tags only identify menu options inside this class. Profile uses 0 and the rest run from 1 to
     * 8.
     */
    private static final int MEMBER_OPTION_PROMOTE = 1;
    private static final int MEMBER_OPTION_BAN = 2;
    private static final int MEMBER_OPTION_REMOVE = 3;
    private static final int MEMBER_OPTION_UNBAN = 4;
    private static final int MEMBER_OPTION_REPORT = 5;
    private static final int MEMBER_OPTION_PROFILE = 0;
    private static final int MEMBER_OPTION_DEMOTE = 6;
    private static final int MEMBER_OPTION_CHAT = 7;
    private static final int MEMBER_OPTION_UNBLOCK = 8;

    /**
     * Runs the chosen option. Most branches log a public-group metric when the group is public,
     * log a Mixpanel event, then open a dialog or screen.
     */
    private void onMemberOptionSelected(int optionTag, KikContact contact) {
        // Both flags are reported with every option's Mixpanel event: whether the current user is
        // an admin, and whether the target is in the member list.
        boolean admin = group.getCurrentUserPermissions().isAdmin();
        boolean ismember = group.getMembers().contains(contact.getIdentifier());
        switch (optionTag) {
            case MEMBER_OPTION_PROMOTE:
                // The hashtag is sent without its '#', so "#cats" becomes "cats". Group size goes
                // in as a NonZeroInt, and the owner flag is whether the current user is a super
                // admin.
                if (group.isPublic()) {
                    _metricsService.track(PublicgroupadminPromotetoadminTapped
                            .builder()
                            .setGroupHashtag(new CommonTypes
                                    .GroupHashtag(group.getHashtag().replace("#", "")))
                            .setGroupSize(new CommonTypes
                                    .NonZeroInt(group.getMemberCount()))
                            .setPageOrigin(CommonTypes.PageOrigin.viewMembers())
                            .setOwner(new CommonTypes
                                    .Owner(group.isCurrentUserSuperAdmin()))
                            .build());
                }

                _mixpanel.track("User Option Promote Clicked")
                        .put("Screen", "Group Members List")
                        .put("Clicked By Admin", admin)
                        .put("Target Is Member", ismember)
                        .forwardToAugmentum()
                        .send();
                // The request is sent only if the user confirms the promote dialog.
                showPromoteAdminDialog(contact);
                break;

            case MEMBER_OPTION_DEMOTE:
                if (group.isPublic()) {
                    _metricsService.track(PublicgroupadminDemoteasadminTapped
                            .builder()
                            .setGroupHashtag(new CommonTypes
                                    .GroupHashtag(group.getHashtag().replace("#", "")))
                            .setGroupSize(new CommonTypes
                                    .NonZeroInt(group.getMemberCount()))
                            .setPageOrigin(CommonTypes.PageOrigin.viewMembers())
                            .setOwner(new CommonTypes
                                    .Owner(group.isCurrentUserSuperAdmin()))
                            .build());
                }

                _mixpanel.track("User Option Demote Clicked")
                        .put("Screen", "Group Members List")
                        .put("Clicked By Admin", admin)
                        .put("Target Is Member", ismember)
                        .forwardToAugmentum()
                        .send();
                showDemoteAdminDialog(contact);
                break;

            case MEMBER_OPTION_BAN:
                if (group.isPublic()) {
                    _metricsService.track(PublicgroupadminBanfromgroupTapped
                            .builder()
                            .setGroupHashtag(new CommonTypes
                                    .GroupHashtag(group.getHashtag().replace("#", "")))
                            .setGroupSize(new CommonTypes
                                    .NonZeroInt(group.getMemberCount()))
                            .setPageOrigin(CommonTypes.PageOrigin.viewMembers())
                            .setOwner(new CommonTypes
                                    .Owner(group.isCurrentUserSuperAdmin()))
                            .build());
                }

                _mixpanel.track("User Option Ban Clicked")
                        .put("Screen", "Group Members List")
                        .put("Clicked By Admin", admin)
                        .put("Target Is Member", ismember)
                        .forwardToAugmentum()
                        .send();
                // ban=true with shouldBanListen=true selects the ban texts and sends a ban
                // request.
                showBanOrRemoveDialog(contact, true, true);
                break;

            case MEMBER_OPTION_REMOVE:
                if (group.isPublic()) {
                    _metricsService.track(PublicgroupadminRemovefromgroupTapped
                            .builder()
                            .setGroupHashtag(new CommonTypes
                                    .GroupHashtag(group.getHashtag().replace("#", "")))
                            .setGroupSize(new CommonTypes
                                    .NonZeroInt(group.getMemberCount()))
                            .setPageOrigin(CommonTypes.PageOrigin.viewMembers())
                            .setOwner(new CommonTypes
                                    .Owner(group.isCurrentUserSuperAdmin()))
                            .build());
                }
                _mixpanel.track("User Option Remove Clicked")
                        .put("Screen", "Group Members List")
                        .put("Clicked By Admin", admin)
                        .put("Target Is Member", ismember)
                        .forwardToAugmentum()
                        .send();
                // ban=true with shouldBanListen=false selects the remove texts and sends a kick.
                showBanOrRemoveDialog(contact, true, false);
                break;

            case MEMBER_OPTION_UNBAN:
                // Unban passes false for both flags and has no metric of its own before the
                // dialog.
                showBanOrRemoveDialog(contact, false, false);
                break;

            case MEMBER_OPTION_PROFILE:
                _mixpanel.track("User Option Profile Clicked").put("Screen", "Group Members List")
                        .put("Clicked By Admin", admin)
                        .put("Target Is Member", ismember)
                        .forwardToAugmentum()
                        .send();
                // Opens the target's profile inside this group's conversation context, with an
                // attribution model naming this group and a bot flag so bot profiles are built as
                // such.
                FriendAttributionModels.ProfileAttributionModel pam = new FriendAttributionModels.ProfileAttributionModel("group-info-menu-add", null, null, group.getIdentifier());
                getNavigator().navigateTo(ProfileBuilder.init(contact.getBareJid()).conversationJid(group.getBareJid()).friendAttributeModel(pam).setIsBot(contact.isBot()).build());
                break;

            case MEMBER_OPTION_REPORT:
                if (group.isPublic()) {
                    _metricsService.track(PublicgroupadminReportuserTapped
                            .builder()
                            .setGroupHashtag(new CommonTypes
                                    .GroupHashtag(group.getHashtag().replace("#", "")))
                            .setGroupSize(new CommonTypes
                                    .NonZeroInt(group.getMemberCount()))
                            .setPageOrigin(CommonTypes.PageOrigin.viewMembers())
                            .setOwner(new CommonTypes
                                    .Owner(group.isCurrentUserSuperAdmin()))
                            .build());
                }
                _mixpanel.track("User Option Report Clicked").put("Screen", "Group Members List")
                        .put("Clicked By Admin", admin)
                        .put("Target Is Member", ismember)
                        .forwardToAugmentum()
                        .send();
                showReportDialog(contact);
                break;
            case MEMBER_OPTION_CHAT:
                _mixpanel.track("User Option Chat Clicked")
                        .put("Screen", "Group Members List")
                        .put("Clicked By Admin", admin)
                        .put("Target Is Member", ismember)
                        .forwardToAugmentum()
                        .send();
                // Defined first and run later, once the group and its member list have loaded into
                // a FriendAttributionMessageDisplay.
                Action1<FriendAttributionModels.FriendAttributionMessageDisplay> onFamaLoadedAction = messageDisplay -> {
                    // The group's JID fills two slots of the attachment, and the display text is
                    // built from the loaded group, its members and the target's display name.
                    String groupJid = group.getJid().getJid();
                    FriendAttributeMessageAttachment fa =
                            new FriendAttributeMessageAttachment("group-menu-add",
                                    groupJid,
                                    null,
                                    null,
                                    groupJid,
                                    false,
                                    FamaMessageUtils.getFamaMessageDisplayString(messageDisplay, _resources, contact.getDisplayName()),
                                    TimeUtils.getServerTimeMillis(),
                                    false);

                    // A contact not in the roster is first added with the attachment. The chat
                    // opens only after the add succeeds, and a spinner shows meanwhile.
                    if (!contact.isInRoster()) {
                        getNavigator().showLoadingSpinner();
                        safeSubscribe(_userController.addUserToContacts(contact.getBareJid(), fa).subscribe((contactJid) -> {
                            // On success a local incoming message carrying the same attachment is
                            // put in the new conversation. Its id comes from IdGenerator and its
                            // time from the server clock.
                            Message message = Message.incomingMessage(contactJid.toString(), contactJid.toString(), String.valueOf(IdGenerator.makeId()), TimeUtils.getServerTimeMillis());
                            message.addAttachment(fa);
                            _convoManager.addMessageToConversation(message);
                            // The chat closes on block unless the target is an alias group member.
                            navigator.navigateTo(new DummyChatViewModel.Builder().setJid(contactJid.toString()).setFinishOnBlock(!contact.getBareJid().isAliasGroupMember()).build());

                        }, e -> {
                            // The spinner is hidden before any error dialog is built.
                            getNavigator().hideLoadingSpinner();
                            DialogViewModel.Builder dialogVMBuilder = new DialogViewModel.Builder();
                            if (e instanceof StanzaException) {
                                int errorCode = ((StanzaException) e).getErrorCode();
                                switch (errorCode) {
                                    // 404 records the blocked-error metric and then falls through
                                    // to the 405 case, so both show the "turned off direct
                                    // messages" dialog.
                                    case 404:
                                        _metricsService.track(PublicgroupsBlockederrorShown.builder().build());
                                    case 405:
                                        dialogVMBuilder.title(getString(R.string.unable_contact_user_title)).message(getString(R.string.user_turned_off_direct_messages));
                                        break;
                                    // Any other stanza code, and any non-stanza error, shows the
                                    // network-unavailable dialog.
                                    default:
                                        dialogVMBuilder.title(getString(R.string.title_network_unavailable)).message(getString(R.string.no_network_alert));
                                        break;
                                }
                            } else {
                                dialogVMBuilder.title(getString(R.string.title_network_unavailable)).message(getString(R.string.no_network_alert));
                            }
                            dialogVMBuilder.cancelAction(getString(R.string.ok), null).isCancellable(true);
                            getNavigator().showDialog(dialogVMBuilder.build());
                        }));
                    } else {
                        // A contact already in the roster opens straight into chat with
                        // close-on-block set, and no contact request is sent.
                        navigator.navigateTo(new DummyChatViewModel.Builder().setJid(contact.getBareJid().toString()).setFinishOnBlock(true).build());
                    }
                };

                // zip subscribes to groupObservable through both of its arguments. The member side
                // takes only the first emitted member list, then each pair becomes one display
                // model.
                Observable<Group> groupObservable = _groupRepository.findGroupByJid(group.getBareJid());
                Observable<FriendAttributionModels.FriendAttributionMessageDisplay> famaObservable = Observable.zip(
                        groupObservable.flatMap(g -> FamaMessageUtils.getGroupMembers(g, _userRepository)).first(),
                        groupObservable,
                        (members, g) -> new FriendAttributionModels.FriendAttributionMessageDisplay(g, members));

                // flatMap is used only to run onFamaLoadedAction and emits nothing. safeSubscribe
                // keeps the subscription so the fragment's base can manage it.
                safeSubscribe(famaObservable.flatMap(famaMessageDisplay -> {
                    onFamaLoadedAction.call(famaMessageDisplay);
                    return Observable.empty();
                }).subscribe());
                break;
            case MEMBER_OPTION_UNBLOCK:
                // The group's conversation info is opened here and handed to the unblock request
                // if the user confirms.
                ConversationInfoHolder info = _convoManager.openConversation(group.getIdentifier());
                KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
                String name = StringUtils.getFirstName(contact);
                builder.setTitle(KikApplication.getStringFromResource(R.string.ask_unblock_x, name))
                        .setMessage(KikApplication.getStringFromResource(R.string.report_save_unblock, name))
                        .setPositiveButton(R.string.title_unblock, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                _profile.requestUnblockContact(contact.getJid(), info);
                            }
                        }).setNegativeButton(R.string.title_cancel, null);
                // Shown as a fragment-modal dialog; unblocking happens only on the positive
                // button.
                show(builder.build(), KikScopedDialogFragment.DialogScope.DialogScopeFragmentModal, "dialog");
                break;
        }

    }

    /**
     * Asks for confirmation, then sends the promote request and routes its result to
     * adminStatusListener, which closes the wait dialog and refreshes.
     */
    private void showPromoteAdminDialog(final KikContact contact) {
        KikDialogFragment.Builder adminPromoteBuilder = new KikDialogFragment.Builder();
        adminPromoteBuilder.setTitle(getStringFromResource(R.string.title_promote_admin, StringUtils.getFirstName(contact)))
                .setMessage(getStringFromResource(R.string.are_sure_promote_admin, StringUtils.getFirstName(contact)))
                .setCancelable(true)
                .setPositiveButton(R.string.title_promote, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showWaitDialog(getStringFromResource(R.string.label_title_loading), false);
                        _groupManager.promoteUserToAdmin(contact.getIdentifier(), group.getIdentifier()).add(adminStatusListener);
                    }
                }).setNegativeButton(R.string.title_cancel, null);
        show(adminPromoteBuilder.build(), KikScopedDialogFragment.DialogScope.DialogScopeFragmentModal, "build");
    }

    /**
     * The demote flow logs Mixpanel events for shown, cancelled and confirmed, and its result goes
     * to the same adminStatusListener as promote.
     */
    private void showDemoteAdminDialog(final KikContact contact) {
        KikDialogFragment.Builder adminDemoteBuilder = new KikDialogFragment.Builder();
        adminDemoteBuilder.setTitle(getStringFromResource(R.string.title_remove_admin, StringUtils.getFirstName(contact)))
                .setMessage(getStringFromResource(R.string.are_sure_remove_admin, StringUtils.getFirstName(contact)))
                .setCancelable(true)
                .setPositiveButton(R.string.title_remove, (dialog, which) -> {
                    // Confirmation is recorded before the wait dialog and request, so it is logged
                    // even if the request later fails.
                    trackDemotePromptConfirmed();
                    showWaitDialog(getStringFromResource(R.string.label_title_loading), true);
                    _groupManager.removeUserAsAdmin(contact.getIdentifier(), group.getIdentifier()).add(adminStatusListener);
                }).setNegativeButton(R.string.title_cancel, (dialog, which) -> {
            trackDemotePromptCanceled();
        });
        show(adminDemoteBuilder.build(), KikScopedDialogFragment.DialogScope.DialogScopeFragmentModal, "build");
        // The shown event is sent right after the dialog is handed to show.
        trackDemotePromptShown();
    }

    /**
     * These three trackers differ only in event name; confirmed also sends the public-group
     * metric.
     */
    private void trackDemotePromptShown() {
        _mixpanel.track("Demote Admin Prompt Shown")
                .forwardToAugmentum()
                .send();
    }

    private void trackDemotePromptCanceled() {
        _mixpanel.track("Demote Admin Prompt Canceled")
                .forwardToAugmentum()
                .send();
    }

    private void trackDemotePromptConfirmed() {
        // The public metric uses the same hashtag-without-'#' and size rules as the tap metrics.
        if (group.isPublic()) {
            _metricsService.track(PublicgroupadminDemoteasadminConfirmed
                    .builder()
                    .setGroupHashtag(new CommonTypes
                            .GroupHashtag(group.getHashtag().replace("#", "")))
                    .setGroupSize(new CommonTypes
                            .NonZeroInt(group.getMemberCount()))
                    .setPageOrigin(CommonTypes.PageOrigin.viewMembers())
                    .setOwner(new CommonTypes
                            .Owner(group.isCurrentUserSuperAdmin()))
                    .build());
        }
        _mixpanel.track("Demote Admin Prompt Confirmed")
                .forwardToAugmentum()
                .send();
    }

    /**
     * The two flags pick the texts: shouldBanListen true means ban; else ban true means remove;
     * both false means unban. Both flags are also forwarded unchanged to kickBanUserFromGroup.
     */
    private void showBanOrRemoveDialog(final KikContact contact, final boolean ban, final boolean shouldBanListen) {
        // Traced for remove (true, false): shouldBanListen is false, ban is true, so
        // title_remove_user, are_sure_remove_user and title_remove are chosen.
        int title = shouldBanListen ? R.string.title_ban_user : ban ? R.string.title_remove_user : R.string.title_unban_user;
        int message = shouldBanListen ? R.string.are_sure_ban_user : ban ? R.string.are_sure_remove_user : R.string.are_sure_unban_user;
        int buttonText = shouldBanListen ? R.string.title_ban : ban ? R.string.title_remove : R.string.unban;


        KikDialogFragment.Builder banRemoveBuilder = new KikDialogFragment.Builder();
        banRemoveBuilder.setTitle(getStringFromResource(title, StringUtils.getFirstName(contact)))
                .setMessage(getStringFromResource(message, StringUtils.getFirstName(contact)))
                .setCancelable(true)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showWaitDialog(getStringFromResource(R.string.label_title_loading), true);
                        // Every kick, ban and unban result goes to the shared kickBanListener,
                        // which closes the wait dialog and refreshes.
                        _groupManager.kickBanUserFromGroup(contact.getIdentifier(), group.getIdentifier(), ban, shouldBanListen).add(kickBanListener);
                    }
                }).setNegativeButton(R.string.title_cancel, null);
        show(banRemoveBuilder.build(), KikScopedDialogFragment.DialogScope.DialogScopeFragmentModal, "build");
    }

    /**
     * Opens the report dialog for a person in this group and records that the report screen
     * opened.
     */
    private void showReportDialog(final KikContact contact) {
        // The same context is used for the title text, the dialog, and the Target field of the
        // cancel event.
        ReportDialogViewModel.ReportContext reportContext = ReportDialogViewModel.ReportContext.USERINGROUP;
        ReportDialogViewModel reportDialog = new ReportDialogViewModel.Builder()
                .fromGroupPreview(false)
                .screen("Group Members List")
                .reportContext(reportContext)
                .cancelAction(getResources().getString(R.string.title_cancel), () -> _mixpanel.track("Report Cancelled")
                        .put("Screen", "Group Members List")
                        .put("Target", reportContext.toTitleString())
                        .put("Chat", group.getIdentifier())
                        .forwardToAugmentum()
                        .send())
                .title(getResources().getString(ReportDialogViewModel.getTitleText(reportContext)))
                .contact(contact)
                .conversationContact(group)
                .build();
        getNavigator().showReportDialog(reportDialog);
        _metricsService.track(ReportchatScreenOpened.builder().build());
    }

    /**
     * Shared by every kick, ban and unban request sent from this screen.
     */
    private PromiseListener<KickBanFromGroupRequest> kickBanListener = new PromiseListener<KickBanFromGroupRequest>() {
        @Override
        public void succeeded(KickBanFromGroupRequest req) {
            onKickBanSucceeded(req);
        }

        @Override
        public void failedOrCancelled(Throwable ex) {
            // The wait dialog is closed on every failure. Failures that are not StanzaExceptions
            // show nothing more.
            replaceDialog(null);
            if (ex instanceof StanzaException) {
                int errorCode = StanzaException.getErrorCodeFromStanzaException(ex);
                String errorContext = StanzaException.getErrorContextFromStanzaException(ex);
                switch (errorCode) {
                    case 401:
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.not_authorized_group_error));
                        break;

                    case 405:
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.not_allowed_group_error));
                        break;

                    case 4005:
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.user_is_admin_kick_error));
                        break;

                    case 4006:
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.user_is_admin_ban_error));
                        break;

                    // 4001 shows the ban-list-full text formatted with the server's context. With
                    // no context, the default message for the code is used. The text is also
                    // stored in _errorText.
                    case 4001:
                        _errorText = StringUtils.isNullOrEmpty(errorContext) ? XmppStanzaUtils.getDefaultErrorMessage(errorCode) : KikGroupMembersListFragment.this.getStringFromResource(R.string.banlist_full_error, errorContext);
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                _errorText);
                        break;

                    case 4003:
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.not_admin_kick_error));
                        break;

                    case 4002:
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.not_admin_ban_error));
                        break;

                    case 4004:
                        displayErrorDialog(getStringFromResource(R.string.title_error),
                                getStringFromResource(R.string.not_admin_unban_error));
                        break;

                    // Codes with no entry fall back to the generic error for that code.
                    default:
                        displayGenericIqError(errorCode);
                }
            }
        }

        // Closes the wait dialog, posts a refresh to the root view's queue, then logs metrics by
        // request type.
        private void onKickBanSucceeded(KickBanFromGroupRequest request) {
            replaceDialog(null);
            rootView.post(new Runnable() {
                public void run() {
                    refreshMembers();
                }
            });

            // Each of ban, kick and unban has its own events; a request that reports none of these
            // three types only refreshes.
            if (request.isBanRequest()) {
                if (group.isPublic()) {
                    _metricsService.track(PublicgroupadminBanfromgroupConfirmed
                            .builder()
                            .setGroupHashtag(new CommonTypes
                                    .GroupHashtag(group.getHashtag().replace("#", "")))
                            .setGroupSize(new CommonTypes
                                    .NonZeroInt(group.getMemberCount()))
                            .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                            .setOwner(new CommonTypes
                                    .Owner(group.isCurrentUserSuperAdmin()))
                            .build());
                }
                // Counts are derived from the group's current numbers. For example, with 10 people
                // counted with self and 3 banned, it reports 9 participants and 4 banned.
                _mixpanel.track("User Banned")
                        .put("Participants Count", group.getMemberCountWithSelf() - 1)
                        .put("Banned Count", group.getBannedCount() + 1)
                        .send();
            } else if (request.isKickRequest()) {
                if (group.isPublic()) {
                    _metricsService.track(PublicgroupadminRemovefromgroupConfirmed
                            .builder()
                            .setGroupHashtag(new CommonTypes
                                    .GroupHashtag(group.getHashtag().replace("#", "")))
                            .setGroupSize(new CommonTypes
                                    .NonZeroInt(group.getMemberCount()))
                            .setPageOrigin(CommonTypes.PageOrigin.groupInfo())
                            .setOwner(new CommonTypes
                                    .Owner(group.isCurrentUserSuperAdmin()))
                            .build());
                }

                _mixpanel.track("User Removed")
                        .put("Participants Count", group.getMemberCountWithSelf() - 1)
                        .send();
            } else if (request.isUnbanRequest()) {
                // Unban reports the unchanged participant count and one fewer banned, so 10 and 3
                // become 10 and 2.
                _mixpanel.track("User Unbanned")
                        .put("Participants Count", group.getMemberCountWithSelf())
                        .put("Banned Count", group.getBannedCount() - 1)
                        .send();
            }
        }
    };

    /**
     * Shared by promote and demote requests.
     */
    private PromiseListener<ChangeMemberAdminStatusRequest> adminStatusListener = new PromiseListener<ChangeMemberAdminStatusRequest>() {
        @Override
        public void succeeded(ChangeMemberAdminStatusRequest req) {
            onAdminStatusSucceeded(req);
        }

        @Override
        public void failedOrCancelled(Throwable ex) {
            replaceDialog(null);
            if (ex instanceof StanzaException) {
                // Only stanza failures show a dialog, using the base class's _errorTitle and
                // _errorText rather than text chosen by error code.
                displayErrorDialog(_errorTitle, _errorText);
            }
        }

        // Closes the wait dialog and posts a refresh, then logs metrics using the stored contact
        // for the request's group JID.
        public void onAdminStatusSucceeded(ChangeMemberAdminStatusRequest request) {
            replaceDialog(null);
            rootView.post(new Runnable() {
                public void run() {
                    refreshMembers();
                }

            });

            // The admin count comes from that stored group contact, cast to KikGroup after the
            // isGroup check; no event is sent if it is missing.
            KikContact contact = _profile.getContact(request.getGroupJid(), false);
            if (contact != null && contact.isGroup()) {
                if (group.isPublic()) {
                    _metricsService.track(PublicgroupadminPromotetoadminConfirmed
                            .builder()
                            .setGroupHashtag(new CommonTypes
                                    .GroupHashtag(group.getHashtag().replace("#", "")))
                            .setGroupSize(new CommonTypes
                                    .NonZeroInt(group.getMemberCount()))
                            .setPageOrigin(CommonTypes.PageOrigin.viewMembers())
                            .setOwner(new CommonTypes
                                    .Owner(group.isCurrentUserSuperAdmin()))
                            .build());
                }
                _mixpanel.track("Admin Promoted")
                        .put("Admin Count", ((KikGroup) contact).getAdminCount())
                        .send();
            }
        }
    };

    @Override
    public void onResume() {
        // A refresh on every resume picks up changes made while the screen was hidden; it runs
        // before super.onResume.
        refreshMembers();
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open menu is dismissed and dropped on configuration change, since its anchor row may
        // no longer be in the same place.
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    @Override
    protected int getTitleResource() {
        return R.string.members;
    }

    /**
     * Typed wrapper over the fragment arguments that carries the group JID between callers and
     * this fragment.
     */
    public static class FragmentBundle extends lynx.remix.util.FragmentBundle {
        /**
         * Argument key, prefixed with the fragment name.
         */
        static public final String EXTRA_GROUP_JID = "KikGroupMembersListFragment.groupJid";

        /**
         * Returns the bundle itself so callers can chain setters.
         */
        public KikGroupMembersListFragment.FragmentBundle setGroupId(String id) {
            putString(EXTRA_GROUP_JID, id);
            return this;
        }

        public String getGroupId() {
            return getString(EXTRA_GROUP_JID);
        }
    }
}
