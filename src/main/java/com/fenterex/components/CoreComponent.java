/*
 * Declares the application's Dagger dependency graph. The annotation on the interface lists the
 * modules whose bindings Dagger joins at compile time into one generated implementation of this
 * interface. Most of the methods are members-injection methods: each takes an object that Android
 * or other code has already built and fills that object's @Inject fields and methods from the
 * graph. The last few methods are provision methods. They hand single objects to code that reaches
 * the component directly instead of being injected. Because the component is singleton-scoped,
 * objects injected from the same component instance share every @Singleton binding, so all callers
 * have to use that one instance.
 */
package com.fenterex.components;

import com.fenterex.cards.browser.CaptchaWindowFragment;
import com.fenterex.cards.browser.PreCaptchaDescriptiveDialogFragment;
import com.fenterex.cards.web.CardsWebViewFragment;
import com.fenterex.cards.web.PluginManager;
import com.fenterex.kin.KinMarketplaceViewModel;
import com.fenterex.modules.AbManagerModule;
import com.fenterex.modules.AdManagerModule;
import com.fenterex.modules.AppLifecycleEventsModule;
import com.fenterex.modules.AssetDiskModule;
import com.fenterex.modules.BotContactProfileModule;
import com.fenterex.modules.BubbleManagerModule;
import com.fenterex.modules.CameraModule;
import com.fenterex.modules.ClientCoreModule;
import com.fenterex.modules.ContactProfileModule;
import com.fenterex.modules.ContentAttachModule;
import com.fenterex.modules.ConversationDraftManagerModule;
import com.fenterex.modules.ConvoProfileModule;
import com.fenterex.modules.DatametricalModule;
import com.fenterex.modules.DeepLinkManagerModule;
import com.fenterex.modules.DeprecatedVersionManagerModule;
import com.fenterex.modules.EmojiLoaderModule;
import com.fenterex.modules.ErrorHelperModule;
import com.fenterex.modules.FeatureConfigModule;
import com.fenterex.modules.FileDownloadModule;
import com.fenterex.modules.FileManagerModule;
import com.fenterex.modules.FileUploadModule;
import com.fenterex.modules.GifUtilsModule;
import com.fenterex.modules.GroupDomainModule;
import com.fenterex.modules.GroupProfileModule;
import com.fenterex.modules.GsonModule;
import com.fenterex.modules.ImageLoaderModule;
import com.fenterex.modules.JoinGifTrayHelperModule;
import com.fenterex.modules.KikCommunicatorModule;
import com.fenterex.modules.KinModule;
import com.fenterex.modules.LinkModerationManagerModule;
import com.fenterex.modules.LoginAndRegistrationModule;
import com.fenterex.modules.MatchingModule;
import com.fenterex.modules.MetricsInfoProviderModule;
import com.fenterex.modules.MetricsServiceModule;
import com.fenterex.modules.MiscUserViewStateManagerModule;
import com.fenterex.modules.MixpanelModule;
import com.fenterex.modules.MultiCoreStorageLocationProviderModule;
import com.fenterex.modules.OnDemandCaptchaManagerModule;
import com.fenterex.modules.OneTimeUseRecordManagerModule;
import com.fenterex.modules.OverlordModule;
import com.fenterex.modules.PhoneVerificationModule;
import com.fenterex.modules.ProductEventsMetricsModule;
import com.fenterex.modules.PublicGroupManagerModule;
import com.fenterex.modules.PublicGroupMediaBlurStorageModule;
import com.fenterex.modules.ResourcesModule;
import com.fenterex.modules.ScanRequestManagerModule;
import com.fenterex.modules.SharedPrefProviderModule;
import com.fenterex.modules.SmileyManagerModule;
import com.fenterex.modules.SponsoredUsersManagerModule;
import com.fenterex.modules.StickerManagerModule;
import com.fenterex.modules.StickerResponseManagerModule;
import com.fenterex.modules.SystemModule;
import com.fenterex.modules.TemporaryBanManagerModule;
import com.fenterex.modules.TenorUidManagerModule;
import com.fenterex.modules.ThemedResourcesModule;
import com.fenterex.modules.ThemesModule;
import com.fenterex.modules.TrustedBotStatusModule;
import com.fenterex.modules.UserDomainModule;
import com.fenterex.modules.UserJWTAuthModule;
import com.fenterex.modules.UserPhotoUploadModule;
import com.fenterex.modules.UserPreferenceModule;
import com.fenterex.modules.presenters.AddressBookFindPeopleInviteFriendsModule;
import com.fenterex.modules.presenters.DeprecatedSuggestedResponseModule;
import com.fenterex.modules.presenters.SuggestedResponseModule;
import com.fenterex.view.adapters.ContactsArrayAdapter;
import com.fenterex.view.adapters.ContactsCursorAdapter;
import com.fenterex.view.adapters.ConversationsAdapter;
import com.fenterex.view.adapters.GroupContactArrayAdapter;

import dagger.Component;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.assets.IAssetRepository;
import kik.core.manager.BotSearchProviderModule;
import kik.core.manager.InlineBotManagerModule;

