/*
 * Shows a text reply or a friend picker's label in one text view and dims it to half opacity while
 * the item is pressed.
 */
package lynx.remix.chat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.messagepath.model.Keyboards;

import lynx.remix.R;

/**
 * Suggested response shown as a line of text: a text reply, or the label of a friend picker.
 * The text is dimmed while pressed.
 */
public class SuggestedResponseTextViewHolder extends SuggestedResponseViewHolder implements DownstateToggle {

    /**
     * Not attached to the parent, since the RecyclerView adds the item view itself.
     */
    public static View inflateItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sr_text, parent, false);
    }

    @BindView(R.id.text_body) TextView _textView;

    public SuggestedResponseTextViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(Keyboards.SuggestedResponseItem item) {
        // Any case other than friend picker is read as a text response; the adapter routes only
        // these two cases to this holder.
        if (item.getTypeCase() == Keyboards.SuggestedResponseItem.TypeCase.FRIEND_PICKER_RESPONSE) {
            _textView.setText(item.getFriendPickerResponse().getBody());
        } else {
            _textView.setText(item.getTextResponse().getBody());
        }
    }

    @Override
    public void setDownstate(boolean isDown) {
        _textView.setAlpha(isDown ? 0.5f : 1f);
    }
}
