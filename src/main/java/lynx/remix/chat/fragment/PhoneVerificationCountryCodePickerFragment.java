/*
 * Lets the user pick a country calling code during phone verification from a searchable list and
 * returns the choice as the fragment result. The bound search view is attached to a presenter,
 * which calls back into this fragment on search-term changes, focus loss and back presses. Search
 * terms filter the adapter's list. Tapping an entry reaches onCountryCodeSelected, which logs the
 * choice, stores the CountryCode parcelable under EXTRA_SELECTED_COUNTRY_CODE as result data and
 * finishes.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.ui.fragment.FragmentBase;
import com.fenterex.view.adapters.CountryCodeRecyclerAdapter;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.challenge.CountryCode;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.PhoneVerificationCountryCodeSearchPresenter;
import lynx.remix.chat.view.PhoneVerificationCountryCodeSearchView;
import lynx.remix.widget.IndentedDividerItemDecoration;

public class PhoneVerificationCountryCodePickerFragment extends KikScopedDialogFragment implements CountryCodeRecyclerAdapter.CountryCodeSelectedListener, PhoneVerificationCountryCodeSearchPresenter.SearchTermChangeHandler {

    public static class FragmentBundle extends FragmentBase.FragmentBundle {

    }

    /**
     * Callers read the selected CountryCode parcelable from the result bundle under this key.
     */
    public static final String EXTRA_SELECTED_COUNTRY_CODE = "extra-selected-country-code";

    @Inject PhoneVerificationCountryCodeSearchPresenter presenter;
    @BindView(R.id.pv_country_code_results_list) RecyclerView _resultsList;
    @BindView(R.id.pv_country_code_search_view) PhoneVerificationCountryCodeSearchView _searchView;
    @Inject Mixpanel mixpanel;

    private CountryCodeRecyclerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and mixpanel fields stay null until this call, so this call must come
        // before onCreateView.
        getCoreComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_phone_verification_country_code, container, false);
        // ButterKnife fills _resultsList and _searchView here, and the lines below use both
        // fields.
        ButterKnife.bind(this, rootView);
        adapter = new CountryCodeRecyclerAdapter(this);
        _resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider decoration gets 16 dp converted to pixels for the current screen density.
        _resultsList.addItemDecoration(new IndentedDividerItemDecoration(getContext(), 1, new int[]{}, false,
                KikApplication.dipToPixels(16.0f)));
        _resultsList.setAdapter(adapter);
        // The view is attached first and the handler is set second, so the presenter's callbacks
        // arrive at this fragment.
        presenter.attachView(_searchView);
        presenter.setSearchTermChangeHandler(this);
        mixpanel.track("Country Code Selection Screen Shown").forwardToAugmentum().send();

        return rootView;
    }

    @Override
    public void onSearchFieldFocusChange(boolean inFocus) {
        // The keyboard is hidden only when the search field loses focus. Gaining focus leaves the
        // keyboard as it is.
        if(!inFocus) {
            hideKeyboard();
        }
    }

    @Override
    public void onSearchTermChanged(String searchTerm) {
        // Each changed term, including an empty one, goes straight to the adapter's filter.
        adapter.applyFilter(searchTerm);
    }

    @Override
    public void onBackPressedFromSearchField() {
        // Focus is cleared before the keyboard is hidden, so leaving the field with back does both
        // in one step.
        presenter.clearSearchFieldFocus();
        hideKeyboard();
    }

    @Override
    public void onCountryCodeSelected(CountryCode countryCode) {
        // The selected country's name is attached to the tracking event before the result is
        // built.
        mixpanel.track("Country Code Selected").put("Selected Country", countryCode.countryName).forwardToAugmentum().send();
        Bundle result = new Bundle();
        result.putParcelable(EXTRA_SELECTED_COUNTRY_CODE, countryCode);
        // The result data is set before finish, so the result is stored by the time the fragment
        // finishes.
        setResultData(result);
        finish();
    }
}
