/*
 * Carries the Receipt that IncomingMessageReader builds for a receipt-type message. The stanza's
 * id, sender, group, time and ack flag go to the base class.
 */
package kik.core.net.incoming;

import kik.core.datatypes.Receipt;

/**
 * A receipt for messages this client sent: delivered (400) or read (500).
 */
public class IncomingReceiptMessage extends IncomingMessageAbstract {

    private final Receipt receipt;

    public IncomingReceiptMessage(String id, String from, String group, long timestamp, boolean needsAck, Receipt receipt) {
        super(id, from, group, timestamp, needsAck);
        this.receipt = receipt;
    }

    @Override
    public int getType() {
        return TYPE_RECEIPT;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
