/*
 * Links a CameraPresenterImpl to the camera, icon bar and preview views and forwards the fragment
 * lifecycle to it. The presenter is built in onCreate after injection. In onCreateView it receives
 * its views and an orientation listener and is told onActive straight away. It then follows
 * onResume and onPause and has its views detached in onDestroyView. The fragment serves as the
 * presenter's ICameraTools: it shows error dialogs, toggles the error cover and finishes with a
 * result once content is ready for the chat.
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.storage.IClientStorage;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IStorage;
import lynx.remix.R;
import lynx.remix.chat.presentation.CameraPresenter;
import lynx.remix.chat.presentation.CameraPresenterImpl;
import lynx.remix.chat.view.CameraIconBarViewImpl;
import lynx.remix.chat.view.CameraViewImpl;
import lynx.remix.chat.view.PreviewResultsViewImpl;

/**
 * The in-chat camera: takes a photo or records a video, shows it for review, and hands it to the
 * chat (the camera sets it as the pending content) when the user sends it.
 */
public class CameraFragment extends KikScopedDialogFragment implements ICameraTools {

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
    }

    /** Tells the presenter the device orientation, rounded to the nearest quarter turn. */
    public static class CameraOrientationChangeListener extends OrientationEventListener {
        private final CameraPresenter presenter;
        /**
         * -1 matches none of the rounded values (0, 90, 180, 270), so the first known reading is
         * always passed on.
         */
        private int lastRounded = -1;

        public CameraOrientationChangeListener(Context context, CameraPresenter presenter) {
            super(context);
            this.presenter = presenter;
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // This value is reported when no angle can be read. The reading is skipped and
            // lastRounded keeps its old value.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            // Rounds to the nearest multiple of 90. 44 gives 0, 45 gives 90, and 316 gives (361 /
            // 90) * 90 = 360, which % 360 turns into 0.
            int rounded = ((orientation + 45) / 90 * 90) % 360;
            // Only a change of quarter reaches the presenter, so wobbles within one quarter are
            // dropped.
            if (rounded != lastRounded) {
                lastRounded = rounded;
                presenter.orientationChanged(rounded);
            }
        }
    }

    @Inject protected Mixpanel _mixpanel;
    @Inject protected IClientStorage _clientStorage;

    private CameraPresenter presenter;
    private View errorCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        // Built after inject() so that the injected analytics and client storage it receives are
        // already set.
        presenter = new CameraPresenterImpl(_mixpanel, _storage, _clientStorage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_camera, container, false);
        CameraViewImpl cameraView = root.findViewById(R.id.camera_view);
        CameraIconBarViewImpl iconBar = root.findViewById(R.id.camera_icon_bar);
        PreviewResultsViewImpl previewResults = root.findViewById(R.id.camera_preview_results);
        errorCover = root.findViewById(R.id.camera_error_cover);
        // The fragment itself is the tools callback. A new orientation listener is made each time
        // the view is created.
        presenter.attachViewsAndHandlers(iconBar, cameraView, previewResults, this,
                new CameraOrientationChangeListener(getContext(), presenter));
        presenter.onActive();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter pauses before the superclass does, the reverse of onResume, where it
        // resumes after.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detached before the superclass tears the views down, so the presenter no longer holds
        // them.
        presenter.detachViews();
        super.onDestroyView();
    }

    @Override
    public void onSnapshotError() {
        displayErrorDialog(getString(R.string.title_error), getString(R.string.camera_snapshot_error));
    }

    @Override
    public void onVideoTooShort() {
        displayErrorDialog(getString(R.string.title_error), getString(R.string.camera_video_too_short));
    }

    @Override
    public void alertChatOfContentAndFinish() {
        // The result bundle is empty; it only signals to the caller that content was produced.
        setHasResult(true);
        setResultData(new Bundle());
        finish();
    }

    @Override
    public void setErrorCoverVisible(boolean toVisible) {
        // GONE rather than INVISIBLE, so the hidden cover takes no layout space.
        errorCover.setVisibility(toVisible ? View.VISIBLE : View.GONE);
    }
}
