package com.zenlafen.remix.smileys;

import android.content.Context;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import java.util.ArrayList;
import java.util.List;

import kik.core.interfaces.IMultiCoreStorageLocationProvider;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.IXDataManager;

import lynx.remix.config.KikConfigurations;
import lynx.remix.util.ISharedPrefProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The user's smileys: which ones they have in each category, which one of a category is shown for its text,
 * and the smiley tray's state. Smileys are kept on the device and copied to the user's account data; once
 * the account data is ready (the ready promise), smileys saved there are brought back.
 */
public class SmileyManager {
    private final ISmileyStorage storage;
    private final PublishSubject<String> smileyUpdatedSubject = PublishSubject.create();
    private final PublishSubject<Smiley> activeSmileyChangedSubject = PublishSubject.create();

    public SmileyManager(Context context, IXDataManager xDataManager, IStorage storage, Promise<Object> accountDataReady,
                         IUserProfile userProfile, ISHA1Provider sha1Provider, ISharedPrefProvider sharedPrefProvider,
                         IMultiCoreStorageLocationProvider locationProvider) {
        this.storage = new xSmileyManagerStorage(new SmileyStorage(storage), xDataManager, storage,
                KikConfigurations.getInstance(), sharedPrefProvider);
        accountDataReady.add(new PromiseListener<Object>() {
            @Override
            public void succeeded(Object result) {
                restoreSmileys();
            }
        });
    }

    private void restoreSmileys() {
        storage.restoreList().add(new PromiseListener<Boolean>() {
            @Override
            public void succeeded(Boolean restored) {
                if (Boolean.TRUE.equals(restored)) {
                    for (String category : storage.getAlternateSmileys().keySet()) {
                        smileyUpdatedSubject.onNext(category);
                    }
                }
            }
        });
    }

    /**
     * Emits the category whose shown smiley changed.
     */
    public Observable<String> smileyUpdated() {
        return smileyUpdatedSubject.asObservable();
    }

    /**
     * Emits the smiley newly chosen to be shown for its category.
     */
    public Observable<Smiley> getActiveSmileyChangedObservable() {
        return activeSmileyChangedSubject.asObservable();
    }

    /**
     * Shows smiley for its category's text from now on.
     */
    public void setActiveSmiley(Smiley smiley) {
        storage.saveActiveAlternateSmiley(new AlternateSmileys(smiley.getCategory(), smiley.getId()));
        activeSmileyChangedSubject.onNext(smiley);
        smileyUpdatedSubject.onNext(smiley.getCategory());
    }

    /**
     * The id of the smiley shown for category, or null when the user has not chosen one.
     */
    public String getActiveIdForCategory(String category) {
        AlternateSmileys alternate = storage.getAlternateSmileys().get(category);
        return alternate == null ? null : alternate.getActiveId();
    }

    /**
     * The user's smileys of category, in the order they were saved.
     */
    public List<Smiley> getSmileysForCategory(String category) {
        List<Smiley> smileys = new ArrayList<>();
        for (Smiley smiley : storage.getList()) {
            if (category != null && category.equals(smiley.getCategory())) {
                smileys.add(smiley);
            }
        }
        return smileys;
    }

    public void markSmileyTrayOpened() {
        storage.markSmileyTrayOpened();
    }

    public void markSmileyCategoryOpened(Smiley smiley) {
        storage.markSmileyCategoryOpened(smiley);
    }

    public boolean isLongPressCompleted() {
        return storage.isLongPressCompleted();
    }

    public void markLongPressCompleted() {
        storage.markLongPressCompleted();
    }

    /**
     * What a category's cell in the smiley tray shows: the chosen smiley, and whether it is new since the
     * tray or the category was last opened.
     */
    public static class SmileyCategoryInfo {
        private final Smiley activeSmiley;
        private final long trayLastOpened;
        private final long categoryLastOpened;
        private final long installDate;

        public SmileyCategoryInfo(Smiley activeSmiley, long trayLastOpened, long categoryLastOpened, long installDate) {
            this.activeSmiley = activeSmiley;
            this.trayLastOpened = trayLastOpened;
            this.categoryLastOpened = categoryLastOpened;
            this.installDate = installDate;
        }

        public Smiley getActiveSmiley() {
            return activeSmiley;
        }

        /**
         * Installed after the category was last opened: the user has not used it yet.
         */
        public boolean hasNewSmiley() {
            return installDate > categoryLastOpened;
        }

        /**
         * Installed after the tray was last opened: the user has not even seen it yet.
         */
        public boolean hasUnviewedSmiley() {
            return installDate > trayLastOpened;
        }
    }
}
