/*
 * Maps layout resource ids to binding classes and back, for the Android data binding library.
 * getDataBinder(View, int) picks a binding class by layout id, checks that the root view carries
 * the one tag string that layout accepts, and then builds the binding. getDataBinder(View[], int)
 * builds bindings straight from an array of root views, without tag checks, for six layouts.
 * getLayoutId turns a tag back into its layout id, and convertBrIdToString turns a binding
 * variable id into its name by indexing a fixed array. The class keeps no state of its own, so
 * results depend only on the arguments. Each tag accepted by the first method is also a case in
 * getLayoutId that returns the same id, so the two switches must change together.
 */
package android.databinding;

import android.view.View;

import lynx.remix.databinding.AbmHelperCellBinding;
import lynx.remix.databinding.AbmPermissionViewBinding;
import lynx.remix.databinding.ActivityChatBinding;
import lynx.remix.databinding.ActivityConversationsBinding;
import lynx.remix.databinding.ActivityCropBinding;
import lynx.remix.databinding.ActivityViewPictureBinding;
import lynx.remix.databinding.AnonMatchingBuyChatsCellBinding;
import lynx.remix.databinding.AnonMatchingBuyChatsDialogBinding;
import lynx.remix.databinding.AnonMatchingChallengesFragmentBinding;
import lynx.remix.databinding.AnonMatchingKinBalanceViewBinding;
import lynx.remix.databinding.AnonymousChatInterestFilterBinding;
import lynx.remix.databinding.AnonymousChatInterestsPickerBinding;
import lynx.remix.databinding.AnonymousMatchBarBinding;
import lynx.remix.databinding.AttachmentMessageBubbleBinding;
import lynx.remix.databinding.BackgroundPhotoLayoutBinding;
import lynx.remix.databinding.BlockedRetainedCoverBinding;
import lynx.remix.databinding.CameraPermissionViewBinding;
import lynx.remix.databinding.ChatGroupProfileViewBinding;
import lynx.remix.databinding.ChatLoadProfileViewBinding;
import lynx.remix.databinding.ChatSearchViewBinding;
import lynx.remix.databinding.ChatUserProfileViewBinding;
import lynx.remix.databinding.ChatsSearchDividerBinding;
import lynx.remix.databinding.ChatsSearchIndividualBinding;
import lynx.remix.databinding.ChatsSearchOneToOneBinding;
import lynx.remix.databinding.ChatsSearchPrivateGroupBinding;
import lynx.remix.databinding.ChatsSearchPublicGroupBinding;
import lynx.remix.databinding.ChatsSearchUsernameBinding;
import lynx.remix.databinding.ChatsSearchUsernameFoundBinding;
import lynx.remix.databinding.ChatsSearchUsernameNotFoundBinding;
import lynx.remix.databinding.ChatsSearchUsernameSearchingBinding;
import lynx.remix.databinding.ChatsSearchUsernameTimedOutBinding;
import lynx.remix.databinding.ConversationsEmptyPublicGroupsViewBinding;
import lynx.remix.databinding.ConversationsEmptySyncContactsViewBinding;
import lynx.remix.databinding.ConvoPickerDummyChatBinding;
import lynx.remix.databinding.ConvoThemePickerListItemBinding;
import lynx.remix.databinding.ConvoThemePurchaseDialogBinding;
import lynx.remix.databinding.ConvoThemesPickerBottomDrawerBinding;
import lynx.remix.databinding.ConvoThemesPickerBottomDrawerSkeletonBinding;
import lynx.remix.databinding.ConvoThemesPickerDrawerPeekBinding;
import lynx.remix.databinding.DailyChallengeProgressBarCellBinding;
import lynx.remix.databinding.DataboundBugmeBarBinding;
import lynx.remix.databinding.DialogKikGranReportBinding;
import lynx.remix.databinding.DialogKikGranReportLandscapeBinding;
import lynx.remix.databinding.DialogRadioOptionBinding;
import lynx.remix.databinding.DialogSingleSelectRadioBinding;
import lynx.remix.databinding.DummyIncomingMessageBubbleBinding;
import lynx.remix.databinding.DummyOutgoingMessageBubbleBinding;
import lynx.remix.databinding.EmojiStatusPickerListItemBinding;
import lynx.remix.databinding.FragmentAddressBookSettingContactListBinding;
import lynx.remix.databinding.FragmentConvoThemePickerBinding;
import lynx.remix.databinding.FragmentEmojiStatusPickerBinding;
import lynx.remix.databinding.FragmentInterestsPickerBinding;
import lynx.remix.databinding.FragmentMakeNewFriendsBinding;
import lynx.remix.databinding.FragmentOnboardingBodyBinding;
import lynx.remix.databinding.FragmentOnePageAnonIntroBinding;
import lynx.remix.databinding.FragmentOneToOneMatchingBinding;
import lynx.remix.databinding.FragmentOneToOneMatchingV3Binding;
import lynx.remix.databinding.FragmentPublicGroupPrivacyIntroBinding;
import lynx.remix.databinding.FragmentPublicGroupSearchBinding;
import lynx.remix.databinding.FragmentSendToBinding;
import lynx.remix.databinding.FragmentStickerPackViewBinding;
import lynx.remix.databinding.FragmentUserProfileBinding;
import lynx.remix.databinding.GalleryListItemBinding;
import lynx.remix.databinding.GalleryWidgetBinding;
import lynx.remix.databinding.GifEmojiListItemBinding;
import lynx.remix.databinding.GifListItemBinding;
import lynx.remix.databinding.GifPreviewBinding;
import lynx.remix.databinding.GifSetListItemBinding;
import lynx.remix.databinding.GifWidgetBinding;
import lynx.remix.databinding.GifWidgetSearchBarBinding;
import lynx.remix.databinding.GifWidgetTabBarBinding;
import lynx.remix.databinding.GranReportDialogFrameBinding;
import lynx.remix.databinding.GroupProfileMemberBinding;
import lynx.remix.databinding.GroupTippingDialogBinding;
import lynx.remix.databinding.GroupTippingFragmentBinding;
import lynx.remix.databinding.ImageDefaultDialogBinding;
import lynx.remix.databinding.IncomingMessageBubbleBinding;
import lynx.remix.databinding.InterestPickerOnboardingBinding;
import lynx.remix.databinding.InterestsListPillItemBinding;
import lynx.remix.databinding.KikBackButtonBinding;
import lynx.remix.databinding.KikDataboundNavbarBinding;
import lynx.remix.databinding.KinMessageTipButtonDisabledBinding;
import lynx.remix.databinding.KinTipButtonBinding;
import lynx.remix.databinding.LayoutBadgeCollectionBinding;
import lynx.remix.databinding.LayoutBioBinding;
import lynx.remix.databinding.LayoutChatProfileTopImagesBinding;
import lynx.remix.databinding.LayoutContentCoverBinding;
import lynx.remix.databinding.LayoutContentMessageComponentsBinding;
import lynx.remix.databinding.LayoutContentMessageContextualLinkOverlaysBinding;
import lynx.remix.databinding.LayoutCurrentUserBioBinding;
import lynx.remix.databinding.LayoutCurrentUserInterestsBinding;
import lynx.remix.databinding.LayoutDaysOnKikBinding;
import lynx.remix.databinding.LayoutFiveStarRatingBinding;
import lynx.remix.databinding.LayoutGroupBioBinding;
import lynx.remix.databinding.LayoutProgressCircleBinding;
import lynx.remix.databinding.LayoutValidateableInputEditorDialogBinding;
import lynx.remix.databinding.ListEntryContactsBinding;
import lynx.remix.databinding.ListEntryContactsCheckboxBinding;
import lynx.remix.databinding.ListEntryContactsWithOptionsBinding;
import lynx.remix.databinding.ListEntryConversationsBinding;
import lynx.remix.databinding.ListEntryPublicGroupHeaderBinding;
import lynx.remix.databinding.ListEntryPublicGroupRelatedBinding;
import lynx.remix.databinding.ListEntryPublicGroupSearchBinding;
import lynx.remix.databinding.ListEntryPublicGroupSearchCreateBinding;
import lynx.remix.databinding.ListEntryPublicGroupSearchFoundBinding;
import lynx.remix.databinding.ListEntryPublicGroupSearchNotFoundBinding;
import lynx.remix.databinding.ListEntryPublicGroupSearchSearchingBinding;
import lynx.remix.databinding.ListEntryPublicGroupSearchTimeoutBinding;
import lynx.remix.databinding.ListEntryPublicGroupSuggestedBinding;
import lynx.remix.databinding.ListEntryTouchStateContactsBinding;
import lynx.remix.databinding.MediaBarInnerViewBinding;
import lynx.remix.databinding.MediaTrayBinding;
import lynx.remix.databinding.MessageBubbleAttributionBinding;
import lynx.remix.databinding.MessageBubbleContentBinding;
import lynx.remix.databinding.MessageBubbleGifBinding;
import lynx.remix.databinding.MessageBubbleGroupInviteBinding;
import lynx.remix.databinding.MessageBubbleStatusBinding;
import lynx.remix.databinding.MessageBubbleStickerBinding;
import lynx.remix.databinding.MessageBubbleStickerPreviewBinding;
import lynx.remix.databinding.MessageBubbleSystemBinding;
import lynx.remix.databinding.MessageBubbleTextBinding;
import lynx.remix.databinding.MessageBubbleTippingStatusBinding;
import lynx.remix.databinding.MessageBubbleVideoBinding;
import lynx.remix.databinding.MessageBubbleWebBinding;
import lynx.remix.databinding.MessagePreviewBubbleVideoBinding;
import lynx.remix.databinding.NotificationsLayoutBinding;
import lynx.remix.databinding.OutgoingMessageBubbleBinding;
import lynx.remix.databinding.PopupSmileyChooserBinding;
import lynx.remix.databinding.ProfileActionItemBinding;
import lynx.remix.databinding.ProfileAddToGroupBinding;
import lynx.remix.databinding.ProfileAdminLockThemeBinding;
import lynx.remix.databinding.ProfileChangeConvoThemeBinding;
import lynx.remix.databinding.ProfileChangeGroupDescriptionBinding;
import lynx.remix.databinding.ProfileChangeGroupNameBinding;
import lynx.remix.databinding.ProfileChangeGroupPhotoBinding;
import lynx.remix.databinding.ProfileDefaultActionButtonBinding;
import lynx.remix.databinding.ProfileDeleteChatBinding;
import lynx.remix.databinding.ProfileDiscoverBotsBinding;
import lynx.remix.databinding.ProfileLeaveGroupBinding;
import lynx.remix.databinding.ProfileLoadingViewBinding;
import lynx.remix.databinding.ProfileMuteNotificationsBinding;
import lynx.remix.databinding.ProfileNotificationsBinding;
import lynx.remix.databinding.ProfileOpenChatBinding;
import lynx.remix.databinding.ProfileReceiveDirectMessagesBinding;
import lynx.remix.databinding.ProfileShowKikCodeBinding;
import lynx.remix.databinding.ProfileStartChattingBinding;
import lynx.remix.databinding.ProfileStartGroupBinding;
import lynx.remix.databinding.ProfileSwitchItemBinding;
import lynx.remix.databinding.PublicGroupCallToActionCellBinding;
import lynx.remix.databinding.PublicGroupSearchNavbarBinding;
import lynx.remix.databinding.PublicGroupsQuickSuggestionsBinding;
import lynx.remix.databinding.RateAnonymousChatLayoutBinding;
import lynx.remix.databinding.RiffsyAttributionBarBinding;
import lynx.remix.databinding.ScanFragmentLayoutBinding;
import lynx.remix.databinding.SelectableInterestsListPillItemBinding;
import lynx.remix.databinding.SelectedAnonMatchingInterestPillBinding;
import lynx.remix.databinding.SimpleToolTipBinding;
import lynx.remix.databinding.SmileyShopItemLayoutBinding;
import lynx.remix.databinding.SmileyWidgetItemLayoutBinding;
import lynx.remix.databinding.SmileyWidgetLayoutBinding;
import lynx.remix.databinding.StickerCellBinding;
import lynx.remix.databinding.StickerSettingsActiveListItemBinding;
import lynx.remix.databinding.StickerSettingsBinding;
import lynx.remix.databinding.StickerSettingsInactiveListItemBinding;
import lynx.remix.databinding.StickerSettingsListItemBinding;
import lynx.remix.databinding.StickerTabCellBinding;
import lynx.remix.databinding.StickerWidgetBinding;
import lynx.remix.databinding.SuggestedChatViewBinding;
import lynx.remix.databinding.SuggestedChatsViewBinding;
import lynx.remix.databinding.SuggestedGroupsEmptyViewBinding;
import lynx.remix.databinding.SuggestedPublicGroupViewBinding;
import lynx.remix.databinding.TalktoCoverBinding;
import lynx.remix.databinding.TimerBarLayoutBinding;
import lynx.remix.databinding.TippingAdminSelectLayoutBinding;
import lynx.remix.databinding.TippingButtonSliderBarLayoutBinding;
import lynx.remix.databinding.TippingItemLayoutBinding;
import lynx.remix.databinding.TwoMessageDialogBinding;
import lynx.remix.databinding.UnwrappedMessageBubbleBinding;
import lynx.remix.databinding.UserProfileNavbarBinding;
import lynx.remix.databinding.ViewConvoThemePickerItemBinding;
import lynx.remix.databinding.WebWidgetItemLayoutBinding;
import lynx.remix.databinding.WebWidgetLayoutBinding;

