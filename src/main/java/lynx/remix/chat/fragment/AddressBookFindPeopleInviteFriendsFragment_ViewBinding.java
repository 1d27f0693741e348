/*
 * Looks up the fragment's views in its inflated layout, stores them in the fragment's fields and
 * wires the overflow button's click to target.overflowMenu(); unbind undoes all of this. The
 * constructor runs on the UI thread once the layout exists. Each required lookup throws if the id
 * is missing or the view has the wrong type, so a layout without one of these ids fails at bind
 * time.
 */
package lynx.remix.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import lynx.remix.R;
import lynx.remix.chat.view.SearchBarViewImpl;

public class AddressBookFindPeopleInviteFriendsFragment_ViewBinding implements Unbinder {
    private AddressBookFindPeopleInviteFriendsFragment target;

    private View overflowButtonView;

    @UiThread
    public AddressBookFindPeopleInviteFriendsFragment_ViewBinding(final AddressBookFindPeopleInviteFriendsFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.button_settings, "field '_overflowButton' and method 'overflowMenu'");
        target._overflowButton = Utils.castView(view, R.id.button_settings, "field '_overflowButton'", ImageView.class);
        // Kept so unbind can still remove the click listener after target has been cleared.
        overflowButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap opens the menu only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.overflowMenu();
            }
        });
        target._anchor = Utils.findRequiredView(source, R.id.popup_anchor, "field '_anchor'");
        target._friendsList = Utils.findRequiredViewAsType(source, R.id.abm_invite_friends_recycler_view, "field '_friendsList'", ObservableRecyclerView.class);
        target._searchBarView = Utils.findRequiredViewAsType(source, R.id.abm_search_impl, "field '_searchBarView'", SearchBarViewImpl.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookFindPeopleInviteFriendsFragment target = this.target;
        // Because the first call sets target to null, a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._overflowButton = null;
        target._anchor = null;
        target._friendsList = null;
        target._searchBarView = null;

        overflowButtonView.setOnClickListener(null);
        overflowButtonView = null;
    }
}
