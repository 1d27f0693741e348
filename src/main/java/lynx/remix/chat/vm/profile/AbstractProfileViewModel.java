/*
 * Base view model for a profile screen. It holds the profile's jid, the conversation opened for
 * it, two action lists (plain and featured) and the mute state. attach wires the child lists to
 * the same component and navigator, loads or opens the conversation, then listens for mute changes
 * for this jid. Most accessors return null or empty defaults for subclasses to override. The class
 * also provides a helper that adds a contact with a friend-attribution attachment and posts that
 * attachment as a local incoming message. Another helper shows a network error dialog.
 */
package lynx.remix.chat.vm.profile;

import android.graphics.Bitmap;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.Group;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.service.MetricsService;
import com.zenlafen.remix.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.ConvoId;
import kik.core.datatypes.Jid;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IProfileImageProvider;
import kik.core.interfaces.IStorage;
import kik.core.net.IdGenerator;
import kik.core.observable.KikObservable;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.fama.FriendAttributionModels;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.IBadgeViewModel;
import lynx.remix.chat.vm.IDaysOnKikViewModel;
import lynx.remix.chat.vm.IListViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.SimpleListViewModel;
import lynx.remix.chat.vm.chats.profile.IBackgroundPhotoViewModel;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;
import lynx.remix.chat.vm.chats.profile.IInterestsViewModel;
import lynx.remix.util.FamaMessageUtils;
import lynx.remix.util.XmppStanzaUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public abstract class AbstractProfileViewModel extends AbstractResourceViewModel implements IProfileViewModel {
  
  /**
   * Set from the constructor through setJid. Its string form is the key for conversation lookups
   * and for filtering mute events.
   */
  protected BareJid _jid;
  /**
   * Null until loadConversation runs during attach. Until then updateLocalMuteState does nothing.
   */
  protected ConversationInfoHolder _convo;
  /**
   * The injected fields are not set by the constructor; AbstractProfileViewModel_MembersInjector
   * fills them. They must be injected before attach uses conversation.
   */
  @Inject Mixpanel mixpanel;
  @Inject IConversation conversation;
  @Inject IProfileImageProvider<Bitmap> userImageProvider;
  @Inject UserRepository userRepository;
  @Inject UserController userController;
  @Inject MetricsService metricsService;
  @Inject IStorage storage;
  @Inject IAbManager abManager;
  private final SimpleListViewModel<IActionItemViewModel> actionItems  = new SimpleListViewModel<IActionItemViewModel>();
  private final SimpleListViewModel<IActionItemViewModel> featuredActionItems  = new SimpleListViewModel<IActionItemViewModel>();
  /**
   * Starts at false, becomes true on each addFeaturedAction and false on clearFeaturedItems. Being
   * a BehaviorSubject, it replays the latest value to late subscribers.
   */
  private BehaviorSubject<Boolean> featuredActionsSubject = BehaviorSubject.create(false);

  protected ConvoId _convoId = null;
  /**
   * Created with no initial value, so subscribers see nothing until updateLocalMuteState first
   * runs.
   */
  protected BehaviorSubject<Integer> _mutedInfoStateObservable = BehaviorSubject.create();
  private int mutedInfoState;

  protected AbstractProfileViewModel(BareJid jid) {
    setJid(jid);
  }

  @Override
  public void attach(CoreComponent coreComponent, INavigator navigator) {
    super.attach(coreComponent, navigator);
    // Subclasses may override the list accessors to return null, hence the checks before attaching
    // or detaching.
    if (null != actionListModel()) {
      actionListModel().attach(coreComponent, navigator);
    }
    if (null != featuredActionListModel()) {
      featuredActionListModel().attach(coreComponent, navigator);
    }
    // The conversation is loaded before the subscription is added, so a mute event triggers
    // updateLocalMuteState with _convo already set. No mute state is pushed here; one appears only
    // after a matching change event.
    loadConversation();
    // Events carry a jid string, and only those equal to this profile's jid pass the filter. The
    // subscription is held by the lifecycle subscription.
    getLifecycleSubscription().add(KikObservable.fromEvent(conversation.muteStatusChanged())
        .filter(getJid().toString()::equals)
        .subscribe(__ -> updateLocalMuteState()));
  }
  
  @Override
  public void detach() {
    super.detach();
    if (null != actionListModel()) {
      actionListModel().detach();
    }
    if (null != featuredActionListModel()) {
      featuredActionListModel().detach();
    }
  }
  
  protected void loadConversation() {
    _convo = conversation.getConversation(getJid().toString());
    // If no conversation exists yet, one is opened and then looked up again. The result can still
    // be null, which updateLocalMuteState tolerates.
    if (_convo == null) {
      conversation.openConversation(getJid().toString());
      _convo  = conversation.getConversation(getJid().toString());
    }
  }
  
  @Override
  public String title() {
    return _resources.getString(R.string.title_info);
  }

  @Override
  public Observable<String> subtitle() {
    return Observable.just("");
  }
  
  @Override
  @Nonnull
  public Observable<Boolean> shouldShowSettingsIcon() {
    return Observable.just(false);
  }
  
  @Override
  public void onSettingsClicked() {}

  @Override
  public Observable<Boolean> shouldShowShareIcon() {
    return Observable.just(false);
  }
  
  @Override
  public void onShareClicked() {}

  @Override
  public void onBackClick() {
    getNavigator().navigateBack();
  }
  
  @Override
  public Observable<Boolean> isTransparent() {
    // Transparency follows the background photo model's own visibility stream. It is false when a
    // subclass supplies no such model.
    return null == backgroundPhotoViewModel()
            ? Observable.just(false)
            : backgroundPhotoViewModel().shouldShowBackgroundPhoto();
  }

  @Override
  public Observable<Boolean> isStatusBarTranslucent() {
    // The status bar translucency mirrors isTransparent exactly.
    return isTransparent();
  }

  @Override
  public void onProfilePictureClick() {}

  @Override
  public IBadgeViewModel botBadgeViewModel() { return null;}

  @Override
  public IBadgeCollectionViewModel botBadgeCollectionViewModel() { return null;}
    
  @Override
  public IDaysOnKikViewModel daysOnKikModel() { return null; }

  @Override
  public IBackgroundPhotoViewModel backgroundPhotoViewModel() { return null; }

  @Override
  public IRatingViewModel ratingModel() { return null; }

  @Override
  public IBioViewModel bioModel() { return null; }

  @Override
  public IInterestsViewModel interestsModel() { return null; }
  
  @Override
  public IListViewModel groupMembersModel() { return null;}

  @Override
  public IListViewModel<IActionItemViewModel> actionListModel() {
    return actionItems;
  }

  @Override
  public IListViewModel<IActionItemViewModel> featuredActionListModel() {
    return featuredActionItems;
  }
  
  @Override
  public Observable<Boolean> hasFeaturedActions() {
    return featuredActionsSubject.asObservable();
  }

  @Override
  public BareJid getJid() {
    return _jid;
  }
  
  @Override
  public ConvoId getConvoId() {
    return _convoId;
  }

  @Override
  public void addAction(@Nonnull IActionItemViewModel item) {
    // Plain actions do not touch featuredActionsSubject; only featured additions and clears do.
    actionItems.add(item);
  }

  @Override
  public void addFeaturedAction(@Nonnull IActionItemViewModel item) {
    featuredActionItems.add(item);
    // True is emitted on every add, even when already true, so subscribers can receive repeated
    // true values.
    featuredActionsSubject.onNext(true);
  }


  @Override
  public Observable<Boolean> isBot() {
    return Observable.just(false);
  }
  
  @Override
  public void setJid(BareJid jid) {
    _jid = jid;
  }
  
  @Override
  public Observable<IImageRequester<Bitmap>> profilePicture() {
      // The base class asks for the image of a null user. Subclasses that know the user override
      // this.
      return userImageProvider.imageForUser(Observable.just((com.fenterex.core.domain.users.model.User) null));
  }
  
  @Override
  public Observable<Boolean> profileIsCircular() {
    return Observable.just(true);
  }

  @Override
  public Observable<String> profileName() {
    return Observable.just("");
  }

  @Override
  public Observable<String> profileSubtitle() {
    return Observable.just("");
  }
  
  /**
   * Recomputes the mute code from the conversation and always emits it, even when unchanged. The
   * no-end check comes before the until-eight check. For example, a muted conversation with unmute
   * timestamp -1 gives 2 even if isMutedUntilEight is true.
   */
  protected void updateLocalMuteState() {
    if (_convo == null) return;
    // -1: not muted, 2: muted with no end, 1: muted until eight, 0: muted until a set time
    if (!_convo.isMuted()) {
      mutedInfoState = -1;
    } else if (_convo.getUnmuteTimestamp() == -1) {
      mutedInfoState = 2;
    } else if (_convo.isMutedUntilEight()) {
      mutedInfoState = 1;
    } else {
      mutedInfoState = 0;
    }
    _mutedInfoStateObservable.onNext(mutedInfoState);
  }
  
  protected void clearItems() {
    // Only the plain list is cleared; the featured list and its flag are left as they are.
    actionItems.clear();
  }

  protected void clearFeaturedItems() {
    // The flag is reset to false together with the list, so hasFeaturedActions matches an empty
    // featured list.
    featuredActionItems.clear();
    featuredActionsSubject.onNext(false);
  }

  /**
   * Returns a stream that adds jid to contacts and then inserts an incoming message from that jid
   * carrying the attribution attachment. It emits the added jid. Group origins wait on
   * groupInfoObservable and list the group's members in the display string. Other origins build
   * the attachment directly and let rc.configureFama adjust it.
   */
  protected Observable<BareJid> addFriendAttributionAndAddContact(FriendAttributionModels.ProfileAttributionModel rc, final BareJid jid, final String attributionReason,
      Observable<Group> groupInfoObservable) {
    final String origin = rc.getOrigin();
    
    if (FriendAttributionModels.isGroupAttribution(origin)) {
      // When it's a group add as an attribution, we need to turn it into a multi-attributions, listing
      // every member in the group as someone who added this user
      
      final Func1<FriendAttributionModels.FriendAttributionMessageDisplay, FriendAttributeMessageAttachment> famaGenerator = multiAttributionList -> {
            FriendAttributeMessageAttachment fama =
                    FriendAttributeMessageAttachment.getLocalFAMA(origin,
                            Jid.fromBareJid(jid), FamaMessageUtils.getFamaMessageDisplayString(multiAttributionList, _resources, attributionReason));

            if (origin.equals("group-info-add")) {
              fama.setGroupJid(rc.getGroupJid());
            } else if (origin.equals("group-info-menu-add")) {
              fama.setGroupJid(rc.getGroupJid());
              fama.setType("group-info-menu-add");
            } else if (origin.equals("group-menu-add")) {
              fama.setGroupJid(rc.getGroupJid());
              fama.setType("group-menu-add");
            }

            return fama;
          };
      
      // Runs once for each group the observable emits, so a stream that emits twice adds the
      // contact and posts the message twice.
      return groupInfoObservable.flatMap(group ->
          FamaMessageUtils.getGroupMembers(group, userRepository).first()
              .flatMap(friendAttributionMessages -> {
                        FriendAttributeMessageAttachment fama = famaGenerator.call(new FriendAttributionModels.FriendAttributionMessageDisplay(group, friendAttributionMessages));

                        // The local message is added only after addUserToContacts emits. If that
                        // call errors, no message is inserted and the error reaches the
                        // subscriber.
                        return userController.addUserToContacts(jid, fama)
                            .map(addedJid -> {
                              // The added jid is used as both sender and conversation. The message
                              // gets a freshly generated id and the current server time.
                              Message famaMessage = Message.incomingMessage(addedJid.toString(), addedJid.toString(),
                                      String.valueOf(IdGenerator.makeId()), TimeUtils.getServerTimeMillis());
                              famaMessage.addAttachment(fama);
                              conversation.addMessageToConversation(famaMessage);
                              return addedJid;
                            });
                      }
                  )
      );
    } else {
      // Non-group origins build the display string with no member list.
      FriendAttributeMessageAttachment fama =
              FriendAttributeMessageAttachment.getLocalFAMA(origin, Jid.fromBareJid(jid),
                      FamaMessageUtils.getFamaMessageDisplayString(null, _resources, attributionReason));

      // The configured attachment, not the original, is used for both the contact add and the
      // posted message.
      FriendAttributeMessageAttachment configuredFama = rc.configureFama(origin, jid.toString(), fama);

      return userController.addUserToContacts(jid, configuredFama)
              .map(addedJid -> {
                Message famaMessage = Message.incomingMessage(addedJid.toString(), addedJid.toString(),
                        String.valueOf(IdGenerator.makeId()), TimeUtils.getServerTimeMillis());
                famaMessage.addAttachment(configuredFama);
                conversation.addMessageToConversation(famaMessage);

                return addedJid;
              });
    }
  }

  /**
   * Shows a cancellable dialog titled with the network-unavailable string, with the message taken
   * from XmppStanzaUtils. Its single OK button has a null action.
   */
  protected void showErrorDialog(Throwable error) {
    DialogViewModel.Builder dialogBuilder = new DialogViewModel.Builder<>()
            .title(getString(R.string.title_network_unavailable))
            .message(XmppStanzaUtils.getErrorMessage(error));

    DialogViewModel dialogViewModel = dialogBuilder.isCancellable(true)
            .cancelAction(getString(R.string.ok), null)
            .build();

    getNavigator().showDialog(dialogViewModel);
  }
}
