/*
 * Thumbnail strip for user media items: it inflates a fixed thumb layout for each item and loads
 * the item's image into that layout's lazy loading image view.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.cache.BitmapLRUCache;
import com.fenterex.cache.CacheItem;
import com.fenterex.cards.usermedia.UserMediaItem;
import com.fenterex.sdkutils.LazyLoadingImage;
import com.fenterex.sdkutils.interfaces.ITokener;
import com.fenterex.sdkutils.interfaces.Inflater;

import lynx.remix.R;

public class UserMediaImageThumbNailList extends ThumbNailListView<UserMediaItem>
{

    public UserMediaImageThumbNailList( Context context, AttributeSet attrs )
    {
        this( context, attrs, 0 );
    }

    public UserMediaImageThumbNailList( Context context, AttributeSet attrs, int defStyle )
    {
        super(context, attrs, defStyle);
        // Set after the superclass constructor, so this layout replaces any resource read from XML
        // attributes there.
        setItemViewResource(R.layout.user_media_image_thumb );
    }

    @Override
    protected void bindView( BitmapLRUCache<UserMediaItem> bitmapCache, ITokener<UserMediaItem> tokener, Inflater<CacheItem>inflater, View view, UserMediaItem item ) {
        // Called for the new item and again for each existing item whenever one is added, so the
        // image is set again on every addition.
        LazyLoadingImage thumb = (LazyLoadingImage)view.findViewById( R.id.thumb_image_selected );
        thumb.setImageUrl(item, bitmapCache, tokener, inflater);
    }
}
