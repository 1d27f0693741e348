/*
 * The screen's life cycle drives the scanner: onCreate injects the services, onCreateView binds
 * the views and sets the permission cover, onResume opens the camera and onPause releases it. Each
 * preview frame goes to onFrame, which decodes it through ScanRequestManager.codeFrom and passes
 * any code it finds to onCodeRead. onCodeRead then starts a user or group lookup and navigates
 * from that lookup's listener. The handlingCode flag is shared between the frame callback and
 * those listeners, so that only one code is acted on at a time.
 */
package lynx.remix.scan.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.PromiseListener;
import com.fenterex.scan.GroupKikCode;
import com.fenterex.scan.KikCode;
import com.fenterex.scan.UsernameKikCode;
import com.zenlafen.remix.Mixpanel;

import java.io.IOException;
import java.util.Base64;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import codereader.CodeReader;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikDisplayOnlyGroup;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import lynx.remix.R;
import lynx.remix.chat.fragment.KikIqFragmentBase;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.profile.DisplayOnlyGroupProfileViewModel;
import lynx.remix.chat.vm.profile.DisplayOnlyPrivateGroupProfileViewModel;
import lynx.remix.chat.vm.profile.IProfileViewModel;
import lynx.remix.chat.vm.profile.ProfileBuilder;
import lynx.remix.chat.vm.widget.PermissionViewModel;
import lynx.remix.scan.ScanRequestManager;
import lynx.remix.scan.widget.ScannerViewFinder;
import lynx.remix.util.KikLinkHelper;

/**
 * The scan tab: the camera view finder with its call to action. Without the camera permission the
 * finder is covered by the camera error cover, whose Retry asks for it. With it, the camera's frames
 * go to the code reader; a user's code read opens that user's profile, a group's code opens the
 * group to join.
 */
public class ScanFragment extends KikIqFragmentBase {

    // views (ScanFragment_ViewBinding)
    ViewGroup _scanContainer;
    View _animationContainer;
    View _loadingContainer;
    ProgressBar _progress;
    View _errorImage;
    TextView _errorTitle;
    View _cameraErrorCover;
    ScannerViewFinder _scanFinder;
    ImageView _resultImageView;
    TextView _callToActionTextView;
    ImageView _cameraBlurView;
    TextView _errorText;
    TextView _errorRetryButton;

