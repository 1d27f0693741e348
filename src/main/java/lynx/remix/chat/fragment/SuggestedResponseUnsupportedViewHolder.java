/*
 * Row holder that shows a fixed layout: inflateItemView builds the row from
 * layout_suggested_response_unsupported_item, and setData leaves the row unchanged whatever item
 * it gets.
 */
package lynx.remix.chat.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.messagepath.model.Keyboards;

import lynx.remix.R;

public class SuggestedResponseUnsupportedViewHolder extends SuggestedResponseViewHolder {

    public static View inflateItemView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout parameters.
        return LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_suggested_response_unsupported_item, parent, false);
    }

    public SuggestedResponseUnsupportedViewHolder(View v) {
        super(v);
    }

    @Override
    public void setData(Keyboards.SuggestedResponseItem item) {
    }
}
