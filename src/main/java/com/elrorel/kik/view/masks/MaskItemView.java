/*
 * Shows one mask thumbnail with a selection overlay and a rotating loading indicator. Images come
 * through the shared Universal Image Loader with memory and disk caching. Its loading callbacks
 * start the spinner when a load begins and stop it when the load completes, fails or is cancelled.
 * A null URL cancels any pending load and shows the none-mask drawable instead.
 */
package com.elrorel.kik.view.masks;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.elrorel.kik.R;

import java.net.URL;

public class MaskItemView extends FrameLayout {

	private ImageView mThumb;
	private ImageView mLoader;
	private ImageView mSelection;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayOptions;

	public MaskItemView(Context context) {
		super(context);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.mask_item_view, this);
		mThumb = (ImageView)findViewById(R.id.maskThumb);
		mLoader = (ImageView)findViewById(R.id.loader);
		mSelection = (ImageView)findViewById(R.id.selection);

		// Both overlays start hidden; the adapter's selection and the loader callbacks turn them
		// on.
		mLoader.setVisibility(View.GONE);
		mSelection.setVisibility(View.GONE);

		mImageLoader = ImageLoader.getInstance();
		// resetViewBeforeLoading clears the view before each load, so a recycled item does not
		// keep showing an earlier mask's thumbnail.
		mDisplayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.resetViewBeforeLoading()
				.build();

	}

	public void onMaskSelected(boolean isSelected) {
		int visible = isSelected? View.VISIBLE : View.GONE;
		mSelection.setVisibility(visible);
	}

	public void updateMaskThumb(URL url) {
		if (url == null) {
			// Cancelling first stops an earlier load still running for this ImageView from
			// replacing the drawable set below.
			mImageLoader.cancelDisplayTask(mThumb);
			stopSpinner();
			mThumb.setImageResource(R.drawable.none_mask_btn);
		} else {
			mImageLoader.displayImage(url.toString(), mThumb, mDisplayOptions, mImageLoadingListener);
		}
	}


    /**
     * A listener that controls display of the loading indicator
     */
	private final ImageLoadingListener mImageLoadingListener = new ImageLoadingListener() {

		@Override
		public final void onLoadingStarted(String imageUri, View view) {
			startSpinner();
		}

		@Override
		public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
			stopSpinner();
		}

		@Override
		public final void onLoadingComplete(String imageUri, View view, android.graphics.Bitmap loadedImage) {
			stopSpinner();
		}

		@Override
		public final void onLoadingCancelled(String imageUri, View view) {
			stopSpinner();
		}
	};

	public void startSpinner(){
		mLoader.setVisibility(View.VISIBLE);
		RotateAnimation rotate = new RotateAnimation(
				0,
				360,
				Animation.RELATIVE_TO_SELF, .5f,
				Animation.RELATIVE_TO_SELF, .5f);
		// Makes one full turn around the view's centre every 750 ms at constant speed, repeating
		// until stopSpinner clears it.
		rotate.setDuration(750);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatCount(Animation.INFINITE);
		mLoader.startAnimation(rotate);

	}

	public void stopSpinner(){
		// The animation is set to repeat indefinitely, so it is cleared here rather than left
		// attached to the hidden view.
		mLoader.clearAnimation();
		mLoader.setVisibility(View.GONE);
	}

}
