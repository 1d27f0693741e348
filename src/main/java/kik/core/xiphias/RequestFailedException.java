/*
 * Checked exception that keeps the jid of a failed request and puts the jid's string form in its
 * message.
 */
package kik.core.xiphias;

import com.fenterex.core.network.xmpp.jid.BareJid;

public class RequestFailedException extends Exception {
  private final BareJid jid;

  public RequestFailedException(BareJid jid) {
    super("Request for jid failed: " + jid);
    this.jid = jid;
  }
}
