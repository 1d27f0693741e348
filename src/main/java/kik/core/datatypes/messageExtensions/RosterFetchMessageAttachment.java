/*
 * Immutable flag telling whether the full roster should be fetched; the attachment is neither kept
 * in history nor notifiable.
 */
package kik.core.datatypes.messageExtensions;

public class RosterFetchMessageAttachment extends MessageAttachment{

    public RosterFetchMessageAttachment(boolean shouldFetchFullRoster){
        super(false,false);
        _shouldFetchFullRoster = shouldFetchFullRoster;
    }

    public boolean getShouldFetchFullRoster(){
        return _shouldFetchFullRoster;
    }

    private final boolean _shouldFetchFullRoster;
}
