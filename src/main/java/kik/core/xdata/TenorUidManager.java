/*
 * Keeps one Tenor uid in the XData record "tenor_uid" and fetches it through a caller-supplied
 * function when none is stored. The constructor starts loading the record; getUid waits for that
 * load and then resolves with the stored uid or fetches, returns and saves a new one. loadUid
 * substitutes an empty XTenorUid when the load produced no result and caches it as a resolved
 * promise, so later reads and saves share that object.
 */
package kik.core.xdata;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.xdata.model.mediatray.XTenorUid;

import rx.functions.Func0;

public class TenorUidManager implements ITenorUidManager {
    private Promise<XTenorUid> uidPromise;
    private IXDataManager dataManager;

    public TenorUidManager(IXDataManager dataManager) {
        this.dataManager = dataManager;
        // Loading starts at construction, so getUid callers only wait for the remaining time.
        this.uidPromise = this.dataManager.getRecord("tenor_uid", XTenorUid.class);
    }

    private void saveUid(String uid) {
        applyAndSave(() -> loadUid().setUid(uid));
    }

    @Override
    public Promise<String> getUid(Func0<Promise<String>> fetchUid) {
        return getUidOrFetch(() -> loadUid().getUid(), fetchUid);
    }

    /**
     * The cached uid is read through a function only after uidPromise settles, because loadUid
     * needs the load to be finished.
     */
    private Promise<String> getUidOrFetch(Func0<String> cachedUid, Func0<Promise<String>> fetchUid) {
        return Promise.run(resolver -> {
            PromiseListener uidPromiseListener = uidPromise.add(new PromiseListener<XTenorUid>() {
                @Override
                public void done() {
                    if (cachedUid.call() == null) {
                        fetchUid.call().add(new PromiseListener<String>() {
                            @Override
                            public void succeeded(String fetchedUid) {
                                resolve(fetchedUid);
                            }

                            private void resolve(String fetchedUid) {
                                resolver.resolve(fetchedUid);
                                // The caller gets the fetched uid first, and then it is persisted.
                                TenorUidManager.this.saveUid(fetchedUid);
                            }

                            @Override
                            public void failed(Throwable error) {
                                resolver.fail(error);
                            }
                        });
                    } else {
                        resolver.resolve(cachedUid.call());
                    }
                }
            });
        });
    }

    /**
     * Runs the change after the load settles, then writes the whole loaded object back under
     * "tenor_uid" with no subkey.
     */
    private void applyAndSave(Runnable change) {
        uidPromise.add(new PromiseListener<XTenorUid>() {
            @Override
            public void done() {
                XTenorUid uid = loadUid();
                change.run();
                dataManager.updateRecord("tenor_uid", null, uid);
            }
        });
    }

    /**
     * When the load gave no result, it swaps in a resolved promise holding a new empty object, so
     * repeated calls return that same instance.
     */
    private XTenorUid loadUid() {
        XTenorUid uid = uidPromise.getResult();
        if (uid == null) {
            uid = new XTenorUid();
            uidPromise = Promises.resolvedPromise(uid);
        }

        return uid;
    }
}