/**
 * Declares no fields, so one instance can answer every lookup. Every method here is a switch or an
 * array index, and none of them records anything between calls.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Does nothing, because there is no state to set up. It stays public and takes no arguments, so
   * the mapper can be created with a plain new.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Selects the binding class from layoutId, then checks the root view's tag before building it.
   * For example, id activity_crop with tag "layout/activity_crop_0" returns a new
   * ActivityCropBinding. The same id with tag "layout/activity_chat_0" throws
   * IllegalArgumentException. An id that appears in no case returns null. A new binding object is
   * built on every call, and nothing is cached here, so binding the same view twice creates two
   * bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be distinct compile-time constants, so each R.layout value can appear only
    // once. The order of the cases has no effect on which one matches.
    switch(layoutId) {
      // Accepts only "layout/activity_conversations_0" and builds ActivityConversationsBinding on
      // the single root view. The steps below are the pattern that every case in this switch
      // follows.
      case  lynx.remix.R.layout.activity_conversations: {
        // getTag() returns whatever object was last set on the root view. The checks below accept
        // only one exact String for this layout.
        final Object tag = view.getTag();
        // A missing tag is reported with a plain RuntimeException, not the
        // IllegalArgumentException used for a wrong tag. A caller that catches only
        // IllegalArgumentException will therefore see this one propagate. Catching
        // RuntimeException covers both.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal means a tag that is not a String causes no
        // ClassCastException: an Integer tag simply fails the test and reaches the throw. The
        // match is exact, so "layout/activity_conversations_1", or the same text with a trailing
        // space, is rejected.
        if("layout/activity_conversations_0".equals(tag)) {
          return new ActivityConversationsBinding(bindingComponent, view);
        }
        // String concatenation appends the tag through its toString. For example, a tag of
        // "layout/activity_chat_0" gives "The tag for activity_conversations is invalid. Received:
        // layout/activity_chat_0".
        throw new IllegalArgumentException("The tag for activity_conversations is invalid. Received: " + tag);
      }
      // Accepts only "layout/activity_crop_0" and then builds ActivityCropBinding from the one
      // root view. getLayoutId maps that same tag back to this id.
      case  lynx.remix.R.layout.activity_crop: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_crop_0".equals(tag)) {
          return new ActivityCropBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
      }
      // The tag "layout/anon_matching_buy_chats_cell_0" yields AnonMatchingBuyChatsCellBinding.
      // The dialog tag from the next case shares the long prefix, but it fails equals here and
      // throws.
      case  lynx.remix.R.layout.anon_matching_buy_chats_cell: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/anon_matching_buy_chats_cell_0".equals(tag)) {
          return new AnonMatchingBuyChatsCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for anon_matching_buy_chats_cell is invalid. Received: " + tag);
      }
      // The tag "layout/anon_matching_buy_chats_dialog_0" yields
      // AnonMatchingBuyChatsDialogBinding. Passing this id with the cell's tag ends in an
      // IllegalArgumentException whose message names anon_matching_buy_chats_dialog.
      case  lynx.remix.R.layout.anon_matching_buy_chats_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/anon_matching_buy_chats_dialog_0".equals(tag)) {
          return new AnonMatchingBuyChatsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for anon_matching_buy_chats_dialog is invalid. Received: " + tag);
      }
      // Only "layout/anon_matching_challenges_fragment_0" passes, and the result is a new
      // AnonMatchingChallengesFragmentBinding built on the given view and binding component.
      case  lynx.remix.R.layout.anon_matching_challenges_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/anon_matching_challenges_fragment_0".equals(tag)) {
          return new AnonMatchingChallengesFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for anon_matching_challenges_fragment is invalid. Received: " + tag);
      }
      // Builds AnonMatchingKinBalanceViewBinding when the tag is exactly this layout's "_0" tag. A
      // null tag throws before any binding object is created.
      case  lynx.remix.R.layout.anon_matching_kin_balance_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/anon_matching_kin_balance_view_0".equals(tag)) {
          return new AnonMatchingKinBalanceViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for anon_matching_kin_balance_view is invalid. Received: " + tag);
      }
      // The tag "layout/anonymous_chat_interest_filter_0" yields
      // AnonymousChatInterestFilterBinding. The singular "interest" matters: the picker tag in the
      // next case uses "interests" and is rejected here.
      case  lynx.remix.R.layout.anonymous_chat_interest_filter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/anonymous_chat_interest_filter_0".equals(tag)) {
          return new AnonymousChatInterestFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for anonymous_chat_interest_filter is invalid. Received: " + tag);
      }
      // The tag "layout/anonymous_chat_interests_picker_0" yields
      // AnonymousChatInterestsPickerBinding. A tag spelled with "interest_picker" throws under
      // this id.
      case  lynx.remix.R.layout.anonymous_chat_interests_picker: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/anonymous_chat_interests_picker_0".equals(tag)) {
          return new AnonymousChatInterestsPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for anonymous_chat_interests_picker is invalid. Received: " + tag);
      }
      // The tag "layout/anonymous_match_bar_0" yields AnonymousMatchBarBinding on the given root
      // view and component.
      case  lynx.remix.R.layout.anonymous_match_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/anonymous_match_bar_0".equals(tag)) {
          return new AnonymousMatchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for anonymous_match_bar is invalid. Received: " + tag);
      }
      // The tag "layout/chat_load_profile_view_0" yields ChatLoadProfileViewBinding. The other
      // profile layouts in this switch each check their own tag, so their views cannot be bound
      // under this id.
      case  lynx.remix.R.layout.chat_load_profile_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chat_load_profile_view_0".equals(tag)) {
          return new ChatLoadProfileViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_load_profile_view is invalid. Received: " + tag);
      }
      // The tag "layout/chat_search_view_0" yields ChatSearchViewBinding. Its name starts with
      // "chat_", not "chats_", unlike the search cases that follow, so none of their tags passes
      // here.
      case  lynx.remix.R.layout.chat_search_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chat_search_view_0".equals(tag)) {
          return new ChatSearchViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_search_view is invalid. Received: " + tag);
      }
      // The tag "layout/chat_user_profile_view_0" yields ChatUserProfileViewBinding. The group
      // profile view further down has its own id and tag.
      case  lynx.remix.R.layout.chat_user_profile_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chat_user_profile_view_0".equals(tag)) {
          return new ChatUserProfileViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_user_profile_view is invalid. Received: " + tag);
      }
      // This is one of six layouts whose binding is built from a View array, so the single root
      // view is wrapped in a new one-element array. The array overload of getDataBinder builds the
      // same binding for this id without any tag check.
      case  lynx.remix.R.layout.chats_search_divider: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_divider_0".equals(tag)) {
          return new ChatsSearchDividerBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for chats_search_divider is invalid. Received: " + tag);
      }
      // The tag "layout/chats_search_individual_0" yields ChatsSearchIndividualBinding, built from
      // the single view as in most cases.
      case  lynx.remix.R.layout.chats_search_individual: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_individual_0".equals(tag)) {
          return new ChatsSearchIndividualBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chats_search_individual is invalid. Received: " + tag);
      }
      // The tag "layout/chats_search_one_to_one_0" yields ChatsSearchOneToOneBinding. Any other
      // chats_search tag reaching this id throws.
      case  lynx.remix.R.layout.chats_search_one_to_one: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_one_to_one_0".equals(tag)) {
          return new ChatsSearchOneToOneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chats_search_one_to_one is invalid. Received: " + tag);
      }
      // The tag "layout/chats_search_private_group_0" yields ChatsSearchPrivateGroupBinding. Using
      // the public group tag from the next case here throws IllegalArgumentException.
      case  lynx.remix.R.layout.chats_search_private_group: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_private_group_0".equals(tag)) {
          return new ChatsSearchPrivateGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chats_search_private_group is invalid. Received: " + tag);
      }
      // The tag "layout/chats_search_public_group_0" yields ChatsSearchPublicGroupBinding.
      case  lynx.remix.R.layout.chats_search_public_group: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_public_group_0".equals(tag)) {
          return new ChatsSearchPublicGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chats_search_public_group is invalid. Received: " + tag);
      }
      // The tag "layout/chats_search_username_0" yields ChatsSearchUsernameBinding. The next four
      // layouts extend this name, but equals compares whole strings, so none of their tags is
      // accepted here.
      case  lynx.remix.R.layout.chats_search_username: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_username_0".equals(tag)) {
          return new ChatsSearchUsernameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chats_search_username is invalid. Received: " + tag);
      }
      // The tag "layout/chats_search_username_found_0" yields ChatsSearchUsernameFoundBinding. The
      // shorter "layout/chats_search_username_0" throws under this id.
      case  lynx.remix.R.layout.chats_search_username_found: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_username_found_0".equals(tag)) {
          return new ChatsSearchUsernameFoundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chats_search_username_found is invalid. Received: " + tag);
      }
      // The tag "layout/chats_search_username_not_found_0" yields
      // ChatsSearchUsernameNotFoundBinding. The "found" tag of the previous case is not accepted,
      // even though its text is contained in this one.
      case  lynx.remix.R.layout.chats_search_username_not_found: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_username_not_found_0".equals(tag)) {
          return new ChatsSearchUsernameNotFoundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chats_search_username_not_found is invalid. Received: " + tag);
      }
      // The tag "layout/chats_search_username_searching_0" yields
      // ChatsSearchUsernameSearchingBinding.
      case  lynx.remix.R.layout.chats_search_username_searching: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_username_searching_0".equals(tag)) {
          return new ChatsSearchUsernameSearchingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chats_search_username_searching is invalid. Received: " + tag);
      }
      // The tag "layout/chats_search_username_timed_out_0" yields
      // ChatsSearchUsernameTimedOutBinding. This is the last of the five cases that share the
      // chats_search_username prefix.
      case  lynx.remix.R.layout.chats_search_username_timed_out: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chats_search_username_timed_out_0".equals(tag)) {
          return new ChatsSearchUsernameTimedOutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chats_search_username_timed_out is invalid. Received: " + tag);
      }
      // The tag "layout/conversations_empty_public_groups_view_0" yields
      // ConversationsEmptyPublicGroupsViewBinding. The sync-contacts tag in the next case fails
      // here.
      case  lynx.remix.R.layout.conversations_empty_public_groups_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/conversations_empty_public_groups_view_0".equals(tag)) {
          return new ConversationsEmptyPublicGroupsViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for conversations_empty_public_groups_view is invalid. Received: " + tag);
      }
      // The tag "layout/conversations_empty_sync_contacts_view_0" yields
      // ConversationsEmptySyncContactsViewBinding.
      case  lynx.remix.R.layout.conversations_empty_sync_contacts_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/conversations_empty_sync_contacts_view_0".equals(tag)) {
          return new ConversationsEmptySyncContactsViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for conversations_empty_sync_contacts_view is invalid. Received: " + tag);
      }
      // The tag "layout/convo_picker_dummy_chat_0" yields ConvoPickerDummyChatBinding.
      case  lynx.remix.R.layout.convo_picker_dummy_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/convo_picker_dummy_chat_0".equals(tag)) {
          return new ConvoPickerDummyChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for convo_picker_dummy_chat is invalid. Received: " + tag);
      }
      // The tag "layout/convo_theme_picker_list_item_0" yields ConvoThemePickerListItemBinding.
      // This name uses the singular "theme", while the drawer cases below use "themes", and a tag
      // with the wrong form throws.
      case  lynx.remix.R.layout.convo_theme_picker_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/convo_theme_picker_list_item_0".equals(tag)) {
          return new ConvoThemePickerListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for convo_theme_picker_list_item is invalid. Received: " + tag);
      }
      // The tag "layout/convo_theme_purchase_dialog_0" yields ConvoThemePurchaseDialogBinding.
      case  lynx.remix.R.layout.convo_theme_purchase_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/convo_theme_purchase_dialog_0".equals(tag)) {
          return new ConvoThemePurchaseDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for convo_theme_purchase_dialog is invalid. Received: " + tag);
      }
      // The tag "layout/convo_themes_picker_bottom_drawer_0" yields
      // ConvoThemesPickerBottomDrawerBinding. The skeleton layout in the next case has its own id
      // and tag.
      case  lynx.remix.R.layout.convo_themes_picker_bottom_drawer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/convo_themes_picker_bottom_drawer_0".equals(tag)) {
          return new ConvoThemesPickerBottomDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for convo_themes_picker_bottom_drawer is invalid. Received: " + tag);
      }
      // The tag "layout/convo_themes_picker_bottom_drawer_skeleton_0" yields
      // ConvoThemesPickerBottomDrawerSkeletonBinding. The plain drawer tag fails here, even though
      // its name is a prefix of this one.
      case  lynx.remix.R.layout.convo_themes_picker_bottom_drawer_skeleton: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/convo_themes_picker_bottom_drawer_skeleton_0".equals(tag)) {
          return new ConvoThemesPickerBottomDrawerSkeletonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for convo_themes_picker_bottom_drawer_skeleton is invalid. Received: " + tag);
      }
      // The tag "layout/convo_themes_picker_drawer_peek_0" yields
      // ConvoThemesPickerDrawerPeekBinding.
      case  lynx.remix.R.layout.convo_themes_picker_drawer_peek: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/convo_themes_picker_drawer_peek_0".equals(tag)) {
          return new ConvoThemesPickerDrawerPeekBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for convo_themes_picker_drawer_peek is invalid. Received: " + tag);
      }
      // The tag "layout/daily_challenge_progress_bar_cell_0" yields
      // DailyChallengeProgressBarCellBinding.
      case  lynx.remix.R.layout.daily_challenge_progress_bar_cell: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/daily_challenge_progress_bar_cell_0".equals(tag)) {
          return new DailyChallengeProgressBarCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daily_challenge_progress_bar_cell is invalid. Received: " + tag);
      }
      // The tag "layout/databound_bugme_bar_0" yields DataboundBugmeBarBinding.
      case  lynx.remix.R.layout.databound_bugme_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/databound_bugme_bar_0".equals(tag)) {
          return new DataboundBugmeBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for databound_bugme_bar is invalid. Received: " + tag);
      }
      // Accepts only this layout's own "_0" tag and builds the report dialog binding. The
      // landscape layout in the next case has a longer tag and a separate id, so each view must be
      // bound under its own id.
      case  lynx.remix.R.layout.dialog_kik_gran_report: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_kik_gran_report_0".equals(tag)) {
          return new DialogKikGranReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kik_gran_report is invalid. Received: " + tag);
      }
      // Builds the landscape report dialog binding. Its tag ends in "_landscape_0", so the shorter
      // tag of the previous case throws here.
      case  lynx.remix.R.layout.dialog_kik_gran_report_landscape: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_kik_gran_report_landscape_0".equals(tag)) {
          return new DialogKikGranReportLandscapeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kik_gran_report_landscape is invalid. Received: " + tag);
      }
      // The tag "layout/dummy_incoming_message_bubble_0" yields DummyIncomingMessageBubbleBinding.
      // The incoming bubble without "dummy" further down uses a different id and tag.
      case  lynx.remix.R.layout.dummy_incoming_message_bubble: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dummy_incoming_message_bubble_0".equals(tag)) {
          return new DummyIncomingMessageBubbleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dummy_incoming_message_bubble is invalid. Received: " + tag);
      }
      // The tag "layout/dummy_outgoing_message_bubble_0" yields DummyOutgoingMessageBubbleBinding,
      // separate from the outgoing bubble case below.
      case  lynx.remix.R.layout.dummy_outgoing_message_bubble: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dummy_outgoing_message_bubble_0".equals(tag)) {
          return new DummyOutgoingMessageBubbleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dummy_outgoing_message_bubble is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_address_book_setting_contact_list_0" yields
      // FragmentAddressBookSettingContactListBinding.
      case  lynx.remix.R.layout.fragment_address_book_setting_contact_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_address_book_setting_contact_list_0".equals(tag)) {
          return new FragmentAddressBookSettingContactListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_book_setting_contact_list is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_convo_theme_picker_0" yields FragmentConvoThemePickerBinding.
      case  lynx.remix.R.layout.fragment_convo_theme_picker: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_convo_theme_picker_0".equals(tag)) {
          return new FragmentConvoThemePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_convo_theme_picker is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_emoji_status_picker_0" yields FragmentEmojiStatusPickerBinding.
      // The list item layout with a similar name is handled in its own case further down.
      case  lynx.remix.R.layout.fragment_emoji_status_picker: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_emoji_status_picker_0".equals(tag)) {
          return new FragmentEmojiStatusPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emoji_status_picker is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_interests_picker_0" yields FragmentInterestsPickerBinding.
      case  lynx.remix.R.layout.fragment_interests_picker: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_interests_picker_0".equals(tag)) {
          return new FragmentInterestsPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interests_picker is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_onboarding_body_0" yields FragmentOnboardingBodyBinding.
      case  lynx.remix.R.layout.fragment_onboarding_body: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_onboarding_body_0".equals(tag)) {
          return new FragmentOnboardingBodyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_body is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_one_page_anon_intro_0" yields FragmentOnePageAnonIntroBinding.
      case  lynx.remix.R.layout.fragment_one_page_anon_intro: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_one_page_anon_intro_0".equals(tag)) {
          return new FragmentOnePageAnonIntroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_page_anon_intro is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_one_to_one_matching_0" yields FragmentOneToOneMatchingBinding.
      // The _v3 layout in the next case is separate, and its tag throws here.
      case  lynx.remix.R.layout.fragment_one_to_one_matching: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_one_to_one_matching_0".equals(tag)) {
          return new FragmentOneToOneMatchingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_to_one_matching is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_one_to_one_matching_v3_0" yields
      // FragmentOneToOneMatchingV3Binding. The tag still ends in the usual "_0", which follows
      // "_v3".
      case  lynx.remix.R.layout.fragment_one_to_one_matching_v3: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_one_to_one_matching_v3_0".equals(tag)) {
          return new FragmentOneToOneMatchingV3Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_to_one_matching_v3 is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_public_group_privacy_intro_0" yields
      // FragmentPublicGroupPrivacyIntroBinding.
      case  lynx.remix.R.layout.fragment_public_group_privacy_intro: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_public_group_privacy_intro_0".equals(tag)) {
          return new FragmentPublicGroupPrivacyIntroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_public_group_privacy_intro is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_public_group_search_0" yields FragmentPublicGroupSearchBinding.
      case  lynx.remix.R.layout.fragment_public_group_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_public_group_search_0".equals(tag)) {
          return new FragmentPublicGroupSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_public_group_search is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_send_to_0" yields FragmentSendToBinding.
      case  lynx.remix.R.layout.fragment_send_to: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_send_to_0".equals(tag)) {
          return new FragmentSendToBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_to is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_sticker_pack_view_0" yields FragmentStickerPackViewBinding.
      case  lynx.remix.R.layout.fragment_sticker_pack_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_sticker_pack_view_0".equals(tag)) {
          return new FragmentStickerPackViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_pack_view is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_user_profile_0" yields FragmentUserProfileBinding.
      case  lynx.remix.R.layout.fragment_user_profile: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      // The tag "layout/gallery_list_item_0" yields GalleryListItemBinding. The gallery widget in
      // the next case is a separate layout.
      case  lynx.remix.R.layout.gallery_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gallery_list_item_0".equals(tag)) {
          return new GalleryListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gallery_list_item is invalid. Received: " + tag);
      }
      // The tag "layout/gallery_widget_0" yields GalleryWidgetBinding.
      case  lynx.remix.R.layout.gallery_widget: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gallery_widget_0".equals(tag)) {
          return new GalleryWidgetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gallery_widget is invalid. Received: " + tag);
      }
      // The tag "layout/gif_emoji_list_item_0" yields GifEmojiListItemBinding. The plain gif list
      // item tag in the next case throws here.
      case  lynx.remix.R.layout.gif_emoji_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gif_emoji_list_item_0".equals(tag)) {
          return new GifEmojiListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gif_emoji_list_item is invalid. Received: " + tag);
      }
      // The tag "layout/gif_list_item_0" yields GifListItemBinding.
      case  lynx.remix.R.layout.gif_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gif_list_item_0".equals(tag)) {
          return new GifListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gif_list_item is invalid. Received: " + tag);
      }
      // The tag "layout/gif_preview_0" yields GifPreviewBinding.
      case  lynx.remix.R.layout.gif_preview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gif_preview_0".equals(tag)) {
          return new GifPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gif_preview is invalid. Received: " + tag);
      }
      // The tag "layout/gif_set_list_item_0" yields GifSetListItemBinding.
      case  lynx.remix.R.layout.gif_set_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gif_set_list_item_0".equals(tag)) {
          return new GifSetListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gif_set_list_item is invalid. Received: " + tag);
      }
      // The tag "layout/gif_widget_0" yields GifWidgetBinding. Its search bar and tab bar have
      // their own cases next.
      case  lynx.remix.R.layout.gif_widget: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gif_widget_0".equals(tag)) {
          return new GifWidgetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gif_widget is invalid. Received: " + tag);
      }
      // The tag "layout/gif_widget_search_bar_0" yields GifWidgetSearchBarBinding.
      case  lynx.remix.R.layout.gif_widget_search_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gif_widget_search_bar_0".equals(tag)) {
          return new GifWidgetSearchBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gif_widget_search_bar is invalid. Received: " + tag);
      }
      // The tag "layout/gif_widget_tab_bar_0" yields GifWidgetTabBarBinding.
      case  lynx.remix.R.layout.gif_widget_tab_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gif_widget_tab_bar_0".equals(tag)) {
          return new GifWidgetTabBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gif_widget_tab_bar is invalid. Received: " + tag);
      }
      // The tag "layout/gran_report_dialog_frame_0" yields GranReportDialogFrameBinding.
      case  lynx.remix.R.layout.gran_report_dialog_frame: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/gran_report_dialog_frame_0".equals(tag)) {
          return new GranReportDialogFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gran_report_dialog_frame is invalid. Received: " + tag);
      }
      // The tag "layout/group_profile_member_0" yields GroupProfileMemberBinding.
      case  lynx.remix.R.layout.group_profile_member: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/group_profile_member_0".equals(tag)) {
          return new GroupProfileMemberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_profile_member is invalid. Received: " + tag);
      }
      // The tag "layout/group_tipping_dialog_0" yields GroupTippingDialogBinding. The fragment tag
      // in the next case is rejected here.
      case  lynx.remix.R.layout.group_tipping_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/group_tipping_dialog_0".equals(tag)) {
          return new GroupTippingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_tipping_dialog is invalid. Received: " + tag);
      }
      // The tag "layout/group_tipping_fragment_0" yields GroupTippingFragmentBinding.
      case  lynx.remix.R.layout.group_tipping_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/group_tipping_fragment_0".equals(tag)) {
          return new GroupTippingFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_tipping_fragment is invalid. Received: " + tag);
      }
      // The tag "layout/image_default_dialog_0" yields ImageDefaultDialogBinding.
      case  lynx.remix.R.layout.image_default_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/image_default_dialog_0".equals(tag)) {
          return new ImageDefaultDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_default_dialog is invalid. Received: " + tag);
      }
      // The tag "layout/incoming_message_bubble_0" yields IncomingMessageBubbleBinding. A view
      // tagged with the dummy variant's tag throws here.
      case  lynx.remix.R.layout.incoming_message_bubble: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/incoming_message_bubble_0".equals(tag)) {
          return new IncomingMessageBubbleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for incoming_message_bubble is invalid. Received: " + tag);
      }
      // The tag "layout/interest_picker_onboarding_0" yields InterestPickerOnboardingBinding.
      case  lynx.remix.R.layout.interest_picker_onboarding: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/interest_picker_onboarding_0".equals(tag)) {
          return new InterestPickerOnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for interest_picker_onboarding is invalid. Received: " + tag);
      }
      // Accepts only this layout's own "_0" tag and builds the disabled tip button binding. The
      // button in the next case has a different id and tag.
      case  lynx.remix.R.layout.kin_message_tip_button_disabled: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/kin_message_tip_button_disabled_0".equals(tag)) {
          return new KinMessageTipButtonDisabledBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kin_message_tip_button_disabled is invalid. Received: " + tag);
      }
      // Accepts only this layout's own "_0" tag and builds the tip button binding on the single
      // root view.
      case  lynx.remix.R.layout.kin_tip_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/kin_tip_button_0".equals(tag)) {
          return new KinTipButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kin_tip_button is invalid. Received: " + tag);
      }
      // The tag "layout/layout_badge_collection_0" yields LayoutBadgeCollectionBinding. Layout
      // names that start with "layout_" put the word twice in the tag.
      case  lynx.remix.R.layout.layout_badge_collection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_badge_collection_0".equals(tag)) {
          return new LayoutBadgeCollectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_badge_collection is invalid. Received: " + tag);
      }
      // The tag "layout/layout_bio_0" yields LayoutBioBinding. The current-user bio and group bio
      // layouts below have their own tags.
      case  lynx.remix.R.layout.layout_bio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_bio_0".equals(tag)) {
          return new LayoutBioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bio is invalid. Received: " + tag);
      }
      // The tag "layout/layout_chat_profile_top_images_0" yields
      // LayoutChatProfileTopImagesBinding.
      case  lynx.remix.R.layout.layout_chat_profile_top_images: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_chat_profile_top_images_0".equals(tag)) {
          return new LayoutChatProfileTopImagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_profile_top_images is invalid. Received: " + tag);
      }
      // This layout takes the array constructor, so the view is wrapped in a new one-element
      // array. The array overload below builds the same binding for this id.
      case  lynx.remix.R.layout.layout_content_cover: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_content_cover_0".equals(tag)) {
          return new LayoutContentCoverBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_content_cover is invalid. Received: " + tag);
      }
      // This layout is also built from a one-element array. The tag check still runs here, whereas
      // the array overload skips it.
      case  lynx.remix.R.layout.layout_content_message_components: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_content_message_components_0".equals(tag)) {
          return new LayoutContentMessageComponentsBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_content_message_components is invalid. Received: " + tag);
      }
      // This case uses the array constructor as well, so it is the third of the three consecutive
      // layout_content_ layouts bound through a View array.
      case  lynx.remix.R.layout.layout_content_message_contextual_link_overlays: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_content_message_contextual_link_overlays_0".equals(tag)) {
          return new LayoutContentMessageContextualLinkOverlaysBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_content_message_contextual_link_overlays is invalid. Received: " + tag);
      }
      // The tag "layout/layout_current_user_bio_0" yields LayoutCurrentUserBioBinding.
      case  lynx.remix.R.layout.layout_current_user_bio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_current_user_bio_0".equals(tag)) {
          return new LayoutCurrentUserBioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_user_bio is invalid. Received: " + tag);
      }
      // The tag "layout/layout_current_user_interests_0" yields LayoutCurrentUserInterestsBinding.
      case  lynx.remix.R.layout.layout_current_user_interests: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_current_user_interests_0".equals(tag)) {
          return new LayoutCurrentUserInterestsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_user_interests is invalid. Received: " + tag);
      }
      // Accepts only this layout's own "_0" tag and builds its binding on the single root view.
      case  lynx.remix.R.layout.layout_days_on_kik: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_days_on_kik_0".equals(tag)) {
          return new LayoutDaysOnKikBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_days_on_kik is invalid. Received: " + tag);
      }
      // The tag "layout/layout_five_star_rating_0" yields LayoutFiveStarRatingBinding.
      case  lynx.remix.R.layout.layout_five_star_rating: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_five_star_rating_0".equals(tag)) {
          return new LayoutFiveStarRatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_five_star_rating is invalid. Received: " + tag);
      }
      // The tag "layout/layout_group_bio_0" yields LayoutGroupBioBinding.
      case  lynx.remix.R.layout.layout_group_bio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_group_bio_0".equals(tag)) {
          return new LayoutGroupBioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_bio is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_contacts_0" yields ListEntryContactsBinding. The checkbox and
      // options variants that follow extend this name and are rejected here.
      case  lynx.remix.R.layout.list_entry_contacts: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_contacts_0".equals(tag)) {
          return new ListEntryContactsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_contacts is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_contacts_checkbox_0" yields ListEntryContactsCheckboxBinding.
      case  lynx.remix.R.layout.list_entry_contacts_checkbox: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_contacts_checkbox_0".equals(tag)) {
          return new ListEntryContactsCheckboxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_contacts_checkbox is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_contacts_with_options_0" yields
      // ListEntryContactsWithOptionsBinding.
      case  lynx.remix.R.layout.list_entry_contacts_with_options: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_contacts_with_options_0".equals(tag)) {
          return new ListEntryContactsWithOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_contacts_with_options is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_conversations_0" yields ListEntryConversationsBinding.
      case  lynx.remix.R.layout.list_entry_conversations: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_conversations_0".equals(tag)) {
          return new ListEntryConversationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_conversations is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_public_group_header_0" yields
      // ListEntryPublicGroupHeaderBinding.
      case  lynx.remix.R.layout.list_entry_public_group_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_public_group_header_0".equals(tag)) {
          return new ListEntryPublicGroupHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_public_group_header is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_public_group_related_0" yields
      // ListEntryPublicGroupRelatedBinding.
      case  lynx.remix.R.layout.list_entry_public_group_related: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_public_group_related_0".equals(tag)) {
          return new ListEntryPublicGroupRelatedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_public_group_related is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_public_group_search_0" yields
      // ListEntryPublicGroupSearchBinding. The five search_ variants after it fail here because
      // equals needs the whole string.
      case  lynx.remix.R.layout.list_entry_public_group_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_public_group_search_0".equals(tag)) {
          return new ListEntryPublicGroupSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_public_group_search is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_public_group_search_create_0" yields
      // ListEntryPublicGroupSearchCreateBinding.
      case  lynx.remix.R.layout.list_entry_public_group_search_create: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_public_group_search_create_0".equals(tag)) {
          return new ListEntryPublicGroupSearchCreateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_public_group_search_create is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_public_group_search_found_0" yields
      // ListEntryPublicGroupSearchFoundBinding.
      case  lynx.remix.R.layout.list_entry_public_group_search_found: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_public_group_search_found_0".equals(tag)) {
          return new ListEntryPublicGroupSearchFoundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_public_group_search_found is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_public_group_search_not_found_0" yields
      // ListEntryPublicGroupSearchNotFoundBinding.
      case  lynx.remix.R.layout.list_entry_public_group_search_not_found: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_public_group_search_not_found_0".equals(tag)) {
          return new ListEntryPublicGroupSearchNotFoundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_public_group_search_not_found is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_public_group_search_searching_0" yields
      // ListEntryPublicGroupSearchSearchingBinding.
      case  lynx.remix.R.layout.list_entry_public_group_search_searching: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_public_group_search_searching_0".equals(tag)) {
          return new ListEntryPublicGroupSearchSearchingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_public_group_search_searching is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_public_group_search_timeout_0" yields
      // ListEntryPublicGroupSearchTimeoutBinding. The name is spelled "timeout", whereas the
      // chats_search case above uses "timed_out".
      case  lynx.remix.R.layout.list_entry_public_group_search_timeout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_public_group_search_timeout_0".equals(tag)) {
          return new ListEntryPublicGroupSearchTimeoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_public_group_search_timeout is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_public_group_suggested_0" yields
      // ListEntryPublicGroupSuggestedBinding.
      case  lynx.remix.R.layout.list_entry_public_group_suggested: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_public_group_suggested_0".equals(tag)) {
          return new ListEntryPublicGroupSuggestedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_public_group_suggested is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_attribution_0" yields MessageBubbleAttributionBinding. It
      // is the first of twelve message_bubble_ cases, each with its own tag.
      case  lynx.remix.R.layout.message_bubble_attribution: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_attribution_0".equals(tag)) {
          return new MessageBubbleAttributionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_attribution is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_content_0" yields MessageBubbleContentBinding.
      case  lynx.remix.R.layout.message_bubble_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_content_0".equals(tag)) {
          return new MessageBubbleContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_content is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_gif_0" yields MessageBubbleGifBinding.
      case  lynx.remix.R.layout.message_bubble_gif: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_gif_0".equals(tag)) {
          return new MessageBubbleGifBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_gif is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_group_invite_0" yields MessageBubbleGroupInviteBinding.
      case  lynx.remix.R.layout.message_bubble_group_invite: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_group_invite_0".equals(tag)) {
          return new MessageBubbleGroupInviteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_group_invite is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_status_0" yields MessageBubbleStatusBinding. The tipping
      // status tag below is a different string and throws here.
      case  lynx.remix.R.layout.message_bubble_status: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_status_0".equals(tag)) {
          return new MessageBubbleStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_status is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_sticker_0" yields MessageBubbleStickerBinding. The preview
      // tag in the next case is rejected here.
      case  lynx.remix.R.layout.message_bubble_sticker: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_sticker_0".equals(tag)) {
          return new MessageBubbleStickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_sticker is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_sticker_preview_0" yields
      // MessageBubbleStickerPreviewBinding.
      case  lynx.remix.R.layout.message_bubble_sticker_preview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_sticker_preview_0".equals(tag)) {
          return new MessageBubbleStickerPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_sticker_preview is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_system_0" yields MessageBubbleSystemBinding.
      case  lynx.remix.R.layout.message_bubble_system: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_system_0".equals(tag)) {
          return new MessageBubbleSystemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_system is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_text_0" yields MessageBubbleTextBinding.
      case  lynx.remix.R.layout.message_bubble_text: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_text_0".equals(tag)) {
          return new MessageBubbleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_text is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_tipping_status_0" yields MessageBubbleTippingStatusBinding.
      case  lynx.remix.R.layout.message_bubble_tipping_status: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_tipping_status_0".equals(tag)) {
          return new MessageBubbleTippingStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_tipping_status is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_video_0" yields MessageBubbleVideoBinding. The preview
      // video layout below starts with message_preview_ and is a separate case.
      case  lynx.remix.R.layout.message_bubble_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_video_0".equals(tag)) {
          return new MessageBubbleVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_video is invalid. Received: " + tag);
      }
      // The tag "layout/message_bubble_web_0" yields MessageBubbleWebBinding.
      case  lynx.remix.R.layout.message_bubble_web: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_bubble_web_0".equals(tag)) {
          return new MessageBubbleWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_web is invalid. Received: " + tag);
      }
      // The tag "layout/message_preview_bubble_video_0" yields MessagePreviewBubbleVideoBinding.
      case  lynx.remix.R.layout.message_preview_bubble_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_preview_bubble_video_0".equals(tag)) {
          return new MessagePreviewBubbleVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_preview_bubble_video is invalid. Received: " + tag);
      }
      // The tag "layout/outgoing_message_bubble_0" yields OutgoingMessageBubbleBinding.
      case  lynx.remix.R.layout.outgoing_message_bubble: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/outgoing_message_bubble_0".equals(tag)) {
          return new OutgoingMessageBubbleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outgoing_message_bubble is invalid. Received: " + tag);
      }
      // The tag "layout/popup_smiley_chooser_0" yields PopupSmileyChooserBinding.
      case  lynx.remix.R.layout.popup_smiley_chooser: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/popup_smiley_chooser_0".equals(tag)) {
          return new PopupSmileyChooserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_smiley_chooser is invalid. Received: " + tag);
      }
      // The tag "layout/profile_action_item_0" yields ProfileActionItemBinding. It is the first of
      // twenty profile_ cases, and no two of them share a tag.
      case  lynx.remix.R.layout.profile_action_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_action_item_0".equals(tag)) {
          return new ProfileActionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_action_item is invalid. Received: " + tag);
      }
      // The tag "layout/profile_add_to_group_0" yields ProfileAddToGroupBinding.
      case  lynx.remix.R.layout.profile_add_to_group: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_add_to_group_0".equals(tag)) {
          return new ProfileAddToGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_add_to_group is invalid. Received: " + tag);
      }
      // The tag "layout/profile_admin_lock_theme_0" yields ProfileAdminLockThemeBinding.
      case  lynx.remix.R.layout.profile_admin_lock_theme: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_admin_lock_theme_0".equals(tag)) {
          return new ProfileAdminLockThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_admin_lock_theme is invalid. Received: " + tag);
      }
      // The tag "layout/profile_change_convo_theme_0" yields ProfileChangeConvoThemeBinding.
      case  lynx.remix.R.layout.profile_change_convo_theme: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_change_convo_theme_0".equals(tag)) {
          return new ProfileChangeConvoThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_change_convo_theme is invalid. Received: " + tag);
      }
      // The tag "layout/profile_change_group_description_0" yields
      // ProfileChangeGroupDescriptionBinding.
      case  lynx.remix.R.layout.profile_change_group_description: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_change_group_description_0".equals(tag)) {
          return new ProfileChangeGroupDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_change_group_description is invalid. Received: " + tag);
      }
      // The tag "layout/profile_change_group_name_0" yields ProfileChangeGroupNameBinding.
      case  lynx.remix.R.layout.profile_change_group_name: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_change_group_name_0".equals(tag)) {
          return new ProfileChangeGroupNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_change_group_name is invalid. Received: " + tag);
      }
      // The tag "layout/profile_change_group_photo_0" yields ProfileChangeGroupPhotoBinding.
      case  lynx.remix.R.layout.profile_change_group_photo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_change_group_photo_0".equals(tag)) {
          return new ProfileChangeGroupPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_change_group_photo is invalid. Received: " + tag);
      }
      // The tag "layout/profile_default_action_button_0" yields ProfileDefaultActionButtonBinding.
      case  lynx.remix.R.layout.profile_default_action_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_default_action_button_0".equals(tag)) {
          return new ProfileDefaultActionButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_default_action_button is invalid. Received: " + tag);
      }
      // The tag "layout/profile_delete_chat_0" yields ProfileDeleteChatBinding.
      case  lynx.remix.R.layout.profile_delete_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_delete_chat_0".equals(tag)) {
          return new ProfileDeleteChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_delete_chat is invalid. Received: " + tag);
      }
      // The tag "layout/profile_discover_bots_0" yields ProfileDiscoverBotsBinding.
      case  lynx.remix.R.layout.profile_discover_bots: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_discover_bots_0".equals(tag)) {
          return new ProfileDiscoverBotsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_discover_bots is invalid. Received: " + tag);
      }
      // The tag "layout/profile_leave_group_0" yields ProfileLeaveGroupBinding.
      case  lynx.remix.R.layout.profile_leave_group: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_leave_group_0".equals(tag)) {
          return new ProfileLeaveGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_leave_group is invalid. Received: " + tag);
      }
      // The tag "layout/profile_loading_view_0" yields ProfileLoadingViewBinding.
      case  lynx.remix.R.layout.profile_loading_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_loading_view_0".equals(tag)) {
          return new ProfileLoadingViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_loading_view is invalid. Received: " + tag);
      }
      // The tag "layout/profile_mute_notifications_0" yields ProfileMuteNotificationsBinding. The
      // plain notifications tag in the next case throws here.
      case  lynx.remix.R.layout.profile_mute_notifications: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_mute_notifications_0".equals(tag)) {
          return new ProfileMuteNotificationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_mute_notifications is invalid. Received: " + tag);
      }
      // The tag "layout/profile_notifications_0" yields ProfileNotificationsBinding.
      case  lynx.remix.R.layout.profile_notifications: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_notifications_0".equals(tag)) {
          return new ProfileNotificationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_notifications is invalid. Received: " + tag);
      }
      // The tag "layout/profile_open_chat_0" yields ProfileOpenChatBinding.
      case  lynx.remix.R.layout.profile_open_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_open_chat_0".equals(tag)) {
          return new ProfileOpenChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_open_chat is invalid. Received: " + tag);
      }
      // The tag "layout/profile_receive_direct_messages_0" yields
      // ProfileReceiveDirectMessagesBinding.
      case  lynx.remix.R.layout.profile_receive_direct_messages: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_receive_direct_messages_0".equals(tag)) {
          return new ProfileReceiveDirectMessagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_receive_direct_messages is invalid. Received: " + tag);
      }
      // Accepts only this layout's own "_0" tag and builds its profile code binding on the single
      // root view.
      case  lynx.remix.R.layout.profile_show_kik_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_show_kik_code_0".equals(tag)) {
          return new ProfileShowKikCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_show_kik_code is invalid. Received: " + tag);
      }
      // The tag "layout/profile_start_chatting_0" yields ProfileStartChattingBinding. The
      // start-group tag in the next case is rejected here.
      case  lynx.remix.R.layout.profile_start_chatting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_start_chatting_0".equals(tag)) {
          return new ProfileStartChattingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_start_chatting is invalid. Received: " + tag);
      }
      // The tag "layout/profile_start_group_0" yields ProfileStartGroupBinding.
      case  lynx.remix.R.layout.profile_start_group: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_start_group_0".equals(tag)) {
          return new ProfileStartGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_start_group is invalid. Received: " + tag);
      }
      // The tag "layout/profile_switch_item_0" yields ProfileSwitchItemBinding, the last of the
      // profile_ cases.
      case  lynx.remix.R.layout.profile_switch_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/profile_switch_item_0".equals(tag)) {
          return new ProfileSwitchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_switch_item is invalid. Received: " + tag);
      }
      // The tag "layout/public_group_call_to_action_cell_0" yields
      // PublicGroupCallToActionCellBinding.
      case  lynx.remix.R.layout.public_group_call_to_action_cell: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/public_group_call_to_action_cell_0".equals(tag)) {
          return new PublicGroupCallToActionCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for public_group_call_to_action_cell is invalid. Received: " + tag);
      }
      // The tag "layout/public_group_search_navbar_0" yields PublicGroupSearchNavbarBinding.
      case  lynx.remix.R.layout.public_group_search_navbar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/public_group_search_navbar_0".equals(tag)) {
          return new PublicGroupSearchNavbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for public_group_search_navbar is invalid. Received: " + tag);
      }
      // The tag "layout/public_groups_quick_suggestions_0" yields
      // PublicGroupsQuickSuggestionsBinding. The name uses the plural "groups", unlike the two
      // cases before it.
      case  lynx.remix.R.layout.public_groups_quick_suggestions: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/public_groups_quick_suggestions_0".equals(tag)) {
          return new PublicGroupsQuickSuggestionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for public_groups_quick_suggestions is invalid. Received: " + tag);
      }
      // The tag "layout/selectable_interests_list_pill_item_0" yields
      // SelectableInterestsListPillItemBinding. The unprefixed interests_list_pill_item further
      // down has its own case.
      case  lynx.remix.R.layout.selectable_interests_list_pill_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/selectable_interests_list_pill_item_0".equals(tag)) {
          return new SelectableInterestsListPillItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selectable_interests_list_pill_item is invalid. Received: " + tag);
      }
      // The tag "layout/selected_anon_matching_interest_pill_0" yields
      // SelectedAnonMatchingInterestPillBinding.
      case  lynx.remix.R.layout.selected_anon_matching_interest_pill: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/selected_anon_matching_interest_pill_0".equals(tag)) {
          return new SelectedAnonMatchingInterestPillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selected_anon_matching_interest_pill is invalid. Received: " + tag);
      }
      // The tag "layout/simple_tool_tip_0" yields SimpleToolTipBinding.
      case  lynx.remix.R.layout.simple_tool_tip: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/simple_tool_tip_0".equals(tag)) {
          return new SimpleToolTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_tool_tip is invalid. Received: " + tag);
      }
      // The tag "layout/smiley_shop_item_layout_0" yields SmileyShopItemLayoutBinding.
      case  lynx.remix.R.layout.smiley_shop_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/smiley_shop_item_layout_0".equals(tag)) {
          return new SmileyShopItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for smiley_shop_item_layout is invalid. Received: " + tag);
      }
      // The tag "layout/smiley_widget_item_layout_0" yields SmileyWidgetItemLayoutBinding. The
      // widget layout tag in the next case fails here.
      case  lynx.remix.R.layout.smiley_widget_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/smiley_widget_item_layout_0".equals(tag)) {
          return new SmileyWidgetItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for smiley_widget_item_layout is invalid. Received: " + tag);
      }
      // The tag "layout/smiley_widget_layout_0" yields SmileyWidgetLayoutBinding.
      case  lynx.remix.R.layout.smiley_widget_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/smiley_widget_layout_0".equals(tag)) {
          return new SmileyWidgetLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for smiley_widget_layout is invalid. Received: " + tag);
      }
      // The tag "layout/sticker_cell_0" yields StickerCellBinding. The sticker tab cell below is a
      // separate layout.
      case  lynx.remix.R.layout.sticker_cell: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sticker_cell_0".equals(tag)) {
          return new StickerCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_cell is invalid. Received: " + tag);
      }
      // The tag "layout/sticker_settings_0" yields StickerSettingsBinding. The three list item
      // layouts that follow extend this name and are rejected here.
      case  lynx.remix.R.layout.sticker_settings: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sticker_settings_0".equals(tag)) {
          return new StickerSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_settings is invalid. Received: " + tag);
      }
      // The tag "layout/sticker_settings_active_list_item_0" yields
      // StickerSettingsActiveListItemBinding.
      case  lynx.remix.R.layout.sticker_settings_active_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sticker_settings_active_list_item_0".equals(tag)) {
          return new StickerSettingsActiveListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_settings_active_list_item is invalid. Received: " + tag);
      }
      // The tag "layout/sticker_settings_inactive_list_item_0" yields
      // StickerSettingsInactiveListItemBinding. The active tag is not contained in this one,
      // because "inactive" breaks the "_active" match.
      case  lynx.remix.R.layout.sticker_settings_inactive_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sticker_settings_inactive_list_item_0".equals(tag)) {
          return new StickerSettingsInactiveListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_settings_inactive_list_item is invalid. Received: " + tag);
      }
      // Unlike its active and inactive neighbours, this list item binding is built from a View
      // array, so the view is wrapped in a new one-element array. The array overload serves the
      // same id.
      case  lynx.remix.R.layout.sticker_settings_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sticker_settings_list_item_0".equals(tag)) {
          return new StickerSettingsListItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for sticker_settings_list_item is invalid. Received: " + tag);
      }
      // The tag "layout/sticker_tab_cell_0" yields StickerTabCellBinding.
      case  lynx.remix.R.layout.sticker_tab_cell: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sticker_tab_cell_0".equals(tag)) {
          return new StickerTabCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_tab_cell is invalid. Received: " + tag);
      }
      // The tag "layout/sticker_widget_0" yields StickerWidgetBinding.
      case  lynx.remix.R.layout.sticker_widget: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sticker_widget_0".equals(tag)) {
          return new StickerWidgetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_widget is invalid. Received: " + tag);
      }
      // The tag "layout/suggested_chat_view_0" yields SuggestedChatViewBinding. The plural "chats"
      // tag in the next case is a different string and throws here.
      case  lynx.remix.R.layout.suggested_chat_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/suggested_chat_view_0".equals(tag)) {
          return new SuggestedChatViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for suggested_chat_view is invalid. Received: " + tag);
      }
      // The tag "layout/suggested_chats_view_0" yields SuggestedChatsViewBinding.
      case  lynx.remix.R.layout.suggested_chats_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/suggested_chats_view_0".equals(tag)) {
          return new SuggestedChatsViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for suggested_chats_view is invalid. Received: " + tag);
      }
      // The tag "layout/suggested_groups_empty_view_0" yields SuggestedGroupsEmptyViewBinding.
      case  lynx.remix.R.layout.suggested_groups_empty_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/suggested_groups_empty_view_0".equals(tag)) {
          return new SuggestedGroupsEmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for suggested_groups_empty_view is invalid. Received: " + tag);
      }
      // The tag "layout/suggested_public_group_view_0" yields SuggestedPublicGroupViewBinding.
      case  lynx.remix.R.layout.suggested_public_group_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/suggested_public_group_view_0".equals(tag)) {
          return new SuggestedPublicGroupViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for suggested_public_group_view is invalid. Received: " + tag);
      }
      // The tag "layout/timer_bar_layout_0" yields TimerBarLayoutBinding.
      case  lynx.remix.R.layout.timer_bar_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/timer_bar_layout_0".equals(tag)) {
          return new TimerBarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for timer_bar_layout is invalid. Received: " + tag);
      }
      // The tag "layout/tipping_admin_select_layout_0" yields TippingAdminSelectLayoutBinding.
      case  lynx.remix.R.layout.tipping_admin_select_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/tipping_admin_select_layout_0".equals(tag)) {
          return new TippingAdminSelectLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tipping_admin_select_layout is invalid. Received: " + tag);
      }
      // The tag "layout/tipping_button_slider_bar_layout_0" yields
      // TippingButtonSliderBarLayoutBinding.
      case  lynx.remix.R.layout.tipping_button_slider_bar_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/tipping_button_slider_bar_layout_0".equals(tag)) {
          return new TippingButtonSliderBarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tipping_button_slider_bar_layout is invalid. Received: " + tag);
      }
      // The tag "layout/tipping_item_layout_0" yields TippingItemLayoutBinding.
      case  lynx.remix.R.layout.tipping_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/tipping_item_layout_0".equals(tag)) {
          return new TippingItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tipping_item_layout is invalid. Received: " + tag);
      }
      // The tag "layout/two_message_dialog_0" yields TwoMessageDialogBinding.
      case  lynx.remix.R.layout.two_message_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/two_message_dialog_0".equals(tag)) {
          return new TwoMessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for two_message_dialog is invalid. Received: " + tag);
      }
      // The tag "layout/unwrapped_message_bubble_0" yields UnwrappedMessageBubbleBinding.
      case  lynx.remix.R.layout.unwrapped_message_bubble: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/unwrapped_message_bubble_0".equals(tag)) {
          return new UnwrappedMessageBubbleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for unwrapped_message_bubble is invalid. Received: " + tag);
      }
      // The tag "layout/web_widget_item_layout_0" yields WebWidgetItemLayoutBinding. The widget
      // layout tag in the next case is rejected here.
      case  lynx.remix.R.layout.web_widget_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/web_widget_item_layout_0".equals(tag)) {
          return new WebWidgetItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_widget_item_layout is invalid. Received: " + tag);
      }
      // The tag "layout/web_widget_layout_0" yields WebWidgetLayoutBinding. This closes the first
      // run of cases in name order.
      case  lynx.remix.R.layout.web_widget_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/web_widget_layout_0".equals(tag)) {
          return new WebWidgetLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_widget_layout is invalid. Received: " + tag);
      }
      // A second run of cases in name order starts here. Placement has no effect on matching,
      // because each id can appear only once. The tag "layout/abm_helper_cell_0" yields
      // AbmHelperCellBinding.
      case  lynx.remix.R.layout.abm_helper_cell: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/abm_helper_cell_0".equals(tag)) {
          return new AbmHelperCellBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for abm_helper_cell is invalid. Received: " + tag);
      }
      // The tag "layout/abm_permission_view_0" yields AbmPermissionViewBinding. The camera
      // permission view below is a separate layout with its own tag.
      case  lynx.remix.R.layout.abm_permission_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/abm_permission_view_0".equals(tag)) {
          return new AbmPermissionViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for abm_permission_view is invalid. Received: " + tag);
      }
      // The tag "layout/activity_chat_0" yields ActivityChatBinding. Although its name sorts
      // before activity_conversations, it sits in this second run, so look in both runs when
      // searching for a layout.
      case  lynx.remix.R.layout.activity_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      // The tag "layout/activity_view_picture_0" yields ActivityViewPictureBinding.
      case  lynx.remix.R.layout.activity_view_picture: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_view_picture_0".equals(tag)) {
          return new ActivityViewPictureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_picture is invalid. Received: " + tag);
      }
      // The tag "layout/attachment_message_bubble_0" yields AttachmentMessageBubbleBinding.
      case  lynx.remix.R.layout.attachment_message_bubble: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/attachment_message_bubble_0".equals(tag)) {
          return new AttachmentMessageBubbleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for attachment_message_bubble is invalid. Received: " + tag);
      }
      // The tag "layout/background_photo_layout_0" yields BackgroundPhotoLayoutBinding.
      case  lynx.remix.R.layout.background_photo_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/background_photo_layout_0".equals(tag)) {
          return new BackgroundPhotoLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for background_photo_layout is invalid. Received: " + tag);
      }
      // This is the only array-constructor layout in the second run, and the view is wrapped in a
      // new one-element array. It is also the first case of the array overload below.
      case  lynx.remix.R.layout.blocked_retained_cover: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/blocked_retained_cover_0".equals(tag)) {
          return new BlockedRetainedCoverBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for blocked_retained_cover is invalid. Received: " + tag);
      }
      // The tag "layout/camera_permission_view_0" yields CameraPermissionViewBinding.
      case  lynx.remix.R.layout.camera_permission_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/camera_permission_view_0".equals(tag)) {
          return new CameraPermissionViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for camera_permission_view is invalid. Received: " + tag);
      }
      // The tag "layout/chat_group_profile_view_0" yields ChatGroupProfileViewBinding. The user
      // profile view in the first run has its own id and tag.
      case  lynx.remix.R.layout.chat_group_profile_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chat_group_profile_view_0".equals(tag)) {
          return new ChatGroupProfileViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_group_profile_view is invalid. Received: " + tag);
      }
      // The tag "layout/dialog_radio_option_0" yields DialogRadioOptionBinding. The single-select
      // dialog in the next case is a different layout.
      case  lynx.remix.R.layout.dialog_radio_option: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_radio_option_0".equals(tag)) {
          return new DialogRadioOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_radio_option is invalid. Received: " + tag);
      }
      // The tag "layout/dialog_single_select_radio_0" yields DialogSingleSelectRadioBinding.
      case  lynx.remix.R.layout.dialog_single_select_radio: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_single_select_radio_0".equals(tag)) {
          return new DialogSingleSelectRadioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_select_radio is invalid. Received: " + tag);
      }
      // The tag "layout/emoji_status_picker_list_item_0" yields EmojiStatusPickerListItemBinding,
      // distinct from the fragment_emoji_status_picker case.
      case  lynx.remix.R.layout.emoji_status_picker_list_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/emoji_status_picker_list_item_0".equals(tag)) {
          return new EmojiStatusPickerListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_status_picker_list_item is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_make_new_friends_0" yields FragmentMakeNewFriendsBinding.
      case  lynx.remix.R.layout.fragment_make_new_friends: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_make_new_friends_0".equals(tag)) {
          return new FragmentMakeNewFriendsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_make_new_friends is invalid. Received: " + tag);
      }
      // The tag "layout/interests_list_pill_item_0" yields InterestsListPillItemBinding. The
      // selectable_ variant's tag, which has an extra prefix, is rejected here.
      case  lynx.remix.R.layout.interests_list_pill_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/interests_list_pill_item_0".equals(tag)) {
          return new InterestsListPillItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for interests_list_pill_item is invalid. Received: " + tag);
      }
      // Accepts only this layout's own "_0" tag and builds the back button binding on the single
      // root view.
      case  lynx.remix.R.layout.kik_back_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/kik_back_button_0".equals(tag)) {
          return new KikBackButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kik_back_button is invalid. Received: " + tag);
      }
      // Accepts only this layout's own "_0" tag and builds the navbar binding. The user profile
      // and public group search navbars have separate cases.
      case  lynx.remix.R.layout.kik_databound_navbar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/kik_databound_navbar_0".equals(tag)) {
          return new KikDataboundNavbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kik_databound_navbar is invalid. Received: " + tag);
      }
      // The tag "layout/layout_progress_circle_0" yields LayoutProgressCircleBinding.
      case  lynx.remix.R.layout.layout_progress_circle: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_progress_circle_0".equals(tag)) {
          return new LayoutProgressCircleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_circle is invalid. Received: " + tag);
      }
      // The tag "layout/layout_validateable_input_editor_dialog_0" yields
      // LayoutValidateableInputEditorDialogBinding. The spelling "validateable" must match the tag
      // exactly.
      case  lynx.remix.R.layout.layout_validateable_input_editor_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_validateable_input_editor_dialog_0".equals(tag)) {
          return new LayoutValidateableInputEditorDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_validateable_input_editor_dialog is invalid. Received: " + tag);
      }
      // The tag "layout/list_entry_touch_state_contacts_0" yields
      // ListEntryTouchStateContactsBinding. The list_entry_contacts cases in the first run do not
      // accept it.
      case  lynx.remix.R.layout.list_entry_touch_state_contacts: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_entry_touch_state_contacts_0".equals(tag)) {
          return new ListEntryTouchStateContactsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_entry_touch_state_contacts is invalid. Received: " + tag);
      }
      // The tag "layout/media_bar_inner_view_0" yields MediaBarInnerViewBinding.
      case  lynx.remix.R.layout.media_bar_inner_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/media_bar_inner_view_0".equals(tag)) {
          return new MediaBarInnerViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for media_bar_inner_view is invalid. Received: " + tag);
      }
      // The tag "layout/media_tray_0" yields MediaTrayBinding.
      case  lynx.remix.R.layout.media_tray: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/media_tray_0".equals(tag)) {
          return new MediaTrayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for media_tray is invalid. Received: " + tag);
      }
      // The tag "layout/notifications_layout_0" yields NotificationsLayoutBinding, unrelated to
      // the profile_notifications case.
      case  lynx.remix.R.layout.notifications_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/notifications_layout_0".equals(tag)) {
          return new NotificationsLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notifications_layout is invalid. Received: " + tag);
      }
      // The tag "layout/rate_anonymous_chat_layout_0" yields RateAnonymousChatLayoutBinding.
      case  lynx.remix.R.layout.rate_anonymous_chat_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/rate_anonymous_chat_layout_0".equals(tag)) {
          return new RateAnonymousChatLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rate_anonymous_chat_layout is invalid. Received: " + tag);
      }
      // Accepts only this layout's own "_0" tag and builds its attribution bar binding on the
      // single root view.
      case  lynx.remix.R.layout.riffsy_attribution_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/riffsy_attribution_bar_0".equals(tag)) {
          return new RiffsyAttributionBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for riffsy_attribution_bar is invalid. Received: " + tag);
      }
      // The tag "layout/scan_fragment_layout_0" yields ScanFragmentLayoutBinding.
      case  lynx.remix.R.layout.scan_fragment_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/scan_fragment_layout_0".equals(tag)) {
          return new ScanFragmentLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scan_fragment_layout is invalid. Received: " + tag);
      }
      // The tag "layout/talkto_cover_0" yields TalktoCoverBinding.
      case  lynx.remix.R.layout.talkto_cover: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/talkto_cover_0".equals(tag)) {
          return new TalktoCoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for talkto_cover is invalid. Received: " + tag);
      }
      // The tag "layout/user_profile_navbar_0" yields UserProfileNavbarBinding.
      case  lynx.remix.R.layout.user_profile_navbar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/user_profile_navbar_0".equals(tag)) {
          return new UserProfileNavbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_navbar is invalid. Received: " + tag);
      }
      // The tag "layout/view_convo_theme_picker_item_0" yields ViewConvoThemePickerItemBinding,
      // which is separate from convo_theme_picker_list_item in the first run. This is the last
      // case.
      case  lynx.remix.R.layout.view_convo_theme_picker_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/view_convo_theme_picker_item_0".equals(tag)) {
          return new ViewConvoThemePickerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_convo_theme_picker_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case. The result is null rather than an exception,
    // which tells the caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * Serves only the six layouts whose bindings take a View array. Unlike the single-view overload,
   * it reads no tags, so the views go to the binding constructor unchecked. Any other id,
   * including the 176 single-view layouts, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // These six ids are the same six that the single-view overload wraps in a one-element array,
    // so both overloads build the same binding class for each of them.
    switch(layoutId) {
      // Passes the caller's array through as given, without checking that it is non-empty or that
      // any view carries a tag.
      case  lynx.remix.R.layout.blocked_retained_cover: {
        return new BlockedRetainedCoverBinding(bindingComponent, views);
      }
      // Builds ChatsSearchDividerBinding from the array. The single-view path reaches the same
      // constructor with a one-element array after its tag check.
      case  lynx.remix.R.layout.chats_search_divider: {
        return new ChatsSearchDividerBinding(bindingComponent, views);
      }
      // Builds LayoutContentCoverBinding from the given views without a tag check.
      case  lynx.remix.R.layout.layout_content_cover: {
        return new LayoutContentCoverBinding(bindingComponent, views);
      }
      // Builds LayoutContentMessageComponentsBinding from the given views.
      case  lynx.remix.R.layout.layout_content_message_components: {
        return new LayoutContentMessageComponentsBinding(bindingComponent, views);
      }
      // Builds LayoutContentMessageContextualLinkOverlaysBinding from the given views.
      case  lynx.remix.R.layout.layout_content_message_contextual_link_overlays: {
        return new LayoutContentMessageContextualLinkOverlaysBinding(bindingComponent, views);
      }
      // Builds StickerSettingsListItemBinding from the array. The active and inactive list items
      // are not listed here, so their ids return null from this overload.
      case  lynx.remix.R.layout.sticker_settings_list_item: {
        return new StickerSettingsListItemBinding(bindingComponent, views);
      }
    }
    // Returns null for every id outside the six above. For example, activity_chat gives null here
    // even though the single-view overload can bind it.
    return null;
  }

  /**
   * Reverses the tag check of the single-view getDataBinder. For example, "layout/media_tray_0"
   * returns R.layout.media_tray, while an unknown string, or the same name with another suffix
   * such as "layout/media_tray_1", returns 0. Zero is the no-match value for both null and unknown
   * tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so a null tag is answered with 0
    // before the switch runs.
    if(tag == null) {
      return 0;
    }
    // A String switch matches by equals, so the whole tag must agree, including letter case. For
    // example, "Layout/media_tray_0" returns 0.
    switch(tag) {
      // Returns the id that the first case of the single-view switch tests, so feeding this result
      // back into getDataBinder with the same view passes its tag check.
      case "layout/activity_conversations_0": {
        return  lynx.remix.R.layout.activity_conversations;
      }
      case "layout/activity_crop_0": {
        return  lynx.remix.R.layout.activity_crop;
      }
      case "layout/anon_matching_buy_chats_cell_0": {
        return  lynx.remix.R.layout.anon_matching_buy_chats_cell;
      }
      case "layout/anon_matching_buy_chats_dialog_0": {
        return  lynx.remix.R.layout.anon_matching_buy_chats_dialog;
      }
      case "layout/anon_matching_challenges_fragment_0": {
        return  lynx.remix.R.layout.anon_matching_challenges_fragment;
      }
      case "layout/anon_matching_kin_balance_view_0": {
        return  lynx.remix.R.layout.anon_matching_kin_balance_view;
      }
      case "layout/anonymous_chat_interest_filter_0": {
        return  lynx.remix.R.layout.anonymous_chat_interest_filter;
      }
      case "layout/anonymous_chat_interests_picker_0": {
        return  lynx.remix.R.layout.anonymous_chat_interests_picker;
      }
      case "layout/anonymous_match_bar_0": {
        return  lynx.remix.R.layout.anonymous_match_bar;
      }
      case "layout/chat_load_profile_view_0": {
        return  lynx.remix.R.layout.chat_load_profile_view;
      }
      case "layout/chat_search_view_0": {
        return  lynx.remix.R.layout.chat_search_view;
      }
      case "layout/chat_user_profile_view_0": {
        return  lynx.remix.R.layout.chat_user_profile_view;
      }
      // Returns the id of one of the six array layouts, which both getDataBinder overloads accept.
      case "layout/chats_search_divider_0": {
        return  lynx.remix.R.layout.chats_search_divider;
      }
      case "layout/chats_search_individual_0": {
        return  lynx.remix.R.layout.chats_search_individual;
      }
      case "layout/chats_search_one_to_one_0": {
        return  lynx.remix.R.layout.chats_search_one_to_one;
      }
      case "layout/chats_search_private_group_0": {
        return  lynx.remix.R.layout.chats_search_private_group;
      }
      case "layout/chats_search_public_group_0": {
        return  lynx.remix.R.layout.chats_search_public_group;
      }
      // Returns the chats_search_username id only for this exact tag. The four longer tags below
      // each return their own id, not this one.
      case "layout/chats_search_username_0": {
        return  lynx.remix.R.layout.chats_search_username;
      }
      case "layout/chats_search_username_found_0": {
        return  lynx.remix.R.layout.chats_search_username_found;
      }
      case "layout/chats_search_username_not_found_0": {
        return  lynx.remix.R.layout.chats_search_username_not_found;
      }
      case "layout/chats_search_username_searching_0": {
        return  lynx.remix.R.layout.chats_search_username_searching;
      }
      case "layout/chats_search_username_timed_out_0": {
        return  lynx.remix.R.layout.chats_search_username_timed_out;
      }
      case "layout/conversations_empty_public_groups_view_0": {
        return  lynx.remix.R.layout.conversations_empty_public_groups_view;
      }
      case "layout/conversations_empty_sync_contacts_view_0": {
        return  lynx.remix.R.layout.conversations_empty_sync_contacts_view;
      }
      case "layout/convo_picker_dummy_chat_0": {
        return  lynx.remix.R.layout.convo_picker_dummy_chat;
      }
      case "layout/convo_theme_picker_list_item_0": {
        return  lynx.remix.R.layout.convo_theme_picker_list_item;
      }
      case "layout/convo_theme_purchase_dialog_0": {
        return  lynx.remix.R.layout.convo_theme_purchase_dialog;
      }
      case "layout/convo_themes_picker_bottom_drawer_0": {
        return  lynx.remix.R.layout.convo_themes_picker_bottom_drawer;
      }
      // The skeleton tag returns its own id, distinct from the bottom drawer id just above, even
      // though the drawer name is a prefix of it.
      case "layout/convo_themes_picker_bottom_drawer_skeleton_0": {
        return  lynx.remix.R.layout.convo_themes_picker_bottom_drawer_skeleton;
      }
      case "layout/convo_themes_picker_drawer_peek_0": {
        return  lynx.remix.R.layout.convo_themes_picker_drawer_peek;
      }
      case "layout/daily_challenge_progress_bar_cell_0": {
        return  lynx.remix.R.layout.daily_challenge_progress_bar_cell;
      }
      case "layout/databound_bugme_bar_0": {
        return  lynx.remix.R.layout.databound_bugme_bar;
      }
      case "layout/dialog_kik_gran_report_0": {
        return  lynx.remix.R.layout.dialog_kik_gran_report;
      }
      // The landscape tag has its own id, so a view tagged this way never maps to the id of the
      // portrait report dialog.
      case "layout/dialog_kik_gran_report_landscape_0": {
        return  lynx.remix.R.layout.dialog_kik_gran_report_landscape;
      }
      case "layout/dummy_incoming_message_bubble_0": {
        return  lynx.remix.R.layout.dummy_incoming_message_bubble;
      }
      case "layout/dummy_outgoing_message_bubble_0": {
        return  lynx.remix.R.layout.dummy_outgoing_message_bubble;
      }
      case "layout/fragment_address_book_setting_contact_list_0": {
        return  lynx.remix.R.layout.fragment_address_book_setting_contact_list;
      }
      case "layout/fragment_convo_theme_picker_0": {
        return  lynx.remix.R.layout.fragment_convo_theme_picker;
      }
      case "layout/fragment_emoji_status_picker_0": {
        return  lynx.remix.R.layout.fragment_emoji_status_picker;
      }
      case "layout/fragment_interests_picker_0": {
        return  lynx.remix.R.layout.fragment_interests_picker;
      }
      case "layout/fragment_onboarding_body_0": {
        return  lynx.remix.R.layout.fragment_onboarding_body;
      }
      case "layout/fragment_one_page_anon_intro_0": {
        return  lynx.remix.R.layout.fragment_one_page_anon_intro;
      }
      case "layout/fragment_one_to_one_matching_0": {
        return  lynx.remix.R.layout.fragment_one_to_one_matching;
      }
      // The "_v3" tag returns the v3 id. The tag without "_v3" returns the older matching id
      // above.
      case "layout/fragment_one_to_one_matching_v3_0": {
        return  lynx.remix.R.layout.fragment_one_to_one_matching_v3;
      }
      case "layout/fragment_public_group_privacy_intro_0": {
        return  lynx.remix.R.layout.fragment_public_group_privacy_intro;
      }
      case "layout/fragment_public_group_search_0": {
        return  lynx.remix.R.layout.fragment_public_group_search;
      }
      case "layout/fragment_send_to_0": {
        return  lynx.remix.R.layout.fragment_send_to;
      }
      case "layout/fragment_sticker_pack_view_0": {
        return  lynx.remix.R.layout.fragment_sticker_pack_view;
      }
      case "layout/fragment_user_profile_0": {
        return  lynx.remix.R.layout.fragment_user_profile;
      }
      case "layout/gallery_list_item_0": {
        return  lynx.remix.R.layout.gallery_list_item;
      }
      case "layout/gallery_widget_0": {
        return  lynx.remix.R.layout.gallery_widget;
      }
      case "layout/gif_emoji_list_item_0": {
        return  lynx.remix.R.layout.gif_emoji_list_item;
      }
      case "layout/gif_list_item_0": {
        return  lynx.remix.R.layout.gif_list_item;
      }
      case "layout/gif_preview_0": {
        return  lynx.remix.R.layout.gif_preview;
      }
      case "layout/gif_set_list_item_0": {
        return  lynx.remix.R.layout.gif_set_list_item;
      }
      case "layout/gif_widget_0": {
        return  lynx.remix.R.layout.gif_widget;
      }
      case "layout/gif_widget_search_bar_0": {
        return  lynx.remix.R.layout.gif_widget_search_bar;
      }
      case "layout/gif_widget_tab_bar_0": {
        return  lynx.remix.R.layout.gif_widget_tab_bar;
      }
      case "layout/gran_report_dialog_frame_0": {
        return  lynx.remix.R.layout.gran_report_dialog_frame;
      }
      case "layout/group_profile_member_0": {
        return  lynx.remix.R.layout.group_profile_member;
      }
      case "layout/group_tipping_dialog_0": {
        return  lynx.remix.R.layout.group_tipping_dialog;
      }
      case "layout/group_tipping_fragment_0": {
        return  lynx.remix.R.layout.group_tipping_fragment;
      }
      case "layout/image_default_dialog_0": {
        return  lynx.remix.R.layout.image_default_dialog;
      }
      case "layout/incoming_message_bubble_0": {
        return  lynx.remix.R.layout.incoming_message_bubble;
      }
      case "layout/interest_picker_onboarding_0": {
        return  lynx.remix.R.layout.interest_picker_onboarding;
      }
      case "layout/kin_message_tip_button_disabled_0": {
        return  lynx.remix.R.layout.kin_message_tip_button_disabled;
      }
      case "layout/kin_tip_button_0": {
        return  lynx.remix.R.layout.kin_tip_button;
      }
      case "layout/layout_badge_collection_0": {
        return  lynx.remix.R.layout.layout_badge_collection;
      }
      case "layout/layout_bio_0": {
        return  lynx.remix.R.layout.layout_bio;
      }
      case "layout/layout_chat_profile_top_images_0": {
        return  lynx.remix.R.layout.layout_chat_profile_top_images;
      }
      // Returns one of the array layout ids. Passing it to the array overload builds
      // LayoutContentCoverBinding without another tag check.
      case "layout/layout_content_cover_0": {
        return  lynx.remix.R.layout.layout_content_cover;
      }
      // Returns an array layout id, which is also accepted by the array overload.
      case "layout/layout_content_message_components_0": {
        return  lynx.remix.R.layout.layout_content_message_components;
      }
      // Returns the third consecutive array layout id among the layout_content_ names.
      case "layout/layout_content_message_contextual_link_overlays_0": {
        return  lynx.remix.R.layout.layout_content_message_contextual_link_overlays;
      }
      case "layout/layout_current_user_bio_0": {
        return  lynx.remix.R.layout.layout_current_user_bio;
      }
      case "layout/layout_current_user_interests_0": {
        return  lynx.remix.R.layout.layout_current_user_interests;
      }
      case "layout/layout_days_on_kik_0": {
        return  lynx.remix.R.layout.layout_days_on_kik;
      }
      case "layout/layout_five_star_rating_0": {
        return  lynx.remix.R.layout.layout_five_star_rating;
      }
      case "layout/layout_group_bio_0": {
        return  lynx.remix.R.layout.layout_group_bio;
      }
      case "layout/list_entry_contacts_0": {
        return  lynx.remix.R.layout.list_entry_contacts;
      }
      case "layout/list_entry_contacts_checkbox_0": {
        return  lynx.remix.R.layout.list_entry_contacts_checkbox;
      }
      case "layout/list_entry_contacts_with_options_0": {
        return  lynx.remix.R.layout.list_entry_contacts_with_options;
      }
      case "layout/list_entry_conversations_0": {
        return  lynx.remix.R.layout.list_entry_conversations;
      }
      case "layout/list_entry_public_group_header_0": {
        return  lynx.remix.R.layout.list_entry_public_group_header;
      }
      case "layout/list_entry_public_group_related_0": {
        return  lynx.remix.R.layout.list_entry_public_group_related;
      }
      // Only the exact search tag returns this id. The five search_ variants after it each return
      // their own id.
      case "layout/list_entry_public_group_search_0": {
        return  lynx.remix.R.layout.list_entry_public_group_search;
      }
      case "layout/list_entry_public_group_search_create_0": {
        return  lynx.remix.R.layout.list_entry_public_group_search_create;
      }
      case "layout/list_entry_public_group_search_found_0": {
        return  lynx.remix.R.layout.list_entry_public_group_search_found;
      }
      case "layout/list_entry_public_group_search_not_found_0": {
        return  lynx.remix.R.layout.list_entry_public_group_search_not_found;
      }
      case "layout/list_entry_public_group_search_searching_0": {
        return  lynx.remix.R.layout.list_entry_public_group_search_searching;
      }
      // The public group search uses "timeout" in its tag, while the chats search uses
      // "timed_out". Each spelling returns only its own id.
      case "layout/list_entry_public_group_search_timeout_0": {
        return  lynx.remix.R.layout.list_entry_public_group_search_timeout;
      }
      case "layout/list_entry_public_group_suggested_0": {
        return  lynx.remix.R.layout.list_entry_public_group_suggested;
      }
      case "layout/message_bubble_attribution_0": {
        return  lynx.remix.R.layout.message_bubble_attribution;
      }
      case "layout/message_bubble_content_0": {
        return  lynx.remix.R.layout.message_bubble_content;
      }
      case "layout/message_bubble_gif_0": {
        return  lynx.remix.R.layout.message_bubble_gif;
      }
      case "layout/message_bubble_group_invite_0": {
        return  lynx.remix.R.layout.message_bubble_group_invite;
      }
      case "layout/message_bubble_status_0": {
        return  lynx.remix.R.layout.message_bubble_status;
      }
      case "layout/message_bubble_sticker_0": {
        return  lynx.remix.R.layout.message_bubble_sticker;
      }
      case "layout/message_bubble_sticker_preview_0": {
        return  lynx.remix.R.layout.message_bubble_sticker_preview;
      }
      case "layout/message_bubble_system_0": {
        return  lynx.remix.R.layout.message_bubble_system;
      }
      case "layout/message_bubble_text_0": {
        return  lynx.remix.R.layout.message_bubble_text;
      }
      case "layout/message_bubble_tipping_status_0": {
        return  lynx.remix.R.layout.message_bubble_tipping_status;
      }
      case "layout/message_bubble_video_0": {
        return  lynx.remix.R.layout.message_bubble_video;
      }
      case "layout/message_bubble_web_0": {
        return  lynx.remix.R.layout.message_bubble_web;
      }
      case "layout/message_preview_bubble_video_0": {
        return  lynx.remix.R.layout.message_preview_bubble_video;
      }
      case "layout/outgoing_message_bubble_0": {
        return  lynx.remix.R.layout.outgoing_message_bubble;
      }
      case "layout/popup_smiley_chooser_0": {
        return  lynx.remix.R.layout.popup_smiley_chooser;
      }
      case "layout/profile_action_item_0": {
        return  lynx.remix.R.layout.profile_action_item;
      }
      case "layout/profile_add_to_group_0": {
        return  lynx.remix.R.layout.profile_add_to_group;
      }
      case "layout/profile_admin_lock_theme_0": {
        return  lynx.remix.R.layout.profile_admin_lock_theme;
      }
      case "layout/profile_change_convo_theme_0": {
        return  lynx.remix.R.layout.profile_change_convo_theme;
      }
      case "layout/profile_change_group_description_0": {
        return  lynx.remix.R.layout.profile_change_group_description;
      }
      case "layout/profile_change_group_name_0": {
        return  lynx.remix.R.layout.profile_change_group_name;
      }
      case "layout/profile_change_group_photo_0": {
        return  lynx.remix.R.layout.profile_change_group_photo;
      }
      case "layout/profile_default_action_button_0": {
        return  lynx.remix.R.layout.profile_default_action_button;
      }
      case "layout/profile_delete_chat_0": {
        return  lynx.remix.R.layout.profile_delete_chat;
      }
      case "layout/profile_discover_bots_0": {
        return  lynx.remix.R.layout.profile_discover_bots;
      }
      case "layout/profile_leave_group_0": {
        return  lynx.remix.R.layout.profile_leave_group;
      }
      case "layout/profile_loading_view_0": {
        return  lynx.remix.R.layout.profile_loading_view;
      }
      case "layout/profile_mute_notifications_0": {
        return  lynx.remix.R.layout.profile_mute_notifications;
      }
      case "layout/profile_notifications_0": {
        return  lynx.remix.R.layout.profile_notifications;
      }
      case "layout/profile_open_chat_0": {
        return  lynx.remix.R.layout.profile_open_chat;
      }
      case "layout/profile_receive_direct_messages_0": {
        return  lynx.remix.R.layout.profile_receive_direct_messages;
      }
      case "layout/profile_show_kik_code_0": {
        return  lynx.remix.R.layout.profile_show_kik_code;
      }
      case "layout/profile_start_chatting_0": {
        return  lynx.remix.R.layout.profile_start_chatting;
      }
      case "layout/profile_start_group_0": {
        return  lynx.remix.R.layout.profile_start_group;
      }
      case "layout/profile_switch_item_0": {
        return  lynx.remix.R.layout.profile_switch_item;
      }
      case "layout/public_group_call_to_action_cell_0": {
        return  lynx.remix.R.layout.public_group_call_to_action_cell;
      }
      case "layout/public_group_search_navbar_0": {
        return  lynx.remix.R.layout.public_group_search_navbar;
      }
      case "layout/public_groups_quick_suggestions_0": {
        return  lynx.remix.R.layout.public_groups_quick_suggestions;
      }
      case "layout/selectable_interests_list_pill_item_0": {
        return  lynx.remix.R.layout.selectable_interests_list_pill_item;
      }
      case "layout/selected_anon_matching_interest_pill_0": {
        return  lynx.remix.R.layout.selected_anon_matching_interest_pill;
      }
      case "layout/simple_tool_tip_0": {
        return  lynx.remix.R.layout.simple_tool_tip;
      }
      case "layout/smiley_shop_item_layout_0": {
        return  lynx.remix.R.layout.smiley_shop_item_layout;
      }
      case "layout/smiley_widget_item_layout_0": {
        return  lynx.remix.R.layout.smiley_widget_item_layout;
      }
      case "layout/smiley_widget_layout_0": {
        return  lynx.remix.R.layout.smiley_widget_layout;
      }
      case "layout/sticker_cell_0": {
        return  lynx.remix.R.layout.sticker_cell;
      }
      case "layout/sticker_settings_0": {
        return  lynx.remix.R.layout.sticker_settings;
      }
      case "layout/sticker_settings_active_list_item_0": {
        return  lynx.remix.R.layout.sticker_settings_active_list_item;
      }
      case "layout/sticker_settings_inactive_list_item_0": {
        return  lynx.remix.R.layout.sticker_settings_inactive_list_item;
      }
      // Returns the id of the sticker settings list item, the one sticker_settings layout that the
      // array overload accepts.
      case "layout/sticker_settings_list_item_0": {
        return  lynx.remix.R.layout.sticker_settings_list_item;
      }
      case "layout/sticker_tab_cell_0": {
        return  lynx.remix.R.layout.sticker_tab_cell;
      }
      case "layout/sticker_widget_0": {
        return  lynx.remix.R.layout.sticker_widget;
      }
      // The singular "chat" tag returns this id, and the plural "chats" tag in the next case
      // returns a different one.
      case "layout/suggested_chat_view_0": {
        return  lynx.remix.R.layout.suggested_chat_view;
      }
      case "layout/suggested_chats_view_0": {
        return  lynx.remix.R.layout.suggested_chats_view;
      }
      case "layout/suggested_groups_empty_view_0": {
        return  lynx.remix.R.layout.suggested_groups_empty_view;
      }
      case "layout/suggested_public_group_view_0": {
        return  lynx.remix.R.layout.suggested_public_group_view;
      }
      case "layout/timer_bar_layout_0": {
        return  lynx.remix.R.layout.timer_bar_layout;
      }
      case "layout/tipping_admin_select_layout_0": {
        return  lynx.remix.R.layout.tipping_admin_select_layout;
      }
      case "layout/tipping_button_slider_bar_layout_0": {
        return  lynx.remix.R.layout.tipping_button_slider_bar_layout;
      }
      case "layout/tipping_item_layout_0": {
        return  lynx.remix.R.layout.tipping_item_layout;
      }
      case "layout/two_message_dialog_0": {
        return  lynx.remix.R.layout.two_message_dialog;
      }
      case "layout/unwrapped_message_bubble_0": {
        return  lynx.remix.R.layout.unwrapped_message_bubble;
      }
      case "layout/web_widget_item_layout_0": {
        return  lynx.remix.R.layout.web_widget_item_layout;
      }
      case "layout/web_widget_layout_0": {
        return  lynx.remix.R.layout.web_widget_layout;
      }
      // The second run of tags in name order starts here and mirrors the second run of the
      // single-view switch, so a new layout must be added to both switches.
      case "layout/abm_helper_cell_0": {
        return  lynx.remix.R.layout.abm_helper_cell;
      }
      case "layout/abm_permission_view_0": {
        return  lynx.remix.R.layout.abm_permission_view;
      }
      // The activity_chat tag lives in this second run even though activity_conversations opens
      // the first. Order has no effect on the match.
      case "layout/activity_chat_0": {
        return  lynx.remix.R.layout.activity_chat;
      }
      case "layout/activity_view_picture_0": {
        return  lynx.remix.R.layout.activity_view_picture;
      }
      case "layout/attachment_message_bubble_0": {
        return  lynx.remix.R.layout.attachment_message_bubble;
      }
      case "layout/background_photo_layout_0": {
        return  lynx.remix.R.layout.background_photo_layout;
      }
      // Returns the one array layout id in the second run, which the array overload lists first.
      case "layout/blocked_retained_cover_0": {
        return  lynx.remix.R.layout.blocked_retained_cover;
      }
      case "layout/camera_permission_view_0": {
        return  lynx.remix.R.layout.camera_permission_view;
      }
      case "layout/chat_group_profile_view_0": {
        return  lynx.remix.R.layout.chat_group_profile_view;
      }
      case "layout/dialog_radio_option_0": {
        return  lynx.remix.R.layout.dialog_radio_option;
      }
      case "layout/dialog_single_select_radio_0": {
        return  lynx.remix.R.layout.dialog_single_select_radio;
      }
      case "layout/emoji_status_picker_list_item_0": {
        return  lynx.remix.R.layout.emoji_status_picker_list_item;
      }
      case "layout/fragment_make_new_friends_0": {
        return  lynx.remix.R.layout.fragment_make_new_friends;
      }
      case "layout/interests_list_pill_item_0": {
        return  lynx.remix.R.layout.interests_list_pill_item;
      }
      case "layout/kik_back_button_0": {
        return  lynx.remix.R.layout.kik_back_button;
      }
      case "layout/kik_databound_navbar_0": {
        return  lynx.remix.R.layout.kik_databound_navbar;
      }
      case "layout/layout_progress_circle_0": {
        return  lynx.remix.R.layout.layout_progress_circle;
      }
      case "layout/layout_validateable_input_editor_dialog_0": {
        return  lynx.remix.R.layout.layout_validateable_input_editor_dialog;
      }
      case "layout/list_entry_touch_state_contacts_0": {
        return  lynx.remix.R.layout.list_entry_touch_state_contacts;
      }
      case "layout/media_bar_inner_view_0": {
        return  lynx.remix.R.layout.media_bar_inner_view;
      }
      case "layout/media_tray_0": {
        return  lynx.remix.R.layout.media_tray;
      }
      case "layout/notifications_layout_0": {
        return  lynx.remix.R.layout.notifications_layout;
      }
      case "layout/rate_anonymous_chat_layout_0": {
        return  lynx.remix.R.layout.rate_anonymous_chat_layout;
      }
      case "layout/riffsy_attribution_bar_0": {
        return  lynx.remix.R.layout.riffsy_attribution_bar;
      }
      case "layout/scan_fragment_layout_0": {
        return  lynx.remix.R.layout.scan_fragment_layout;
      }
      case "layout/talkto_cover_0": {
        return  lynx.remix.R.layout.talkto_cover;
      }
      case "layout/user_profile_navbar_0": {
        return  lynx.remix.R.layout.user_profile_navbar;
      }
      // This is the last known tag. The returned id is the last case of the single-view switch as
      // well.
      case "layout/view_convo_theme_picker_item_0": {
        return  lynx.remix.R.layout.view_convo_theme_picker_item;
      }
    }
    // Falls through here for any tag not listed, so a caller cannot tell an unknown tag from a
    // null one by the result.
    return 0;
  }

  /**
   * Uses the id directly as an index into InnerBrLookup.sKeys. For example, 0 gives "_all", 20
   * gives "model" and 39 gives "widgetModel". An id of -1, or of 40 and above, gives null instead
   * of an ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked because an int id can be negative. The array length, currently 40
    // names, sets the upper limit, so adding a name raises the limit without changing this code.
    if(id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Returns the element held in the shared array. Strings are immutable, so callers cannot
    // change the stored name through the result.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested holder class. Under Java's class initialization rules, the sKeys array is built the
   * first time convertBrIdToString touches InnerBrLookup, not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position is its id, so inserting or reordering entries shifts every later id.
     * The array is in ascending character order: "_all" comes first because '_' sorts before
     * lowercase letters, and "tabBarModel" precedes "tabModel" because 'B' sorts before 'M'.
     * "permissionModel" and "permissionsModel" are separate entries at indices 21 and 22.
     */
    static String[] sKeys = new String[]{
      "_all",
      "anonMatchingTimerViewModel",
      "anonymousChatRateViewModel",
      "anonymousMatchBarModel",
      "anonymousMenuViewModel",
      "backgroundPhotoModel",
      "bioModel",
      "contentModel",
      "coverViewModel",
      "daysOnKikModel",
      "dropDownBarViewModel",
      "emojiModel",
      "emptyModel",
      "favouritesModel",
      "featuredModel",
      "gifPreviewModel",
      "groupTippingViewModel",
      "icon",
      "interestsModel",
      "kinMarketplacePlusButtonModel",
      "model",
      "permissionModel",
      "permissionsModel",
      "photoTimestampModel",
      "plusButtonModel",
      "profileModel",
      "progressViewModel",
      "publicGroupsPlusButtonModel",
      "searchBarModel",
      "searchResultsModel",
      "selectedInterestsModel",
      "stickerModel",
      "styleViewModel",
      "suggestionsModel",
      "tabBarModel",
      "tabModel",
      "themeListModel",
      "tippingModel",
      "userModel",
      "widgetModel"};
  }
}
