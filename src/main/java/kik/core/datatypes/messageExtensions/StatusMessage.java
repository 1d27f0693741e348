/*
 * Status text about a user, kept in history only when it has text and notifiable only with special
 * visibility. Any group invite link in the text is extracted once, at construction.
 */
package kik.core.datatypes.messageExtensions;

import kik.core.util.StringUtils;

public class StatusMessage extends MessageAttachment {
	public StatusMessage(String content, String userJid, boolean specialVisibility) {
		super(!StringUtils.isNullOrEmpty(content), specialVisibility);
		
		this.content = content;
		this.userJid = userJid;
		this.specialVisibility = specialVisibility;
		// Must come after the content assignment, since the search reads this.content.
		this.groupInviteLink = findGroupInviteLink();
	}

	public String getContent() {
		return this.content;
	}
	
	public String getUserJid() {
		return this.userJid;
	}
	
	public boolean hasSpecialVisibility() {
		return this.specialVisibility;
	}

	public String getGroupInviteLink() {
		return this.groupInviteLink;
	}

	private String findGroupInviteLink() {
		if(this.content == null) {
			return null;
		}

		final String kikGroupPrefix = "kik.me/g";
		int kikPrefixIdx = this.content.indexOf(kikGroupPrefix);
		if(kikPrefixIdx < 0) {
			return null;
		}

		return "http://" + this.content.substring(kikPrefixIdx).split("\\s+")[0];
	}

	private String content;
	private String userJid;
	private boolean specialVisibility;
	private String groupInviteLink;
}
