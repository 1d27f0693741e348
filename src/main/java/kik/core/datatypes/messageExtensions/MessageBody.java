/*
 * Text attachment with optional markdown. It is kept in history, notifiable, and requests
 * receipts, push and QoS through FLAGS_RECEIPT_PUSH_QOS.
 */
package kik.core.datatypes.messageExtensions;

import kik.core.util.StringUtils;

public class MessageBody extends MessageAttachment {
	private String content;
	private String markdownContent;

	public MessageBody(String content) {
		this(content, null);
	}

	public MessageBody(String content, String markdownContent) {
		super(true, true, FLAGS_RECEIPT_PUSH_QOS);
		this.content = content;
		this.markdownContent = markdownContent;
	}

	public String getContent() {
		return this.content;
	}

	public String getMarkdownContent() {
		return this.markdownContent;
	}

	/**
	 * An empty markdown string counts as no markdown, the same as null.
	 */
	public boolean hasMarkdown() {
		return !StringUtils.isNullOrEmpty(this.markdownContent);
	}

}
