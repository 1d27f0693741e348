package lynx.remix.scan.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import lynx.remix.R;
import lynx.remix.chat.fragment.KikIqFragmentBase;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.scan.ScanRequestManager;
import lynx.remix.scan.widget.ScannerViewFinder;

/**
 * The scan tab: the camera view finder with its call to action. Without the camera permission the
 * finder is covered by the camera error cover.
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

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.scan_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, root);
        _loadingContainer.setVisibility(View.GONE);
        _resultImageView.setVisibility(View.GONE);
        _callToActionTextView.setText(R.string.scan_call_to_action);
        _errorRetryButton.setOnClickListener(v -> updateCameraState());
        updateCameraState();
        return root;
    }

    void updateCameraState() {
        boolean allowed = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        _cameraErrorCover.setVisibility(allowed ? View.GONE : View.VISIBLE);
        _errorImage.setVisibility(allowed ? View.GONE : View.VISIBLE);
        _errorTitle.setVisibility(allowed ? View.GONE : View.VISIBLE);
        _errorText.setVisibility(allowed ? View.GONE : View.VISIBLE);
        _errorRetryButton.setVisibility(allowed ? View.GONE : View.VISIBLE);
        if (!allowed) {
            _errorTitle.setText(R.string.scan_camera_error_title);
            _errorText.setText(R.string.scan_camera_error_text);
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