import lynx.remix.KikDataProvider;
import lynx.remix.KikNotificationHandler;
import lynx.remix.videochat.VideoChatViewController;
import lynx.remix.ads.MediaLabBannerContainer;
import lynx.remix.chat.ConversationCallToActionHelper;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.activity.BackgroundPhotoCropFragment;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KikActivityBase;
import lynx.remix.chat.activity.KikApiLandingActivity;
import lynx.remix.chat.activity.KikIqActivityBase;
import lynx.remix.chat.activity.KikPlatformLanding;
import lynx.remix.chat.activity.KikThemeActivity;
import lynx.remix.chat.activity.KikWelcomeFragmentActivity;
import lynx.remix.chat.fragment.AbTestsFragment;
import lynx.remix.chat.fragment.AddressBookFindPeopleInviteFriendsFragment;
import lynx.remix.chat.fragment.AddressbookFragmentBase;
import lynx.remix.chat.fragment.AnonymousInterestFilterFragment;
import lynx.remix.chat.fragment.CameraFragment;
import lynx.remix.chat.fragment.ChatBubbleSelectionFragment;
import lynx.remix.chat.fragment.ConversationsBaseFragment;
import lynx.remix.chat.fragment.ConvoThemePickerFragment;
import lynx.remix.chat.fragment.DeprecatedDescriptiveDialogFragment;
import lynx.remix.chat.fragment.FullScreenAddressbookFragment;
import lynx.remix.chat.fragment.GroupTippingFragment;
import lynx.remix.chat.fragment.InterestsPickerFragment;
import lynx.remix.chat.fragment.KikChangeGroupNameFragment;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.fragment.KikCodeFragment;
import lynx.remix.chat.fragment.KikComposeFragment;
import lynx.remix.chat.fragment.KikContactsListFragment;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.KikDefaultContactsListFragment;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikGroupMembersListFragment;
import lynx.remix.chat.fragment.KikIqFragmentBase;
import lynx.remix.chat.fragment.KikLoginFragmentAbstract;
import lynx.remix.chat.fragment.KikMultiselectContactsListFragment;
import lynx.remix.chat.fragment.KikPermissionsFragment;
import lynx.remix.chat.fragment.KikPickUsersFragment;
import lynx.remix.chat.fragment.KikPreregistrationFragmentBase;
import lynx.remix.chat.fragment.KikRegistrationFragmentAbstract;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.fragment.KikStartGroupFragment;
import lynx.remix.chat.fragment.KikWelcomeFragment;
import lynx.remix.chat.fragment.MediaItemFragment;
import lynx.remix.chat.fragment.MediaViewerFragment;
import lynx.remix.chat.fragment.MissedConversationsFragment;
import lynx.remix.chat.fragment.PaidThemeMarketplaceFragment;
import lynx.remix.chat.fragment.PhoneVerificationCountryCodePickerFragment;
import lynx.remix.chat.fragment.ProfileEditBioDialogFragment;
import lynx.remix.chat.fragment.PublicGroupIntroFragment;
import lynx.remix.chat.fragment.PublicGroupPrivacyIntroFragment;
import lynx.remix.chat.fragment.PublicGroupSearchFragment;
import lynx.remix.chat.fragment.ScanCodeTabFragment;
import lynx.remix.chat.fragment.SendToFragment;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.fragment.SuggestInterestDialogFragment;
import lynx.remix.chat.fragment.TemporaryBanDialog;
import lynx.remix.chat.fragment.UserProfileFragment;
import lynx.remix.chat.fragment.VideoTrimmingFragment;
import lynx.remix.chat.fragment.ViewPictureFragment;
import lynx.remix.chat.fragment.registration.RegistrationPhoneVerificationEnterCodeFragment;
import lynx.remix.chat.fragment.registration.RegistrationPhoneVerificationFragment;
import lynx.remix.chat.fragment.settings.EditEmailFragment;
import lynx.remix.chat.fragment.settings.EditNameFragment;
import lynx.remix.chat.fragment.settings.EditPasswordFragment;
import lynx.remix.chat.fragment.settings.KikPreferenceFragment;
import lynx.remix.chat.presentation.MediaTrayPresenterImpl;
import lynx.remix.chat.service.KikCommAlarmReceiver;
import lynx.remix.chat.service.StartupReceiver;
import lynx.remix.chat.view.AnimatingSearchBarLayout;
import lynx.remix.chat.view.PreviewResultsViewImpl;
import lynx.remix.chat.view.SearchBarViewImpl;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.AndroidPermissionCoverViewModel;
import lynx.remix.chat.vm.AnonMatchingBuyChatsDialogViewModel;
import lynx.remix.chat.vm.AnonMatchingSelectedInterestListViewModel;
import lynx.remix.chat.vm.ConversationListItemViewModel;
import lynx.remix.chat.vm.ConvoThemes.AbstractConvoThemePickerListViewModel;
import lynx.remix.chat.vm.ConvoThemes.ConvoThemePickerListItemViewModel;
import lynx.remix.chat.vm.DialogRadioViewModel;
import lynx.remix.chat.vm.EmojiStatusPickerListViewModel;
import lynx.remix.chat.vm.IProgressViewModel;
import lynx.remix.chat.vm.InterestsListViewModel;
import lynx.remix.chat.vm.KinPurchaseDialogViewModel;
import lynx.remix.chat.vm.MediaTabBarViewModel;
import lynx.remix.chat.vm.NotificationsViewModel;
import lynx.remix.chat.vm.PrivacyIntroViewModel;
import lynx.remix.chat.vm.PublicGroupDmTooltipDropDownViewModel;
import lynx.remix.chat.vm.ReportDialogViewModel;
import lynx.remix.chat.vm.SelectedInterestsListViewModel;
import lynx.remix.chat.vm.SimpleImageTooltipViewModel;
import lynx.remix.chat.vm.TwoMessageDialogViewModel;
import lynx.remix.chat.vm.chats.SuggestedChatViewModel;
import lynx.remix.chat.vm.chats.SuggestedChatsListViewModel;
import lynx.remix.chat.vm.chats.profile.BioEditorViewModel;
import lynx.remix.chat.vm.chats.profile.BotChatInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.ChatInfoBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.ChatInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.ChatInfoInterestsViewModel;
import lynx.remix.chat.vm.chats.profile.CurrentUserBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.CurrentUserBioViewModel;
import lynx.remix.chat.vm.chats.profile.CurrentUserInterestsViewModel;
import lynx.remix.chat.vm.chats.profile.CurrentUserProfileViewModel;
import lynx.remix.chat.vm.chats.profile.DisplayOnlyGroupInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.FullScreenBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.GroupBioEditorViewModel;
import lynx.remix.chat.vm.chats.profile.GroupInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.SuggestInterestViewModel;
import lynx.remix.chat.vm.chats.publicgroups.AbstractPublicGroupItemViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupListViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupQuickSearchItemViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupRelatedItemViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupSearchBarViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupSearchingItemViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupSuggestionItemViewModel;
import lynx.remix.chat.vm.chats.search.ChatsSearchResultsViewModel;
import lynx.remix.chat.vm.chats.search.GroupChatsSearchResultViewModel;
import lynx.remix.chat.vm.chats.search.OneToOneChatsSearchResultViewModel;
import lynx.remix.chat.vm.chats.search.UsernameSearchResultViewModel;
import lynx.remix.chat.vm.conversations.AbstractPlusButtonItemViewModel;
import lynx.remix.chat.vm.conversations.AnonMatchingChallengesViewModel;
import lynx.remix.chat.vm.conversations.AnonymousInterestPickerV3ViewModel;
import lynx.remix.chat.vm.conversations.AnonymousInterestPickerViewModel;
import lynx.remix.chat.vm.conversations.AnonymousMatchBarViewModel;
import lynx.remix.chat.vm.conversations.InterestPickerOnBoardingViewModel;
import lynx.remix.chat.vm.conversations.KinMarketplacePlusButtonItemViewModel;
import lynx.remix.chat.vm.conversations.MakeFriendsOnboardingViewModel;
import lynx.remix.chat.vm.conversations.OnePageAnonymousIntroViewModel;
import lynx.remix.chat.vm.conversations.OneToOneMatchingV3ViewModel;
import lynx.remix.chat.vm.conversations.OneToOneMatchingViewModel;
import lynx.remix.chat.vm.conversations.PlusButtonViewModel;
import lynx.remix.chat.vm.conversations.PublicGroupsPlusButtonItemViewModel;
import lynx.remix.chat.vm.conversations.RateAnonymousChatViewModel;
import lynx.remix.chat.vm.conversations.calltoaction.AddressBookCallToActionViewModel;
import lynx.remix.chat.vm.conversations.calltoaction.PublicGroupsCallToActionViewModel;
import lynx.remix.chat.vm.conversations.emptyview.AddressBookEmptyViewViewModel;
import lynx.remix.chat.vm.conversations.emptyview.PublicGroupsEmptyViewViewModel;
import lynx.remix.chat.vm.messagetipping.MessageTippingButtonViewModel;
import lynx.remix.chat.vm.messaging.AbstractMessageViewModel;
import lynx.remix.chat.vm.messaging.AnonymousChatMenuViewModel;
import lynx.remix.chat.vm.messaging.BotMessageRecencyProvider;
import lynx.remix.chat.vm.messaging.ContentMessageViewModel;
import lynx.remix.chat.vm.messaging.FriendingMessageViewModel;
import lynx.remix.chat.vm.messaging.GifMessageViewModel;
import lynx.remix.chat.vm.messaging.MessageListViewModel;
import lynx.remix.chat.vm.messaging.MessageRecencyProvider;
import lynx.remix.chat.vm.messaging.StickerMessageViewModel;
import lynx.remix.chat.vm.messaging.TextMessageViewModel;
import lynx.remix.chat.vm.messaging.TippingStatusMessageViewModel;
import lynx.remix.chat.vm.messaging.VideoContentMessageViewModel;
import lynx.remix.chat.vm.messaging.WubbleMessageViewModel;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;
import lynx.remix.chat.vm.profile.BadgeCollectionViewModel;
import lynx.remix.chat.vm.profile.BotBadgeViewModel;
import lynx.remix.chat.vm.profile.BotProfileViewModel;
import lynx.remix.chat.vm.profile.ContactProfileViewModel;
import lynx.remix.chat.vm.profile.DaysOnKikViewModel;
import lynx.remix.chat.vm.profile.DisplayOnlyGroupProfileViewModel;
import lynx.remix.chat.vm.profile.DisplayOnlyPrivateGroupProfileViewModel;
import lynx.remix.chat.vm.profile.GroupProfileViewModel;
import lynx.remix.chat.vm.profile.ImagePickerViewModel;
import lynx.remix.chat.vm.profile.PicturePickerFragment;
import lynx.remix.chat.vm.profile.RatingViewModel;
import lynx.remix.chat.vm.profile.UnblockActionItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.AbstractMemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.AddMemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.DisplayMemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.DisplayOnlyMemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.MemberItemViewModel;
import lynx.remix.chat.vm.profile.gridvm.MyMemberItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeConvoThemeActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupDescriptionActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupNameActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupPhotoActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.DeleteChatActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.DirectMessageToggleItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.DiscoverBotsActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.GroupChangeConvoThemeActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.JoinPrivateGroupActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.JoinPublicGroupActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.LeaveGroupActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.LockGroupThemeActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.remix.chat.vm.profile.profileactionvm.OpenChatActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.StartChattingActionItemViewModel;
import lynx.remix.chat.vm.profile.profileactionvm.StartGroupActionItemViewModel;
import lynx.remix.chat.vm.tipping.DialogTippingConfirmationViewModel;
import lynx.remix.chat.vm.tipping.GroupTippingButtonViewModel;
import lynx.remix.chat.vm.tipping.GroupTippingInputViewModel;
import lynx.remix.chat.vm.tipping.GroupTippingProgressViewModel;
import lynx.remix.chat.vm.tipping.GroupTippingViewModel;
import lynx.remix.chat.vm.tipping.TippingConfirmButtonBarViewModel;
import lynx.remix.chat.vm.tipping.list.AdminsGroupTippingViewModel;
import lynx.remix.chat.vm.tipping.list.TippingContactItemViewModel;
import lynx.remix.chat.vm.widget.AbstractStickerContentListViewModel;
import lynx.remix.chat.vm.widget.AbstractStickerSettingsListItemViewModel;
import lynx.remix.chat.vm.widget.AnonMatchingTimerViewModel;
import lynx.remix.chat.vm.widget.ChatCoverViewModel;
import lynx.remix.chat.vm.widget.SmileyItemViewModel;
import lynx.remix.chat.vm.widget.SmileyPopupViewModel;
import lynx.remix.chat.vm.widget.SmileyShopItemViewModel;
import lynx.remix.chat.vm.widget.SmileyWidgetViewModel;
import lynx.remix.chat.vm.widget.StickerContentViewModel;
import lynx.remix.chat.vm.widget.StickerPackViewModel;
import lynx.remix.chat.vm.widget.StickerSettingsViewModel;
import lynx.remix.chat.vm.widget.StickerStaticListViewModel;
import lynx.remix.chat.vm.widget.StickerTabBarViewModel;
import lynx.remix.chat.vm.widget.StickerTabViewModel;
import lynx.remix.chat.vm.widget.StickerWidgetViewModel;
import lynx.remix.chat.vm.widget.WebTrayItemViewModel;
import lynx.remix.chat.vm.widget.WebTrayViewModel;
import lynx.remix.deeplinks.ChatInfoDeepLinkActivity;
import lynx.remix.deeplinks.DeepLinkActivity;
import lynx.remix.deeplinks.InternalDeeplinkActivity;
import lynx.remix.gallery.vm.AbstractGalleryListItemViewModel;
import lynx.remix.gallery.vm.GalleryWidgetViewModel;
import lynx.remix.gifs.vm.AbstractGifItemViewModel;
import lynx.remix.gifs.vm.GifEmojiListViewModel;
import lynx.remix.gifs.vm.GifEmojiViewModel;
import lynx.remix.gifs.vm.GifFeaturedResultsViewModel;
import lynx.remix.gifs.vm.GifPreviewViewModel;
import lynx.remix.gifs.vm.GifSearchBarViewModel;
import lynx.remix.gifs.vm.GifSearchResultsViewModel;
import lynx.remix.gifs.vm.GifWidgetViewModel;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.net.push.FirebaseTickleService;
import lynx.remix.net.push.PushModule;
import lynx.remix.scan.fragment.ScanFragment;
import lynx.remix.util.ShareHelper;
import lynx.remix.video.VideoTranscoder;
import lynx.remix.widget.BugmeBarView;
import lynx.remix.widget.GalleryWidget;
import lynx.remix.widget.GifWidget;
import lynx.remix.widget.SmileyWidget;
import lynx.remix.widget.StickerWidget;
import lynx.remix.widget.WebWidget;
import lynx.remix.widget.WubbleView;
import lynx.remix.widget.preferences.AutoplayVideoPreference;
import lynx.remix.widget.preferences.BlockListPreference;
import lynx.remix.widget.preferences.CMPPreference;
import lynx.remix.widget.preferences.CommunityGuideLinesPreference;
import lynx.remix.widget.preferences.HelpPreference;
import lynx.remix.widget.preferences.KikEmailPreference;
import lynx.remix.widget.preferences.KikModalPreference;
import lynx.remix.widget.preferences.KikNotificationHelpNotice;
import lynx.remix.widget.preferences.KikPreference;
import lynx.remix.widget.preferences.KikPreferenceScreen;
import lynx.remix.widget.preferences.KikSwitchPreference;
import lynx.remix.widget.preferences.KikVideoPrefetchPreference;
import lynx.remix.widget.preferences.LEDNotificationPreference;
import lynx.remix.widget.preferences.LetFriendsFindMePreference;
import lynx.remix.widget.preferences.NamePreference;
import lynx.remix.widget.preferences.NotifyNewPeoplePreference;
import lynx.remix.widget.preferences.PasswordPreference;
import lynx.remix.widget.preferences.ResetKikPreference;
import lynx.remix.widget.preferences.ShareEmailPreference;
import lynx.remix.widget.preferences.ShareOtherPreference;
import lynx.remix.widget.preferences.ShareSmsPreference;
import lynx.remix.widget.preferences.ShareSocialPreference;
import lynx.remix.widget.preferences.ShowKikCodePreference;
import lynx.remix.widget.preferences.UsePhoneContactsPreference;
import lynx.remix.widget.preferences.UsernamePreference;
import lynx.remix.widget.preferences.WebHistoryPreference;

