/*
 * Shows the balance above a list of the app's native offers, with its views built in code rather
 * than inflated. onCreate copies Kin's native offers into the offers field and builds a title list
 * in the same order, so a tapped row's position picks the matching offer. The tap is reported as a
 * BI event and passed to Kin.notifyNativeOfferClicked. onResume rewrites the balance line each
 * time the screen comes back.
 */
package com.selrenix.ecosystem.marketplace.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrenix.ecosystem.Kin;
import com.selrenix.ecosystem.R;
import com.selrenix.ecosystem.bi.BiEventReporter;
import com.selrenix.ecosystem.common.exception.ClientException;
import com.selrenix.ecosystem.common.model.Balance;
import com.selrenix.ecosystem.common.model.NativeOffer;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's marketplace: the balance and the app's own offers. Tapping an offer tells the app
 * (its offer-clicked observers), which then runs the purchase over the marketplace.
 */
public class MarketplaceActivity extends AppCompatActivity {

    /**
     * Filled in onCreate, and its order must match the adapter's titles.
     */
    private final List<NativeOffer> offers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView balanceText = new TextView(this);
        balanceText.setId(R.id.kinecosystem_balance_text);
        root.addView(balanceText);
        final ListView offerList = new ListView(this);
        offerList.setId(R.id.kinecosystem_offer_list);
        // A height of 0 with weight 1 lets the list take all the height the balance line leaves.
        root.addView(offerList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        offers.clear();
        offers.addAll(Kin.getNativeOffers());
        final List<String> titles = new ArrayList<>();
        for (NativeOffer offer : offers) {
            // Each row's text is the kinecosystem_offer string filled with the offer's title and
            // its amount in Kin.
            titles.add(getString(R.string.kinecosystem_offer, offer.getTitle(), offer.getAmount()));
        }
        offerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        offerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BiEventReporter.getInstance().report(BiEventReporter.MARKETPLACE_OFFER_TAPPED);
                // The row index reads the offer directly, which holds only while offers and the
                // adapter's titles stay in the same order.
                Kin.notifyNativeOfferClicked(offers.get(position));
            }
        });
        BiEventReporter.getInstance().report(BiEventReporter.MARKETPLACE_PAGE_VIEWED);
    }

    /** The balance as it is each time the marketplace shows (an offer's purchase over it spends Kin). */
    @Override
    protected void onResume() {
        super.onResume();
        final TextView balanceText = findViewById(R.id.kinecosystem_balance_text);
        try {
            final Balance balance = Kin.getCachedBalance();
            balanceText.setText(getString(R.string.kinecosystem_balance, balance.getAmount().toPlainString()));
        } catch (ClientException e) {
            // When the cached balance cannot be read, the line shows 0 instead of staying empty.
            balanceText.setText(getString(R.string.kinecosystem_balance, "0"));
        }
    }
}
