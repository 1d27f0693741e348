/*
 * Stores a media blur flag per jid and exposes observables for changes to one jid or to all;
 * MediaBlurChange pairs a jid with its new flag in the all-jid stream.
 */
package kik.core.groups;

import rx.Observable;

public interface IPublicGroupMediaBlurStorage {
    class MediaBlurChange {
        public final String jid;
        public final boolean isBlurred;

        public MediaBlurChange(String jid, boolean isBlurred) {
            this.jid = jid;
            this.isBlurred = isBlurred;
        }
    }

    void setBlurred(String jid, boolean isBlurred);

    boolean isBlurred(String jid);

    Observable<Boolean> blurChange(String jid);

    Observable<MediaBlurChange> blurChange();
}
