/*
 * Holds an int nonce; not kept in history and never notifies.
 */
package kik.core.datatypes.messageExtensions;

public class ScanNotification extends MessageAttachment {
	public ScanNotification(int nonce) {
		super(false, false);
		_nonce = nonce;
	}

	public int getNonce() {
		return _nonce;
	}

	private int _nonce;

}
