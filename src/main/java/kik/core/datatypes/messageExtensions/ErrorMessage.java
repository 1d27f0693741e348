/*
 * Attachment holding an error count, which defaults to 1; it is kept in conversation history and
 * is notifiable.
 */
package kik.core.datatypes.messageExtensions;

public class ErrorMessage extends MessageAttachment {
	public ErrorMessage() {
		this(1);
	}

	public ErrorMessage(int count) {
		super(true, true);
		_count = count;
	}

	public void setCount(int count) {
		_count = count;
	}

	public int getCount() {
		return _count;
	}

	private int _count;
}
