/*
 * A horizontal strip of inflated item views inside one LinearLayout, with two kinds of entries:
 * real items keyed by T and placeholder stubs keyed by a string id. Subclasses supply bindView to
 * fill an item view from a bitmap cache, tokener and inflater; stubs go through bindStubView,
 * which does nothing by default. Taps on either kind are reported through separate events, and
 * each addition scrolls the strip to its right end. A stub can later be swapped for a real item at
 * the same position with replaceStub, or dropped with removeStub.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenterex.cache.BitmapLRUCache;
import com.fenterex.cache.CacheItem;
import com.fenterex.events.Event;
import com.fenterex.events.Fireable;
import com.fenterex.events.SimplePromise;
import com.fenterex.sdkutils.interfaces.ITokener;
import com.fenterex.sdkutils.interfaces.Inflater;

import java.util.HashMap;

import lynx.remix.R;

/**
 * @param <T>
 */
public abstract class ThumbNailListView<T> extends HorizontalScrollView {

    /**
     * Keyed by the item itself, so duplicates are judged by the item's equals and hashCode; a
     * second add of an equal item is ignored.
     */
    private HashMap<T, View>	    	viewsByItem			= new HashMap<T, View>();
    /**
     * Layout inflated for every item and stub. It is read from the first attribute of the
     * LazyLoadingImage styleable or set later by setItemViewResource, and stays 0 until one of
     * those supplies it.
     */
    private int						itemViewResource	= 0;
    private HashMap<String, View>       stubViews         = new HashMap<String,View>();
    private Fireable<T>              itemClickedFire        = new Fireable<T>(this);
    private Fireable<String>		    stubClickedFire        = new Fireable<>(this);


    private Context context;
    private LinearLayout container;

    public ThumbNailListView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );

        TypedArray array = context.obtainStyledAttributes( attrs, R.styleable.LazyLoadingImage );
        itemViewResource = array.getResourceId( 0, 0 );
        array.recycle();

        this.context = context;
        // Sole child of the scroll view; all items and stubs are added here, not to the scroll
        // view itself. Right gravity keeps a short row against the right edge.
        container = new LinearLayout( context, null );
        container.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setGravity(Gravity.RIGHT);
        addView( container );
    }

    public Event<T> eventItemClicked() {
        return itemClickedFire.getEvent();
    }
    public Event<String> eventStubClicked() {
        return stubClickedFire.getEvent();
    }




    public ThumbNailListView( Context context, AttributeSet attrs ) {
        this( context, attrs, 0 );
    }

    private void addItemView( BitmapLRUCache<T> bitmapCache, ITokener<T> tokener, Inflater<CacheItem> inflater, final T item, int index ) {
        if ( !viewsByItem.containsKey( item ) )
        {
            // This local container shadows the field; this.container always refers to the
            // LinearLayout row.
            View container = LayoutInflater.from( context ).inflate( itemViewResource, this.container, false );
            bindView( bitmapCache, tokener, inflater, container, item );

            container.setTag( item );
            // An index from 0 up to the current child count inserts at that position; anything
            // else, such as the -1 from addItemFromCache, appends at the end.
            if (index >= 0&&index<=this.container.getChildCount()) {
                this.container.addView(container,index);
            } else {
                this.container.addView(container);
            }
            // Every existing item view is rebound each time a new item is added; the new item is
            // not in the map yet, so it is bound only once above.
            for ( T itemExisted : viewsByItem.keySet( ) )
            {
                View containerExisted = viewsByItem.get( itemExisted );
                bindView( bitmapCache, tokener, inflater, containerExisted, itemExisted );
            }

            viewsByItem.put( item, container );

            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickedFire.fire(item);
                }
            });

            // The scroll runs 100 ms later rather than now, giving the newly added child a chance
            // to be laid out first.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    fullScroll(FOCUS_RIGHT);
                }
            }, 100);
        }
    }

    public void addItemFromCache( BitmapLRUCache<T> bitmapCache, ITokener<T> tokener, Inflater<CacheItem> inflater, final T item ) {
        addItemView(bitmapCache,tokener,inflater,item,-1);
    }
    public void replaceStub(String stubId, BitmapLRUCache<T> bitmapCache, ITokener<T> tokener, Inflater<CacheItem> inflater, final T item) {
        View stub = stubViews.remove(stubId);
        // An unknown stub id adds nothing; the item is placed only when a stub held its slot.
        if (stub!=null) {
            // The index is read before the stub is removed, so after removal it is at most the
            // child count and the item lands where the stub was. For example, a stub at index 2 of
            // 4 children leaves 3 children, and 2 <= 3 inserts the item at 2.
            int index = container.indexOfChild(stub);
            container.removeView(stub);
            addItemView(bitmapCache,tokener,inflater,item,index);
        }
    }

    public void removeStub(String stubId) {
        View stub = stubViews.remove(stubId);
        if (stub!=null) {
            // Clearing the listener drops the closure that captured the stub id.
            stub.setOnClickListener(null);
            container.removeView(stub);
        }
    }

    public void addStub(final String stubId) {
        if (!stubViews.containsKey(stubId)) {
            View container = LayoutInflater.from( context ).inflate( itemViewResource, this.container, false );
            bindStubView( stubId, container );
            this.container.addView(container);
            stubViews.put(stubId, container);
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    stubClickedFire.fire(stubId);
                }
            });
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    fullScroll(FOCUS_RIGHT);
                }
            }, 100);
        }
    }

    public void setItemViewResource( int itemViewResource )
    {
        this.itemViewResource = itemViewResource;
    }



    public SimplePromise removeItemFromView( T item )
    {
        // The promise resolves in both cases: a removed view resolves with no argument, and an
        // unknown item resolves with null.
        View view = viewsByItem.remove( item );

        SimplePromise promise = new SimplePromise( );


        if ( view != null )
        {
            view.setOnClickListener( null );
            container.removeView(view);

            promise.resolve( );
        }
        else
        {
            promise.resolve(null );
        }

        return promise;
    }

    /**
     * The default hook leaves the inflated stub layout as it is; subclasses override it to fill in
     * placeholder content.
     */
    protected void bindStubView(String stubId, View i)
    {
    }

    protected abstract void bindView( BitmapLRUCache<T> bitmapCache, ITokener<T> tokener, Inflater<CacheItem> inflater, View i, T item );
}