@Singleton
@Component(modules = {KinModule.class, GroupDomainModule.class, UserDomainModule.class,
        AbManagerModule.class, AddressBookFindPeopleInviteFriendsModule.class,
        BotSearchProviderModule.class, BubbleManagerModule.class, CameraModule.class,
        ClientCoreModule.class, ConversationDraftManagerModule.class, CoreModule.class,
        DeprecatedSuggestedResponseModule.class, DeprecatedVersionManagerModule.class,
        FileManagerModule.class, ImageLoaderModule.class, InlineBotManagerModule.class,
        LinkModerationManagerModule.class, LoginAndRegistrationModule.class,
        MetricsInfoProviderModule.class, MixpanelModule.class,
        MultiCoreStorageLocationProviderModule.class, OnDemandCaptchaManagerModule.class,
        PhoneVerificationModule.class, PublicGroupManagerModule.class, ResourcesModule.class,
        ScanRequestManagerModule.class, SharedPrefProviderModule.class, SmileyManagerModule.class,
        SponsoredUsersManagerModule.class, StickerManagerModule.class,
        SuggestedResponseModule.class, SystemModule.class, TenorUidManagerModule.class,
        TemporaryBanManagerModule.class, UserPreferenceModule.class,
        OneTimeUseRecordManagerModule.class, MiscUserViewStateManagerModule.class,
        DeepLinkManagerModule.class, EmojiLoaderModule.class, GifUtilsModule.class,
        PublicGroupMediaBlurStorageModule.class, StickerResponseManagerModule.class,
        ContactProfileModule.class, BotContactProfileModule.class, OverlordModule.class,
        AppLifecycleEventsModule.class, JoinGifTrayHelperModule.class, ContentAttachModule.class,
        GroupProfileModule.class, MetricsServiceModule.class, ErrorHelperModule.class,
        FeatureConfigModule.class, TrustedBotStatusModule.class, FileUploadModule.class,
        FileDownloadModule.class, UserPhotoUploadModule.class, AssetDiskModule.class,
        ConvoProfileModule.class, UserJWTAuthModule.class, ThemesModule.class,
        ConvoProfileModule.class, ProductEventsMetricsModule.class, MatchingModule.class,
        KikCommunicatorModule.class, PushModule.class, GsonModule.class, AdManagerModule.class,
        DatametricalModule.class, ThemedResourcesModule.class})
