/*
 * Call-to-action that also supplies its own look: drawable resource ids for background, image and
 * close icon, ARGB text colors, and two text strings.
 */
package lynx.remix.chat.vm.conversations.calltoaction;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public interface IPublicGroupsCallToActionViewModel extends ICallToActionViewModel {
    @DrawableRes int background();
    @DrawableRes int image();
    @DrawableRes int closeImage();
    @ColorInt
    int primaryTextColor();
    @ColorInt
    int secondaryTextColor();
    String primaryText();
    String secondaryText();
}
