/*
 * Declares a presenter for suggested-response items under a host view: besides attach and detach
 * it takes a second, item view, handles item clicks and touches, loads picture thumbnails and
 * receives friend-picker cancel and pick outcomes.
 */
package lynx.remix.chat.presentation;

import android.view.View;

import com.fenterex.messagepath.model.Keyboards;

import java.util.List;

import lynx.remix.chat.view.SuggestedResponseView;
import lynx.remix.chat.view.text.SuggestedResponseHostView;
import lynx.remix.widget.KikNetworkedImageView;

public interface SuggestedResponsePresenter extends Presenter<SuggestedResponseHostView> {
    void setSuggestedResponseView(SuggestedResponseView suggestedResponseView);

    void onFriendPickerCancelled(String botUsername);

    void onFriendPickerPicked(String botUsername, List<String> pickedJids, View view, int position);

    void setPicture(KikNetworkedImageView pictureView, Keyboards.SuggestedResponseItem suggestedResponseItem);

    boolean onSRClicked(Keyboards.SuggestedResponseItem suggestedResponseItem, View view, int position);

    boolean onSRViewHolderTouched(int motionEvent, int position);
}
