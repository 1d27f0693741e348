/*
 * Drop-down bar contract: reactive visibility, icon and styled text, plus a close action called by
 * the view.
 */
package lynx.remix.chat.vm;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import rx.Observable;

public interface IDropDownBarViewModel extends IViewModel {
    Observable<Boolean> visible();
    Observable<Drawable> icon();
    Observable<SpannableString> text();
    void closeAction();
}
