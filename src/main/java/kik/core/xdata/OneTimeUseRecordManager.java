/*
 * Keeps the one_time_use_records xdata record of per-user flags in memory and exposes each flag
 * for reading and writing. The constructor starts the record load, and every read or write waits
 * for it through a listener's done() callback, so calls made early are deferred until the load
 * finishes. Writers mutate the cached record, push the whole record back through
 * IXDataManager.updateRecord and signal changeSubject, which drives the Observable getters to read
 * the flag again. When the load yields no record, getOrCreateRecords swaps recordsPromise for a
 * resolved promise holding a fresh record, so later calls share that one instance. Null flags read
 * as false.
 */
package kik.core.xdata;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.xdata.model.onetimeuserecords.XOneTimeUseRecords;

import kik.core.observable.KikObservable;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class OneTimeUseRecordManager implements IOneTimeUseRecordManager
{
    /**
     * Emits one null per write in modifyRecords and keeps no history.
     */
    private PublishSubject<Void> changeSubject = PublishSubject.create();
    private final IXDataManager xDataManager;
    /**
     * Reassigned by getOrCreateRecords when the load produced null, so it may hold a different
     * promise than the one the constructor created.
     */
    private Promise<XOneTimeUseRecords> recordsPromise;

    public OneTimeUseRecordManager(IXDataManager xDataManager)
    {
        this.xDataManager = xDataManager;
        // Starting the load here lets every getter and setter below chain onto this one promise
        // instead of fetching on its own.
        recordsPromise = this.xDataManager.getRecord("one_time_use_records", XOneTimeUseRecords.class);
    }

    public Observable<Void> oneTimeUseDataChanged()
    {
        // The leading null gives each new subscriber an immediate first read, since changeSubject
        // replays nothing to late subscribers.
        return changeSubject.asObservable().startWith((Void)null);
    }

    public Observable<Boolean> oneTimeStatusObservable(Func0<Boolean> func)
    {
        // Once the record load has finished, each change re-runs func on the io scheduler, and a
        // null flag becomes false.
        return Observable.<Void>create(subscriber -> recordsPromise.add(new PromiseListener<XOneTimeUseRecords>()
                {
                    // Emitting once and completing makes flatMap attach the change stream only
                    // after the load is done; until then subscribers receive nothing.
                    public void done()
                    {
                        subscriber.onNext((Void)null);
                        subscriber.onCompleted();
                    }
                }))
                .flatMap(v -> oneTimeUseDataChanged())
                .observeOn(Schedulers.io())
                .map(v -> nonNullFlag(func.call()));
    }

    public Promise<Boolean> getPublicGroupsTutorialShown()
    {
        // The lambda runs inside resolveFlag after the load, so getOrCreateRecords returns the
        // loaded record or creates an empty one.
        return resolveFlag(() -> getOrCreateRecords().getPublicGroupsTutorialShown());
    }

    public Observable<Boolean> getPublicGroupsTutorialShownObservable()
    {
        // Unlike the Promise form, this re-emits after every write, including writes to unrelated
        // flags, since all setters share one change signal.
        return oneTimeStatusObservable(() -> getOrCreateRecords().getPublicGroupsTutorialShown());
    }

    public void setPublicGroupsTutorialShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setPublicGroupsTutorialShown(val);
        });
    }

    @Override
    public Promise<Boolean> getPullToSearchTutorialShown()
    {
        return resolveFlag(() -> getOrCreateRecords().getPullToSearchTutorialShown());
    }

    @Override
    public void setPullToSearchTutorialShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setPullToSearchTutorialShown(val);
        });
    }

    public Promise<Boolean> getNewChatsReadReceiptsTutorialShown()
    {
        return resolveFlag(() -> getOrCreateRecords().getNewChatsReadReceiptsTutorialShown());
    }

    public void setNewChatsReadReceiptsTutorialShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setNewChatsReadReceiptsTutorialShown(val);
        });
    }

    public Promise<Boolean> getPublicGroupsUgcDialogueShown()
    {
        return resolveFlag(() -> getOrCreateRecords().getPublicGroupsUgcDialogueShown());
    }

    public void setPublicGroupsUgcDialogueShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setPublicGroupsUgcDialogueShown(val);
        });
    }

    public Promise<Boolean> getEmojiStatusSettingsTooltipShown()
    {
        return resolveFlag(() -> getOrCreateRecords().getEmojiStatusSettingsTooltipShown());
    }

    public void setEmojiStatusSettingsTooltipShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setEmojiStatusSettingsTooltipShown(val);
        });
    }

    public Promise<Boolean> getSuggestedResponsesTooltipShown() {
        return resolveFlag(() -> getOrCreateRecords().getSuggestedResponseTooltipShown());
    }

    public void setSuggestedResponsesTooltipShown(boolean val) {
        modifyRecords(() -> {
            getOrCreateRecords().setSuggestedResponseTooltipShown(val);
        });
    }

    /**
     * Subscribers receive null when the load produced no record, so a null bins value must be
     * handled.
     */
    public Observable<XOneTimeUseRecords.PGDMTooltipShownBins> getPublicGroupDmTooltipShown()
    {
        // Maps the loaded record directly, without the change stream or getOrCreateRecords; no record yet has no bins.
        return KikObservable.fromPromise(recordsPromise).map(record -> record == null ? null : record.getPrivacyControlPublicGroupDirectMessagesTooltipShown());
    }

    public void addPublicGroupDmTooltipShown(XOneTimeUseRecords.PGDMTooltipShownBins tooltipShownBins)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setPrivacyControlPublicGroupDirectMessagesTooltipShown(tooltipShownBins);
        });
    }

    public Promise<Boolean> getPrivacyControlPublicGroupDirectMessagesModalShown()
    {
        return resolveFlag(() -> getOrCreateRecords().getPrivacyControlPublicGroupDirectMessagesModalShown());
    }

    public void setPrivacyControlPublicGroupDirectMessagesModalShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setPrivacyControlPublicGroupDirectMessagesModalShown(val);
        });
    }

    public Observable<Boolean> getSetThemeTooltipShown()
    {
        return oneTimeStatusObservable(() -> getOrCreateRecords().getThemeTooltipShown());
    }

    public void setSetThemeTooltipShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setThemeTooltipShown(val);
        });
    }

    @Override
    public Promise<Boolean> getKinMarketplaceShown()
    {
        return resolveFlag(() -> getOrCreateRecords().getKinMarketplaceShown());
    }

    @Override
    public Observable<Boolean> getKinMarketplaceShownObservable()
    {
        // Both forms read the same field: the Promise form reports it once, the Observable form
        // keeps reporting it after each write.
        return oneTimeStatusObservable(() -> getOrCreateRecords().getKinMarketplaceShown());
    }

    @Override
    public void setKinMarketplaceShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setKinMarketplaceShown(val);
        });
    }

    public Observable<Boolean> getMeetNewPeopleTermsAccepted()
    {
        return oneTimeStatusObservable(() -> getOrCreateRecords().getMeetNewPeopleTermsAccepted());
    }

    public void setMeetNewPeopleTermsAccepted(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setMeetNewPeopleTermsAccepted(val);
        });
    }

    public Observable<Boolean> getMeetNewPeopleShareUsernameModalShown()
    {
        return oneTimeStatusObservable(() -> getOrCreateRecords().getMeetNewPeopleShareUsernameModalShown());
    }

    public void setMeetNewPeopleShareUsernameModalShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setMeetNewPeopleShareUsernameModalShown(val);
        });
    }

    public Observable<Boolean> getMeetNewPeopleAddFriendModalShown()
    {
        return oneTimeStatusObservable(() -> getOrCreateRecords().getMeetNewPeopleAddFriendModalShown());
    }

    public void setMeetNewPeopleAddFriendModalShown(boolean val)
    {
        modifyRecords(() -> {
            getOrCreateRecords().setMeetNewPeopleAddFriendModalShown(val);
        });
    }

    @Override
    public Observable<Boolean> getTippingAdminTooltipShown()
    {
        return oneTimeStatusObservable(() -> getOrCreateRecords().getAdminTippingTooltipShown());
    }

    @Override
    public void setTippingAdminTooltipShown(boolean val)
    {
        modifyRecords(()->{
            getOrCreateRecords().setAdminTippingTooltipShown(val);
        });
    }

    @Override
    public Observable<Boolean> getFirstTimeTippingScreenShown()
    {
        return oneTimeStatusObservable(() -> getOrCreateRecords().getFirstTimeTippingScreenShown());
    }

    @Override
    public void setFirstTimeTippingScreenShown(boolean val)
    {
        modifyRecords(()->{
            getOrCreateRecords().setFirstTimeTippingScreenShown(val);
        });

    }

    @Override
    public Observable<Boolean> getBotInGroupTooltipShownObservable()
    {
        return oneTimeStatusObservable(() -> getOrCreateRecords().getBotInGroupTooltipShown());

    }

    @Override
    public void setBotInGroupTooltipShown(boolean val)
    {
        modifyRecords(()->{
            getOrCreateRecords().setBotInGroupTooltipShown(val);
        });
    }

    @Override
    public Observable<Boolean> getMatchingBarShownObservable()
    {
        // Reads the record's MeetNewPeopleMatchBarShown field, which the interface exposes as the
        // matching bar.
        return oneTimeStatusObservable(() -> getOrCreateRecords().getMeetNewPeopleMatchBarShown());
    }

    @Override
    public void setMatchingBarShown(boolean val)
    {
        modifyRecords(()->{
            getOrCreateRecords().setMeetNewPeopleMatchBarShown(val);
        });
    }

    @Override
    public Observable<Boolean> getMeetNewPeopleKinRewardDialogShown()
    {
        return oneTimeStatusObservable(() -> getOrCreateRecords().getMeetNewPeopleKinRewardDialogShown());
    }

    @Override
    public void setMeetNewPeopleKinRewardDialogShown(boolean val)
    {
        modifyRecords(()->{
            getOrCreateRecords().setMeetNewPeopleKinRewardDialogShown(val);
        });
    }

    /**
     * Wraps a flag read in a promise that resolves only from done(), after the record load, so
     * flag.call sees the loaded or newly created record; a null flag resolves as false.
     */
    private Promise<Boolean> resolveFlag(final Func0<Boolean> flag)
    {
        return Promise.run(resolver -> recordsPromise.add(new PromiseListener<XOneTimeUseRecords>()
        {
            public void done()
            {
                resolver.resolve(nonNullFlag(flag.call()));
            }
        }));
    }

    /**
     * Runs a mutation after the load. records is fetched before modification runs, so the same
     * instance gets saved: if the load gave null, this first getOrCreateRecords call creates
     * record R, and the lambda's own call then reads R back from the now-resolved promise and sets
     * the flag on it. The full record is sent with no assumed version, and changeSubject fires
     * once updateRecord has been called, without waiting for its promise.
     */
    private void modifyRecords(final Runnable modification)
    {
        recordsPromise.add(new PromiseListener<XOneTimeUseRecords>()
        {
            public void done()
            {
                XOneTimeUseRecords records = getOrCreateRecords();

                modification.run();

                // A null subKey stores the record as a whole under the same primary key the
                // constructor loads.
                xDataManager.updateRecord("one_time_use_records", null, records);
                changeSubject.onNext((Void)null);
            }
        });
    }

    /**
     * Every caller runs this inside a done() callback or a lambda invoked after one, so the load
     * has finished by the time getResult is read.
     */
    private XOneTimeUseRecords getOrCreateRecords()
    {
        XOneTimeUseRecords result = recordsPromise.getResult();
        if (result != null) return result;

        result = new XOneTimeUseRecords();
        // Replacing the promise makes later calls return this same instance instead of a new empty
        // record each time, so changes made to it carry over between calls.
        recordsPromise = Promises.resolvedPromise(result);
        return result;
    }

    private Boolean nonNullFlag(Boolean toCheck)
    {
        // new Boolean(false) is a distinct object equal to Boolean.FALSE; comparing with equals or
        // unboxing gives false either way.
        return toCheck == null ? new Boolean(false) : toCheck;
    }
}
