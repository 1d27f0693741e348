package chatserver;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Address book matching on the chat server stand-in, with the upload that the address book integration sends:
 * a user's upload finds the other users whose own number (given as my-phone) or email address is in it, whatever
 * the number's formatting, and later uploads keep finding what the earlier ones held.
 */
public class AddressBookMatchingTest {

    private ChatServer server;
    private final List<Socket> sockets = new ArrayList<>();

    @Before
    public void start() throws IOException {
        server = ChatServer.start();
    }

    @After
    public void stop() throws IOException {
        for (Socket s : sockets) {
            s.close();
        }
        server.close();
    }

    /** One raw connection: the stream's opening, then one iq at a time. */
    private final class Client {
        final Writer out;
        final StanzaReader in;
        int nextId;

        Client(String streamAttrs) throws IOException {
            Socket socket = new Socket(server.getHost(), server.getPort());
            sockets.add(socket);
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            in = new StanzaReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            out.write("<k v=\"1\"" + streamAttrs + ">");
            out.flush();
            assertEquals("1", in.readStreamOpen().attr("ok"));
        }

        /** Sends the query in an iq set and returns the iq that answers it. */
        Element iq(String query) throws IOException {
            String id = "q" + nextId++;
            out.write("<iq type=\"set\" id=\"" + id + "\">" + query + "</iq>");
            out.flush();
            Element reply;
            do {
                reply = in.readStanza();
            } while (!"iq".equals(reply.name) || !id.equals(reply.attr("id")));
            return reply;
        }
    }

    private Client logIn(String username, String email) throws IOException {
        Client anonymous = new Client("");
        Element registered = anonymous.iq("<query xmlns=\"kik:iq:register\"><username>" + username
                + "</username><passkey>key</passkey><email>" + email + "</email></query>");
        String node = registered.child("query").childText("node");
        return new Client(" from=\"" + node + "@" + ChatServer.USER_DOMAIN + "\" p=\"key\"");
    }

    private static List<String> matchedUsernames(Element reply) {
        assertEquals("result", reply.attr("type"));
        List<String> names = new ArrayList<>();
        for (Element item : reply.child("query").all("item")) {
            names.add(item.attr("username"));
        }
        return names;
    }

    @Test
    public void uploadFindsUsersByTheirOwnNumberOrEmail() throws IOException {
        Client bob = logIn("bob", "bob@mail.example");
        logIn("carol", "Carol@Mail.example");
        logIn("dave", "dave@mail.example");
        Client alice = logIn("alice", "alice@mail.example");

        // bob lets friends find him by his number; dave gives none
        bob.iq("<query xmlns=\"kik:iq:address-book\"><my-phone>+1 (555) 010-2233</my-phone></query>");

        Element first = alice.iq("<query xmlns=\"kik:iq:address-book\" origin=\"abm\">"
                + "<entry type=\"phone\">+15550102233</entry><entry type=\"phone\">+19990000000</entry>"
                + "<entry type=\"email\">carol@mail.example</entry><entry type=\"email\">alice@mail.example</entry></query>");
        List<String> found = matchedUsernames(first);
        assertEquals(2, found.size());
        assertEquals("bob", found.get(0));
        assertEquals("carol", found.get(1));

        // only the new entries go up next time: the matches of the earlier ones stay
        Element second = alice.iq("<query xmlns=\"kik:iq:address-book\"><entry type=\"phone\">5550009999</entry></query>");
        assertEquals(found, matchedUsernames(second));
    }
}
