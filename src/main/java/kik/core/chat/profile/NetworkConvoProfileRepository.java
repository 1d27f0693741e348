/*
 * Supplies the conversation-specific hooks for AbstractNetworkRepository. It converts XiConvoId
 * server keys to ConvoId client keys, builds the request key array, and reads the convo, failed
 * and not-found lists and their counts from GetConvosResponse.
 */
package kik.core.chat.profile;

import com.fenterex.common.XiConvoId;
import com.fenterex.core.network.AbstractNetworkRepository;
import com.fenterex.entity.mobile.EntityService.GetConvosResponse;
import com.fenterex.entity.model.EntityCommon;

import java.util.List;

import kik.core.datatypes.ConvoId;
import kik.core.xiphias.IEntityService;

public class NetworkConvoProfileRepository
    extends AbstractNetworkRepository<ConvoId, EntityCommon.EntityConvo,
        XiConvoId, GetConvosResponse> {

    public NetworkConvoProfileRepository(
            IEntityService<ConvoId, GetConvosResponse> entityService) {
        super(entityService);
    }

    @Override
    protected ConvoId serverKeytoClientKey(XiConvoId serverKey) {
        return ConvoId.fromXiphiasConvoId(serverKey);
    }

    /**
     * Derives the client key from the entity's own id through the same conversion used for failed
     * and not-found keys, so every outcome for one conversation maps to an equal ConvoId.
     */
    @Override
    protected ConvoId serverEntityToClientKey(EntityCommon.EntityConvo serverEntity) {
        return serverKeytoClientKey(serverEntity.getId());
    }

    /**
     * The array is presized to the list length, so toArray fills it instead of allocating another.
     */
    @Override
    protected ConvoId[] getKeyArray(List<ConvoId> keys) {
        return keys.toArray(new ConvoId[keys.size()]);
    }

    @Override
    protected int getEntriesCount(GetConvosResponse response) {
        return response.getConvosCount();
    }

    @Override
    protected List<EntityCommon.EntityConvo> getEntriesList(GetConvosResponse response) {
        return response.getConvosList();
    }

    @Override
    protected int getFailedKeysCount(GetConvosResponse response) {
        return response.getFailedIdsCount();
    }

    @Override
    protected List<XiConvoId> getFailedKeysList(GetConvosResponse response) {
        return response.getFailedIdsList();
    }

    @Override
    protected int getNotFoundKeysCount(GetConvosResponse response) {
        return response.getNotFoundIdsCount();
    }

    @Override
    protected List<XiConvoId> getNotfoundKeysList(GetConvosResponse response) {
        return response.getNotFoundIdsList();
    }

    /**
     * Builds the exception for a key whose lookup did not succeed, and carries that key.
     */
    @Override
    protected Exception getNetworkException(ConvoId key) {
        return new ConvoProfileRequestFailedException(key);
    }

    public static class ConvoProfileRequestFailedException extends Exception {

        /**
         * Public so code that catches this exception can tell which conversation failed without
         * parsing the message.
         */
        public final ConvoId failedConvoId;

        ConvoProfileRequestFailedException(final ConvoId failedConvoId) {
            super("Request for convoId failed: " + failedConvoId);
            this.failedConvoId = failedConvoId;
        }
    }
}
