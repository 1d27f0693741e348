/*
 * Interns bare local parts, text with neither '@' nor '/', as LocalJid objects through a
 * JidFactory. It builds BareJid and FullJid text by appending a domain and a resource. Equality is
 * object identity, and the hash is cached on first use.
 */
package com.fenterex.core.network.xmpp.jid;

/**
 * A LocalJid represents only the local part of a JID
 */
public final class LocalJid {
	private final static JidFactory<LocalJid> localJidFactory =
			new JidFactory<LocalJid>(10, 50) {
				@Override
				LocalJid createJid(String text, int separatorIndex, int commentStart) throws JidFormatException {
					return newLocalJid(text, separatorIndex, commentStart);
				}

				LocalJid newLocalJid(String text, int separatorIndex, int commentStart) {
					// With no '@', parse searches for '/' from index 0, so any slash anywhere in
					// the text is refused here.
					if (commentStart >= 0)
						throw new JidFormatException("Local JID expected, resource part found");

					if (separatorIndex >= 0)
						throw new JidFormatException("Local JID expected, resource part found");

					return new LocalJid(text);
				}
			};

	static LocalJid intern(String text) {
		return (LocalJid) localJidFactory.findOrCreate(text);
	}

	private final String text;
	private int hash;

	private LocalJid(String text) {
		this.text = text;
	}

	public static LocalJid fromString(final String jid) throws JidFormatException {
		return intern(jid);
	}

	public String getLocalPart() {
        return text;
	}

    public BareJid asBareJid(String domain) {
        // The domain is appended without checks; BareJid's factory throws JidFormatException if
        // the joined text then contains a '/'.
        return BareJid.intern(getLocalPart() + '@' + domain);
    }

    public FullJid asFullJid(String domain, String resource) {
        return FullJid.intern(getLocalPart() + '@' + domain + '/' + resource);
    }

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
}
