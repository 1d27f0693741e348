/*
 * Serializable holder for a user jid and the file location expected for a message stub, both fixed
 * at construction.
 */
package kik.core.datatypes;

import java.io.Serializable;

public  class MessageStubInformation implements Serializable {

	private final String userJid;
	private final String expectedFileLocation;
	
	public MessageStubInformation(String userJid, String expectedFileLocation) {
		this.userJid = userJid;
		this.expectedFileLocation = expectedFileLocation;
	}
	
	public String getUserJid() {
		return userJid;
	}

	public String getExpectedFileLocation() {
		return expectedFileLocation;
	}
}
