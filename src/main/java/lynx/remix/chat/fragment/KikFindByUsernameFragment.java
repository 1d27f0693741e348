/*
 * A compose screen for finding people by username. It puts the username search first, uses a
 * floating search bar, hides actions and shows an empty state. The empty-state text names the
 * user's own username in bold, and tapping it opens the share-username dialog.
 */
package lynx.remix.chat.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.FindbyusernameScreenOpened;

import kik.core.datatypes.KikContact;

import lynx.remix.R;
import lynx.remix.util.ShareHelper;

import rx.Observable;

public class KikFindByUsernameFragment extends KikComposeFragment
{
    @BindView(R.id.find_friends_empty_text)
    TextView _emptyTextView;

    public static class FragmentBundle extends KikComposeFragment.FragmentBundle
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        _searchBar.setHint(getContext().getString(R.string.find_people_search));
        String username = _userProfile.getProfileData().username;
        // Formatting with "$" as the argument shows where the username will land. The '$' index in
        // that string is where the bold span starts in the real one. For example, if rawFmt reads
        // "Find $ here", offset is 5; with username "bob", characters 5 to 8 become bold.
        String rawFmt = getResources().getString(R.string.find_by_username_empty_state, "$");
        String fmt = getResources().getString(R.string.find_by_username_empty_state, username);
        int offset = rawFmt.indexOf('$');
        SpannableStringBuilder sb = SpannableStringBuilder.valueOf(fmt);
        int len = username.length();
        sb.setSpan(new StyleSpan(Typeface.BOLD), offset, offset + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        _emptyTextView.setText(sb);

        return view;
    }

    @OnClick(R.id.find_friends_empty_text)
    public void onClick() {
        // "Find By Username" is passed to the share dialog as the label of where it was opened
        // from.
        ShareHelper.showShareUsernameDialog(this, "Find By Username", _userProfile.getProfileData(), getContext(), _mixpanel, _abManager, _contactImageLoader);
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent()
    {
        return FindbyusernameScreenOpened.builder().build();
    }

    @Override
    protected Observable<Bundle> launchProfileForAction(KikContact contact)
    {
        // Tags profile launches from this screen with the "explicit-username-search" source.
        return launchProfileForAction(contact, "explicit-username-search");
    }

    @Override
    protected boolean showActions() {
        return false;
    }

    @Override
    protected boolean showUsernameSearchFirst()
    {
        return true;
    }

    @Override
    protected int getTitleResource()
    {
        return R.string.talk_to_find_by_username;
    }

    @Override
    protected boolean showEmptySearchState()
    {
        return true;
    }

    @Override
    protected boolean useFloatingSearchBar()
    {
        return true;
    }
}
