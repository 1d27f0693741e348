package com.fenterex.view.adapters;

import android.content.Context;
import android.widget.Adapter;

import lynx.remix.R;

/**
 * Groups ignored contacts under a "new people" header and suspected spam under an upper-cased spam
 * header, as sections of a separated cursor list. Both header strings are read from resources
 * once, at construction.
 */
public class IgnoredListViewAdapter extends SeparatedListCursorAdapter {

    private String newPeopleHeader;
    private String spamHeader;
    
    public IgnoredListViewAdapter(Context context) {
        super(context);

        this.newPeopleHeader = context.getString(R.string.new_people);
        this.spamHeader = context.getString(R.string.suspected_spam).toUpperCase();
         
    }
    
    /**
     * Passes the same "new people" text as the other setter, but through the headerless section
     * call.
     */
    public void setIgnoredContactsAdapterNoHeader(Adapter adapter){
        super.addHeaderlessSection(this.newPeopleHeader, adapter);
    }
    
    public void setIgnoredContactsAdapter(Adapter adapter){
        super.addSection(this.newPeopleHeader, adapter);
    }
    
    public void setSpamContactsAdapter(Adapter adapter){
        super.addSection(this.spamHeader, adapter);
    }

}
