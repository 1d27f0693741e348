/*
 * Shows a tappable banner that asks the user to set a profile picture, and runs the picture flow
 * that starts from it. A tap either offers a retry of a pending picture or starts capture through
 * the picture helper. onActivityResult sends camera or gallery results to cropping, and a cropped
 * result to uploadProfPic, whose task reports back through pictureUploaded or uploadFailed.
 * Whether the bar shows is decided by refreshBugmeBar, tryShow and animateIfPossible from shared
 * flags: spaceAvailable, expanded, collapsing, coverShowing and profPicPrompted. Every dialog goes
 * through scopedDialog, so setScopedDialogFragment must be called before a tap or an activity
 * result arrives.
 */
package lynx.remix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlafen.remix.Mixpanel;
import com.zenlafen.remix.animation.CollapseAnimation;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;

import lynx.remix.R;
import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.fragment.ProgressDialogFragment;
import lynx.remix.interfaces.ProfilePicUploader;
import lynx.remix.util.AndroidImageUtils;
import lynx.remix.util.AndroidProfPicHelper;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ViewUtils;

public class BugmeBarView extends FrameLayout implements ProfilePicUploader {

    /**
     * Values for tryShow's spaceOptions: NO_SPACE clears spaceAvailable, while HAS_SPACE and
     * NOTHING_TO_SHOW both set it.
     */
    public static final int BUGME_VISIBILITY_NO_SPACE = 2;
    public static final int BUGME_VISIBILITY_HAS_SPACE = 4;
    public static final int BUGME_VISIBILITY_NOTHING_TO_SHOW = 8;

    /**
     * The host through which every dialog of this view is shown; it is set by
     * setScopedDialogFragment, not by injection.
     */
    private KikScopedDialogFragment scopedDialog;

    @BindView(R.id.chat_bugme_single_text) TextView _textView;

    /**
     * These are assigned by BugmeBarView_MembersInjector during the constructor's inject call, so
     * they are usable only after construction.
     */
    @Inject IUserProfile userProfile;
    @Inject IImageManager imageManager;
    @Inject IStorage storage;
    @Inject IUrlConstants urlConstants;
    @Inject Mixpanel mixpanel;
    @Inject IProfile profile;

    View contentView;
    ProgressDialogFragment progressDialogFragment;

    private Context context;

    private boolean profPicPrompted; // set once the banner is tapped; cleared on cancel or 3 seconds after a successful upload
    /**
     * collapsing is true while the collapse animation runs; expanded is true from the moment the
     * bar is given full height until that animation ends.
     */
    private boolean collapsing;
    private boolean expanded;
    /**
     * spaceAvailable changes only through tryShow and gates showing; coverShowing blocks
     * refreshBugmeBar and makes shouldShow false.
     */
    private boolean spaceAvailable;
    private boolean coverShowing;

    private boolean pcTopBarVisible = false;
    /**
     * setCanAskForPic(false) makes needsProfPic false, so the next refresh collapses the bar
     * unless a prompt is active.
     */
    private boolean canAskForPic = true;

    private final View.OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            // Set before either branch, so a refresh while the dialog or the camera is open does
            // not collapse the bar, and shouldShow keeps returning true.
            profPicPrompted = true;

