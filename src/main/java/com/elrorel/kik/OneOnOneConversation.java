/*
 * A two-person chat: size is fixed at 2 and isMulti is false.
 */
package com.elrorel.kik;

public class OneOnOneConversation extends Conversation {

    public OneOnOneConversation(String id) {
        super(id, 2);
    }

    @Override
    public boolean isMulti() {
        return false;
    }
}
