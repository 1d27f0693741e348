/*
 * Runs the live video bar for one conversation. It gets a video controller from the manager
 * asynchronously, turns the on/off switch into conference joins and leaves, and reacts to the
 * controller's connect, disconnect and reconnect callbacks. Progress is tracked in shared flags:
 * currentConferenceId marks a requested session, conferenceJoining a media join or leave awaiting
 * the controller, and mediaConnected and connected the media state, while pendingLeaveReason and
 * pendingJoinResponse park requests until the controller settles. Switch-on runs startConference,
 * then handleJoinResponse, then controller.joinConference, then onConnected; leaves go through
 * leaveConference and resetConferenceState, with most UI and controller calls posted to a
 * main-looper handler.
 */
package lynx.remix.videochat;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.elrorel.kik.VideoController;
import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.conference.ConferenceEvents;
import com.elrorel.kik.conference.DisconnectReason;
import com.elrorel.kik.conference.EndOfCallStatus;
import com.elrorel.kik.conference.LeaveReason;
import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.participants.ActiveParticipantInfo;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IConversation;

import lynx.remix.R;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.util.DeviceUtils;
import lynx.remix.util.KeyboardManipulator;
import lynx.remix.util.ScrollOpenHelper;
import lynx.remix.util.ViewUtils;

public class VideoChatViewController implements CompoundButton.OnCheckedChangeListener, VideoController.Listener, ScrollOpenHelper.Listener {
  /**
   * No-op listener swapped onto the controller during teardown, so later controller callbacks stop
   * reaching this instance.
   */
  private static final VideoController.Listener emptyListener = new VideoController.Listener() {
    @Override
    public final void onConnected() {
    }

    @Override
    public final void onProfileImageTap() {
    }

    @Override
    public final void onVideoScroll() {
    }

    @Override
    public final void onDisconnected(final DisconnectReason reason, final EndOfCallStatus endOfCallStatus) {
    }

    @Override
    public final void onReadyToReconnect() {
    }
  };


  /**
   * Bound by ButterKnife.bind in the constructor.
   */
  @BindView(R.id.video_chat_bar)
  protected ViewGroup _videoChatBar;
  @BindView(R.id.video_switch_holder)
  protected ViewGroup _videoSwitchHolder;
  @BindView(R.id.video_switch)
  protected SwitchCompat _videoSwitch;
  @BindView(R.id.video_active_indicator)
  protected View _activeIconAnimationContainer;
  @BindView(R.id.bottom_tray)
  protected ViewGroup _mediaBarView;

  final FragmentWrapperActivity activity;
  final VideoChatManager conferenceManager;
  final IConversation conversationInfo;
  final View rootView;
  @Inject
  kik.core.interfaces.IDataService dataService;
  /**
   * Null until the manager's promise succeeds, and stays null for audio-only views and
   * conversations not of type CONVO_TYPE_LISTENED.
   */
  VideoController videoController;
  @Inject
  lynx.remix.masks.MaskProvider maskService;
  final KikContact conversation;
  final kik.core.conference.ConferenceClient conferenceClient;
  @Inject
  lynx.remix.chat.ChatService chatService;
  /**
   * Mirrors the viewVisibility event; while true, refreshVideoView keeps the controller view
   * hidden.
   */
  boolean viewHidden;
  /**
   * Masks are loaded on the first switch-on and reused by every later one.
   */
  List<IMaskModel> masks;
  SessionIdHolder sessionIdHolder;
  private KeyboardManipulator keyboardManipulator;
  private final com.fenterex.events.EventSubscriptions subscriptions = new com.fenterex.events.EventSubscriptions();
  private final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
  /**
   * Set by startConference and cleared by resetConferenceState or onReadyToReconnect; async join
   * results whose session id no longer equals it are ignored.
   */
  String currentConferenceId = null;
  /**
   * Token from the join response, kept so the server-side leave can quote it.
   */
  private VideoCommon.MediaServerConnectionToken mediaServerToken = null;
  /**
   * Set once a join has been requested from the controller, cleared by a leave or disconnect;
   * leaveConference sends a leave only when this or trueLeave holds.
   */
  private boolean connected = false;
  /**
   * True only between onConnected and onDisconnected or onReadyToReconnect.
   */
  private boolean mediaConnected = false;
  List<KikContact> participants = Lists.newArrayList();
  /**
   * True after handleJoinResponse posts a join until onConnected, and also set by leaveConference
   * after leaving a live call, so mediaConnected plus this flag means a leave is awaiting
   * onDisconnected.
   */
  private boolean conferenceJoining = false;
  private boolean torndown = false;
  /**
   * A leave requested while a join is in flight without media; onConnected applies it once media
   * is up.
   */
  private LeaveReason pendingLeaveReason = null;
  /**
   * A join response that arrived while a previous call was still being left; onDisconnected
   * replays it.
   */
  private KikVideoService.JoinConvoConferenceResponse pendingJoinResponse = null;
  /**
   * Created in onConnected and released on disconnect, reconnect or destroy.
   */
  private ConferenceSession conferenceSession;
  com.fenterex.view.PulseAnimation activeIconAnimation = null;