            // A picture left from an earlier attempt gets a retry dialog instead of a new capture:
            // cancelling it clears the prompt flag, Retry re-runs the upload and Cancel discards
            // the stored pictures.
            if (AndroidProfPicHelper.inst().uploadablePicExists()) {
                final KikDialogFragment.Builder builder = new KikDialogFragment.Builder().
                        setTitle(StringUtils.randomErrorTitle()).setMessage(R.string.last_profpic_up_failed_message)
                        .setCancelable(true).
                                setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        profPicPrompted = false;
                                    }
                                }).
                                setPositiveButton(R.string.title_retry, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        uploadProfPic();
                                    }
                                }).
                                setNegativeButton(R.string.title_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AndroidProfPicHelper.inst().clearPictures();
                                    }
                                });
                scopedDialog.replaceDialog(builder.build());
            } else {
                // Only the fresh-capture path is tracked.
                mixpanel.track("Set Profile Picture Banner Tapped").forwardToAugmentum().send();
                AndroidProfPicHelper.inst().startTakePicture(scopedDialog, context, false);
            }
        }

    };

    public BugmeBarView(Context context) {
        this(context, null);
    }

    public void setCanAskForPic(boolean canAskForPic) {
        this.canAskForPic = canAskForPic;
    }

    /**
     * True only when asking is allowed and the profile has no picture, either externally or
     * locally.
     */
    private boolean needsProfPic() {
        return canAskForPic  && !userProfile.hasProfPicExternally() && !userProfile.hasProfPicLocally();
    }

    public BugmeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this view as root attaches the layout and returns the root, so
        // contentView is this view itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.bugme_bar, this);
        ButterKnife.bind(this, contentView);
        // The application context must implement ICoreComponentProvider, or this cast throws
        // ClassCastException.
        ICoreComponentProvider provider = (ICoreComponentProvider) context.getApplicationContext();
        provider.getCoreComponent().inject(this);

        // The whole bar, not only the text, is the tap target.
        setOnClickListener(clickListener);
    }

    /**
     * Recomputes the bar from the profile state through refreshBugmeBar.
     */
    public void updateBugmeInfo(KikContact contextContact) {
        refreshBugmeBar();
    }

    /**
     * Returns true only when it asked to show the prompt. While a cover is showing nothing
     * changes. When a picture is needed it sets the prompt text and requests VISIBLE, which still
     * depends on spaceAvailable. Otherwise it collapses the bar unless a prompt or upload is under
     * way, so the "picture set" text can stay up until animateOut runs.
     */
    private boolean refreshBugmeBar() {
        if (coverShowing) {
            return false;
        }
        if (needsProfPic()) {
            updateBugmeBar(56);
            animateIfPossible(View.VISIBLE);
            return true;
        } else if (!profPicPrompted)// no picture is needed and no prompt or upload is in progress
                animateIfPossible(View.GONE);

        return false;
    }

    /**
     * @param messageCode 56 asks for a profile picture, 57 reports that it was set
     */
    public void updateBugmeBar(final int messageCode) {
        // Any other code leaves the text unchanged. Code 57 also schedules the delayed collapse.
        switch (messageCode) {
            case 56: {
                _textView.setText(KikApplication.getStringFromResource(R.string.set_profile_picture));
                break;
            }
            case 57: {
                _textView.setText(KikApplication.getStringFromResource(R.string.profile_picture_set));
                animateOut();
                break;
            }
        }
    }

    /**
     * After 3000 ms this clears the prompt flag and collapses; collapse itself returns at once if
     * a collapse is already running.
     */
    public void animateOut() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                profPicPrompted = false;
                if (contentView != null && context != null)
                    collapse();
            }
        }, 3000);
    }

    /**
     * The task starts before the progress dialog is built, and this view is passed as the target
     * of pictureUploaded or uploadFailed. An earlier progress dialog that is still visible is
     * dismissed first. Cancelling the new one cancels the task and clears profPicPrompted.
     */
    private void uploadProfPic() {
        final AndroidProfPicHelper.UploadTask uploadTask = new AndroidProfPicHelper.UploadTask(urlConstants, imageManager, userProfile, storage, profile);
        uploadTask.executeWithThreadPool(this);
        if (progressDialogFragment != null && progressDialogFragment.isVisible()) {
            progressDialogFragment.dismiss();
        }
        progressDialogFragment = new ProgressDialogFragment(context.getString(R.string.saving_), true);
        progressDialogFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                uploadTask.cancel(true);
                profPicPrompted = false;
            }
        });
        scopedDialog.replaceDialog(progressDialogFragment);
    }

    /**
     * Shows the banner when there is space for it, or collapses it with an animation.
     *
     * @param visibility The preferred visibility value
     */
    public void animateIfPossible(final int visibility) {
        // With no space a VISIBLE request returns without change. Otherwise a bar that is hidden
        // or collapsing is made visible and set to the full bar height from the dimension
        // resource.
        if (visibility == View.VISIBLE) {
            if (!spaceAvailable) {
                return;
            }
            if (!isExpanded() || collapsing) {
                super.setVisibility(visibility);
                ViewUtils.setLayoutHeight(BugmeBarView.this, (int) context.getResources().getDimension(R.dimen.bugme_bar_height));
                expanded = true;
            }
        } else {
            // Any value other than VISIBLE, GONE or INVISIBLE alike, collapses an expanded bar; a
            // hidden or already collapsing bar is left alone.
            if (isExpanded() && !collapsing) {
                collapse();
            }
        }

    }

    /**
     * Records whether the host has space, then applies the requested visibility. A spaceOptions
     * value other than the three constants leaves spaceAvailable as it was. Example:
     * tryShow(View.VISIBLE, BUGME_VISIBILITY_NO_SPACE) clears spaceAvailable, so animateIfPossible
     * returns without showing.
     */
    public void tryShow(final int visibilityOption, final int spaceOptions) {
        switch (spaceOptions) {
            case BUGME_VISIBILITY_HAS_SPACE:
            case BUGME_VISIBILITY_NOTHING_TO_SHOW:
                spaceAvailable = true;
                break;
            case BUGME_VISIBILITY_NO_SPACE:
                spaceAvailable = false;
        }
        animateIfPossible(visibilityOption);
    }

    /**
     * Animates the height from the full bar dimension to 0 over 300 ms. When the animation ends it
     * hides the view and clears both collapsing and expanded, so the next VISIBLE request expands
     * it again.
     */
    private void collapse() {
        if (collapsing) return;
        final CollapseAnimation collapseAnimation = new CollapseAnimation(this, (int) context.getResources().getDimension(R.dimen.bugme_bar_height), 0);
        collapseAnimation.setDuration(300);
        collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                collapsing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
                collapsing = false;
                expanded = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(collapseAnimation);
    }

    /**
     * The full bar height in pixels from the dimension resource, whatever the current state.
     */
    public int getFullPixelHeight() {
        return (int) context.getResources().getDimension(R.dimen.bugme_bar_height);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Whether the host should reserve room for the bar: true when a picture is needed or a prompt
     * is active, provided neither a cover nor the top bar is visible. Example: needsProfPic false
     * but profPicPrompted still true, while waiting for animateOut, gives true.
     */
    public boolean shouldShow() {
        if (needsProfPic() || profPicPrompted)
            return !coverShowing && !pcTopBarVisible;
        return false;
    }

    public void setScopedDialogFragment(KikScopedDialogFragment scopedDialog) {
        this.scopedDialog = scopedDialog;
    }

    /**
     * Nothing is done before an upload starts; uploadProfPic shows the progress dialog itself.
     */
    @Override
    public void prePicUpload() {

    }

    /**
     * Camera or gallery results go to cropping, and an error dialog appears if the crop cannot
     * start. A cropped result starts the upload, and the temporary files are deleted even if
     * uploadProfPic throws. Results other than RESULT_OK are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, IImageManager imageManager) {
        if ((requestCode == AndroidImageUtils.IMAGE_RETURNED_CAMERA || requestCode == AndroidImageUtils.IMAGE_RETURNED_GALLERY)
                && (resultCode == Activity.RESULT_OK)) {
            if (!AndroidProfPicHelper.inst().startCropFromResult(scopedDialog, context, requestCode, data, imageManager)) {
                final KikDialogFragment.Builder builder = new KikDialogFragment.Builder().setTitle(context.getString(R.string.title_error)).
                        setMessage(context.getString(R.string.default_stanza_error)).
                        setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                scopedDialog.replaceDialog(builder.build());
            }
        } else if (requestCode == AndroidImageUtils.IMAGE_CROPPED_RETURN && resultCode == Activity.RESULT_OK) {
            try {
                uploadProfPic();
            } finally {
                AndroidProfPicHelper.inst().deleteTempFiles();
            }
        }
    }

    /**
     * Dismissing with state loss allowed keeps this from throwing if the host's state was already
     * saved. The uploaded bytes are passed as both arguments to saveMyProfPic, then code 57 shows
     * the "picture set" text and schedules the collapse.
     */
    @Override
    public void pictureUploaded(byte[] image) {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismissAllowingStateLoss();
        }
        userProfile.saveMyProfPic(image, image);
        updateBugmeBar(57);
    }

    /**
     * Unlike pictureUploaded, only a visible progress dialog is dismissed. The retry dialog has no
     * cancel listener, so cancelling it leaves profPicPrompted set.
     */
    @Override
    public void uploadFailed(int reason) {
        if (progressDialogFragment != null && progressDialogFragment.isVisible()) {
            progressDialogFragment.dismissAllowingStateLoss();
        }
        final KikDialogFragment.Builder builder = new KikDialogFragment.Builder().
                setTitle(StringUtils.randomErrorTitle()).setMessage(R.string.problem_uploading_profpic_message)
                .setCancelable(true).
                        setPositiveButton(R.string.title_retry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                uploadProfPic();
                            }
                        }).
                        setNegativeButton(R.string.title_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AndroidProfPicHelper.inst().clearPictures();
                            }
                        });
        scopedDialog.replaceDialog(builder.build());
    }

    /**
     * The value is only stored; it takes effect on the next refreshBugmeBar or shouldShow call.
     */
    public void setCoverShowing(boolean coverShowing) {
        this.coverShowing = coverShowing;
    }

    public void setPCTopBarVisible(boolean pcTopBarVisible) {
        this.pcTopBarVisible = pcTopBarVisible;
    }

}
