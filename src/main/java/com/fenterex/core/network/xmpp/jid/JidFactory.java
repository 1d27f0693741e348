/*
 * Base for the JID factories: splits the text at its first '@' and at the first '/' after it. Both
 * indexes, -1 when absent, go to a subclass that validates them and builds the typed JID.
 */
package com.fenterex.core.network.xmpp.jid;

import com.fenterex.core.tools.InternCache;

abstract class JidFactory<J> extends InternCache {

	protected final J parse(String text) {
		final int separatorIndex = text.indexOf('@');
		// The slash search begins after the '@', so a '/' before it, as in "a/b@c", is not seen;
		// with no '@' the search starts at 0.
		final int commentStart = text.indexOf('/', separatorIndex + 1);
		return createJid(text, separatorIndex, commentStart);
	}

	abstract J createJid(String text, int separatorIndex, int commentStart) throws JidFormatException;

	/**
	 * We store String in the cache but return the parsed JID.
	 */
	@Override
	protected Object create(Object text) {
		return parse((String) text);
	}

	JidFactory(final int initialStrongRackSize, final int initialWeakRackSize) {
		super(initialStrongRackSize, initialWeakRackSize);
	}
}
