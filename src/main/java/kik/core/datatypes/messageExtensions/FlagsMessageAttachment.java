/*
 * Attachment holding one immutable ignoreSender flag; it is neither kept in conversation history
 * nor notifiable.
 */
package kik.core.datatypes.messageExtensions;

public class FlagsMessageAttachment extends MessageAttachment {

	public FlagsMessageAttachment(boolean ignoreSender){
		super(false,false);
		_ignoreSender = ignoreSender;
	}

	public boolean getIgnoreSender() {
		return _ignoreSender;
	}

	private final boolean _ignoreSender;
}
