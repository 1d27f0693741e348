package lynx.remix.masks;

import com.elrorel.kik.masks.IMaskModel;
import com.fenterex.events.Promises;
import com.fenterex.masksdata.rpc.MasksdataService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kik.core.conference.ResultPromise;
import kik.core.interfaces.ICommunication;
import kik.core.xiphias.MasksDataRequests;

/**
 * The video masks offered in video chat, as the masks data service lists them.
 */
@Singleton
public class MaskProvider {

    private final ICommunication communication;

    @Inject
    public MaskProvider(ICommunication communication) {
        this.communication = communication;
    }

    /** The masks in menu order, each with its place in the list as its index. */
    public ResultPromise<List<IMaskModel>> loadMasks() {
        final ResultPromise<List<IMaskModel>> result = new ResultPromise<>();
        Promises.chain(Promises.apply(MasksDataRequests.getMasksData(MasksdataService.ListRequest.getDefaultInstance(), "List")
                .send(communication), stanza -> {
            final List<IMaskModel> masks = new ArrayList<>();
            final MasksdataService.ListResponse response = stanza.getResponse();
            if (response != null) {
                final int count = response.getMasksCount();
                for (int i = 0; i < count; i++) {
                    masks.add(new MaskModel(response.getMasks(i), i));
                }
            }
            return masks;
        }), result);
        return result;
    }
}
