/*
 * Plain text attachment that is kept in conversation history but never notifies.
 */
package kik.core.datatypes.messageExtensions;

public class SystemMessage extends MessageAttachment {
	public SystemMessage(String content) {
		super(true, false);
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	private String content;

}
