package lynx.remix.chat.view.text;

import android.graphics.Bitmap;
import android.view.View;

import com.fenterex.messagepath.model.Keyboards;

/**
 * This interface is to be used by components that can host Suggested responses.
 * It can display UI elements such as a friend picker or an error dialog,
 * and sends the text or picture responses the user selects.
 */
public interface SuggestedResponseHostView {

    /**
     * Gets the touch point in x and y; returns whether the suggested-response touch was handled.
     */
    public abstract boolean handleOnSRTouched(int x, int y);

    public abstract void showFriendPickerFragment(Keyboards.SuggestedResponseItem suggestedResponse, View view, int length);

    public abstract void sendTextSuggestedResponse(Keyboards.SuggestedResponseItem suggestedResponse);

    /**
     * Both arguments are keys for the dialog's title and body, not text to show directly.
     */
    public abstract void displayErrorDialog(String dialogTitleKey, String dialogBodyKey);

    public abstract void sendPictureSuggestedResponse(Keyboards.SuggestedResponseItem suggestedResponse, Bitmap pictureBitmap);

    /**
     * Called when the user picks a suggested response that this host cannot handle.
     */
    public void onUnsupportedSRClicked();
}