public interface CoreComponent {

    // Dagger sets every @Inject field and calls every @Inject method that CaptchaWindowFragment
    // declares or inherits. Until this call those fields keep their Java default of null, so any
    // code that reads them must run after it. Android recreates fragments through their
    // no-argument constructor, which is why a fragment gets its dependencies through a call like
    // this rather than through constructor injection.
    void inject(CaptchaWindowFragment captchaWindowFragment);

    // Only the parameter's type matters here. Dagger picks the generated members injector from the
    // declared class, and the parameter name has no effect on the generated code.
    void inject(PreCaptchaDescriptiveDialogFragment doNothingKikDialogFragment);


    // Each overload in this interface is a separate entry point with its own generated injector.
    // Adding an @Inject field to CardsWebViewFragment needs no change here, but the field's type
    // must be bound by one of the listed modules or the build fails.
    void inject(CardsWebViewFragment cardsWebViewFragment);
    // Calling inject again on the same PluginManager reassigns every @Inject member. For unscoped
    // bindings the fields then point to fresh objects. For @Singleton bindings they get back the
    // same objects they already held.
    void inject(PluginManager pluginManager);

    // A view model filled through this method gets its collaborators only after construction. Its
    // constructor therefore cannot use injected fields, and any work that needs them has to wait
    // until this call has returned.
    void inject(KinMarketplaceViewModel kinMarketplaceViewModel);

    // Java chooses among these overloads by the compile-time type of the argument, not by its
    // runtime class. If a base class calls inject(this), the call binds to the base type's
    // overload. Dagger then fills only the members visible from that type, so a subclass's own
    // @Inject fields stay null unless the subclass is passed under its own type to its own
    // overload.
    void inject(ContactsArrayAdapter arrayAdapter);

    // The generated injector for ContactsCursorAdapter sets fields directly or calls injected
    // methods. Those members therefore cannot be private, because generated code in the same
    // package has to reach them.
    void inject(ContactsCursorAdapter cursorAdapter);

    // ConversationsAdapter gets its dependencies after it is built. Anything it renders from
    // injected services can only be available once this call has run.
    void inject(ConversationsAdapter conversationsAdapter);

    // GroupContactArrayAdapter has its own overload. Even if it shares a supertype with the other
    // adapters, passing it under its own type fills every @Inject member it declares, plus those
    // inherited from its supertypes.
    void inject(GroupContactArrayAdapter arrayAdapter);

    // KikNotificationHandler is injected after creation. Any @Singleton services it receives are
    // the same instances that the activities and fragments injected by this component get.
    void inject(KikNotificationHandler kikNotificationHandler);

    // Only the declared parameter type selects the injector. The parameter name does not take part
    // in binding.
    void inject(MediaLabBannerContainer brireNoBannerContainer);

    void inject(ConversationCallToActionHelper conversationCallToActionHelper);

    // Android constructs the Application object itself, so it cannot take constructor arguments
    // from Dagger and gets its members here. Later activities, fragments and views share its
    // @Singleton objects only if they are injected through this same component instance.
    void inject(KikApplication kikApplication);

    void inject(BackgroundPhotoCropFragment backgroundPhotoCropFragment);

    // Activities are created by the Android system from an intent and use their no-argument
    // constructor. That is why activity classes in this list take dependencies by members
    // injection.
    void inject(FragmentWrapperActivity fragmentWrapperActivity);

    void inject(IntroActivity introActivity);

