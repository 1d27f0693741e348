/*
 * Contract for one smiley cell in the tray: image, inactive, newness-badge and focus streams,
 * handlers for click, long click and overlay dismissal, and access to its smiley and click
 * listener; setInactive feeds the inactive stream.
 */
package lynx.remix.chat.vm.widget;

import android.graphics.drawable.Drawable;

import com.zenlafen.remix.smileys.Smiley;

import lynx.remix.chat.presentation.MediaTrayPresenterImpl;
import lynx.remix.chat.vm.IListItemViewModel;

import rx.Observable;

public interface ISmileyItemViewModel extends IListItemViewModel {
    Observable<Drawable> smileyImage();
    Observable<Boolean> isInactive();
    Observable<Integer> newnessBackground();
    Observable<Boolean> isFocused();
    void onLongClick();
    void onSmileyClicked();
    void onDismissAllOverlay();
    MediaTrayPresenterImpl.SmileyClickListener getClickHandler();
    Smiley smiley();
    void setInactive(boolean inactive);
}
