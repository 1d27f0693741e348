/*
 * Attachment carrying a data string, empty by default; it is neither kept in history nor
 * notifiable.
 */
package kik.core.datatypes.messageExtensions;

public class PingPongMessage extends MessageAttachment {
	public PingPongMessage() {
		this("");
	}

	public PingPongMessage(String data) {
		super(false, false);
		_data = data;
	}

	public String getData() {
		return _data;
	}

	private String _data;
}
