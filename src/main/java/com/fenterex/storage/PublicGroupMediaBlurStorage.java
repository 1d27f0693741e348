package com.fenterex.storage;

import kik.core.abtesting.AbManager;
import kik.core.groups.IPublicGroupMediaBlurStorage;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IStorage;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Whether media in each public group is shown blurred. The user's choice for a group is kept in storage; a
 * group without one follows the blur-media experiment: blurred in its "blur-so-hard" variant, clear otherwise.
 */
public class PublicGroupMediaBlurStorage implements IPublicGroupMediaBlurStorage {
    private static final String KEY_PREFIX = "public_group_media_blur.";

    private final IStorage storage;
    private final IAbManager abManager;
    private final PublishSubject<MediaBlurChange> changes = PublishSubject.create();

    public PublicGroupMediaBlurStorage(IStorage storage, IAbManager abManager) {
        this.storage = storage;
        this.abManager = abManager;
    }

    @Override
    public void setBlurred(String jid, boolean isBlurred) {
        storage.putBoolean(KEY_PREFIX + jid, isBlurred);
        changes.onNext(new MediaBlurChange(jid, isBlurred));
    }

    @Override
    public boolean isBlurred(String jid) {
        boolean blurredByDefault = abManager.isIn(AbManager.PUBLIC_GROUP_BLUR_MEDIA_TOGGLE, AbManager.PUBLIC_GROUP_BLUR_MEDIA_TOGGLE_BLUR_SO_HARD);
        return storage.getBoolean(KEY_PREFIX + jid, blurredByDefault);
    }

    /**
     * The group's later changes (not its current state).
     */
    @Override
    public Observable<Boolean> blurChange(String jid) {
        return changes.filter(change -> change.jid.equals(jid)).map(change -> change.isBlurred);
    }

    @Override
    public Observable<MediaBlurChange> blurChange() {
        return changes.asObservable();
    }
}
