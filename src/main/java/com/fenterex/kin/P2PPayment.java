package com.fenterex.kin;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.math.BigDecimal;
import java.util.UUID;

import kik.core.chat.profile.KinUserId;
import kik.core.kin.PaymentMetaData;
import kik.core.kin.PaymentType;

/**
 * One payment from this user to another: the recipient's jid and Kin user id, the amount, what it pays for,
 * and the payment's own id. Two payments are the same payment when their ids are equal.
 */
public class P2PPayment {
    private final BareJid recipient;
    private final KinUserId kinUserId;
    private final BigDecimal amount;
    private final PaymentType type;
    private final PaymentMetaData metaData;
    private final UUID id;

    public P2PPayment(BareJid recipient, KinUserId kinUserId, BigDecimal amount, PaymentType type, PaymentMetaData metaData, UUID id) {
        this.recipient = recipient;
        this.kinUserId = kinUserId;
        this.amount = amount;
        this.type = type;
        this.metaData = metaData;
        this.id = id;
    }

    public BareJid getRecipient() {
        return recipient;
    }

    public KinUserId getKinUserId() {
        return kinUserId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public PaymentType getType() {
        return type;
    }

    public PaymentMetaData getMetaData() {
        return metaData;
    }

    public UUID getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof P2PPayment && id.equals(((P2PPayment) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
