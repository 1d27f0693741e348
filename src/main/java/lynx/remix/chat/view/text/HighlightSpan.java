/*
 * Common hook for spans that change how they draw while a link is pressed.
 */
package lynx.remix.chat.view.text;

public interface HighlightSpan {
    public void setTouched(boolean touched);
}
