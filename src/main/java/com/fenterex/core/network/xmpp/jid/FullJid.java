/*
 * Parses "local@domain/resource" text into interned FullJid objects. Each object keeps the text,
 * the position of its '@' and the position of the '/' after it. The local, domain and resource
 * parts are cut out on first request, and conversions to LocalJid and BareJid rebuild text from
 * those parts and intern it.
 */
package com.fenterex.core.network.xmpp.jid;

public final class FullJid {
	private final static JidFactory<FullJid> fullJidFactory =
			new JidFactory<FullJid>(10, 50) {
				@Override
				FullJid createJid(String text, int separatorIndex, int commentStart) throws JidFormatException {
					return newFullJid(text, separatorIndex, commentStart);
				}

				FullJid newFullJid(String text, int separatorIndex, int commentStart) {
					if (separatorIndex <= 0)
						throw new JidFormatException("Full JID expected, no domain found");

					// Rejects a missing '/' (-1) and an empty domain: for "a@/c" the '@' is at 1
					// and the '/' at 2, which is not past 2.
					if (commentStart <= 0 || commentStart <= separatorIndex + 1)
						throw new JidFormatException("Full JID expected, no resource found");

					// A '/' as the last character leaves an empty resource, as in "a@b/".
					if (commentStart == text.length() - 1)
						throw new JidFormatException("Full JID expected, empty resource found");

					return new FullJid(text, separatorIndex, commentStart);
				}
			};

	static FullJid intern(String text) {
		return (FullJid) fullJidFactory.findOrCreate(text);
	}

	private final String text;
	private final int domainStart;
	private final int resourceStart;
	private String local, domain, resource;
	private int hash;

	private FullJid(String text, int domainStart, int resourceStart) {
		this.text = text;
		this.domainStart = domainStart;
		this.resourceStart = resourceStart;
	}

	public static FullJid fromString(final String jid) throws JidFormatException {
		return intern(jid);
	}

	public String getLocalPart() {
		if (local == null)
			local = text.substring(0, domainStart);
		return local;
	}

	public String getDomainPart() {
		if (domain == null)
			domain = text.substring(domainStart + 1, resourceStart);
		return domain;
	}

	public String getResourcePart() {
		if (resource == null)
			resource = text.substring(resourceStart + 1);
		return resource;
	}

    public LocalJid asLocalJid() {
        return LocalJid.intern(getLocalPart());
    }

    public BareJid asBareJid() {
        return BareJid.intern(getLocalPart() + '@' + getDomainPart());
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
		return text;
	}
}