    // An overload for a base class injects the members declared there and in that class's own
    // supertypes. A subclass with its own overload receives those inherited members as well when
    // injected through it, so one call using the most specific type is enough for the whole
    // hierarchy.
    void inject(KikActivityBase kikActivityBase);

    void inject(KikApiLandingActivity kikApiLandingActivity);

    // KikIqActivityBase is a base type with its own overload. A subclass without an overload here
    // can still be injected through this one, but any @Inject members the subclass itself adds
    // would be left unset.
    void inject(KikIqActivityBase kikIqActivityBase);

    void inject(KikPlatformLanding kikPlatformLanding);

    void inject(KikThemeActivity kikThemeActivity);

    void inject(KikWelcomeFragmentActivity kikWelcomeFragmentActivity);

    // Fragments listed here are filled only when something calls this method on them. A fragment
    // that reads an injected field before that call sees null.
    void inject(AbTestsFragment abTestsFragment);

    void inject(AddressBookFindPeopleInviteFriendsFragment addressBookFindPeopleInviteFriendsFragment);

    void inject(AddressbookFragmentBase addressbookFragmentBase);

    void inject(AnonymousInterestFilterFragment anonymousInterestFilterFragment);

    void inject(CameraFragment cameraFragment);

    void inject(ChatBubbleSelectionFragment chatBubbleSelectionFragment);

    // ConversationsBaseFragment has its own overload. Members it declares are filled whether it is
    // passed directly or as a subclass with its own overload. They are not filled if it is reached
    // only through an overload for one of its supertypes.
    void inject(ConversationsBaseFragment conversationsBaseFragment);

    void inject(ConvoThemePickerFragment convoThemePickerFragment);

    void inject(DeprecatedDescriptiveDialogFragment deprecatedDescriptiveDialogFragment);

    void inject(FullScreenAddressbookFragment fullScreenAddressbookFragment);

    void inject(GroupTippingFragment groupTippingFragment);

    void inject(InterestsPickerFragment interestsPickerFragment);

    void inject(KikChangeGroupNameFragment kikChangeGroupNameFragment);

    // KikChatFragment goes through the same rules as every other fragment here. Its injected
    // fields exist only after this call, and with unscoped bindings a repeated call swaps in new
    // objects.
    void inject(KikChatFragment kikChatFragment);

    void inject(KikCodeFragment kikCodeFragment);

    void inject(KikComposeFragment kikComposeFragment);

    void inject(KikContactsListFragment kikContactsListFragment);

    void inject(KikConversationsFragment kikConversationsFragment);

    void inject(KikDefaultContactsListFragment kikDefaultContactsListFragment);

    void inject(KikDialogFragment kikDialogFragment);

    void inject(KikGroupMembersListFragment kikGroupMembersListFragment);

    // KikIqFragmentBase follows the base-type rule: members declared in a subclass are set only
    // when that subclass is passed to an overload for its own type.
    void inject(KikIqFragmentBase kikIqFragmentBase);

    void inject(KikLoginFragmentAbstract kikLoginFragmentAbstract);

    void inject(KikMultiselectContactsListFragment kikMultiselectContactsListFragment);

    void inject(KikPermissionsFragment kikPermissionsFragment);

    void inject(KikPickUsersFragment kikPickUsersFragment);

    // KikPreregistrationFragmentBase and the abstract login and registration fragments near it can
    // receive members injection even though they may be partly implemented by subclasses. Dagger
    // injects whatever concrete instance is passed, using the members visible from the declared
    // type.
    void inject(KikPreregistrationFragmentBase kikPreregistrationFragmentBase);

    void inject(KikRegistrationFragmentAbstract kikRegistrationFragmentAbstract);

    void inject(KikScopedDialogFragment kikScopedDialogFragment);

    void inject(KikStartGroupFragment kikStartGroupFragment);

    void inject(KikWelcomeFragment kikWelcomeFragment);

    void inject(MediaItemFragment mediaItemFragment);

    void inject(MediaViewerFragment mediaViewerFragment);

    void inject(MissedConversationsFragment missedConversationsFragment);

    void inject(PaidThemeMarketplaceFragment paidThemeMarketplaceFragment);

    void inject(PhoneVerificationCountryCodePickerFragment phoneVerificationCountryCodePickerFragment);

    void inject(ProfileEditBioDialogFragment profileEditBioDialogFragment);

    void inject(PublicGroupIntroFragment publicGroupIntroFragment);

    void inject(PublicGroupPrivacyIntroFragment publicGroupPrivacyIntroFragment);

    void inject(PublicGroupSearchFragment publicGroupSearchFragment);

    void inject(ScanCodeTabFragment scanCodeTabFragment);

    void inject(SendToFragment sendToFragment);

    // SimpleFragmentWrapperActivity is listed as its own overload. Its dependencies therefore come
    // from this call, not from any fragment it wraps.
    void inject(SimpleFragmentWrapperActivity simpleFragmentWrapperActivity);

    void inject(SuggestInterestDialogFragment suggestInterestDialogFragment);

    void inject(TemporaryBanDialog temporaryBanDialog);

    void inject(UserProfileFragment userProfileFragment);

    void inject(VideoTrimmingFragment videoTrimmingFragment);

    void inject(ViewPictureFragment viewPictureFragment);

    void inject(RegistrationPhoneVerificationEnterCodeFragment registrationPhoneVerificationEnterCodeFragment);

    void inject(RegistrationPhoneVerificationFragment registrationPhoneVerificationFragment);

    void inject(EditEmailFragment editEmailFragment);

    void inject(EditNameFragment editNameFragment);

    void inject(EditPasswordFragment editPasswordFragment);

    // KikPreferenceFragment is injected separately from the preference objects it may show. Each
    // of those preference classes has its own overload further down and needs its own call.
    void inject(KikPreferenceFragment kikPreferenceFragment);

    // MediaTrayPresenterImpl is a presenter, not an Android-created object, but it still takes
    // dependencies through members injection. Its injected fields are usable only after this call.
    void inject(MediaTrayPresenterImpl mediaTrayPresenterImpl);

    // Android builds manifest-declared broadcast receivers through a no-argument constructor, one
    // object per delivered broadcast. Each such object needs its own call here before it uses any
    // injected field.
    void inject(KikCommAlarmReceiver kikCommAlarmReceiver);

    // StartupReceiver follows the receiver rule above. If it handles a broadcast before injection,
    // its @Inject fields are still null.
    void inject(StartupReceiver startupReceiver);

    // Android views inflated from layout XML are built through the framework's
    // context-and-attributes constructor. Because of that, views such as AnimatingSearchBarLayout
    // take their dependencies from this call.
    void inject(AnimatingSearchBarLayout animatingSearchBarLayout);

    void inject(PreviewResultsViewImpl previewResultsViewImpl);

    void inject(SearchBarViewImpl searchBarViewImpl);

