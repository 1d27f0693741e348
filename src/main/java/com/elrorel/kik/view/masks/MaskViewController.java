/*
 * Reacts to mask-menu and mask-selection callbacks: opening the menu puts the native local client
 * on the full window, and closing it goes back to the small window only when no mask is selected.
 * Selecting a mask plays its folder at once if cached, otherwise installs the mask's remote zip
 * and plays it on the main thread when done. mCurrentMaskIndex is set before the install finishes,
 * so a finished install plays only if it still matches the latest selection. mExistingFolderMap
 * caches installed folders by mask id, and mSubscriptions tracks in-flight installs. After
 * teardown, new selections and install results are ignored.
 */
package com.elrorel.kik.view.masks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.widget.Toast;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.conference.ConferenceMaskEvents;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;
import com.elrorel.kik.masks.IMaskListener;
import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.media.NativeRoundsVidyoClient;
import com.elrorel.kik.remoteassets.RemoteAssetsManager;
import com.elrorel.kik.utils.DeviceUtils;
import com.elrorel.kik.utils.FileUtils;

import rx.functions.Action1;
import rx.Subscription;

public class MaskViewController implements IMaskListener {

	@SuppressLint("StaticFieldLeak")
	private static final VideoLogger LOGGER = Logging.getLogger(MaskViewController.class.getSimpleName());
	private static final String ASSET_TYPE = "masks";
	/**
	 * Sentinel for mCurrentMaskIndex meaning no mask is selected; onMenuClosed and
	 * clearCurrentMask test for it.
	 */
	private static final int NO_MASK_PLAYING = -1;

	private Context mContext;
	private RemoteAssetsManager mRemoteAssetsManager;
	private ArrayMap<String, String> mExistingFolderMap;
	private ILoadingView mMaskLoadingView;
	private ArrayMap<String, Subscription> mSubscriptions = new ArrayMap<>();
	/**
	 * Index of the latest selection, set before its install completes, so it can name a mask that
	 * is still loading.
	 */
	private int mCurrentMaskIndex = NO_MASK_PLAYING;
	private boolean mTeardown;

	public MaskViewController(Context context, ILoadingView loadingView) {
		mContext = context.getApplicationContext();
		mRemoteAssetsManager = new RemoteAssetsManager(context, ASSET_TYPE);
		mExistingFolderMap = new ArrayMap<>();
		mMaskLoadingView = loadingView;
	}

	@Override
	public void onMenuClosed() {
		if (mCurrentMaskIndex == NO_MASK_PLAYING) {
			NativeRoundsVidyoClient.R3DSetLocalClientOnSmallWindow();
		}
	}

	@Override
	public void onMenuOpen() {
		NativeRoundsVidyoClient.R3DSetLocalClientOnFullWindow();
	}

	@Override
	public void onMaskSelected(final IMaskModel model) {
		// Picking the current index again returns early, so the same mask is not cleared and
		// replayed.
		if (mTeardown || (model == null) || (model.getSequenceZipUrl() == null) || (model.getIndex() == mCurrentMaskIndex)) {
			return;
		}

		Reporter.report(mContext, ConferenceMaskEvents.VIDEOCHAT_MASKS_CHOOSEMASK_TAP.builder().mask(model.getName()));
		// Runs before mCurrentMaskIndex is overwritten because clearMask needs the old index.
		clearCurrentMask();

		mCurrentMaskIndex = model.getIndex();
		final String maskId = model.getId();
		String cachedFolder = mExistingFolderMap.get(maskId);
		if (cachedFolder != null) {
			playMask(cachedFolder, model);
		} else if (!mSubscriptions.containsKey(maskId)) {
			final String maskFolderName = getMaskFolderName(model);
			final String sequenceZipUrl = model.getSequenceZipUrl().toString();
			mMaskLoadingView.showLoader();
			// install the assets in the background and continue on the main thread
			Subscription subscription = mRemoteAssetsManager.installRemoteAssets(model.getIndex(), sequenceZipUrl, maskFolderName).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			    .subscribe(new Action1() {
				    @Override
				    public void call(Object result) {
					    RemoteAssetsManager.InstallResult installResult = (RemoteAssetsManager.InstallResult) result;
					    if (!mTeardown) {
						    // A failed download or install comes back with a null folderPath.
						    if (installResult.folderPath() == null) {
							    forgetFailedDownload(maskId, model.getIndex());
							    return;
						    }
						    String maskBaseFolder = getMaskBaseFolder(installResult.folderPath(), model);
						    // requestId is the index passed to installRemoteAssets. If the user
						    // picked index 2 and then 5, the result for 2 is only cached, not
						    // played.
						    if (mCurrentMaskIndex == installResult.requestId()) {
							    playMask(maskBaseFolder, model);
						    }
						    mExistingFolderMap.put(maskId, maskBaseFolder);
						    mSubscriptions.remove(maskId);
					    }
				    }
			    }, new Action1() {
				    @Override
				    public void call(Object error) {
					    Throwable throwable = (Throwable) error;
					    if (!mTeardown) {
						    forgetFailedDownload(maskId, model.getIndex());
					    }
					    LOGGER.error("Error retrieving remote assets for " + maskFolderName + ", from:" + sequenceZipUrl, throwable);
				    }
			    });

			// Recorded so repeated taps don't start a second install and teardown can unsubscribe
			// it.
			mSubscriptions.put(maskId, subscription);
		}
	}