    // injected (ScanFragment_MembersInjector)
    @Inject Mixpanel mixpanel;
    @Inject ChatBubbleManager bubbleManager;
    @Inject IProfile profile;
    @Inject ScanRequestManager scanRequestManager;
    @Inject IGroupManager groupManager;
    @Inject IConversation conversationManager;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /** The back camera while the tab is shown and the camera is allowed. */
    Camera camera;
    /** The surface the camera's preview runs into, so that its frames are delivered. */
    private SurfaceTexture previewTexture;
    /** A read code is being acted on; frames are passed over until that is done. */
    private boolean handlingCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields before onCodeRead can use them.
        getCoreComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.scan_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Loading and result views start hidden, and this class never shows them again.
        _loadingContainer.setVisibility(View.GONE);
        _resultImageView.setVisibility(View.GONE);
        _callToActionTextView.setText(R.string.scan_call_to_action);
        // Retry on the error cover leads to the permission request.
        _errorRetryButton.setOnClickListener(v -> requestCamera());
        // Sets the cover from the permission as it stands when the view is built.
        updateCameraState();
        return root;
    }

    void updateCameraState() {
        // Re-read on each call, so the cover follows a grant or revoke made outside this screen.
        boolean allowed = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        _cameraErrorCover.setVisibility(allowed ? View.GONE : View.VISIBLE);
        _errorImage.setVisibility(allowed ? View.GONE : View.VISIBLE);
        _errorTitle.setVisibility(allowed ? View.GONE : View.VISIBLE);
        _errorText.setVisibility(allowed ? View.GONE : View.VISIBLE);
        _errorRetryButton.setVisibility(allowed ? View.GONE : View.VISIBLE);
        // Error texts are only needed while the cover is shown.
        if (!allowed) {
            _errorTitle.setText(R.string.scan_camera_error_title);
            _errorText.setText(R.string.scan_camera_error_text);
        }
    }

    /** Asks the user for the camera; once it is allowed, the cover goes and the camera starts. */
    void requestCamera() {
        // On response, both steps below re-read the permission, so a denial leaves the cover up
        // and the camera closed.
        getNavigator().navigateTo(new PermissionViewModel() {
            @Override
            public String[] getPermissions() {
                return new String[]{Manifest.permission.CAMERA};
            }

            @Override
            public void onResponse() {
                updateCameraState();
                // Does nothing if the camera is already open or still not allowed.
                startCamera();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera on every resume, because onPause releases it.
        startCamera();
    }

    private void startCamera() {
        // The null check keeps a repeated call, from onResume and the permission response, from
        // opening a second camera.
        if (camera == null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                camera = Camera.open();
                // An off-screen texture that is never drawn; the preview needs a target surface
                // before startPreview, or no frames are delivered.
                previewTexture = new SurfaceTexture(0);
                camera.setPreviewTexture(previewTexture);
                // Sends each preview frame to onFrame.
                camera.setPreviewCallback(this::onFrame);
                camera.startPreview();
            } catch (RuntimeException | IOException e) {
                // the camera is in use elsewhere or missing: the finder stays without frames
                camera = null;
            }
        }
    }

    @Override
    public void onPause() {
        if (camera != null) {
            // The callback is cleared before the preview stops and the camera is released, so no
            // frame reaches a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            // Released only after the camera that fed it has been released.
            previewTexture.release();
        }
        super.onPause();
    }

    void onFrame(byte[] frame, Camera from) {
        // While a lookup is outstanding, frames are dropped without being decoded.
        if (handlingCode) {
            return;
        }
        // The frame is a raw byte buffer; the preview size tells the reader how to lay it out.
        Camera.Size size = from.getParameters().getPreviewSize();
        // codeFrom gives null for frames with no readable code or a code of another kind, so most
        // frames stop here.
        KikCode code = ScanRequestManager.codeFrom(CodeReader.read(frame, size.width, size.height));
        if (code != null) {
            // Set before dispatch, so later frames are skipped until a listener's done() clears
            // it.
            handlingCode = true;
            onCodeRead(code);
        }
    }

    void onCodeRead(KikCode code) {
        if (code instanceof UsernameKikCode) {
            // The user's contact is looked up by the username carried in the code.
            scanRequestManager.userFor((UsernameKikCode) code).add(new PromiseListener<KikContact>() {
                @Override
                public void succeeded(KikContact user) {
                    runOnUiIfAttached(() -> getNavigator().navigateTo(ProfileBuilder.init(user.getBareJid()).build()));
                }

                @Override
                public void failed(Throwable error) {
                    runOnUiIfAttached(() -> getNavigator().showDialog(DialogViewModel.alert(getString(R.string.title_oops),
                            getString(R.string.couldnt_find_user, ((UsernameKikCode) code).getUsername()))));
                }

                @Override
                public void done() {
                    // Clearing the flag once the lookup settles lets the scanner act on the next
                    // code.
                    handlingCode = false;
                }
            });
        } else if (code instanceof GroupKikCode) {
            // the code's bytes in the form the group lookups decode (URL-safe Base64)
            String invite = Base64.getUrlEncoder().encodeToString(((GroupKikCode) code).getInviteCode());
            // The group is looked up by the encoded invite, which is also passed on to the profile
            // for joining.
            groupManager.getDisplayOnlyGroupByInviteCode(invite, 15000).add(new PromiseListener<KikDisplayOnlyGroup>() {
                @Override
                public void succeeded(KikDisplayOnlyGroup group) {
                    // With no group there is no navigation; done() still clears the flag.
                    if (group == null) {
                        return;
                    }
                    // a private group (no hashtag) shows as such; both offer the join with the invite code
                    BareJid jid = BareJid.fromString(group.getJid());
                    // A null or empty hashtag selects the private-group profile; otherwise the
                    // hashtag is shown too.
                    IProfileViewModel groupProfile = group.getHashtag() == null || group.getHashtag().isEmpty()
                            ? new DisplayOnlyPrivateGroupProfileViewModel(jid, invite)
                            : new DisplayOnlyGroupProfileViewModel(jid, group.getHashtag(), invite, null, true);
                    runOnUiIfAttached(() -> getNavigator().navigateTo(groupProfile));
                }

                @Override
                public void failed(Throwable error) {
                    // Lookup errors go to the shared group-link error handling.
                    runOnUiIfAttached(() -> KikLinkHelper.showGroupLinkError(error, getNavigator()));
                }

                @Override
                public void done() {
                    // Re-enables scanning after the group lookup, whether it succeeded or failed.
                    handlingCode = false;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Null-guarded and cleared, so the bindings are released only once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