    // AbstractResourceViewModel is a base type. Its subclasses that have no overload of their own
    // can be injected through it, but only the members it declares or inherits are set.
    void inject(AbstractResourceViewModel abstractResourceViewModel);

    void inject(AndroidPermissionCoverViewModel androidPermissionCoverViewModel);

    void inject(AnonMatchingBuyChatsDialogViewModel anonMatchingBuyChatsDialogViewModel);

    void inject(AnonMatchingSelectedInterestListViewModel anonMatchingSelectedInterestListViewModel);

    // ConversationListItemViewModel is injected per item. With unscoped bindings each list item
    // gets its own collaborator objects, while @Singleton bindings are shared across every item.
    void inject(ConversationListItemViewModel conversationListItemViewModel);

    // AbstractConvoThemePickerListViewModel and ConvoThemePickerListItemViewModel have separate
    // overloads, so the list and each item in it are injected by separate calls.
    void inject(AbstractConvoThemePickerListViewModel abstractConvoThemePickerListViewModel);

    void inject(ConvoThemePickerListItemViewModel convoThemePickerListItemViewModel);

    void inject(DialogRadioViewModel dialogRadioViewModel);

    void inject(EmojiStatusPickerListViewModel emojiStatusPickerListViewModel);

    void inject(IProgressViewModel iProgressViewModel);

    void inject(InterestsListViewModel interestsListViewModel);

    void inject(KinPurchaseDialogViewModel kinPurchaseDialogViewModel);

    void inject(MediaTabBarViewModel mediaTabBarViewModel);

    void inject(NotificationsViewModel notificationsViewModel);

    void inject(PrivacyIntroViewModel privacyIntroViewModel);

    void inject(PublicGroupDmTooltipDropDownViewModel publicGroupDmTooltipDropDownViewModel);

    void inject(ReportDialogViewModel reportDialogViewModel);

    void inject(SelectedInterestsListViewModel selectedInterestsListViewModel);

    void inject(SimpleImageTooltipViewModel simpleImageTooltipViewModel);

    void inject(TwoMessageDialogViewModel twoMessageDialogViewModel);

    // SuggestedChatViewModel and SuggestedChatsListViewModel are injected independently, so a list
    // filled by this component does not by that alone fill the item view models it creates.
    void inject(SuggestedChatViewModel suggestedChatViewModel);

    void inject(SuggestedChatsListViewModel suggestedChatsListViewModel);

    void inject(BioEditorViewModel bioEditorViewModel);

    void inject(BotChatInfoBioViewModel botChatInfoBioViewModel);

    void inject(ChatInfoBackgroundPhotoViewModel chatInfoBackgroundPhotoViewModel);

    void inject(ChatInfoBioViewModel chatInfoBioViewModel);

    void inject(ChatInfoInterestsViewModel chatInfoInterestsViewModel);

    void inject(CurrentUserBackgroundPhotoViewModel currentUserBackgroundPhotoViewModel);

    void inject(CurrentUserBioViewModel currentUserBioViewModel);

    void inject(CurrentUserInterestsViewModel currentUserInterestsViewModel);

    // CurrentUserProfileViewModel is one of several profile view models with their own overloads.
    // Each must be passed under its own type to get the @Inject members it declares.
    void inject(CurrentUserProfileViewModel currentUserProfileViewModel);

    void inject(DisplayOnlyGroupInfoBioViewModel displayOnlyGroupInfoBioViewModel);

    void inject(FullScreenBackgroundPhotoViewModel fullScreenBackgroundPhotoViewModel);

    void inject(GroupBioEditorViewModel groupBioEditorViewModel);

    void inject(GroupInfoBioViewModel groupInfoBioViewModel);

    void inject(SuggestInterestViewModel suggestInterestViewModel);

    // AbstractPublicGroupItemViewModel is the base of the public-group item overloads that follow.
    // An item passed under this base type gets only the base's members.
    void inject(AbstractPublicGroupItemViewModel abstractPublicGroupItemViewModel);

    void inject(PublicGroupListViewModel publicGroupListViewModel);

    void inject(PublicGroupQuickSearchItemViewModel publicGroupQuickSearchItemViewModel);

    void inject(PublicGroupRelatedItemViewModel publicGroupRelatedItemViewModel);

    void inject(PublicGroupSearchBarViewModel publicGroupSearchBarViewModel);

    void inject(PublicGroupSearchingItemViewModel publicGroupSearchingItemViewModel);

    void inject(PublicGroupSuggestionItemViewModel publicGroupSuggestionItemViewModel);

    // ChatsSearchResultsViewModel and the search-result view models after it each need their own
    // call. Injecting the results list does not reach the results inside it.
    void inject(ChatsSearchResultsViewModel chatsSearchResultsViewModel);

    void inject(GroupChatsSearchResultViewModel groupChatsSearchResultViewModel);

    void inject(OneToOneChatsSearchResultViewModel oneToOneChatsSearchResultViewModel);

    void inject(UsernameSearchResultViewModel usernameSearchResultViewModel);

    // AbstractPlusButtonItemViewModel sits next to overloads for specific plus-button items.
    // Passing a specific item under its own type fills both its own members and those of this
    // base.
    void inject(AbstractPlusButtonItemViewModel abstractPlusButtonItemViewModel);

    void inject(AnonMatchingChallengesViewModel anonMatchingChallengesViewModel);

    void inject(AnonymousInterestPickerV3ViewModel anonymousInterestPickerV3ViewModel);

    void inject(AnonymousInterestPickerViewModel anonymousInterestPickerViewModel);

    void inject(AnonymousMatchBarViewModel anonymousMatchBarViewModel);

    void inject(InterestPickerOnBoardingViewModel interestPickerOnBoardingViewModel);

    void inject(KinMarketplacePlusButtonItemViewModel kinMarketplacePlusButtonItemViewModel);

    void inject(MakeFriendsOnboardingViewModel makeFriendsOnboardingViewModel);

    void inject(OnePageAnonymousIntroViewModel onePageAnonymousIntroViewModel);

    void inject(OneToOneMatchingV3ViewModel oneToOneMatchingV3ViewModel);

    void inject(OneToOneMatchingViewModel oneToOneMatchingViewModel);

    void inject(PlusButtonViewModel plusButtonViewModel);

    void inject(PublicGroupsPlusButtonItemViewModel publicGroupsPlusButtonItemViewModel);

    void inject(RateAnonymousChatViewModel rateAnonymousChatViewModel);

    void inject(AddressBookCallToActionViewModel addressBookCallToActionViewModel);

    void inject(PublicGroupsCallToActionViewModel publicGroupsCallToActionViewModel);

    void inject(AddressBookEmptyViewViewModel addressBookEmptyViewViewModel);

    void inject(PublicGroupsEmptyViewViewModel publicGroupsEmptyViewViewModel);

    void inject(MessageTippingButtonViewModel messageTippingButtonViewModel);

