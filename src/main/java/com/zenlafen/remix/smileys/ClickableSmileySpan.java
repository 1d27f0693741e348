package com.zenlafen.remix.smileys;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import lynx.remix.interfaces.SmileyClickHandler;

/**
 * A smiley drawn in place of its text that reacts to taps: a tap reports the smiley (its pack, its text and its
 * page in the smiley shop) to the click handler, a long press asks for the smiley tray. While active (pressed) it is
 * drawn dimmed.
 */
public class ClickableSmileySpan extends ImageSpan {
    private static final int ACTIVE_ALPHA = 128;
    private static final int INACTIVE_ALPHA = 255;

    private final String text;
    private final String smileyId;
    private final String packId;
    private final SmileyClickHandler handler;

    /**
     * A smiley shown with drawable d in place of source, from pack packId.
     */
    public ClickableSmileySpan(Drawable d, String source, String packId, SmileyClickHandler handler, int streamPosition, boolean isOutbound, boolean alignBottom) {
        this(d, source, null, packId, handler, alignBottom);
    }

    /**
     * A smiley shown with drawable d in place of source, known by smileyId in pack packId.
     */
    public ClickableSmileySpan(Drawable d, String source, String smileyId, String packId, SmileyClickHandler handler, boolean alignBottom) {
        super(d, source, alignBottom ? ALIGN_BOTTOM : ALIGN_BASELINE);
        this.text = source;
        this.smileyId = smileyId;
        this.packId = packId;
        this.handler = handler;
    }

    /**
     * A smiley shown with the drawable resource resourceId, known by smileyId in pack packId.
     */
    public ClickableSmileySpan(Context context, int resourceId, String smileyId, String packId, SmileyClickHandler handler, int streamPosition, boolean isOutbound) {
        super(load(context, resourceId));
        this.text = null;
        this.smileyId = smileyId;
        this.packId = packId;
        this.handler = handler;
    }

    private static Drawable load(Context context, int resourceId) {
        Drawable drawable = context.getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public void onClick(View widget) {
        if (handler != null) {
            handler.handleSmileyClick(packId, text != null ? text : getSource(), SmileyManager.shopPage(smileyId), null);
        }
    }

    public void onLongClick() {
        if (handler != null) {
            handler.handleSmileyLongClick();
        }
    }

    public void setActive(boolean active) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setAlpha(active ? ACTIVE_ALPHA : INACTIVE_ALPHA);
        }
    }

}
