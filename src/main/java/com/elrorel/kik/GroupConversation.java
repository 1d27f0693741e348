/*
 * A group chat; isMulti is always true.
 */
package com.elrorel.kik;

import java.util.List;

public class GroupConversation extends Conversation {

    public GroupConversation(String id, int size) {
        super(id, size);
    }

    /**
     * A null member list gives size 0.
     */
    public GroupConversation(String id, List<String> members) {
        this(id, members != null ? members.size() : 0);
    }

    @Override
    public boolean isMulti() {
        return true;
    }
}
