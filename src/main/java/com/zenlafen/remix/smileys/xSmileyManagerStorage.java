/*
 * Wraps another ISmileyStorage and mirrors smiley and alternate-smiley changes into an
 * IXDataManager so they can be read back later. Reads and tray, category and long-press
 * bookkeeping pass straight to the delegate. Saves and deletes go to the delegate first, then
 * write records, or null values, into the "smiley_list" and "smiley_alternate" collections.
 * Alternate records are keyed by the URL-safe Base64 of their category id, and their writes carry
 * an interval read from a long configuration registered in the constructor. restoreList copies
 * both collections back into the delegate once, guarded by a boolean flag kept in IStorage.
 */
package com.zenlafen.remix.smileys;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.events.Transform;
import com.fenterex.util.Base64;
import com.fenterex.xdata.model.smileys.XAlternateSmileys;
import com.fenterex.xdata.model.smileys.XSmiley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kik.core.datatypes.XDataRecord;
import kik.core.interfaces.IStorage;
import kik.core.xdata.IXDataManager;

import lynx.remix.config.IConfigurations;
import lynx.remix.config.LongConfiguration;
import lynx.remix.util.ISharedPrefProvider;

public class xSmileyManagerStorage implements ISmileyStorage {
    /**
     * Public so other code can look up the same configuration; saveActiveAlternateSmiley reads its
     * current value on every save.
     */
    public static final String CONFIG_TRAY_CONFIG_UPDATE_INTERVAL_NAME = "smiley-config-xdata-debounce";

    /**
     * IStorage key that restoreList sets to true only after both remote collections load, so later
     * calls resolve false without fetching anything.
     */
    private static final String FLAG_RESTORE_COMPLETE = "com.zenlafen.remix.smileys.xSmileyManagerStorage.restored";
    private final ISmileyStorage delegate;
    private final IXDataManager dataManager;
    private final IStorage storage;
    private final IConfigurations configurations;

    public xSmileyManagerStorage(final ISmileyStorage delegate, IXDataManager dataManager, IStorage storage, IConfigurations configurations, ISharedPrefProvider sharedPrefProvider) {
        this.delegate = delegate;
        this.dataManager = dataManager;
        this.storage = storage;
        this.configurations = configurations;

        // Registers a 12-hour default and four allowed values from 12 hours down to 1 minute; the
        // change callback does nothing because the value is read fresh at each alternate save.
        configurations.addConfiguration(new LongConfiguration(CONFIG_TRAY_CONFIG_UPDATE_INTERVAL_NAME, 12 * 60 * 60 * 1000l,  //Default update interval: 12 hours
                new Long[]{
                        12 * 60 * 60 * 1000l, // 12 hours
                        60 * 60 * 1000l,      // 1 hour
                        5 * 60 * 1000l,       // 5 minutes
                        60 * 1000l,           // 1 minute
                }, new Runnable() {
            @Override
            public void run() {
                //do nothing when value changed
            }
        }, true, sharedPrefProvider));
    }

    @Override
    public List<Smiley> getList() {
        return delegate.getList();
    }

    @Override
    public Smiley getSmileyForId(String smID) {
        return delegate.getSmileyForId(smID);
    }

    @Override
    public void clearAllSmileys() {
        delegate.clearAllSmileys();
    }

    @Override
    public void clearAllAlternates() {
        delegate.clearAllAlternates();
    }

    @Override
    public void saveSmileys(List<Smiley> smileys) {
        // Local storage is written first; the remote batch then gets one record per smiley, keyed
        // by its id, and a smiley whose XSmiley or id is null is left out.
        delegate.saveSmileys(smileys);
        List<XDataRecord> records = new ArrayList<>();
        for (Smiley s : smileys) {
            XSmiley xs = s.toXSmiley();
            String xsID = getSmileyId(xs);
            if (xsID != null) {
                records.add(XDataRecord.fromObject("smiley_list", xsID, xs));
            }
        }

        // An empty input list, or one where every id is null, makes no remote call at all.
        if (!records.isEmpty()) {
            dataManager.updateAllRecords(records);
        }
    }