  public VideoChatViewController(final View rootView, final FragmentWrapperActivity activity, final VideoChatManager conferenceManager, final kik.core.conference.ConferenceClient conferenceClient, final KikContact conversation, final IConversation conversationInfo, final boolean audioOnly, final com.fenterex.events.Event<Boolean> viewVisibility, final KeyboardManipulator keyboardManipulator) {
    // Injection fills dataService, maskService and chatService before anything below can use them.
    lynx.remix.util.DaggerUtil.getCoreComponent(activity).inject(this);
    this.rootView = rootView;
    this.activity = activity;
    this.conferenceManager = conferenceManager;
    this.conferenceClient = conferenceClient;
    this.conversation = conversation;
    this.keyboardManipulator = keyboardManipulator;
    this.conversationInfo = conversationInfo;
    this.sessionIdHolder = new SessionIdHolder();
    ButterKnife.bind(this, rootView);
    // Foreground changes are forwarded only after the controller exists.
    subscriptions.add(VideoChatManager.foregroundEvent(), inForeground -> {
      if (videoController != null) {
        if (inForeground) {
          videoController.onAppReturnFromBackground();
        } else {
          videoController.onAppGoToBackground();
        }
      }
    });
    // The bar stays hidden until a controller arrives; both early returns below leave it hidden
    // and videoController null.
    ViewUtils.setGone(_videoSwitchHolder, _videoChatBar);
    if (audioOnly) {
      return;
    }
    if (conversationInfo.getConversationType(conversationInfo.getConversation(conversation.getIdentifier())) != IConversation.CONVO_TYPE_LISTENED) {
      return;
    }
    conferenceManager.getController(activity, conversation).add(new com.fenterex.events.PromiseListener<Object>() {
      @Override
      public final void succeeded(final Object controller) {
        // destroy may run before the promise resolves; without this check a controller would be
        // wired to a torn-down view.
        if (torndown) {
          return;
        }
        videoController = (VideoController) controller;
        videoController.setListener(VideoChatViewController.this);
        subscriptions.add(VideoChatViewController.this.conferenceManager.getConversationEvents(), changed -> updateParticipants());
        subscriptions.add(VideoChatViewController.this.conferenceManager.videoViewStateEvent(), changed -> refreshVideoView());
        _videoChatBar.addView(videoController.getView());
        // The view is still attached when the feature is off, so refreshVideoView can show it
        // later.
        if (!lynx.remix.chat.KikApplication.isVideoChatEnabled()) {
          videoController.hideView();
        }
        updateParticipants();
        ViewUtils.setVisible(_videoSwitchHolder, _videoChatBar);
        // The touch listener decides the checked state on release; the change listener then joins
        // or leaves.
        _videoSwitch.setOnTouchListener(new SwitchTouchListener());
        _videoSwitch.setOnCheckedChangeListener(VideoChatViewController.this);
        // Hosting view visibility changes are applied through refreshVideoView.
        subscriptions.add(viewVisibility, visible -> {
          viewHidden = !visible;
          refreshVideoView();
        });
      }

      @Override
      public final void failed(final Throwable error) {
        // Failure is only logged; videoController stays null and the bar stays hidden.
        android.util.Log.e("VideoChatViewController", "video failed to initialize!",
            new IllegalVideoStateException("video failed to initialize!", error));
      }
    });
  }