	/** Nothing is cached for a failed download, so picking the mask again retries it. */
	private void forgetFailedDownload(String maskId, int maskIndex) {
		mSubscriptions.remove(maskId);
		// Only a failure for the current selection resets the index and hides the loader; a
		// failure for an older pick leaves the newer selection alone.
		if (mCurrentMaskIndex == maskIndex) {
			mCurrentMaskIndex = NO_MASK_PLAYING;
			mMaskLoadingView.hideLoader();
		}
	}

	private String getMaskBaseFolder(String basePath, IMaskModel model) {
		return FileUtils.joinToPath(basePath, model.getId());
	}

	private String getMaskFolderName(IMaskModel model) {
		return FileUtils.joinToPath(model.getId(), model.getName());
	}

	public void teardown() {
		mTeardown = true;
		mContext = null;
		// After the first teardown mSubscriptions is null, so a second call skips this;
		// onMaskSelected returns on mTeardown before touching the map.
		if (mSubscriptions != null) {
			for (Subscription subscription : mSubscriptions.values()) {
				subscription.unsubscribe();
			}

			mSubscriptions.clear();
			mSubscriptions = null;
		}
	}

	@Override
	public void onClearMask() {
		mMaskLoadingView.hideLoader();
		clearCurrentMask();
	}

	private void playMask(String maskBaseFolder, IMaskModel model) {
		mMaskLoadingView.hideLoader();
		// The result is decoded by R3DMaskGetWarning into bit flags, checked only in debug builds.
		int masksWarnings = NativeRoundsVidyoClient.playMask(maskBaseFolder, model);
		if (DeviceUtils.isDebugEnabled()) {
			int warning = NativeRoundsVidyoClient.R3DMaskGetWarning(masksWarnings);
			StringBuilder message = new StringBuilder();
			// The warning is a bit set: a value of 3 sets NO_MASK and MISSING_FILES, so both
			// messages are appended.
			if (warning != MaskWarningId.OK.intValue()) {
				if ((warning & MaskWarningId.NO_MASK.intValue()) != 0) {
					message.append("Missing Mask. ");
				}
				if ((warning & MaskWarningId.MISSING_FILES.intValue()) != 0) {
					message.append("Missing PNG Files. ");
				}
				if ((warning & MaskWarningId.NON_RGBA_FORMAT.intValue()) != 0) {
					message.append("Missing RGBA color Format. ");
				}
				Toast.makeText(VideoAppModule.context(), message.toString() + " " + model.getName(), Toast.LENGTH_LONG).show();
			}
		}
	}

	private void clearCurrentMask() {
		if (mCurrentMaskIndex != NO_MASK_PLAYING) {
			NativeRoundsVidyoClient.clearMask(mCurrentMaskIndex);
			mCurrentMaskIndex = NO_MASK_PLAYING;
		}
	}

	/**
	 * Bit values tested against the decoded warning in playMask; OK is zero, meaning no flag is
	 * set.
	 */
	private enum MaskWarningId {
		OK(0x00), NO_MASK(1), MISSING_FILES(2), NON_RGBA_FORMAT(4), TEXTURE_NAME_TOO_LONG(8);

		int mValue;

		MaskWarningId(int value) {
			mValue = value;
		}

		final int intValue() {
			return mValue;
		}
	}

	/**
	 * showLoader is called when an install starts; hideLoader when a mask plays, its install
	 * fails, or the mask is cleared.
	 */
	public interface ILoadingView {
		void showLoader();

		void hideLoader();
	}
}
