/*
 * Shows a filterable list of country codes and reports the tapped one to a listener. The list
 * starts as CountryCode.defaultCountries. applyFilter replaces it with the countries whose name
 * contains the text in any case, or restores the default list when the text is null or empty, and
 * then refreshes. When the current list is empty, a single placeholder row (view type 1) is shown
 * instead of country rows (view type 0). Each country row's holder keeps its bound CountryCode so
 * a click can hand it back.
 */
package com.fenterex.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.List;

import lynx.remix.R;
import lynx.remix.challenge.CountryCode;
import lynx.remix.widget.StaticViewHolder;

import org.apache.commons.lang3.StringUtils;

public class CountryCodeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface CountryCodeSelectedListener {
        void onCountryCodeSelected(CountryCode selectedCountryCode);
    }

    private List<CountryCode> countries;
    private CountryCodeSelectedListener listener;

    public CountryCodeRecyclerAdapter(CountryCodeSelectedListener listener) {
        this.countries = CountryCode.defaultCountries;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a country row that carries the listener, and type 1 is the static empty-list
        // message; any other type returns null.
        switch (viewType) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View contactsRow = inflater.inflate(R.layout.list_entry_pv_country_code, parent, false);
                return new CountryCodeViewHolder(contactsRow, listener);
            case 1:
                View messageRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_entry_pv_country_code_empty_cell, parent, false);
                return new StaticViewHolder(messageRow);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows index into countries, so the placeholder at position 0 of an empty list
        // never calls countries.get(0).
        if (getItemViewType(position) == 0) {
            CountryCode countryCode = countries.get(position);
            CountryCodeViewHolder countryCodeViewHolder = ((CountryCodeViewHolder) holder);
            countryCodeViewHolder.bindCountry(countryCode);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so that the placeholder row appears.
        if (isListEmpty()) {
            return 1;
        }

        return countries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: if the filter matches no name, the count is 1 and position 0 gets type 1.
        if (position == 0 && isListEmpty()) {
            return 1;
        }

        return 0;
    }

    public void applyFilter(final String text) {
        if (Strings.isNullOrEmpty(text)) {
            countries = CountryCode.defaultCountries;
        } else {
            // Collections2.filter returns a live view, so it is copied into an ArrayList. Example:
            // the text "ger" keeps every country whose name contains "Ger" in any case.
            countries = new ArrayList<>(
                    Collections2.filter(CountryCode.defaultCountries, new Predicate() {
                        @Override
                        public boolean apply(Object o) {
                            return matchesCountry((CountryCode) o);
                        }

                        public boolean matchesCountry(CountryCode input) {
                            return StringUtils.containsIgnoreCase(input.countryName, text);
                        }

                    }));
        }

        notifyDataSetChanged();
    }

    private boolean isListEmpty() {
        return countries.size() == 0;
    }

    static class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        private final CountryCodeSelectedListener listener;
        private CountryCode countryCode;

        @BindView(R.id.country_description)
        TextView _countryDescription;

        @BindView(R.id.country_code)
        TextView _countryCode;

        public CountryCodeViewHolder(View v, CountryCodeSelectedListener listener) {
            super(v);
            this.listener = listener;

            ButterKnife.bind(this, v);
        }

        /**
         * The country is kept so that onRowClicked reports the country currently shown, even after
         * the holder is recycled.
         */
        void bindCountry(CountryCode countryCode) {
            this.countryCode = countryCode;

            _countryCode.setText(countryCode.formattedCountryCode);
            _countryDescription.setText(countryCode.countryName);
        }

        @OnClick(R.id.country_code_container)
        void onRowClicked() {
            listener.onCountryCodeSelected(countryCode);
        }
    }
}
