package com.fenterex.view.adapters;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlafen.remix.Mixpanel;

import lynx.remix.R;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.AddressBookFindPeopleInviteFriendsFragment;
import lynx.remix.chat.fragment.KikFindByUsernameFragment;
import lynx.remix.chat.fragment.ScanCodeTabFragment;
import lynx.remix.util.CustomClickListItem;
import lynx.remix.util.StringUtils;

/**
 * Shows a fixed menu of three find-people actions (by username, by phone contacts, by code), each
 * with an icon and a title. Each action supplies its own onClick, which opens its own fragment for
 * a result through KActivityLauncher. The first two actions also send a Mixpanel event. Setting
 * any non-empty filter text makes the adapter report zero rows, which hides the menu until the
 * filter is cleared.
 */
public class FindPeopleActionsArrayAdapter extends ArrayAdapter<FindPeopleActionsArrayAdapter.ActionItem> {

    private String filterText;
    private final Mixpanel mixpanel;

    public FindPeopleActionsArrayAdapter(Context context, Mixpanel mixpanel) {
        super(context, R.layout.find_people_action);
        this.mixpanel = mixpanel;
        // The order here fixes the row order: username, then phone contacts, then code.
        addAll(new ActionItem[]{
            new UsernameAction(context),
            new PhoneContactsAction(context),
            new KikCodeAction(context)
        });
    }

    @Override
    public int getCount() {
        // Hide the actions while a filter is set
        if (StringUtils.isNullOrEmpty(filterText)) {
            return super.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Only whether the text is empty matters; notifyDataSetChanged makes the list ask getCount
     * again.
     */
    public void setFilter(String filter) {
        filterText = filter;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view;
        // Reused rows are safe because every child view's state is set again below, so nothing
        // carries over from a recycled row.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.find_people_action, parent, false);
        } else {
            view = convertView;
        }

        final ActionItem item = getItem(position);
        ImageView iconView = (ImageView) view.findViewById(R.id.find_people_action_icon);
        TextView titleView = (TextView) view.findViewById(R.id.find_people_action_title);
        View dividerLong = view.findViewById(R.id.action_divider_long);
        View dividerShort = view.findViewById(R.id.action_divider_short);

        // The last row gets the long divider and the others get the short one. Example: with three
        // actions, position 2 shows the long divider and positions 0 and 1 show the short one.
        if (position == getCount() - 1) {
            dividerLong.setVisibility(View.VISIBLE);
            dividerShort.setVisibility(View.INVISIBLE);
        } else {
            dividerLong.setVisibility(View.INVISIBLE);
            dividerShort.setVisibility(View.VISIBLE);
        }

        iconView.setImageDrawable(parent.getResources().getDrawable(item.getIconRes()));
        titleView.setText(item.getTitle());

        return view;
    }

    /**
     * Because this extends CustomClickListItem, each item carries its own click behaviour; a row
     * only needs an icon resource and a title.
     */
    interface ActionItem extends CustomClickListItem {
        @DrawableRes int getIconRes();
        String getTitle();
    }

    /**
     * The class is inner, not static, so subclasses can use the adapter's getContext and mixpanel
     * inside onClick.
     */
    private abstract class BaseAction implements ActionItem {
        private int iconRes;
        private String title;

        /**
         * The title is resolved once, from the context given at construction.
         */
        BaseAction(@DrawableRes int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }

        @DrawableRes
        @Override
        public int getIconRes() {
            return iconRes;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }

    private class UsernameAction extends BaseAction {
        UsernameAction(Context context) {
            super(R.drawable.android_search, context.getString(R.string.talk_to_find_by_username));
        }

        @Override
        public void onClick() {
            // Opens the find-by-username screen for a result, then records the tap with the source
            // "Find People".
            KActivityLauncher.makeDescriptor(new KikFindByUsernameFragment.FragmentBundle(), getContext()).startForResult();
            mixpanel.track("Find by Username Tapped").put("Source", "Find People").forwardToAugmentum().send();
        }
    }

    private class PhoneContactsAction extends BaseAction {
        PhoneContactsAction(Context context) {
            super(R.drawable.android_address_book, context.getString(R.string.talk_to_find_by_phone_contacts));
        }

        @Override
        public void onClick() {
            // The contacts screen is told its origin is "talk-to".
            KActivityLauncher.makeDescriptor(new AddressBookFindPeopleInviteFriendsFragment.FragmentBundle().setOrigin("talk-to"), getContext()).startForResult();
            mixpanel.track("Use Phone Contacts Tapped").put("Source", "Find People").forwardToAugmentum().send();
        }
    }

    private class KikCodeAction extends BaseAction {
        KikCodeAction(Context context) {
            super(R.drawable.android_kik_code, context.getString(R.string.talk_to_find_by_kik_code));
        }

        @Override
        public void onClick() {
            // Marks the scanner as opened from find people; unlike the other two actions, this one
            // sends no analytics event.
            KActivityLauncher.makeDescriptor(new ScanCodeTabFragment.FragmentBundle().setOpenedFrom(ScanCodeTabFragment.OpenTypes.FIND_PEOPLE), getContext()).startForResult();
        }
    }
}
