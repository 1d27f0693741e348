/*
 * Holds stub information for the outgoing content message, which can be set and read back;
 * clearAll resets the handler's state.
 */
package kik.core.interfaces;

import kik.core.datatypes.MessageStubInformation;

public interface IContentHandler {
    void clearAll();

    void setOutgoingContentMessageStubInformation(MessageStubInformation messageStubInfo);

    MessageStubInformation getOutgoingContentMessageStubInformation();
}
