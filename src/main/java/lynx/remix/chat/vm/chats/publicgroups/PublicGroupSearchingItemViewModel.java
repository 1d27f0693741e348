/*
 * Shows the state of a single exact-hashtag search row as it moves through searching, found, not
 * found, banned or timed out. setSearch takes a pending or settled promise and either handles its
 * outcome at once or registers a listener, first removing any listener left on the previous
 * promise; detach removes the listener as well. Five boolean behaviour subjects hold the states,
 * and each transition resets all of them to false before raising one, so afterwards at most one is
 * true. A found group is pushed into currentGroupSubject, which the name, hashtag, member count
 * and image streams derive from, and a tap on the row navigates to that group.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.groups.PublicGroupSearchResult;
import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IUrlImageProvider;
import kik.core.util.KikGroupUtils;
import kik.core.util.StringUtils;

import lynx.remix.R;
import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.SimpleStartGroupViewModel;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Concrete implementation of {@link IPublicGroupSearchingItemViewModel}
 */
public class PublicGroupSearchingItemViewModel extends AbstractPublicGroupItemViewModel implements IPublicGroupSearchingItemViewModel
{
    @Inject
    Resources resources;

    @Inject
    IUrlImageProvider<Bitmap> imageProvider;

    @Inject
    Mixpanel mixpanel;

    @Inject
    DatametricalAnalytics analytics;

    /**
     * Holds the normalized hashtag from the last setSearch. The create and not-found texts read
     * it, so they need setSearch to have run first.
     */
    private String searchTerm;

    /**
     * Every state starts false, so no state is shown before setSearch.
     */
    private final BehaviorSubject<Boolean> searchingSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> groupFoundSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> searchTimedOutSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> groupNotFoundSubject = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> groupBannedSubject = BehaviorSubject.create(false);
    /**
     * May be null, in which case onTimeoutClick does nothing.
     */
    private final TimeoutHandler timeoutHandler;

    public PublicGroupSearchingItemViewModel(TimeoutHandler timeoutHandler)
    {
        // The id is a fixed string hash, so every searching row gets the same id; the row is
        // marked as both first and last.
        super("searching".hashCode(), true, true);
        this.timeoutHandler = timeoutHandler;
    }

    private Promise<PublicGroupSearchResult> searchPromise;

    /**
     * Empty until a group is found. No other state resets it, so a later not-found or banned
     * result leaves the earlier group in place.
     */
    private final BehaviorSubject<DisplayOnlyGroup> currentGroupSubject = BehaviorSubject.create();

    public void setSearch(Promise<PublicGroupSearchResult> searchPromise, String normalizedHashtag)
    {
        this.searchTerm = normalizedHashtag;

        // Removing the old listener first stops an earlier, slower search from overwriting the
        // state shown for the new term.
        if (this.searchPromise != null)
        {
            this.searchPromise.remove(searchListener);
        }

        this.searchPromise = searchPromise;

        // A settled promise is handled synchronously, so the states are updated before setSearch
        // returns.
        if (searchPromise.isSuccess())
        {
            handleResult(searchPromise.getResult());
        }
        else if (searchPromise.isFailed())
        {
            showTimedOut();
        }
        else
        {
            // The searching state is raised before the listener is registered.
            showSearching();

            // Will call methods in success or failed based on result
            searchPromise.add(searchListener);
        }
    }

    @Override
    public void attach(CoreComponent core, INavigator navigator)
    {
        super.attach(core, navigator);
        core.inject(this);
    }

    @Override
    public void detach()
    {
        super.detach();
        // Only the listener is removed and the subject states remain. Because attach does not
        // register it again, a re-attached row keeps its last state but receives no further result
        // from this promise.
        if (searchPromise != null)
        {
            this.searchPromise.remove(searchListener);
        }
    }

    @Override
    public LayoutType layoutType()
    {
        return LayoutType.Search;
    }

    @Override
    public Observable<String> name()
    {
        // Falls back to the hashtag when the display name is null or empty, and suppresses repeats
        // of the same value.
        return currentGroupSubject.map(g ->
        {
            if (StringUtils.isNullOrEmpty(g.getDisplayName()))
            {
                return g.getHashtag();
            }
            return g.getDisplayName();
        }).distinctUntilChanged();
    }

    @Override
    public Observable<String> hashtag()
    {
        return currentGroupSubject.map(g -> KikGroupUtils.ensureHashtagAtFront(g.getHashtag())).distinctUntilChanged();
    }

    @Override
    public Observable<String> memberCount()
    {
        return currentGroupSubject.map(g -> g.getNumMembers() + "/" + g.getMaxGroupSize()).distinctUntilChanged();
    }