    // AbstractMessageViewModel heads a group of message view model overloads. A text, GIF, sticker
    // or video message passed under its concrete type gets its own members plus the members of
    // AbstractMessageViewModel. Passed under this base type, it gets only the members declared in
    // this type and its supertypes.
    void inject(AbstractMessageViewModel abstractMessageViewModel);

    void inject(AnonymousChatMenuViewModel anonymousChatMenuViewModel);

    // BotMessageRecencyProvider and MessageRecencyProvider each have an overload. Whichever one a
    // caller passes decides which declared members Dagger fills, because overloads are chosen by
    // static type.
    void inject(BotMessageRecencyProvider botMessageRecencyProvider);

    void inject(ContentMessageViewModel contentMessageViewModel);

    void inject(FriendingMessageViewModel friendingMessageViewModel);

    void inject(GifMessageViewModel gifMessageViewModel);

    // MessageListViewModel is injected on its own. Message view models it holds are filled only if
    // each of them is passed to an inject call.
    void inject(MessageListViewModel messageListViewModel);

    void inject(MessageRecencyProvider messageRecencyProvider);

    void inject(StickerMessageViewModel stickerMessageViewModel);

    void inject(TextMessageViewModel textMessageViewModel);

    void inject(TippingStatusMessageViewModel tippingStatusMessageViewModel);

    void inject(VideoContentMessageViewModel videoContentMessageViewModel);

    void inject(WubbleMessageViewModel wubbleMessageViewModel);

    // AbstractActionItemViewModel is the base for the action item overloads in the profile
    // section. The same static-type rule decides which members get set.
    void inject(AbstractActionItemViewModel abstractActionItemViewModel);

    void inject(BadgeCollectionViewModel badgeCollectionViewModel);

    void inject(BotBadgeViewModel botBadgeViewModel);

    void inject(BotProfileViewModel botProfileViewModel);

    void inject(ContactProfileViewModel contactProfileViewModel);

    void inject(DaysOnKikViewModel daysOnKikViewModel);

    void inject(DisplayOnlyGroupProfileViewModel displayOnlyGroupProfileViewModel);

    void inject(DisplayOnlyPrivateGroupProfileViewModel displayOnlyPrivateGroupProfileViewModel);

    void inject(GroupProfileViewModel groupProfileViewModel);

    void inject(ImagePickerViewModel imagePickerViewModel);

    void inject(PicturePickerFragment picturePickerFragment);

    void inject(RatingViewModel ratingViewModel);

    void inject(UnblockActionItemViewModel unblockActionItemViewModel);

    // AbstractMemberItemViewModel and the four member item types after it are separate keys.
    // Passing an item under the base type skips any @Inject members declared only in its concrete
    // class.
    void inject(AbstractMemberItemViewModel abstractMemberItemViewModel);

    void inject(AddMemberItemViewModel addMemberItemViewModel);

    void inject(DisplayMemberItemViewModel displayMemberItemViewModel);

    void inject(DisplayOnlyMemberItemViewModel displayOnlyMemberItemViewModel);

    void inject(MemberItemViewModel memberItemViewModel);

    void inject(MyMemberItemViewModel myMemberItemViewModel);

    // Each profile action item has a dedicated overload. Adding @Inject fields to one of these
    // classes takes effect as soon as callers pass it under that exact type.
    void inject(ChangeConvoThemeActionItemViewModel changeConvoThemeActionItemViewModel);

    void inject(ChangeGroupDescriptionActionItemViewModel changeGroupDescriptionActionItemViewModel);

    void inject(ChangeGroupNameActionItemViewModel changeGroupNameActionItemViewModel);

    void inject(ChangeGroupPhotoActionItemViewModel changeGroupPhotoActionItemViewModel);

    void inject(DeleteChatActionItemViewModel deleteChatActionItemViewModel);

    void inject(DirectMessageToggleItemViewModel directMessageToggleItemViewModel);

    void inject(DiscoverBotsActionItemViewModel discoverBotsActionItemViewModel);

    void inject(GroupChangeConvoThemeActionItemViewModel groupChangeConvoThemeActionItemViewModel);

    void inject(JoinPrivateGroupActionItemViewModel joinPrivateGroupActionItemViewModel);

    void inject(JoinPublicGroupActionItemViewModel joinPublicGroupActionItemViewModel);

    void inject(LeaveGroupActionItemViewModel leaveGroupActionItemViewModel);

    void inject(LockGroupThemeActionItemViewModel lockGroupThemeActionItemViewModel);

    // The four types nested in MuteToggleItemViewModels are separate overloads. If any of the
    // later three extends BaseMuteToggleItemViewModel and is passed under the base type, only the
    // base's members are filled.
    void inject(MuteToggleItemViewModels.BaseMuteToggleItemViewModel baseMuteToggleItemViewModel);

    void inject(MuteToggleItemViewModels.ContactMuteToggleViewModel contactMuteToggleViewModel);

    void inject(MuteToggleItemViewModels.GroupMuteNotificationsItemViewModel groupMuteNotificationsItemViewModel);

    void inject(MuteToggleItemViewModels.MuteNotificationsItemViewModel muteNotificationsItemViewModel);

    void inject(OpenChatActionItemViewModel openChatActionItemViewModel);

    void inject(StartChattingActionItemViewModel startChattingActionItemViewModel);

    void inject(StartGroupActionItemViewModel startGroupActionItemViewModel);

    // The tipping view models from here to the tipping list items each take their own call.
    // Injecting the group tipping screen's view model does not fill its child view models.
    void inject(DialogTippingConfirmationViewModel dialogTippingConfirmationViewModel);

    void inject(GroupTippingButtonViewModel groupTippingButtonViewModel);

    void inject(GroupTippingInputViewModel groupTippingInputViewModel);

    void inject(GroupTippingProgressViewModel groupTippingProgressViewModel);

    void inject(GroupTippingViewModel groupTippingViewModel);

    void inject(TippingConfirmButtonBarViewModel tippingConfirmButtonBarViewModel);

    void inject(AdminsGroupTippingViewModel adminsGroupTippingViewModel);

    void inject(TippingContactItemViewModel tippingContactItemViewModel);

    // AbstractStickerContentListViewModel and AbstractStickerSettingsListItemViewModel are
    // abstract bases with their own overloads. The sticker view models below are injected
    // separately.
    void inject(AbstractStickerContentListViewModel abstractStickerContentListViewModel);

    void inject(AbstractStickerSettingsListItemViewModel abstractStickerSettingsListItemViewModel);

    void inject(AnonMatchingTimerViewModel anonMatchingTimerViewModel);

    // ChatCoverViewModel follows the general rule: its fields are null until this call, and
    // repeated calls reassign them.
    void inject(ChatCoverViewModel chatCoverViewModel);

    void inject(SmileyItemViewModel smileyItemViewModel);

    void inject(SmileyPopupViewModel smileyPopupViewModel);

    void inject(SmileyShopItemViewModel smileyShopItemViewModel);

    void inject(SmileyWidgetViewModel smileyWidgetViewModel);

