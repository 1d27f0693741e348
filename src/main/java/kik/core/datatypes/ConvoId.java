/*
 * Identifies a conversation as either one group JID or a pair of user JIDs, kept in an immutable
 * list for the JID constructors. Pairs are sorted by their string form, so passing the same two
 * users in either order produces the same list. The string constructor parses the " , " text that
 * toString writes, so a value can be written out and read back. Equality and hashing ignore list
 * order.
 */
package kik.core.datatypes;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.fenterex.common.XiConvoId;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.network.xmpp.jid.JidFormatException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import kik.core.util.ListUtils;
import kik.core.util.StringUtils;

/**
 * Represents a convo.
 */
public final class ConvoId {
    private final JidType jidType;
    private final List<BareJid> jids;

    public ConvoId(@Nonnull BareJid jid) {
        this.jidType = JidType.GROUP_JID;
        List<BareJid> jidsList = new ArrayList<BareJid>();
        jidsList.add(jid);
        // Sorting a single element changes nothing; this keeps both JID constructors on the same
        // path.
        sortJids(jidsList);
        this.jids = ImmutableList.copyOf(jidsList);
    }

    public ConvoId(@Nonnull BareJid jid1, @Nonnull BareJid jid2) {
        this.jidType = JidType.ONE_ON_ONE_CORRIDOR;
        List<BareJid> jidsList = new ArrayList<BareJid>();
        jidsList.add(jid1);
        jidsList.add(jid2);
        // Sorting by toString text makes (a, b) and (b, a) produce the same list, so equals and
        // hashCode agree for either argument order.
        sortJids(jidsList);
        this.jids = ImmutableList.copyOf(jidsList);
    }

    public ConvoId(String jidsStringDelimitedByComma) {
        // The separator is space, comma, space, matching toString. Text such as "a,b" without the
        // spaces stays one part and is parsed as a single group JID.
        List<String> jidStrings = Lists.newArrayList(Splitter.on(" , ").split(jidsStringDelimitedByComma));
        this.jids = new ArrayList<BareJid>();
        // Any part count other than one or two leaves the type INVALID with an empty list.
        JidType jidType = JidType.INVALID;
        try {
            if (jidStrings.size() == 1) {
                this.jids.add(BareJid.fromString(jidStrings.get(0)));
                jidType = JidType.GROUP_JID;
            } else if (jidStrings.size() == 2) {
                this.jids.add(BareJid.fromString(jidStrings.get(0)));
                this.jids.add(BareJid.fromString(jidStrings.get(1)));
                jidType = JidType.ONE_ON_ONE_CORRIDOR;
            }
        } catch (JidFormatException jidEx) {
            // If any part fails to parse, no partial list is kept. The type also stays INVALID
            // because the assignment inside the try is never reached.
            this.jids.clear();
        }
        this.jidType = jidType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The JID hashes are summed, not combined in order, so the hash does not depend on list
        // order, just as equals does not.
        int result = prime * ((jidType == null) ? 0 : jidType.hashCode());
        for (BareJid jid : getJids()) {
            result += (jid != null ? jid.hashCode() : 0);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ConvoId other = (ConvoId) obj;
        if (jidType != other.jidType) {
            return false;
        }

        if (ListUtils.size(jids) != ListUtils.size(other.getJids())) {
            return false;
        }
        // The lists already have the same size here, so one list containing every element of the
        // other counts as a match.
        return jids == null || other.jidType == null ||
                (jids.containsAll(other.getJids()) || other.getJids().containsAll(jids));
    }

    @Override
    public String toString() {
        if (getJids().isEmpty()) {
            return "";
        }
        String contactToString = getJids().get(0).toString();
        if (getJidType() == JidType.ONE_ON_ONE_CORRIDOR) {
            // The " , " separator is what the string constructor splits on.
            contactToString += " , " + getJids().get(1).toString();
        }
        return contactToString;
    }

    public enum JidType {
        GROUP_JID,
        ONE_ON_ONE_CORRIDOR,
        INVALID
    }

    public JidType getJidType() {
        return jidType;
    }

    public List<BareJid> getJids() {
        return jids;
    }

    public static ConvoId fromXiphiasConvoId(XiConvoId xiConvoId) {
        // Any kind other than GROUP is read as one-to-one, using users 0 and 1.
        if (xiConvoId.getKindCase() == XiConvoId.KindCase.GROUP) {
            BareJid xiBareJid = BareJid.fromXiphiasGroupJid(xiConvoId.getGroup());
            return new ConvoId(xiBareJid);
        } else {
            BareJid xiBareJid1 = BareJid.fromXiphiasUserJid(xiConvoId.getOneToOne().getUsers(0));
            BareJid xiBareJid2 = BareJid.fromXiphiasUserJid(xiConvoId.getOneToOne().getUsers(1));
            return new ConvoId(xiBareJid1, xiBareJid2);
        }
    }

    private void sortJids(List<BareJid> bareJids) {
        Collections.sort(bareJids, (a, b) -> StringUtils.compareSafe(a.toString(), b.toString()));
    }

}
