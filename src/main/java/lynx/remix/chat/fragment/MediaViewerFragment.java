/*
 * Shows a conversation's recent media messages in a swipeable pager, opening at the message whose
 * content id was passed in the arguments. onCreate injects dependencies and reads the conversation
 * id, content id and player position; onCreateView binds the views and calls setUpViewPager, which
 * builds the list through loadMessages and positions the pager. currentIndex, initialIndex and
 * fullscreen are shared between the page-change listener and the MediaViewer callbacks. Two
 * seconds after setup the viewer goes fullscreen unless setFullscreen runs first and cancels that,
 * and destroying the view restores the system UI and ends dark mode.
 */
package lynx.remix.chat.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.view.adapters.MediaViewerAdapter;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.interfaces.DarkModeCallback;
import lynx.remix.interfaces.MediaViewer;
import lynx.remix.util.ContentMessageUtils;
import lynx.remix.util.KikAnimationUtil;
import lynx.remix.util.LogUtils;
import lynx.remix.util.PublicGroupsUtil;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.MediaViewPager;

public class MediaViewerFragment extends KikIqFragmentBase implements MediaViewer {
    /**
     * Argument key for the video start position; it is applied only when the opening item is a
     * VideoMediaItemFragment.
     */
    public static final String CURRENT_PLAYER_POSITION = "CURRENT_PLAYER_POSITION";

    @BindView(R.id.top_bar) FrameLayout _topBar;
    @BindView(R.id.back_button) FrameLayout _backButton;
    @BindView(R.id.save_button) ImageButton _saveButton;
    @BindView(R.id.media_viewpager) MediaViewPager _mediaViewPager;
    @Inject protected IConversation _convoManager;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected IProfile _users;
    @Inject protected IPublicGroupMediaBlurStorage _publicGroupMediaBlurStorage;
    @Inject @Named ("ContentImageLoader") KikVolleyImageLoader contentImageLoader;

    private String conversationId;
    /**
     * Position of the requested message within the filtered list; it stays 0 when that message is
     * not found, and getRelativeIndex measures from it.
     */
    private int initialIndex = 0;
    /**
     * Pager position of the item shown now; onPageSelected updates it and getCurrentItemFragment
     * reads it.
     */
    private int currentIndex = 0;
    private String initialId;
    private MediaViewerAdapter mediaAdapter;
    private int playerPosition;
    /**
     * True while the top bar is hidden; onPageSelected passes it to each newly selected page.
     */
    private boolean fullscreen = false;
    private boolean firstItemLoaded = false;
    /**
     * Created with the Looper of the thread that constructs the fragment, and used only to post
     * and cancel hideFullscreenRunnable.
     */
    private Handler handler = new Handler();
    private Runnable hideFullscreenRunnable = null;
    private FrameLayout rootLayout;
    private DarkModeCallback darkModeCallback;

    /**
     * Argument keys; readArguments reads the conversation id and initial content id under these
     * names, so callers must use the same keys.
     */
    public static String getBinIdIntent() { return "BIN_ID"; }
    public static String getInitialIdIntent() { return "INITIAL_ID"; }

    @Override
    public boolean getTransparentStatusBarRequested() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before readArguments and onCreateView, because loadMessages uses the
        // injected conversation, profile and blur services.
        getCoreComponent().inject(this);
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (FrameLayout) inflater.inflate(R.layout.media_viewer, container, false);
        ButterKnife.bind(this, rootLayout);
        _backButton.setOnClickListener(v -> exit());
        setUpViewPager();

