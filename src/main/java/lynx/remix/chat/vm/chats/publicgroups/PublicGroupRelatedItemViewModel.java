/*
 * Presents one related public group row under a hashtag search. The row shows the display name
 * with a hashtag fallback, the hashtag with the searched part coloured, a members/max count, and
 * either the group photo or a stock hashtag image. The id passed to the parent hashes the hashtag
 * together with the search term, so the same group under a different term gets a different id. The
 * injected fields are set only once attach has run, so hashtag, image and onItemClick need attach
 * first.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.metrics.events.PublicgroupdiscoverSearchresultTapped;
import com.fenterex.metrics.service.MetricsService;

import java.util.Arrays;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IUrlImageProvider;
import kik.core.util.KikGroupUtils;

import lynx.remix.R;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.util.StringUtils;

import rx.Observable;

/**
 * Concrete implementation of {@link IPublicGroupRelatedGroupItemViewModel}
 */
public class PublicGroupRelatedItemViewModel extends AbstractPublicGroupItemViewModel implements IPublicGroupRelatedGroupItemViewModel
{
    private final DisplayOnlyGroup group;
    private final String searchTerm;

    @Inject
    Resources resources;

    @Inject
    IUrlImageProvider<Bitmap> imageProvider;

    @Inject
    IAbManager abManager;

    @Inject
    MetricsService metricsService;

    public PublicGroupRelatedItemViewModel(DisplayOnlyGroup group, String searchTerm, boolean isLastRow, boolean isFirstRow)
    {
        // Arrays.hashCode treats a null element as 0, so the id is still computed when the hashtag
        // or the term is null.
        super(Arrays.hashCode(new Object[]{group.getHashtag(), searchTerm}), isLastRow, isFirstRow);
        this.group = group;
        this.searchTerm = searchTerm;
    }

    @Override
    public void attach(CoreComponent core, INavigator navigator)
    {
        super.attach(core, navigator);
        core.inject(this);
    }

    @Override
    public LayoutType layoutType()
    {
        return LayoutType.Related;
    }

    @Override
    public String name()
    {
        // A null or empty display name falls back to the raw hashtag, which is returned without a
        // leading hash being added.
        if (StringUtils.isNullOrEmpty(group.getDisplayName()))
        {
            return group.getHashtag();
        }
        return group.getDisplayName();
    }

    @Override
    public CharSequence hashtag()
    {
        String normalized = StringUtils.nullToEmpty(group.getHashtag());
        normalized = KikGroupUtils.ensureHashtagAtFront(normalized);
        String lowerCaseTerm = searchTerm.toLowerCase();
        String lowerCaseTag = normalized.toLowerCase();

        // The match ignores case. For term "cat" and tag "#Cats", start is 1 and end is 4: "Cat"
        // gets the secondary colour, "s" the tertiary one, and "#" keeps the default.
        int start = lowerCaseTag.indexOf(lowerCaseTerm);
        final int end;

        // With no match, the whole tag gets the secondary colour and the tertiary span is empty,
        // since it runs from length to length.
        if (start < 0)
        {
            end = normalized.length();
            start = 0;
        }
        else
        {
            // The end offset uses the term's own length, which equals the matched length as long
            // as lowercasing keeps string lengths.
            end = start + searchTerm.length();
        }

        SpannableString str = new SpannableString(normalized);

        // highlight matched substring
        str.setSpan(new ForegroundColorSpan(resources.getColor(R.color.text_secondary)), start, end, 0);
        // set rest of hashtag to tertiary text color
        str.setSpan(new ForegroundColorSpan(resources.getColor(R.color.text_tertiary)), end, normalized.length(), 0);

        return str;
    }

    @Override
    public String memberCount()
    {
        // Rendered as "members/max": 12 members and a maximum of 50 give "12/50".
        return group.getNumMembers() + "/" + group.getMaxGroupSize();
    }

    @Override
    public Observable<IImageRequester<Bitmap>> image()
    {
        IImageRequester<Bitmap> requester;
        // Without a photo URL, the requester ignores the requested size and target bitmap and
        // returns the stock hashtag drawable's bitmap. The cast requires that drawable to be a
        // BitmapDrawable.
        if (group.getPhotoUrl() == null)
        {
            requester = new IImageRequester<Bitmap>()
            {
                @Override
                public Observable<Bitmap> fetch(int reqWidth, int reqHeight, Bitmap into)
                {
                    return defaultBitmap(reqWidth, reqHeight, into);
                }

                @Override
                public Observable<Bitmap> fetch(int reqWidth, int reqHeight)
                {
                    return defaultBitmap(reqWidth, reqHeight, null);
                }

                public Observable<Bitmap> defaultBitmap(int reqWidth, int reqHeight, Bitmap into)
                {
                    Drawable drawable = resources.getDrawable(R.drawable.img_hashtag_large);
                    return Observable.just(((BitmapDrawable)drawable).getBitmap());
                }
            };

            return Observable.just(requester);
        }
        // Otherwise the image provider turns the URL into a requester.
        return imageProvider.imageForUrl(Observable.just(group.getPhotoUrl()));
    }

    @Override
    public void onItemClick()
    {
        // The tap event is sent without properties before the parent's navigateToGroup opens the
        // group.
        metricsService.track(
                PublicgroupdiscoverSearchresultTapped.builder()
                    .build()
        );
        navigateToGroup(group);
    }
}
