/*
 * Binds a round profile picture and a long-press menu to a view model. bind cancels the previous
 * picture subscription, clears the image and follows the model's picture stream. For each
 * requester it fetches a bitmap sized to the view and sets it on the main thread. A long press
 * calls showMenu, which takes the first menu list the model provides and builds a PopupMenu whose
 * item ids are list indexes. Both subscriptions are dropped on detach.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;

import kik.core.interfaces.IImageRequester;
import lynx.remix.chat.vm.IMenuItemViewModel;
import lynx.remix.chat.vm.messaging.IMessageViewModel;
import lynx.remix.chat.vm.messaging.IStatusMessageViewModel;
import lynx.remix.chat.vm.profile.IMemberItemViewModel;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A person's round picture (a message's sender, a group member). A long press opens a menu of what
 * can be done with the person, as the view model lists it.
 */
public class CirclePopupMenuImageView extends CircleCroppedImageView {

    private Subscription pictureSubscription;
    private Subscription menuSubscription;
    private IMenuItemViewModel menuModel;

    public CirclePopupMenuImageView(Context context) {
        super(context);
    }

    public CirclePopupMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePopupMenuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void bindMessageViewModel(CirclePopupMenuImageView view, IMessageViewModel model) {
        view.bind(model == null ? null : model.profilePic(), model);
        // Only this overload sets a click listener; the member overload leaves whatever listener
        // was already there.
        view.setOnClickListener(model == null ? null : v -> model.profileTapped());
    }

    public static void bindMessageViewModel(CirclePopupMenuImageView view, IMemberItemViewModel model) {
        view.bind(model == null ? null : model.profilePicture(), model);
    }

    public static void bindStatusViewModel(CirclePopupMenuImageView view, IStatusMessageViewModel model) {
        // The cast picks the IMessageViewModel overload, so status rows also get the tap action.
        bindMessageViewModel(view, (IMessageViewModel) model);
    }

    private void bind(Observable<IImageRequester<Bitmap>> picture, IMenuItemViewModel menu) {
        if (pictureSubscription != null) {
            pictureSubscription.unsubscribe();
            pictureSubscription = null;
        }
        // Cleared so the previous binding's picture does not stay up while the new one loads, or
        // when the new model has no picture.
        setImageBitmap(null);
        menuModel = menu;
        if (picture != null) {
            pictureSubscription = picture
                    .switchMap(requester -> requester == null ? Observable.<Bitmap>just(null)
                            : requester.fetch(Math.max(getWidth(), 1), Math.max(getHeight(), 1)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setImageBitmap, error -> { });
        }
        setOnLongClickListener(menu == null ? null : v -> {
            showMenu();
            return true;
        });
    }

    void showMenu() {
        // Captured so the callbacks below talk to the model bound at the time of the press, even
        // if bind runs again meanwhile.
        final IMenuItemViewModel model = menuModel;
        if (model == null) {
            return;
        }
        if (menuSubscription != null) {
            menuSubscription.unsubscribe();
        }
        // Any pending request from an earlier press is cancelled so two quick presses open one
        // menu. first() takes a single list and completes.
        menuSubscription = model.provideMenuItems().first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    if (items == null || items.isEmpty()) {
                        return;
                    }
                    PopupMenu popup = new PopupMenu(getContext(), this);
                    for (int i = 0; i < items.size(); i++) {
                        // Each item's id and order are its index in the list, and performAction
                        // later receives that same index.
                        popup.getMenu().add(0, i, i, items.getTitle(i));
                    }
                    popup.setOnMenuItemClickListener(item -> {
                        items.performAction(item.getItemId());
                        return true;
                    });
                    popup.setOnDismissListener(menu -> model.onPopupHidden());
                    popup.show();
                    // Reported after show, and paired with onPopupHidden from the dismiss
                    // listener.
                    model.onPopupShown();
                }, error -> { });
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pictureSubscription != null) {
            pictureSubscription.unsubscribe();
            pictureSubscription = null;
        }
        if (menuSubscription != null) {
            menuSubscription.unsubscribe();
            menuSubscription = null;
        }
        super.onDetachedFromWindow();
    }
}
