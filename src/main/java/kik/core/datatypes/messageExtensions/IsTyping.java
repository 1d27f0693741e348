/*
 * Immutable typing-state flag; not kept in history and never notifies.
 */
package kik.core.datatypes.messageExtensions;

public class IsTyping extends MessageAttachment {
	public IsTyping(boolean isTyping){
		super(false,false);
		_isTyping = isTyping;
	}

	public boolean isTyping() {
		return _isTyping;
	}

	private final boolean _isTyping;
}