  /**
   * False when no controller exists yet.
   */
  public final boolean isFullVideoMode() {
    return videoController != null && videoController.isInFullVideoMode();
  }

  /**
   * Participants are refreshed before showing, so the controller never shows a stale list.
   */
  final void refreshVideoView() {
    if (videoController == null) {
      return;
    }

    if (!lynx.remix.chat.KikApplication.isVideoChatEnabled() || viewHidden) {
      videoController.hideView();
    } else {
      updateParticipants();
      videoController.showView();
    }
  }

  public final void onBackPressed() {
    videoController.onBackPressed();
  }

  /**
   * Hides only the UI; the conference and subscriptions stay until destroy.
   */
  public final void onDetach() {
    hideActiveIndicatorHint();
    ViewUtils.setGone(_videoSwitchHolder, _videoChatBar);
  }

  /**
   * Does nothing until onConnected has created a session.
   */
  public final void startSession() {
    if (conferenceSession != null) {
      conferenceSession.start();
    }
  }

  public final void stopSession() {
    if (conferenceSession != null) {
      conferenceSession.stop();
    }
  }

  /**
   * torndown is set first so callbacks still in flight, such as the controller promise,
   * onConnected and onReadyToReconnect, see it.
   */
  public final void destroy() {
    torndown = true;
    subscriptions.clear();
    _videoSwitch.setOnCheckedChangeListener(null);
    if (videoController != null) {
      // The else branch covers no session id but joinConference still true, for example a leave
      // from a live call awaiting onDisconnected; the listener is kept so onConnected can still
      // run a parked NAVIGATE_AWAY leave.
      if (currentConferenceId != null || !conferenceJoining) {
        videoController.setListener(emptyListener);
        if (currentConferenceId != null) {
          // No onConnected reaches this controller any more, so a join whose media is not up yet
          // is left now instead of being parked for it.
          if (!mediaConnected) {
            conferenceJoining = false;
          }
          // With conferenceJoining cleared, leaveConference sends the leave now instead of parking
          // it.
          leaveConference(LeaveReason.NAVIGATE_AWAY);
        }
      } else if (pendingLeaveReason == null) {
        pendingLeaveReason = LeaveReason.NAVIGATE_AWAY;
      }
      videoController.teardown();
    }
    if (conferenceSession != null) {
      conferenceSession.release();
      conferenceSession = null;
    }
    _videoChatBar.removeAllViews();
    ViewUtils.setGone(_videoSwitchHolder, _videoChatBar);
  }

  /**
   * True from startConference until state is reset, including while the join is still in flight.
   */
  public final boolean isInConference() {
    return currentConferenceId != null;
  }

  public final boolean isConferenceActive() {
    return currentConferenceId != null;
  }

