/*
 * Stores a contact-add type and a reply flag, both set once in the constructor. The one-argument
 * constructor records the add as not a reply.
 */
package com.fenterex.core.domain.users.model;

public final class ImmutableContactAddContext implements ContactAddContext {
    public ImmutableContactAddContext(Type type) {
        this(type, false);
    }

    public ImmutableContactAddContext(Type type, boolean isReply) {
        _type = type;
        _isReply = isReply;
    }

    @Override
    public Type type() {
        return _type;
    }

    @Override
    public boolean isReply() {
        return _isReply;
    }

    private Type _type;
    private boolean _isReply;
}
