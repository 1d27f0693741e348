/*
 * Keeps the set of participants, keyed by client id, and reports each mutation as a Delta. While
 * in conference, add and remove maintain live RemoteParticipant entries under a cap of five.
 * setInConference(false) swaps each RemoteParticipant for an ActiveParticipantInfo copy, and set
 * then replaces or prunes the set from a list. getParticipantList hands out the live set itself.
 */
package com.elrorel.kik.participants;

import com.elrorel.kik.VideoAppModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of the participants and reports changes as {@link Delta}s.
 */
public class ParticipantCollection {

    /**
     * Shared object returned whenever nothing changed, so callers must not add to its lists.
     */
    private static final Delta EMPTY_DELTA = new Delta();

    /**
     * Membership uses equals and hashCode on client id only, so an ActiveParticipantInfo and a
     * RemoteParticipant with the same id share one slot.
     */
    private final HashSet<ParticipantWithProfilePicture> mParticipants = new HashSet<>();

    private boolean mInConference = false;

    public HashSet<ParticipantWithProfilePicture> getParticipantList() {
        return mParticipants;
    }

    public boolean isEmpty() {
        return mParticipants.isEmpty();
    }

    public synchronized int size() {
        return mParticipants.size();
    }

    public synchronized int inConferenceSize() {
        int size = 0;
        for (ParticipantWithProfilePicture participant : mParticipants) {
            // ActiveParticipantInfo entries are skipped, so only live remote participants are
            // counted.
            if (participant instanceof RemoteParticipant) {
                size++;
            }
        }
        return size;
    }

    public synchronized void setInConference(boolean inConference) {
        mInConference = inConference;
        // When entering the conference both lists stay empty and the set is left unchanged.
        ArrayList<ActiveParticipantInfo> active = new ArrayList<>();
        ArrayList<ParticipantWithProfilePicture> remoteParticipants = new ArrayList<>();
        if (!mInConference) {
            for (ParticipantWithProfilePicture participant : mParticipants) {
                if (participant instanceof RemoteParticipant) {
                    remoteParticipants.add(participant);
                    active.add(ActiveParticipantInfo.fromRemoteParticipant((RemoteParticipant) participant));
                }
            }
        }
        // Removal must come first because the copies equal the originals by client id. Adding
        // first would keep the originals, and removeAll would then drop them all.
        mParticipants.removeAll(remoteParticipants);
        mParticipants.addAll(active);
    }

    public synchronized Participant get(String clientId) {
        // The local participant is checked first, so its id never resolves to a set entry; an
        // unknown id returns null.
        if (VideoAppModule.localParticipant().equals(clientId)) {
            return VideoAppModule.localParticipant();
        }
        for (Participant p : mParticipants) {
            if (p.equals(clientId)) {
                return p;
            }
        }
        return null;
    }

    public synchronized Delta add(RemoteParticipant participant) {

        if (!mInConference) {
            return EMPTY_DELTA;
        }

        // Removing and re-adding replaces the stored object with the new one, since HashSet.add
        // alone keeps the old element.
        if (mParticipants.contains(participant)) {
            mParticipants.remove(participant);
            mParticipants.add(participant);

            return EMPTY_DELTA;
        } else {
            Delta delta = new Delta();

            // we check here for the limit for adding
            if (mParticipants.size() == 5) {
                // we try to remove the first ActiveParticipantInfo
                for (ParticipantWithProfilePicture p : mParticipants) {
                    // Only the first ActiveParticipantInfo in hash order is evicted, and break
                    // stops the iteration right after the remove. If there is none, the set grows
                    // to six.
                    if (p instanceof ActiveParticipantInfo) {
                        delta.removed.add(p);
                        mParticipants.remove(p);
                        break;
                    }
                }
            }
            mParticipants.add(participant);
            delta.added.add(participant);

            return delta;
        }
    }

    public synchronized Delta remove(RemoteParticipant participant) {

        if (!mParticipants.contains(participant)) {
            return EMPTY_DELTA;
        } else {
            Delta delta = new Delta();
            delta.removed.add(participant);
            mParticipants.remove(participant);
            return delta;
        }
    }

    public synchronized Delta set(List<ActiveParticipantInfo> active) {

        Delta delta = new Delta();

        // In conference, entries missing from the list are dropped and matches are reported as
        // changed using the list's object. The set keeps its stored objects and gains nothing new.
        if (mInConference) {
            for (ParticipantWithProfilePicture ambient : mParticipants) {
                if (active.contains(ambient)) {
                    delta.changed.add(active.get(active.indexOf(ambient)));
                } else {
                    // removed:
                    delta.removed.add(ambient);
                }
            }
            // Removal waits until after the loop because removing from mParticipants while
            // iterating it would throw.
            for (Participant participant : delta.removed) {
                mParticipants.remove(participant);
            }
        } else {
            // Out of conference, the list replaces the set; for example, set {A,B} with list [B,C]
            // gives added C, changed B and removed A.
            for (ActiveParticipantInfo newParticipant : active) {
                if (!mParticipants.contains(newParticipant)) {
                    delta.added.add(newParticipant);
                } else {
                    delta.changed.add(newParticipant);
                }
            }

            for (ParticipantWithProfilePicture oldParticipant : mParticipants) {
                if (!active.contains(oldParticipant)) {
                    delta.removed.add(oldParticipant);
                }
            }
            mParticipants.clear();
            mParticipants.addAll(active);
        }
        return delta;
    }

    public synchronized Delta currentAsDelta() {

        Delta delta = new Delta();
        for (ParticipantWithProfilePicture participant : mParticipants) {
            delta.added.add(participant);
        }
        return delta;

    }

    public static class Delta {
        public final Collection<ParticipantWithProfilePicture> added;
        public final Collection<ParticipantWithProfilePicture> removed;
        public final Collection<ActiveParticipantInfo> changed;

        private Delta() {
            this.added = new ArrayList<ParticipantWithProfilePicture>();
            this.removed = new ArrayList<ParticipantWithProfilePicture>();
            this.changed = new ArrayList<ActiveParticipantInfo>();
        }

        public boolean empty() {
            return added.isEmpty() && removed.isEmpty() && changed.isEmpty();
        }

        public boolean addedOrRemoved() {
            return added.size() + removed.size() > 0;
        }
    }
}