  @Override
  public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    if (isChecked) {
      // Removed users get an error and the switch is turned back off; unchecking re-enters this
      // listener with false and goes through the leave path.
      final boolean canRejoin = conversation.isGroup() && ((KikGroup)conversation).isCurrentUserRemoved();
      if (canRejoin) {
        showDialog(new KikDialogFragment.Builder().
            setTitle(R.string.title_video_chat_error).
            setMessage(R.string.video_chat_removed_from_group_error_message).
            setPositiveButton(R.string.ok, null).
            build());
        _videoSwitch.setChecked(false);
        return;
      }
      // Stays disabled until onConnected, onDisconnected or a state reset re-enables it, so the
      // switch can't be toggled mid-join.
      _videoSwitch.setEnabled(false);
      if (masks != null) {
        videoController.setMasks(masks);
      } else {
        maskService.loadMasks().addListener(new com.fenterex.events.ResultListener() {
          @Override
          public final void onSuccess(final Object masks) {
            // A null result leaves the cache empty, so the next switch-on tries loading again.
            final List<IMaskModel> modelList = (List<IMaskModel>)masks;
            if (modelList != null) {
              VideoChatViewController.this.masks = modelList;
              videoController.setMasks(modelList);
            }
          }

          @Override
          public final void onFailure(final Throwable error) {

          }
        });
      }

      startConference(false);
    } else {
      // The switch stays disabled until the leave's disconnect or the reset below re-enables it.
      _videoSwitch.setEnabled(false);
      leaveConference(LeaveReason.SWITCH_LIVE_OFF);
      updateActiveIndicator();
    }
  }

  /**
   * After 500 ms the switch is checked, which fires onCheckedChanged and joins; only when a
   * controller exists, the switch is off and a network is available.
   */
  public final void scheduleVideoPrompt() {
    if (videoController != null && !_videoSwitch.isChecked() && DeviceUtils.isNetworkAvailable()) {
      handler.postDelayed(() -> _videoSwitch.setChecked(true), 500L);
    }
  }

  /**
   * Media is up and the join is complete, so the leave path now treats this as a live call.
   */
  @Override
  public void onConnected() {
    connected = true;
    mediaConnected = true;
    conferenceJoining = false;
    updateLayoutState();
    // keep the screen on while connected
    handler.post(() -> {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      _videoSwitch.setEnabled(true);
    });

    // A session is made only if the id survived the join; a leave during the join has already
    // nulled it.
    if (currentConferenceId != null) {
      conferenceSession = new ConferenceSession(currentConferenceId, activity.getLifecycleEvents(), participants, (reason, sessionId) -> {
        if (sessionId != null && sessionId.equals(currentConferenceId)) {
          leaveConference(reason);
        }
      });
    }

    // A teardown during the join lets this callback finish, then stops any further ones.
    if (torndown) {
      videoController.setListener(emptyListener);
    }

    // Applies a leave parked during the join; mediaConnected is true and conferenceJoining false,
    // so leaveConference takes the trueLeave path and sends it.
    if (currentConferenceId == null && pendingLeaveReason != null) {
      final LeaveReason reason = pendingLeaveReason;
      pendingLeaveReason = null;
      leaveConference(reason);
    }
  }

  @Override
  public void onDisconnected(final DisconnectReason disconnectReason, final EndOfCallStatus endOfCallStatus) {
    // In a call means a session is set and no join or leave is still pending.
    final boolean wasInCall = currentConferenceId != null && !conferenceJoining;
    final boolean abnormalEnd = disconnectReason != DisconnectReason.HANG_UP;

    connected = false;
    mediaConnected = false;
    conferenceJoining = false;
    updateLayoutState();
    handler.post(() -> {
      activity.getWindow().clearFlags(128);
      _videoSwitch.setEnabled(true);
    });

    if (conferenceSession != null) {
      conferenceSession.release();
      conferenceSession = null;
    }

    // A normal hang-up that ends no live call, with teardown not started. Example: the user leaves
    // a call and switches back on at once, so the new join response is parked; this hang-up
    // replays it, and handleJoinResponse now sees both flags false and joins.
    if (!wasInCall && !abnormalEnd && !torndown) {
      if (currentConferenceId != null && pendingJoinResponse != null) {
        final KikVideoService.JoinConvoConferenceResponse savedJoinResponse = pendingJoinResponse;
        pendingJoinResponse = null;
        handleJoinResponse(savedJoinResponse);
        return;
      }

      // After a finished call with nothing new pending, the manager may offer a call rating.
      if (currentConferenceId == null && endOfCallStatus != null) {
        conferenceManager.maybeShowCallRating(conversation, endOfCallStatus.duration, endOfCallStatus.participantCount,
            request -> showDialog(new RatingDialogFragment.Builder(rootView.getContext(), request).build()));
      }
    } else {
      // Any parked join is dropped, and the server is told of the leave using the token still
      // held.
      pendingJoinResponse = null;
      conferenceClient.leaveConference(conversation, mediaServerToken);

      // The peer ended the call, so the controller leaves and the live participant list is
      // cleared.
      if (disconnectReason == DisconnectReason.REMOTE_PEER_ENDED) {
        videoController.leaveConference(LeaveReason.USER_BLOCKED);
        videoController.setLiveParticipants(Lists.newArrayListWithCapacity(0));
        participants.clear();
      }

      resetConferenceState();

      // Camera unavailable gets its own dialog with a shortcut to the app settings screen.
      if (disconnectReason == DisconnectReason.FAILED_TO_JOIN_CAMERA_NOT_AVAILABLE) {
        showDialog(new KikDialogFragment.Builder().
            setTitle(R.string.video_permission_no_camera).
            setMessage(R.string.video_maybe_permission_detail).
            setPositiveButton(R.string.video_permission_open_settings, new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(final DialogInterface dialog, final int which) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", "lynx.remix", null));
                activity.startActivity(intent);
                conferenceManager.getReporter().onPermissionsDialogSettingsTap(
                    IReporterProxy.VideoPermissionType.CAMERA);
              }
            }).
            setNegativeButton(R.string.video_permission_cancel, new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(final DialogInterface dialog, final int which) {
                conferenceManager.getReporter().onPermissionsDialogCancel(
                    IReporterProxy.VideoPermissionType.CAMERA);
              }
            }).
            build());
        conferenceManager.getReporter().onPermissionsDialogShow(
            IReporterProxy.VideoPermissionType.CAMERA);
      } else if (wasInCall || abnormalEnd) {
        final boolean removedFromGroup = disconnectReason == DisconnectReason.REMOTE_PEER_ENDED;
        // The removed-from-group message is used only for groups; other cases get the generic
        // error.
        final boolean pendingJoin = conversation.isGroup() && removedFromGroup;
        final int errorMessageRes = pendingJoin ?
            R.string.video_chat_removed_from_group_error_message :
            R.string.video_chat_error_message;
        
        if (removedFromGroup) {
          Reporter.report(rootView.getContext(), ConferenceEvents.VIDEOCHAT_REMOVEDFROMGROUP_SHOW.builder());
        }

        showDialog(new KikDialogFragment.Builder().
            setTitle(R.string.title_video_chat_error).
            setMessage(errorMessageRes).
            setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(final DialogInterface dialog, final int which) {
                if (removedFromGroup) {
                  Reporter.report(rootView.getContext(), ConferenceEvents.VIDEOCHAT_REMOVEDFROMGROUP_TAP.builder());
                }
                conferenceManager.getReporter().onNetworkErrorDialogTap(conversation);
              }
            }).
            setOnDismissListener(new KikDialogFragment.OnDismissListener() {
              @Override
              public final void onDismiss() {
                conferenceManager.getReporter().onNetworkErrorDialogDismiss(conversation);
              }
            }).
            build());
        conferenceManager.getReporter().onNetworkErrorDialogShow(conversation);
      }
    }

  }

  /**
   * Clears state without resetConferenceState, so the switch stays checked and the conversation
   * stays marked active while startConference(true) rejoins.
   */
  @Override
  public void onReadyToReconnect() {
    currentConferenceId = null;
    mediaConnected = false;
    conferenceJoining = false;
    if (conferenceSession != null) {
      conferenceSession.release();
      conferenceSession = null;
    }
    if (!torndown) {
      startConference(true);
    }
  }

  /**
   * Offered only while the switch is off. OK pre-generates a session id that startConference then
   * reuses, so the reported id matches the joined session.
   */
  @Override
  public void onProfileImageTap() {
    if (_videoSwitch.isChecked()) {
      return;
    }

    conferenceManager.getReporter().onProfileTapDialogShow(conversation);
    showDialog(new KikDialogFragment.Builder().
        setTitle(R.string.video_join_dialog_title).
        setPositiveButton(R.string.ok, (dialog, which) -> {
          conferenceManager.getReporter().onProfileTapDialogTap(conversation, sessionIdHolder.generateSessionId());
          _videoSwitch.setChecked(true);
        }).
        setNegativeButton(R.string.title_cancel, (dialog, which) ->
            conferenceManager.getReporter().onProfileTapDialogCancel(conversation)).
        build());
  }

  /**
   * Scrolling the video hides the soft keyboard.
   */
  @Override
  public void onVideoScroll() {
    if (keyboardManipulator != null) {
      keyboardManipulator.hideKeyBoard(rootView);
    }
  }


  public final void onFragmentResume() {
    refreshVideoView();
  }

  /**
   * Reloads participants from the manager and sends the controller each one's JID local part, so
   * controller, session and indicator share one list.
   */
  final void updateParticipants() {
    participants = conferenceManager.getParticipants(conversation);
    updateLayoutState();

    final List<ActiveParticipantInfo> activeParticipants = Lists.newArrayListWithCapacity(participants.size());
    for (final KikContact participant : participants) {
      activeParticipants.add(new ActiveParticipantInfo(participant.getBareJid().getLocalPart()));
    }
    // Posted to the main looper.
    handler.post(() -> videoController.setLiveParticipants(activeParticipants));

    if (conferenceSession != null) {
      conferenceSession.setParticipants(participants);
    }

    updateActiveIndicator();
  }

  /**
   * The pulse shows when others are live and this user has no session; it is created and reported
   * once per showing, then cleared by hideActiveIndicatorHint.
   */
  private void updateActiveIndicator() {
    // Posted through the view, so the check reads participants and currentConferenceId when it
    // runs.
    _activeIconAnimationContainer.post(() -> {
      if (!participants.isEmpty() && currentConferenceId == null) {
        if (activeIconAnimation == null) {
          ViewUtils.setVisible(_activeIconAnimationContainer);
          activeIconAnimation = new com.fenterex.view.PulseAnimation(_activeIconAnimationContainer);
          activeIconAnimation.start(com.fenterex.view.PulseAnimation.REPEAT);
          conferenceManager.getReporter().hintChatLiveToggleShown(conversation);
        }
      } else {
        hideActiveIndicatorHint();
      }
    });
  }

  final void hideActiveIndicatorHint() {
    if (activeIconAnimation != null) {
      activeIconAnimation.stop();
      activeIconAnimation = null;
      ViewUtils.setGone(_activeIconAnimationContainer);
    }
  }

  private void startConference(final boolean isReconnect) {
    // A second start while a session id is set is ignored.
    if (currentConferenceId != null) {
      return;
    }

    // Uses an id pre-generated by the profile-tap dialog if there is one, then clears it so the
    // next start gets a fresh id.
    final String sessionId = sessionIdHolder.sessionId != null ? sessionIdHolder.sessionId :
        sessionIdHolder.generateSessionId();
    sessionIdHolder.sessionId = null;

    currentConferenceId = sessionId;
    mediaServerToken = null;
    updateLayoutState();
    // A reconnect keeps the active flag and notification service from the first start.
    if (!isReconnect) {
      conferenceManager.setConvoActive(conversation, true);
      activity.startService(new Intent(activity, VideoChatNotificationService.class));
    }
    // A new start discards any leave parked for an earlier join.
    pendingLeaveReason = null;

    updateActiveIndicator();

    // With no network the error dialog shows and leaveConference resets the state just set.
    if (!DeviceUtils.isNetworkAvailable()) {
      showNetworkError();
      conferenceManager.getReporter().onTapJoinConference(conversation, "no_network");
      return;
    }

    // Toggle-on is sent only for a fresh start with the controller idle; while a previous call is
    // still leaving, mediaConnected skips it.
    if (!isReconnect && !mediaConnected && !conferenceJoining) {
      handler.post(() -> videoController.onVideoButtonToggleOn(sessionId));
      connected = true;
    }

    conferenceClient.joinConference(conversation, sessionId).addListener(new com.fenterex.events.ResultListener() {
      @Override
      public final void onSuccess(final Object oResponse) {
        final KikVideoService.JoinConvoConferenceResponse response = (KikVideoService.JoinConvoConferenceResponse) oResponse;
        // A late response for an older session id is dropped.
        if (!sessionId.equals(currentConferenceId)) {
          return;
        }

        switch (response.getResult()) {
          case OK:
            handleJoinResponse(response);
            break;
          case FULL:
            showDialog(new KikDialogFragment.Builder().
                setTitle(R.string.video_chat_full_title).
                setMessage(R.string.video_chat_full_subtitle).
                setPositiveButton(R.string.ok, null).
                build());
            // The room-full reason survives leaveConference's mapping even when no call was live.
            leaveConference(LeaveReason.CONFERENCE_INITIATION_FAILED_ROOM_FULL);
            break;
          default:
            showDialog(new KikDialogFragment.Builder().
                setTitle(R.string.title_cannot_join_vid_chat).
                setMessage(R.string.something_went_wrong_try_again_later).
                setPositiveButton(R.string.ok, null).
                build());
            leaveConference(LeaveReason.CONFERENCE_INITIATION_FAILED);
        }
      }

      @Override
      public final void onFailure(final Throwable error) {
        // Failures for an older session id are dropped too.
        if (!sessionId.equals(currentConferenceId)) {
          return;
        }
        showNetworkError();
      }
    });

  }

  /**
   * Sends the media join, or parks or drops the response depending on the controller's flags.
   */
  private void handleJoinResponse(final KikVideoService.JoinConvoConferenceResponse response) {
    // Both flags true means a live call is still being left; the response waits for
    // onDisconnected.
    if (mediaConnected && conferenceJoining) {
      pendingJoinResponse = response;
      return;
    } else if (mediaConnected || conferenceJoining) {
      return;
    }

    final VideoCommon.ConferenceConnectionInfo connectionInfo = response.getConnectionInfo();
    final int serverApp;
    final String serverIp;
    final String conferenceId;
    if (connectionInfo != null) {
      serverApp = connectionInfo.getServerApp();
      serverIp = connectionInfo.getServerIp();
      conferenceId = connectionInfo.getConferenceId();
    } else {
      serverApp = 0;
      serverIp = "";
      conferenceId = "";
    }

    // Stored for later leaves; the controller gets the token string, or an empty string when none
    // was sent.
    mediaServerToken = response.hasMediaServerToken() ? response.getMediaServerToken() : null;
    final String mediaServerToken = this.mediaServerToken != null ?
        this.mediaServerToken.getToken() : "";

    // The flags are set right after posting, so a second response before the post runs is dropped
    // above.
    handler.post(() -> videoController.joinConference(serverIp, serverApp, conferenceId, mediaServerToken));
    conferenceJoining = true;
    connected = true;
  }

  private void showNetworkError() {
    showDialog(new KikDialogFragment.Builder().
        setTitle(R.string.video_network_error_title).
        setMessage(R.string.network_error_message).
        setPositiveButton(R.string.ok, null).
        build());
    leaveConference(LeaveReason.CONFERENCE_INITIATION_FAILED);
  }

  /**
   * Three cases. A join is sent but media isn't up: park the reason for onConnected. A call is
   * live: send it. The join was only requested: send CONFERENCE_INITIATION_FAILED unless the room
   * was full. Example: switching off in a live call sends SWITCH_LIVE_OFF; switching off before
   * the join response sends CONFERENCE_INITIATION_FAILED.
   */
  private void leaveConference(final LeaveReason reason) {
    pendingJoinResponse = null;
    final boolean pending = !mediaConnected && conferenceJoining;
    final boolean trueLeave = mediaConnected && !conferenceJoining;
    if (pending) {
      pendingLeaveReason = reason;
    } else if (trueLeave || connected) {
      final LeaveReason reasonFinal = trueLeave || reason == LeaveReason.CONFERENCE_INITIATION_FAILED_ROOM_FULL ?
          reason : LeaveReason.CONFERENCE_INITIATION_FAILED;
      // After a live leave this is true, marking a leave in progress until onDisconnected clears
      // it.
      conferenceJoining = trueLeave;
      connected = false;
      // Captured before resetConferenceState nulls the field.
      final VideoCommon.MediaServerConnectionToken mediaServerToken = this.mediaServerToken;
      handler.post(() -> {
        videoController.leaveConference(reasonFinal);
        conferenceClient.leaveConference(conversation, mediaServerToken);
      });
    }
    resetConferenceState();
  }

  private void resetConferenceState() {
    currentConferenceId = null;
    mediaServerToken = null;
    updateLayoutState();

    conferenceManager.setConvoActive(conversation, false);
    activity.stopService(new Intent(activity, VideoChatNotificationService.class));

    updateActiveIndicator();

    // Posted, and it unchecks only if no new session started meanwhile, so a quick rejoin keeps
    // the switch on.
    handler.post(() -> {
      if (currentConferenceId == null && _videoSwitch.isChecked()) {
        _videoSwitch.setChecked(false);
        _videoSwitch.setEnabled(true);
      }
    });
  }

  private void updateLayoutState() {
    // lock to portrait while in a conference
    handler.post(() -> {
      if (isConferenceActive()) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return;
      }
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    });
  }

  private void showDialog(final KikDialogFragment dialogFragment) {
    conferenceManager.showDialog(dialogFragment);
  }

  /**
   * Delta is rounded to whole pixels; false tells the caller the video did not take the scroll.
   */
  @Override
  public final boolean onScrollBy(final float delta) {
    if (canScrollVideo()) {
      return videoController.scrollVideoOpenBy(Math.round(delta));
    }

    return false;
  }

  private boolean canScrollVideo() {
    return videoController != null && conferenceManager != null && conferenceManager.isVideoScrollEnabled();
  }

  @Override
  public final boolean onScrollReleased() {
    if (canScrollVideo()) {
      return videoController.scrollVideoOpenReleased();
    }
    return false;
  }

  /**
   * On release the switch follows the last drag direction. Example: moves at x=40 then x=30 leave
   * previousX 40 and lastX 30, so UP unchecks; with no movement the values are equal and UP
   * checks. lastX and previousX persist across gestures. Returning false lets the switch handle
   * the touch too, and any touch hides the pulse hint.
   */
  private final class SwitchTouchListener implements View.OnTouchListener {
    private float lastX;
    private float previousX;

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
      hideActiveIndicatorHint();

      switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
          if (lastX < previousX) {
            _videoSwitch.setChecked(false);
          } else if (lastX >= previousX) {
            _videoSwitch.setChecked(true);
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (previousX != lastX) {
            previousX = lastX;
          }
          lastX = event.getX();
          break;
        default:
          break;
      }
      return false;
    }
  }

  /**
   * Wraps the controller failure so it is logged with a message and its cause.
   */
  private static class IllegalVideoStateException extends IllegalStateException {
    public IllegalVideoStateException(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Carries an id generated before a join, such as by the profile-tap dialog; startConference
   * takes it and clears it. generateSessionId stores and returns a lower-case random UUID.
   */
  private static final class SessionIdHolder {
    private String sessionId;

    private SessionIdHolder() {

    }

    private String generateSessionId() {
      this.sessionId = UUID.randomUUID().toString().toLowerCase();
      return sessionId;
    }

    @Override
    public final String toString() {
      return sessionId;
    }
  }
}
