/*
 * Base RecyclerView holder for suggested-response rows: subclasses fill the row in setData, and
 * setOnClickListener puts a listener on the whole item view.
 */
package lynx.remix.chat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenterex.messagepath.model.Keyboards;

import lynx.remix.chat.KikApplication;

public abstract class SuggestedResponseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Computed once, when the class loads, by dipToPixels(10.0F).
     */
    public static final int PADDING_AROUND_TEXT = KikApplication.dipToPixels(10.0F);

    public SuggestedResponseViewHolder(View v) {
        super(v);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.itemView.setOnClickListener(listener);
    }

    public abstract void setData(Keyboards.SuggestedResponseItem suggestedResponseItem);
}
