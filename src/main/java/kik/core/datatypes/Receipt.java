/*
 * Holder for a receipt: an int type, the bin and correspondent ids, whether it is incoming, the
 * ids of the messages it covers, and its own id, all set once in the constructor.
 */
package kik.core.datatypes;

import java.util.Vector;

public class Receipt {
	private int type;
	private String binIdentifier;
	private String correspondentIdentifier;
	private boolean incoming;
	private Vector<String> messageIds;
	private String id;
	
	public Receipt(int type, String binIdentifier, String correspondent,
			boolean incoming, Vector<String> msgIDS, String id) {
		this.type = type;
		this.binIdentifier = binIdentifier;
		this.correspondentIdentifier = correspondent;
		this.incoming = incoming;
		// The vector is kept by reference, so later changes the caller makes to it show through
		// getMessageIds.
		this.messageIds = msgIDS;
		this.id = id;
	}

	public int getType() {
		return type;
	}
	public String getId() { return id; }

	public boolean isIncoming() {
		return incoming;
	}

	public String getBinIdentifier() {
		return binIdentifier;
	}

	public String getCorrespondentIdentifier() {
		return correspondentIdentifier;
	}

	public Vector<String> getMessageIds() {
		return messageIds;
	}
}
