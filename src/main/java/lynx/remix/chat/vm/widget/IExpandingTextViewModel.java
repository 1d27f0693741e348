/*
 * Contract for an expandable text view's model: expand listener, minimum line count, action and
 * ellipsis text, an inline-button stream and an edit handler.
 */
package lynx.remix.chat.vm.widget;

import lynx.remix.widget.ExpandableTextView;

import rx.Observable;

public interface IExpandingTextViewModel {
    ExpandableTextView.ExpandableTextViewListener expandableTextViewListener();
    int minLines();
    String actionText();
    Observable<Boolean> showInlineActionButton();

    String ellipsisText();

    void onEditClicked();
}
