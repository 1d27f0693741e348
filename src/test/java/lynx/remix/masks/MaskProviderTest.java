/*
 * Drives MaskProvider through a proxy ICommunication that serializes each sent stanza to XML and
 * hands back a pending promise per send, so the test decides when and how each request is
 * answered. The test builds a masks List response message and wraps its bytes, as URL-safe base64,
 * in an iq result that carries the sent stanza's id. It then lets the stanza read that reply and
 * resolves the pending promise. The listener records the outcome, and the assertions check how
 * each listed mask became an IMaskModel.
 */
package lynx.remix.masks;

import com.elrorel.kik.masks.IMaskModel;
import com.fenterex.events.Promise;
import com.fenterex.events.ResultListener;
import com.fenterex.masksdata.rpc.MasksdataService;
import com.fenterex.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.interfaces.ICommunication;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.outgoing.OutgoingXmppStanza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Video masks: the masks the masks data service lists reach the video module in menu order,
 * each with its place as its index (the module tells masks apart by it), and a mask whose frames
 * have no usable address has none (the module does not play it).
 */
@RunWith(RobolectricTestRunner.class)
public class MaskProviderTest {

    /**
     * sent, xml and replies grow in step: entry i of each belongs to the i-th sendStanza call.
     */
    private final List<OutgoingXmppStanza> sent = new ArrayList<>();
    private final List<String> xml = new ArrayList<>();
    private final List<Promise<OutgoingXmppStanza>> replies = new ArrayList<>();
    /**
     * Any method other than sendStanza returns null, so MaskProvider may use only sendStanza in
     * these tests.
     */
    private final ICommunication communication = (ICommunication) Proxy.newProxyInstance(
            ICommunication.class.getClassLoader(), new Class<?>[]{ICommunication.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendStanza")) {
                    OutgoingXmppStanza stanza = (OutgoingXmppStanza) args[0];
                    KikXmlSerializer serializer = new KikXmlSerializer();
                    // Serializing at send time captures the request as it left, and the service
                    // and method check below reads that captured text.
                    stanza.writeXml(serializer);
                    sent.add(stanza);
                    xml.add(serializer.toString());
                    Promise<OutgoingXmppStanza> reply = new Promise<>();
                    replies.add(reply);
                    return reply;
                }
                return null;
            });

    /**
     * Receives either the mask list or the failure, so a failed load appears as a Throwable in
     * outcome and fails the cast below.
     */
    private final List<Object> outcome = new ArrayList<>();
    private final ResultListener<List<IMaskModel>> listener = new ResultListener<List<IMaskModel>>() {
        @Override
        public void onSuccess(List<IMaskModel> result) {
            outcome.add(result);
        }

        @Override
        public void onFailure(Throwable error) {
            outcome.add(error);
        }
    };

    @Test
    public void theListedMasksReachTheVideoModuleInMenuOrder() throws Exception {
        new MaskProvider(communication).loadMasks().addListener(listener);
        // The request must name the masks data service and its List method as attributes.
        assertTrue(xml.get(0).contains("service=\"mobile.masks.v1.MasksData\" method=\"List\""));

        // Two masks: m1 with every field filled in, and m2 with only an id, a name and a zip
        // address that does not parse as a URL.
        MasksdataService.ListResponse response = MasksdataService.ListResponse.newBuilder()
                .addMasks(MasksdataService.Mask.newBuilder().setId("m1").setName("Cat")
                        .setThumbnailUrl("http://127.0.0.1/masks/m1.png").setSequenceZipUrl("http://127.0.0.1/masks/m1.zip")
                        .setRectangle(MasksdataService.Rectangle.newBuilder().setX(1).setY(2).setWidth(30).setHeight(40))
                        .setFrameCount(3).setFrameRate(12).addAllSequenceOrder(Arrays.asList(0, 2, 1)).setLoopCount(4))
                .addMasks(MasksdataService.Mask.newBuilder().setId("m2").setName("Broken").setSequenceZipUrl("not a url"))
                .build();
        // The reply echoes the first sent stanza's id and carries the response bytes, as URL-safe
        // base64, in its body.
        KikXmlParser parser = new KikXmlParser(new StringReader("<iq type=\"result\" id=\"" + sent.get(0).getId()
                + "\"><query xmlns=\"kik:iq:xiphias:bridge\"><body>"
                + Base64.encodeBytes(response.toByteArray(), Base64.URL_SAFE) + "</body></query></iq>"));
        // Moves the parser onto the iq element before readReply reads it.
        parser.nextTag();
        assertTrue(sent.get(0).readReply(parser));
        // Resolving the promise handed back by the proxy lets loadMasks finish. The listener runs
        // during this call, so outcome is already filled on the next line.
        replies.get(0).resolve(sent.get(0));

        @SuppressWarnings("unchecked")
        List<IMaskModel> masks = (List<IMaskModel>) outcome.get(0);
        assertEquals(2, masks.size());
        IMaskModel cat = masks.get(0);
        // Each mask's index is its position in the response, counted from 0.
        assertEquals(0, cat.getIndex());
        assertEquals("m1", cat.getId());
        assertEquals("http://127.0.0.1/masks/m1.zip", cat.getSequenceZipUrl().toString());
        assertEquals(30, cat.getRectangle().getWidth());
        assertEquals(3, cat.getCount());
        assertEquals(Arrays.asList(0, 2, 1), cat.getSequenceOrder());
        assertEquals(1, masks.get(1).getIndex());
        // m2's zip address does not parse and it has no thumbnail, so both come back null while
        // the mask still keeps its place at index 1.
        assertNull(masks.get(1).getSequenceZipUrl());
        assertNull(masks.get(1).getThumbnailUrl());
    }
}
