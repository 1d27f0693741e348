/*
 * Builds the swatch grid in code. For each bubble the manager lists, a square coloured View is
 * added, and the bubble whose id matches the current one is marked selected and fully opaque while
 * the rest are dimmed. A tap stores the picked id through the manager, sets a result and closes
 * the screen.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import lynx.remix.chat.KikApplication;
import lynx.remix.R;
import lynx.remix.chat.theming.ChatBubbleManager;

/**
 * Picks the colour of the user's own chat bubbles: one swatch per bubble on offer, the current one
 * marked. A tap keeps the pick and closes the screen.
 */
public class ChatBubbleSelectionFragment extends KikScopedDialogFragment {

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
    }

    @Inject
    protected ChatBubbleManager _chatBubbleManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chat_bubble_selection, container, false);
        GridLayout grid = root.findViewById(R.id.chat_bubble_grid);
        // Swatches are 56dp squares with 8dp margins on every side, so neighbouring swatches sit
        // 16dp apart.
        int size = KikApplication.dipToPixels(56);
        int margin = KikApplication.dipToPixels(8);
        // Read once, when the view is built. Swatches are matched to the current bubble by id.
        int selected = _chatBubbleManager.getSelectedBubble().getId();
        for (ChatBubbleManager.ChatBubble bubble : _chatBubbleManager.getBubbles()) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(bubble.getColor());
            swatch.setSelected(bubble.getId() == selected);
            // The current bubble is drawn at alpha 1 and every other bubble at 0.6.
            swatch.setAlpha(bubble.getId() == selected ? 1f : 0.6f);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            swatch.setOnClickListener(v -> onBubblePicked(bubble.getId()));
            grid.addView(swatch, params);
        }
        return root;
    }

    void onBubblePicked(int bubbleId) {
        _chatBubbleManager.setSelectedBubble(bubbleId);
        // The pick itself is kept in the manager; the result only tells the caller that a pick was
        // made.
        setHasResult(true);
        finish();
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_chat_bubble_colour;
    }
}
