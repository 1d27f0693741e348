/*
 * Lists mask thumbnails in a RecyclerView, with a synthetic no-mask entry at position 0 followed
 * by the supplied masks. The adapter keeps a single selected position, and MASK_NONE_SELECTED
 * makes the clear entry render as selected. Each tap toggles that position, refreshes the affected
 * rows and reports either the chosen mask or a clear to the listener.
 */
package com.elrorel.kik.view.masks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elrorel.kik.masks.IMaskListener;
import com.elrorel.kik.masks.IMaskModel;
import com.elrorel.kik.masks.IRectangle;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MaskAdapter extends RecyclerView.Adapter<MaskAdapter.MaskItemHolder> {

	public static final int MASK_NONE_SELECTED = -1;
	public static final int MASK_CLEAR_POSITION = 0;

	private List<IMaskModel> mMasks;
	private IMaskListener mMaskListener;
	private int mSelectedPosition;

	public MaskAdapter(List<IMaskModel> masks, IMaskListener maskListener) {
		// Copies the caller's list into a new one with the clear entry first, so each supplied
		// mask sits one index higher; masks must be non-null because its size is read.
		mMasks = new ArrayList<IMaskModel>(masks.size() + 1);
		mMasks.add(0, new ClearMaskModel());
		mMasks.addAll(masks);
		mSelectedPosition = MASK_NONE_SELECTED;
		mMaskListener = maskListener;
	}

	@Override
	public MaskItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MaskItemView v = new MaskItemView(parent.getContext());
		return new MaskItemHolder(v);
	}

	@Override
	public void onBindViewHolder(MaskItemHolder holder, int position) {

		holder.bindMask(mMasks.get(position));
		// With nothing selected, the clear entry at 0 is highlighted; otherwise only the row
		// matching mSelectedPosition is.
		holder.setMaskSelected((position == MASK_CLEAR_POSITION &&
								mSelectedPosition == MASK_NONE_SELECTED) || position == mSelectedPosition);

	}

	@Override
	public int getItemCount() {
		return mMasks == null ? 0 : mMasks.size();
	}


    /**
     * Holder class for mask items
     */
	protected class MaskItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private MaskItemView mMaskItemView;
        /**
         * The model bound most recently to this holder; onClick reports it as the selected mask.
         */
        private IMaskModel mMask;

		/**
		 * Registers the holder itself as the click handler, so every tap on the item view reaches
		 * onClick.
		 */
		public MaskItemHolder(MaskItemView itemView) {
			super(itemView);
			mMaskItemView = itemView;
			mMaskItemView.setOnClickListener(this);
		}

		public void setMaskSelected(boolean isSelected){
			mMaskItemView.onMaskSelected(isSelected);
		}

		public void bindMask(IMaskModel mask){
            mMask = mask;
			mMaskItemView.updateMaskThumb(mask.getThumbnailUrl());
		}

		@Override
		public void onClick(View v) {
			int pos = getLayoutPosition();
			if (mSelectedPosition == MASK_NONE_SELECTED) {
				mSelectedPosition = pos;
				notifyItemChanged(mSelectedPosition);
			} else {
				int oldSelected = mSelectedPosition;
				// Tapping the selected row again deselects it. For example, with 3 selected,
				// tapping 3 sets -1 and refreshes row 3, while tapping 5 sets 5 and refreshes rows
				// 3 and 5.
				mSelectedPosition = mSelectedPosition == pos?  MASK_NONE_SELECTED : pos;
				notifyItemChanged(oldSelected);
				if (mSelectedPosition != MASK_NONE_SELECTED) {
					notifyItemChanged(mSelectedPosition);
				}
			}
			// Row 0 is refreshed after every tap because its highlight depends on whether anything
			// is selected.
			notifyItemChanged(MASK_CLEAR_POSITION);
			if (mMaskListener != null) {
				// Tapping row 0 reports a clear even though mSelectedPosition becomes 0;
				// deselecting any row also reports a clear.
				if (mSelectedPosition == MASK_NONE_SELECTED || pos == MASK_CLEAR_POSITION) {
					mMaskListener.onClearMask();
				} else {
					mMaskListener.onMaskSelected(mMask);
				}
			}

		}
	}

	/**
	 * A mask model used for no mask
	 */
	private final class ClearMaskModel implements IMaskModel{

		@Override
		public final String getId() {
			return "-1";
		}

		@Override
		public final URL getThumbnailUrl() {
			// A null thumbnail makes MaskItemView.updateMaskThumb show the none-mask drawable
			// instead of loading an image.
			return null;
		}

		@Override
		public final URL getSequenceZipUrl() {
			return null;
		}

		@Override
		public final IRectangle getRectangle() {
			return null;
		}

		@Override
		public final int getIndex() {
			return -1;
		}

		@Override
		public final int getCount() {
			return 0;
		}

		@Override
		public final int getFrameRate() {
			return 0;
		}

		@Override
		public final String getName() {
			return "";
		}

		@Override
		public final List<Integer> getSequenceOrder() {
			return null;
		}

		@Override
		public final int getLoopCount() {
			return 0;
		}
	}
}
