/*
 * Runs an Rx Action0 when the spanned text is clicked, and paints the text in a text color or a
 * hover color. Callers choose between the two with setHovering. The nested Builder feeds the
 * private constructor, which fills in defaults when the action or the hover color is missing.
 */
package lynx.remix.chat.view.text;

import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import lynx.remix.util.LogUtils;

import rx.functions.Action0;

/**
 * A clickable span that triggers an action for clicking.
 */
public class ActionClickableSpan extends ClickableSpan {
    private final Action0 action;

    @ColorInt private final int textColor;
    private int hoverColor;
    private final boolean underline;
    private boolean hovering;

    @Deprecated
    public ActionClickableSpan(Action0 action, @ColorInt int textColor) {
        // Without a hover color, hovering draws the same color as normal text.
        this(action, textColor, textColor);
    }

    @Deprecated
    public ActionClickableSpan(Action0 action, @ColorInt int textColor, @ColorInt int hoverColor) {
        this(action, textColor, hoverColor, false);
    }

    private ActionClickableSpan(Action0 action, @ColorInt int textColor, @ColorInt int hoverColor, boolean underline) {
        if (action == null) {
            // A null action is reported through LogUtils.throwOrSilent; if that call returns, a
            // no-op stands in so onClick never dereferences null.
            LogUtils.throwOrSilent(new RuntimeException("Did you forget to put an action"));
            action = () -> {};
        }
        // 0 counts as unset, so a Builder that never calls setHoverColor (field default 0) hovers
        // in the text color.
        if (hoverColor == 0) {
            hoverColor = textColor;
        }

        this.action = action;
        this.textColor = textColor;
        this.hoverColor = hoverColor;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        action.call();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The flag is read on each draw, so a setHovering change only appears once the text is
        // redrawn.
        if (hovering) {
            ds.setColor(hoverColor);
        } else {
            ds.setColor(textColor);
        }
        ds.setUnderlineText(underline);
    }

    public void setHovering(boolean hovering) {
        this.hovering = hovering;
    }

    /**
     * Builder to replace the variety of constructors.
     */
    public static class Builder {
        private Action0 action;
        @ColorInt private int textColor;
        @ColorInt private int hoverColor;
        private boolean hasUnderline;

        public Builder setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setHoverColor(@ColorInt int hoverColor) {
            this.hoverColor = hoverColor;
            return this;
        }

        public Builder setAction(Action0 action) {
            this.action = action;
            return this;
        }

        public Builder setHasUnderline(boolean hasUnderline) {
            this.hasUnderline = hasUnderline;
            return this;
        }

        public ActionClickableSpan build() {
            return new ActionClickableSpan(action, textColor, hoverColor, hasUnderline);
        }
    }
}