    void inject(StickerContentViewModel stickerContentViewModel);

    void inject(StickerPackViewModel stickerPackViewModel);

    void inject(StickerSettingsViewModel stickerSettingsViewModel);

    void inject(StickerStaticListViewModel stickerStaticListViewModel);

    void inject(StickerTabBarViewModel stickerTabBarViewModel);

    void inject(StickerTabViewModel stickerTabViewModel);

    // StickerWidgetViewModel is injected separately from StickerWidget further down. The widget
    // and its view model each need their own call.
    void inject(StickerWidgetViewModel stickerWidgetViewModel);

    void inject(WebTrayItemViewModel webTrayItemViewModel);

    void inject(WebTrayViewModel webTrayViewModel);

    // ChatInfoDeepLinkActivity and the two other deep-link activities are created by Android from
    // an incoming intent. Their dependencies therefore arrive through these calls, after
    // construction.
    void inject(ChatInfoDeepLinkActivity chatInfoDeepLinkActivity);

    void inject(DeepLinkActivity deepLinkActivity);

    void inject(InternalDeeplinkActivity internalDeeplinkActivity);

    // AbstractGalleryListItemViewModel and GalleryWidgetViewModel are separate entry points. Each
    // gallery item needs its own call to be filled.
    void inject(AbstractGalleryListItemViewModel abstractGalleryListItemViewModel);

    void inject(GalleryWidgetViewModel galleryWidgetViewModel);

    // AbstractGifItemViewModel is the base of the GIF item overloads. The GIF view models after it
    // each get their own members only when passed under their own type.
    void inject(AbstractGifItemViewModel abstractGifItemViewModel);

    void inject(GifEmojiListViewModel gifEmojiListViewModel);

    void inject(GifEmojiViewModel gifEmojiViewModel);

    void inject(GifFeaturedResultsViewModel gifFeaturedResultsViewModel);

    void inject(GifPreviewViewModel gifPreviewViewModel);

    void inject(GifSearchBarViewModel gifSearchBarViewModel);

    void inject(GifSearchResultsViewModel gifSearchResultsViewModel);

    void inject(GifWidgetViewModel gifWidgetViewModel);

    // AndroidCommunicator and KikCommunicator each have an overload. If one extends the other,
    // passing an instance as the supertype fills only the supertype's members.
    void inject(AndroidCommunicator androidCommunicator);

    void inject(KikCommunicator kikCommunicator);

    // Android services are created by the system through a no-argument constructor, so
    // FirebaseTickleService gets its dependencies here. Its injected fields are null until this
    // call runs.
    void inject(FirebaseTickleService firebaseTickleService);

    void inject(ScanFragment scanFragment);

    // ShareHelper and VideoTranscoder are plain classes that still use members injection. Whoever
    // creates them must call the matching overload before using any injected member.
    void inject(ShareHelper shareHelper);

    void inject(VideoTranscoder videoTranscoder);

    // The widgets and views from here to the preferences are inflated by Android. Their injected
    // members are filled only after each one is passed to its own overload.
    void inject(BugmeBarView bugmeBarView);

    void inject(GalleryWidget galleryWidget);

    void inject(GifWidget gifWidget);

    void inject(SmileyWidget smileyWidget);

    void inject(StickerWidget stickerWidget);

    void inject(WebWidget webWidget);

    void inject(WubbleView wubbleView);

    // Preference objects inflated from preference XML are built by the framework through its
    // attribute constructor. That is why the preference classes in this list take dependencies
    // through these calls.
    void inject(AutoplayVideoPreference autoplayVideoPreference);

    void inject(BlockListPreference blockListPreference);

    void inject(CMPPreference cmpPreference);

    void inject(CommunityGuideLinesPreference communityGuideLinesPreference);

    void inject(HelpPreference helpPreference);

    void inject(KikEmailPreference kikEmailPreference);

    void inject(KikModalPreference kikModalPreference);

    // ChatBubbleColourPreference is named with its full package here instead of through an import.
    // The type, and so the generated injector, is the same either way.
    void inject(lynx.remix.widget.preferences.ChatBubbleColourPreference chatBubbleColourPreference);

    void inject(KikNotificationHelpNotice kikNotificationHelpNotice);

    // KikPreference is a base type with its own overload. Specific preferences that are passed
    // under their own types below get both their own members and this base's.
    void inject(KikPreference kikPreference);

    void inject(KikPreferenceScreen kikPreferenceScreen);

    void inject(KikSwitchPreference kikSwitchPreference);

    void inject(KikVideoPrefetchPreference kikVideoPrefetchPreference);

    void inject(LEDNotificationPreference ledNotificationPreference);

    void inject(LetFriendsFindMePreference letFriendsFindMePreference);

    void inject(NamePreference namePreference);

    void inject(NotifyNewPeoplePreference notifyNewPeoplePreference);

    void inject(PasswordPreference passwordPreference);

    void inject(ResetKikPreference resetKikPreference);

    void inject(ShareEmailPreference shareEmailPreference);

    void inject(ShareOtherPreference shareOtherPreference);

    void inject(ShareSmsPreference shareSmsPreference);

    void inject(ShareSocialPreference shareSocialPreference);

    void inject(ShowKikCodePreference showKikCodePreference);

    void inject(UsePhoneContactsPreference usePhoneContactsPreference);

    void inject(UsernamePreference usernamePreference);

    void inject(WebHistoryPreference webHistoryPreference);

    // KikDataProvider gets its dependencies only through this call. Any injected member it reads
    // before the call is null.
    void inject(KikDataProvider kikDataProvider);

    // VideoChatViewController is injected after construction like the other entries. Its fields
    // depend on the listed modules binding every type it marks @Inject.
    void inject(VideoChatViewController videoChatViewController);

    // Provision methods like this return the binding for their return type directly. If the
    // binding is @Singleton-scoped, every call gives the same object. If it is unscoped, each call
    // builds a new one, so a caller that needs one shared repository has to keep the returned
    // value.
    IAssetRepository assertRepository();

    // The managers of the server's challenges, which the application hands to the connection.
    lynx.remix.challenge.OnDemandCaptchaManager onDemandCaptchaManager();

    // The return type is the key. A module must bind TemporaryBanManager without a qualifier, or
    // compilation fails.
    lynx.remix.challenge.TemporaryBanManager temporaryBanManager();

    // What draws the smileys of a text from their pictures (SmileyManager.getTextWithSmileys).
    com.zenlafen.remix.smileys.SmileyManager smileyManager();

    // The @Named qualifier picks one KikVolleyImageLoader binding out of any others of the same
    // type. The constant ImageLoaderModule.CONTENT_IMAGE_LOADER must equal the name on the
    // module's providing method. If the two values drift apart, Dagger reports a missing binding
    // at compile time.
    @javax.inject.Named(ImageLoaderModule.CONTENT_IMAGE_LOADER) com.fenterex.cache.KikVolleyImageLoader contentImageLoader();
}
