/*
 * Parses "local@domain" text into BareJid objects through a JidFactory and hands out interned
 * instances. The factory rejects text with no '@', with an empty local part, or with a '/' after
 * the '@'. The local part, domain part and hash are worked out from the stored text on first
 * request and then kept. LocalJid and FullJid conversions rebuild text and intern it through those
 * classes. Equality is object identity, and the static helpers map Jid values, Jid sets and Xi*
 * ids to BareJids with fixed domains.
 */
package com.fenterex.core.network.xmpp.jid;

import com.fenterex.common.XiAliasJid;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiGroupJid;

import java.util.HashSet;
import java.util.Set;

import kik.core.datatypes.Jid;

/**
 * A BareJid represent a JID of the form "Local@Domain"
 */
public final class BareJid {
	private final static JidFactory<BareJid> bareJidFactory =
			new JidFactory<BareJid>(50, 100) {
				@Override
				BareJid createJid(String text, int separatorIndex, int commentStart) throws JidFormatException {
					return newBareJid(text, separatorIndex, commentStart);
				}

				BareJid newBareJid(String text, int separatorIndex, int commentStart) {
					// Any '/' after the '@' means a resource is present, so the text is refused;
					// for "a@b/c" commentStart is 3.
					if (commentStart >= 0)
						throw new JidFormatException("Bare JID expected, resource part found");

					// A result of -1 means there is no '@', and 0 means the local part is empty,
					// as in "@b"; both are refused.
					if (separatorIndex <= 0)
						throw new JidFormatException("Bare JID expected, no domain found");

					return new BareJid(text, separatorIndex);
				}
			};

	static BareJid intern(String text) {
		return (BareJid) bareJidFactory.findOrCreate(text);
	}

	private final String text;
	private final int separatorIndex;
	private String local, domain;
	private int hash;

    private BareJid(String text, int separatorIndex) {
		this.text = text;
		this.separatorIndex = separatorIndex;
	}

	public static BareJid fromString(final String jid) throws JidFormatException {
		return intern(jid);
	}

	public String getLocalPart() {
		if (local == null)
			local = text.substring(0, separatorIndex);
		return local;
	}

	public String getDomainPart() {
		if (domain == null)
			domain = text.substring(separatorIndex + 1);
		return domain;
	}

    public LocalJid asLocalJid() {
        return LocalJid.intern(getLocalPart());
    }

    public FullJid asFullJid(String resource) {
        return FullJid.intern(getLocalPart() + '@' + getDomainPart() + '/' + resource);
    }

	/**
	 * Identity comparison means two BareJids with the same text are equal only when they are the
	 * same object.
	 */
	public boolean equals(final Object that) {
		return this == that;
	}

	public int hashCode() {
		if (hash == 0)
			hash = text.hashCode();
		return hash;
	}

	public String toString() {
		return this.text;
	}

	// The following checks match on the naming convention of the local and domain parts.

	public boolean isAliasGroupMember(){
		// Matches local parts of exactly 52 characters from lowercase letters, digits, '_' and
		// '-', followed by "_a". The next two checks use the same shape with "_b" and with either
		// suffix.
		return this.getLocalPart().matches("^[a-z0-9_-]{52}_a$");
	}
	
	public boolean isAnonymousMatch(){
		return this.getLocalPart().matches("^[a-z0-9_-]{52}_b$");
	}
	
	public boolean isAlias(){
		return this.getLocalPart().matches("^[a-z0-9_-]{52}_[ab]$");
	}
	
	public boolean isGroup(){
		return this.getDomainPart().matches("^groups\\.chat\\.example$");
	}

	public static BareJid fromJid(Jid jid){
		if(jid == null){
			return null;
		}
		return intern(jid.getIdentifier());
	}

	/**
	 * A null set gives an empty set, and a null entry adds null to the result because fromJid
	 * returns null for it.
	 */
	public static Set<BareJid> fromJidSet(Set<Jid> jids){
		Set<BareJid> result = new HashSet<BareJid>();
		if(jids == null){
			return result;
		}
		for(Jid entry : jids){
			result.add(BareJid.fromJid(entry));
		}
		return result;
	}

	public static BareJid fromXiphiasUserJid(XiBareUserJid jid) {
        // fromString throws JidFormatException if the local part contains '@' or '/'.
        return LocalJid.fromString(jid.getLocalPart()).asBareJid("talk.chat.example");
    }

	public static BareJid fromXiphiasAliasJid(XiAliasJid jid) {
        return LocalJid.fromString(jid.getLocalPart()).asBareJid("talk.chat.example");
    }

	public static BareJid fromXiphiasGroupJid(XiGroupJid jid) {
        return LocalJid.fromString(jid.getLocalPart()).asBareJid("groups.chat.example");
    }
}