    @Override
    public Observable<IImageRequester<Bitmap>> image()
    {
        // flatMap yields a new requester for each group emitted. With no photo URL, the stock
        // hashtag bitmap is returned whatever size is asked for.
        return currentGroupSubject.flatMap(g ->
        {
            IImageRequester<Bitmap> requester;
            if (g.getPhotoUrl() == null)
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
                        return Observable.just(((BitmapDrawable) drawable).getBitmap());
                    }
                };

                return Observable.just(requester);
            }
            return imageProvider.imageForUrl(Observable.just(g.getPhotoUrl()));
        });
    }

    @Override
    public Observable<Boolean> searching()
    {
        // Every state stream replays its latest value to new subscribers and skips repeats. Moving
        // from searching to found therefore emits false on searching and true on found, and
        // nothing on the other three.
        return searchingSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> groupFound()
    {
        return groupFoundSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> searchTimedOut()
    {
        return searchTimedOutSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> groupNotFound()
    {
        return groupNotFoundSubject.distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> groupBanned()
    {
        return groupBannedSubject.distinctUntilChanged();
    }

    @Override
    public String createGroupText()
    {
        // A leading hash is ensured for the create label, while notFoundText uses the term exactly
        // as stored.
        return resources.getString(R.string.create_group, KikGroupUtils.ensureHashtagAtFront(searchTerm));
    }

    @Override
    public String notFoundText()
    {
        return resources.getString(R.string.no_public_groups_result, searchTerm);
    }

    @Override
    public void onItemClick()
    {
        // Taps do nothing until some group has been pushed into the subject.
        DisplayOnlyGroup group = currentGroupSubject.getValue();
        if (group != null)
        {
            // The tapped position is one-based, derived from the parent's getIndex.
            mixpanel.track("Public Group Search Exact Match Tapped")
                    .put("Search Term", searchTerm)
                    .put("Tag", group.getHashtag())
                    .put("Total Results", getTotalResults())
                    .put("Tapped Position", getIndex() + 1)
                    .forwardToAugmentum()
                    .send();

            navigateToGroup(group);
        }
    }

    @Override
    public void onTimeoutClick()
    {
        if (this.timeoutHandler != null)
        {
            this.timeoutHandler.onTimeout();
        }
    }

    @Override
    public void onCreateClick()
    {
        getNavigator().navigateTo(new SimpleStartGroupViewModel(true, searchTerm));
    }

    private void showSearching()
    {
        setSearching();
    }

    private void handleResult(PublicGroupSearchResult results)
    {
        // Counted once per handled result, whether it arrived synchronously or through the
        // listener.
        analytics.trackFirebaseEvent("pg_search");
        // Checked in this order: a creatable hashtag shows not-found even if a group is attached,
        // then a group shows found, and anything else shows banned.
        if (results.canCreateHashtag())
        {
            setGroupNotFound();
        }
        else if (results.getSearchedHashtagGroup() != null)
        {
            DisplayOnlyGroup group = results.getSearchedHashtagGroup();
            // The group is published before the found flag, so observers reacting to found can
            // already read it.
            currentGroupSubject.onNext(group);

            setGroupFound();
        }
        else
        {
            setGroupBanned();
        }
    }

    private void showTimedOut()
    {
        setTimedOut();
    }

    private void setSearching()
    {
        resetStates();
        searchingSubject.onNext(true);
    }

    private void setGroupFound()
    {
        resetStates();
        groupFoundSubject.onNext(true);
    }

    private void setTimedOut()
    {
        resetStates();
        searchTimedOutSubject.onNext(true);
    }

    private void setGroupNotFound()
    {
        resetStates();
        groupNotFoundSubject.onNext(true);
    }

    private void setGroupBanned()
    {
        resetStates();
        groupBannedSubject.onNext(true);
    }

    /**
     * Every setter calls this first, so only its own flag ends true.
     */
    private void resetStates()
    {
        searchingSubject.onNext(false);
        groupFoundSubject.onNext(false);
        searchTimedOutSubject.onNext(false);
        groupNotFoundSubject.onNext(false);
        groupBannedSubject.onNext(false);
    }

    /**
     * Kept in one field so that remove receives the same instance that add registered.
     */
    private final PromiseListener<PublicGroupSearchResult> searchListener = new PromiseListener<PublicGroupSearchResult>()
    {
        @Override
        public void succeeded(PublicGroupSearchResult value)
        {
            onSearchResult(value);
        }

        public void onSearchResult(PublicGroupSearchResult result)
        {
            handleResult(result);
        }

        @Override
        public void failed(Throwable error)
        {
            // Any failure, not only a timeout, shows the timed-out state.
            showTimedOut();
        }
    };

    /**
     * Invoked by onTimeoutClick when the timed-out row is tapped.
     */
    interface TimeoutHandler
    {
        void onTimeout();
    }
}