    @Override
    public AlternateSmileys getAlternateWithId(String id) {
        return delegate.getAlternateWithId(id);
    }

    @Override
    public void deleteSmileyForId(String id) {

        // A null id returns before touching the delegate or the remote record.
        if (id == null) {
            return;
        } // fail silently

        delegate.deleteSmileyForId(id);

        // The alternate is looked up by the same id, and if one exists it is removed both locally
        // and remotely through deleteAlternateSmiley.
        AlternateSmileys alternate = getAlternateWithId(id);

        if (alternate != null) {
            deleteAlternateSmiley(alternate);
        }

        // A null value is written under the smiley's id in the remote list.
        dataManager.updateRecord("smiley_list", id, null);
    }

    @Override
    public void deleteAlternateSmiley(AlternateSmileys as) {
        delegate.deleteAlternateSmiley(as);
        // This record is keyed by the same encoded key that saveActiveAlternateSmiley writes under.
        String encodedKey = encodeCategoryId(as.toXAlternateSmileys());
        // With no category id, or when encoding fails, only the local delete happens.
        if (encodedKey != null) {
            dataManager.updateRecord("smiley_alternate", encodedKey, null);
        }
    }

    @Override
    public long getSmileyCategoryLastOpen(Smiley smiley) {
        return delegate.getSmileyCategoryLastOpen(smiley);
    }

    @Override
    public void markSmileyCategoryOpened(Smiley smiley) {
        delegate.markSmileyCategoryOpened(smiley);
    }

    @Override
    public long getSmileyTrayLastOpen() {
        return delegate.getSmileyTrayLastOpen();
    }

    @Override
    public void markSmileyTrayOpened() {
        delegate.markSmileyTrayOpened();
    }

    @Override
    public boolean preloadSmileysInstalled() {
        return delegate.preloadSmileysInstalled();
    }

    @Override
    public void markPreloadSmileysInstalled() {
        delegate.markPreloadSmileysInstalled();
    }

    @Override
    public boolean isLongPressCompleted() {
        return delegate.isLongPressCompleted();
    }

    @Override
    public void markLongPressCompleted() {
        delegate.markLongPressCompleted();
    }

    // get smiley's string id
    private String getSmileyId(XSmiley smiley) {
        if (smiley == null) {
            return null;
        }
        return smiley.getId();
    }

    /**
     * Returns null for a null object, a null category id, or an IOException from encoding.
     * getBytes uses the platform default charset, and the URL-safe alphabet keeps '+' and '/' out
     * of the key.
     */
    private String encodeCategoryId(XAlternateSmileys xas) {
        if (xas == null || xas.getCategoryId() == null) {
            return null;
        }

        String encodedKey = null;
        try {
            encodedKey = Base64.encodeBytes(xas.getCategoryId().getBytes(), Base64.URL_SAFE);
        } catch (IOException e) {
        }

        // Stays null when the catch block above swallowed an IOException.
        return encodedKey;
    }

    @Override
    public void saveActiveAlternateSmiley(AlternateSmileys alternateSmiley) {
        if (alternateSmiley == null) {
            return;
        } // fail silently on empty input

        delegate.saveActiveAlternateSmiley(alternateSmiley);

        XAlternateSmileys xs = alternateSmiley.toXAlternateSmileys();

        String encodedKey = encodeCategoryId(xs);

        // The delegate already holds the alternate at this point; only the remote copy is skipped.
        if (encodedKey == null) {
            return;
        }

        List<XDataRecord> records = new ArrayList<>();

        records.add(XDataRecord.fromObject("smiley_alternate", encodedKey, xs));
        // Sends a single-record batch with the interval from the configuration; the cast relies on
        // that configuration being the LongConfiguration registered in the constructor.
        dataManager.updateAllRecords(records, (Long) configurations.getConfiguration(CONFIG_TRAY_CONFIG_UPDATE_INTERVAL_NAME).getValue());
    }