        return rootLayout;
    }

    public void setDarkModeCallback(DarkModeCallback cb) {
        this.darkModeCallback = cb;
    }

    private void setUpViewPager() {

        // Dark mode is requested only if setDarkModeCallback was called before onCreateView.
        if (darkModeCallback != null) darkModeCallback.setDarkMode(true, 200);

        // loadMessages also sets initialIndex as a side effect, so it must run before listIndex is
        // read.
        final List<Message> messages = loadMessages(conversationId);

        int listIndex = initialIndex;
        mediaAdapter = new MediaViewerAdapter(getChildFragmentManager(), messages, this);
        _mediaViewPager.setPageMargin(KikApplication.dipToPixels(10));
        _mediaViewPager.setAdapter(mediaAdapter);
        _mediaViewPager.setCurrentItem(listIndex);
        // No page-change listener is attached yet, so setCurrentItem notifies nobody; the opening
        // fragment is fetched from the adapter and told it is visible directly.
        MediaItemFragment positionedFragment = (MediaItemFragment) mediaAdapter.instantiateItem(_mediaViewPager, listIndex);
        positionedFragment.onVisible();
        currentIndex = listIndex;

        if(positionedFragment instanceof VideoMediaItemFragment) {
            ((VideoMediaItemFragment) positionedFragment).setStartTime(playerPosition);
        }
        // The listener is attached only after the initial positioning, so that positioning sends
        // no onHidden to any page.
        _mediaViewPager.addOnPageChangeListener(createPageChangeListener());
        // After 2000 ms the viewer goes fullscreen with animation; setFullscreen removes this
        // runnable, so any earlier explicit call cancels the auto-hide.
        hideFullscreenRunnable = () -> setFullscreen(true, true);
        handler.postDelayed(hideFullscreenRunnable, 2000);
    }

    @NonNull
    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            // Set on selection and cleared once scrolling settles, so onVisible reaches the new
            // page only after the swipe finishes, not during it.
            private boolean awaitingVisible = false;

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                awaitingVisible = true;
                // Order matters: onHidden goes to the old page while currentIndex still points at
                // it, then the index moves and the new page gets the current fullscreen state
                // without animation.
                getCurrentItemFragment().onHidden();
                currentIndex = position;
                getCurrentItemFragment().toggleFullscreen(fullscreen, false);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                // Example: swiping from page 3 to 4 hides page 3 at selection time, and page 4
                // gets onVisible only when the state returns to SCROLL_STATE_IDLE.
                if (state == ViewPager.SCROLL_STATE_IDLE && awaitingVisible) {
                    awaitingVisible = false;
                    getCurrentItemFragment().onVisible();
                }
            }
        };
    }

    private MediaItemFragment getCurrentItemFragment() {
        // Asks the adapter for the fragment at currentIndex; the cast assumes every page is a
        // MediaItemFragment.
        return (MediaItemFragment) mediaAdapter.instantiateItem(_mediaViewPager, currentIndex);
    }

    /**
     * Keeps the dialogue's order, keeps messages that pass isDisplayable, always keeps the
     * requested initial message and drops other messages that shouldSkipMessage marks as blurred.
     * An unknown conversation gives an empty list.
     */
    private List<Message> loadMessages(final String convoId) {
        final List<Message> messageList = new ArrayList<>();
        final ConversationInfoHolder convoInfo = _convoManager.getConversation(convoId);
        if(convoInfo == null) {
            return messageList;
        }

        List<Message> messages = convoInfo.getDialogue();
        // Iterates under the dialogue list's own lock, so other code that locks on the same list
        // cannot change it mid-loop.
        synchronized (messages) {
            for (Message m : messages) {
                if (isDisplayable(m)) {

                    ContentMessage contentMessage = MessageAttachment.getAttachment(m, ContentMessage.class);
                    final KikContact contact = _users.getContact(m.getCorrespondentId(), false);

                    // initialIndex takes the list size before the add, which is the index this
                    // message will get; e.g. with two kept messages before it, it becomes 2. The
                    // initial message also bypasses the blur check.
                    if (contentMessage.getId().equals(initialId)) {
                        initialIndex = messageList.size();
                    } else if (shouldSkipMessage(m, contentMessage, contact)) {
                        continue;
                    }

                    messageList.add(m);
                }
            }
        }

        return messageList;
    }

    /**
     * A message is skipped when its media or its sender counts as blurred, unless it has a
     * friendliness override or its content is a GIF.
     */
    private boolean shouldSkipMessage(final Message m, final ContentMessage contentMessage, final KikContact contact) {
        return (isMediaBlurred(m) || isContactBlurred(contact)) && !m.isFriendlinessOverride() && !contentMessage.isGif();
    }

    private boolean isContactBlurred(final KikContact contact) {
        // An unknown sender counts as blurred.
        if (contact == null) {
            return true;
        }
        // An unfriendly contact blurs media only outside public groups; inside one, the group blur
        // setting checked in isMediaBlurred decides.
        return contact.isUnFriendly() && !isConvoPublicGroup();
    }

    public boolean isMediaBlurred(final Message m) {
        if(m == null) {
            return true;
        }

        // Only incoming messages in a public group whose blur setting is on count as blurred, so
        // outgoing media is never blurred here; a null message counts as blurred.
        return !m.isOutgoing() && isConvoPublicGroup() && _publicGroupMediaBlurStorage.isBlurred(conversationId);
    }

    public boolean isConvoPublicGroup() {
        return PublicGroupsUtil.isPublicGroup(_convoManager.getConversation(conversationId), _users);
    }

    private boolean isDisplayable(Message m) {
        // 30 days is 2,592,000,000 ms, which is more than int can hold; the L suffix makes the
        // last multiplication long, so the product does not overflow.
        long TIME_SPAN = 30 * 24 * 60 * 60 * 1000L; //30Days in ms
        long currentTime = TimeUtils.getServerTimeMillis();
        ContentMessage content = MessageAttachment.getAttachment(m, ContentMessage.class);
        // Math.abs also counts timestamps more than 30 days in the future as old.
        boolean isMessageOld = Math.abs(currentTime - m.getTimestamp()) > TIME_SPAN;

        if(content == null) return false;

        // The requested initial message is kept however old it is; other old messages are dropped.
        if(isMessageOld && !content.getId().equals(initialId)) {
            return false;
        }

        return ContentMessageUtils.canDisplayInMediaViewer(content);
    }

    private void readArguments(Bundle arguments) {
        // getInt returns 0 when no position was passed, so a video's start time is then 0.
        conversationId = arguments.getString(getBinIdIntent());
        playerPosition = arguments.getInt(CURRENT_PLAYER_POSITION);
        initialId = arguments.getString(getInitialIdIntent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels the pending auto-fullscreen so it cannot run after the views are gone.
        if(handler != null && hideFullscreenRunnable != null) handler.removeCallbacks(hideFullscreenRunnable);

        final Activity activity = getActivity();

        if(activity != null) {
            // Undoes the LOW_PROFILE flag that fullscreen mode may have set.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        if (darkModeCallback != null) {
            // Turns dark mode off and then exits it, undoing setDarkMode(true, 200) from
            // setUpViewPager.
            darkModeCallback.setDarkMode(false, 200);
            darkModeCallback.exitDarkMode();
        }
    }

    @Override
    public void fadeBackgroundTransparent(final int duration, final boolean transparent) {
        // The fade starts from the background's current alpha, so a background that is not a
        // ColorDrawable is logged and the call does nothing.
        if (!(rootLayout.getBackground() instanceof ColorDrawable)) {
            LogUtils.logOrSilent(new Exception("View#getBackground() was expected to return a ColorDrawable"));
            return;
        }
        // Animates the alpha from its current value to 0 or 255 while the color stays black; the
        // top bar fades over the same duration.
        final ValueAnimator colorAnimation = ValueAnimator.ofInt(((ColorDrawable) rootLayout.getBackground()).getAlpha(), transparent ? 0 : 255);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                int alpha = (Integer) animator.getAnimatedValue();
                int color = Color.argb(alpha, 0, 0, 0);
                rootLayout.setBackgroundColor(color);
            }
        });
        colorAnimation.setDuration(duration).start();
        _topBar.animate().alpha(transparent ? 0 : 1).setDuration(duration).start();
    }

    @Override
    public void setBackgroundTransparency(final int alpha) {
        // alpha is the 0–255 channel of a black background; e.g. 128 gives half-transparent black.
        int color = Color.argb(alpha, 0, 0, 0);
        rootLayout.setBackgroundColor(color);
    }

    @Override
    public void exit() {
        // The back button and callers of exit both go through handleBackPress.
        handleBackPress();
    }

    @Override
    public void setDownloadIcon(@DrawableRes int id) {
        _saveButton.setImageResource(id);
        // Setting an icon also shows the button.
        setDownloadIconVisible(true);
    }

    @Override
    public void setDownloadIconVisible(boolean visible) {
        if(visible) {
            _saveButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            _saveButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDownloadClickable(boolean clickable) {
        _saveButton.setClickable(clickable);
    }

    @Override
    public void setDownloadClickListener(View.OnClickListener clickListener) {
        _saveButton.setOnClickListener(clickListener);
    }

    @Override
    public void setFullscreen(boolean fullscreen, boolean animated) {
        // Any explicit change cancels the pending 2-second auto-fullscreen, so that runnable
        // cannot later override this state.
        if(handler != null && hideFullscreenRunnable != null) handler.removeCallbacks(hideFullscreenRunnable);

        this.fullscreen = fullscreen;
        // fullscreen true hides the top bar, because setTopBarVisibility's hide parameter has the
        // same meaning.
        setTopBarVisibility(fullscreen, animated);
        applySystemUiVisibility(fullscreen);
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public int getRelativeIndex() {
        // Offset from the opening item; e.g. opened at 5 and swiped to 3 gives -2.
        return currentIndex - initialIndex;
    }

    @Override
    public void itemLoaded() {
        // Only ever set to true here; nothing in this class resets it.
        this.firstItemLoaded = true;
    }

    @Override
    public boolean isFirstItemLoaded() {
        return firstItemLoaded;
    }

    private void applySystemUiVisibility(boolean fullscreen) {
        final Activity activity = getActivity();
        // Does nothing while the fragment is detached from an activity.
        if(activity == null) {
            return;
        }

        // Fullscreen only dims the system bars with LOW_PROFILE; it does not hide them.
        if(fullscreen) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE );
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_VISIBLE );
        }
    }

    public void setTopBarVisibility(boolean hide, boolean animated) {
        // The animated path fades over 200 ms; otherwise the bar is shown or set gone immediately.
        if(animated) {
            if(!hide) {
                KikAnimationUtil.fadeViewIntoVisible(_topBar, 200);
            } else {
                KikAnimationUtil.fadeViewAway(_topBar, 200);
            }
        } else {
            if(!hide) {
                ViewUtils.setVisible(_topBar);
            } else {
                ViewUtils.setGoneAndCancelClicks(_topBar);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Restores normal system UI before pausing, while the fullscreen field keeps its value.
        applySystemUiVisibility(false);
        super.onPause();
    }
}
