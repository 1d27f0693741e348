package lynx.remix.chat;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.net.SettingsUrlConstants;
import lynx.remix.net.communicator.AndroidCommunicator;

/**
 * For screen tests that start signed in: registers the user on the chat server stand-in with the passkeys the app's
 * sign-up sends, and leaves the credentials in the app's storage as the sign-up does. Also what every test of the
 * stand-in needs: the server started with the app's settings pointed at it, and client connections to it.
 */
public final class SignedInUser {
    private SignedInUser() {
    }

    /** Starts the chat server stand-in and points the app's server settings at it (the connection reads them). */
    public static ChatServer startServer() throws IOException {
        ChatServer server = ChatServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences(AndroidCoreFactory.SERVER_SETTINGS, Context.MODE_PRIVATE)
                .edit()
                .putString(SettingsUrlConstants.KEY_CHAT_HOST, server.getHost())
                .putInt(SettingsUrlConstants.KEY_CHAT_PORT, server.getPort())
                .commit();
        return server;
    }

    /** A connection of the app's own kind to the chat server stand-in, set up but not yet connected. */
    public static AndroidCommunicator connection(ChatServer server, ExecutorService executor) {
        AndroidCommunicator c = new AndroidCommunicator();
        c.setup(null, null, executor, null, new IUrlConstants() {
            @Override public String getChatServerHost() { return server.getHost(); }
            @Override public int getChatServerPort() { return server.getPort(); }
            @Override public String getContentUrl() { return "http://" + server.getHost() + ":1/content"; }
        }, null);
        return c;
    }

    /** Sends the registration to the chat server stand-in on a connection of its own; returns the new user's jid. */
    public static String register(ChatServer server, ExecutorService executor, RegisterRequest request) throws Exception {
        AndroidCommunicator c = connection(server, executor);
        Promise<OutgoingXmppStanza> p = c.sendStanza(request);
        CountDownLatch done = new CountDownLatch(1);
        p.add(new PromiseListener<OutgoingXmppStanza>() {
            @Override public void done() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        c.requestDisconnection();
        return ((RegisterRequest) p.getResult()).getNode() + "@" + ChatServer.USER_DOMAIN;
    }

    public static void signIn(ChatServer server, ExecutorService executor, String username, String email, String password)
            throws Exception {
        String sha1 = new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(password);
        String jid = register(server, executor, new RegisterRequest(null, username, CredentialData.passkeyFor(sha1, username),
                email, username, null, null).setEmailPasskey(CredentialData.passkeyFor(sha1, email)));
        IntroActivity loggedOut = Robolectric.buildActivity(IntroActivity.class).create().get();
        Field storage = IntroActivity.class.getDeclaredField("_storage");
        storage.setAccessible(true);
        new CredentialData(Jid.fromString(jid), username, sha1, CredentialData.passkeyFor(sha1, email),
                CredentialData.passkeyFor(sha1, username)).persist((IStorage) storage.get(loggedOut));
    }
}