    @Override
    public Map<String, AlternateSmileys> getAlternateSmileys() {
        return delegate.getAlternateSmileys();
    }

    @Override
    public Promise<Boolean> restoreList() {
        // Resolves true after a first-time restore and false when the flag shows a restore already
        // finished; a failure in either fetch fails the returned promise.
        return Promise.run(deferred -> {
            if (!storage.getBoolean(FLAG_RESTORE_COMPLETE)) {
                // Both fetches start at once, and each map of sub-records is converted value by
                // value through the transforms below, keeping the String keys.
                final Promise<Map<String, Smiley>> smileysPromise = Promises.apply(dataManager.getAllSubrecords("smiley_list", XSmiley.class), Promises.transformMap(smileyTransform, String.class));
                final Promise<Map<String, AlternateSmileys>> alternatesPromise = Promises.apply(dataManager.getAllSubrecords("smiley_alternate", XAlternateSmileys.class), Promises.transformMap(alternateTransform, String.class));

                alternatesPromise.add(new PromiseListener<Map<String, AlternateSmileys>>() {
                    @Override
                    public void succeeded(final Map<String, AlternateSmileys> value) {
                        super.succeeded(value);

                        // Iterates over a copy of the values and writes each alternate to the
                        // delegate only, so restored data is not mirrored back to the remote
                        // store.
                        for (AlternateSmileys as : new ArrayList<>(value.values())) {
                            delegate.saveActiveAlternateSmiley(as);
                        }
                    }
                });

                // The flag is set, and the promise resolved, only when both fetches succeed; if
                // either fails, the flag stays false and the next call tries again.
                Promises.join(alternatesPromise, smileysPromise).add(new PromiseListener<Object>() {
                    @Override
                    public void succeeded(final Object value) {
                        super.succeeded(value);
                        storage.putBoolean(FLAG_RESTORE_COMPLETE, true);
                        deferred.resolve(true);
                    }

                    @Override
                    public void failedOrCancelled(final Throwable reason) {
                        super.failedOrCancelled(reason);
                        deferred.fail(reason);
                    }
                });

                smileysPromise.add(new PromiseListener<Map<String, Smiley>>() {
                    @Override
                    public void succeeded(final Map<String, Smiley> value) {
                        // Writes straight to the delegate rather than saveSmileys, which would
                        // push the same records back to the remote list.
                        delegate.saveSmileys(new ArrayList<>(value.values()));
                    }

                    @Override
                    public void failedOrCancelled(final Throwable reason) {
                        // The join listener above also sees this failure.
                        deferred.fail(reason);
                    }
                });

            } else {
                deferred.resolve(false);
            }
        });
    }

    /**
     * Wraps toSmiley in the Transform type that Promises.transformMap in restoreList expects.
     */
    private final Transform<XSmiley, Smiley> smileyTransform = new Transform<XSmiley, Smiley>() {
        @Override
        public Smiley apply(XSmiley xSmiley) {
            return toSmiley(xSmiley);
        }
    };

    private Smiley toSmiley(XSmiley x) {
        if (x == null) {
            return null;
        }
        // Arguments go in the order title, category id, id, text and install date.
        return Smiley.create(x.getTitle(), x.getCategoryId(), x.getId(), x.getText(), x.getInstallDate().longValue());
    }

    /**
     * Wraps toAlternateSmileys in the Transform type used for the alternate collection in
     * restoreList.
     */
    private final Transform<XAlternateSmileys, AlternateSmileys> alternateTransform = new Transform<XAlternateSmileys, AlternateSmileys>() {
        @Override
        public AlternateSmileys apply(XAlternateSmileys xAlternateSmileys) {
            return toAlternateSmileys(xAlternateSmileys);
        }
    };

    private AlternateSmileys toAlternateSmileys(XAlternateSmileys x) {
        if (x == null) {
            return null;
        }
        // Only the category id and the active smiley id are carried over.
        return new AlternateSmileys(x.getCategoryId(), x.getActiveId());
    }
}
