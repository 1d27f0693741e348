/*
 * Wraps one text field in a Runnable whose run clears that field's focus, so the clearing can be
 * handed off and run later.
 */
package lynx.remix.chat.presentation;

import lynx.remix.widget.MediaBarEditText;

final class ClearFocusRunnable implements Runnable {

    private final MediaBarEditText textView;

    private ClearFocusRunnable(MediaBarEditText textView) {
        this.textView = textView;
    }

    static Runnable create(MediaBarEditText textView) {
        return new ClearFocusRunnable(textView);
    }

    @Override
    public void run() {
        textView.clearFocus();
    }
}
