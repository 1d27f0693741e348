/*
 * Stand-in for the chat server that the app's connection (lynx.remix.net.communicator.AndroidCommunicator) talks to:
 * a small working server on the loopback interface that speaks the same XML stanzas and keeps its state in memory.
 * It registers accounts and logs them in, keeps profiles and contact lookups, delivers messages and receipts between
 * connected clients (queued until the receiving client acks them, as a QoS fetch returns them), and runs groups
 * (create, join by hashtag, add, leave, admins, kick/ban, rename, DM switch), mutes, push tokens, phone
 * verification, address book matching and the xiphias RPCs that the jobs send (see XiphiasHandlers); beside it runs
 * the content host that takes and serves the files of content messages (see ContentHost). Its chat theme catalogue
 * holds a free and a paid theme of its own (THEMES), each with a preview picture on the content host. Start it with `java chatserver.ChatServer [port]` (port 0 or none: a free port, printed on start).
 */
package chatserver;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fenterex.asset.model.AssetCommon;
import com.fenterex.product.model.ProductDataCommon;
import com.fenterex.product.rpc.ProductDataService;
import com.fenterex.ximodel.XiUuid;

public final class ChatServer implements AutoCloseable {

    public static final String USER_DOMAIN = "talk.chat.example";
    public static final String GROUP_DOMAIN = "groups.chat.example";

    /** An account: its node is the local part of its jid. */
    static final class Account {
        final String node;
        final long created = System.currentTimeMillis();
        String username;
        String passkey;
        /** The passkey for logging in by the email (passkey-e), derived from the same password. */
        String emailPasskey;
        String email;
        String firstName;
        String lastName;
        boolean emailConfirmed;
        boolean notifyNewPeople = true;
        String pushToken;
        /** The own number the user let others find them by (the address book upload's my-phone). */
        String phone;
        /** The number the user verified (by the code sent to it) before signing up. */
        String verifiedPhone;
        /** The challenges (see Session.challenged): when the user's last messages were sent, the captcha he has to
         * solve (null: none), whether he solved one, and the end of his temporary ban. */
        final List<Long> recentMessages = new ArrayList<>();
        String captcha;
        boolean solvedCaptcha;
        long bannedUntil;
        /** The phone numbers and email addresses of the user's address book, as uploaded so far. */
        final Set<String> addressBookPhones = new LinkedHashSet<>();
        final Set<String> addressBookEmails = new LinkedHashSet<>();
        final Set<String> roster = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();
        final Map<String, Long> mutes = new LinkedHashMap<>();
        /** A bot of the bot store stand-in (botstore.BotStore), known here as a user. */
        boolean bot;

        Account(String node) {
            this.node = node;
        }

        String jid() {
            return node + "@" + USER_DOMAIN;
        }
    }

    /** A group: members, admins (the creator is the super admin), banned users. */
    static final class Group {
        final String jid;
        String name;
        String hashtag;
        String superAdmin;
        String cgid;
        boolean dmDisabled;
        /** A public group whose admins and messages take Kin tips (the setting XiphiasHandlers.KIN_GROUPS_SETTING). */
        boolean kinEnabled;
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> admins = new LinkedHashSet<>();
        final Set<String> banned = new LinkedHashSet<>();
        final String inviteCode = UUID.randomUUID().toString().replace("-", "");

        Group(String jid) {
            this.jid = jid;
        }
    }

    /** A message waiting in a user's queue until that user's client acks it. */
    static final class Queued {
        final Element stanza;
        final String sender;

        Queued(Element stanza, String sender) {
            this.stanza = stanza;
            this.sender = sender;
        }
    }

    /** The product collections of chat themes: all of them, the free and the paid ones. */
    static final String THEMES_COLLECTION = "chat_themes/v1/all";
    static final String FREE_THEMES_COLLECTION = "chat_themes/v1/free";
    static final String PAID_THEMES_COLLECTION = "chat_themes/v1/paid";
    /** The chat themes of its own: name, creator, outgoing bubble colour, price in Kin (0: free). */
    static final String[][] THEMES = {{"Sky", "Chat Studio", "#3399dd", "0"}, {"Ruby", "Chat Studio", "#b0204a", "50"}};

    final Object lock = new Object();
    final Map<String, Account> accountsByNode = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, List<Queued>> queues = new LinkedHashMap<>();
    final Map<String, String> pendingPhoneCodes = new LinkedHashMap<>();
    /** The captchas handed out, by address: the address their page leads to once a person has solved them. */
    final Map<String, String> captchas = new LinkedHashMap<>();
    /** The addresses that solved captchas led to, until they are used. */
    final Set<String> solvedCaptchas = new LinkedHashSet<>();

    /** The challenges' rule: more than this many messages within the window. */
    static final int CHALLENGE_MESSAGES = 5;
    static final long CHALLENGE_WINDOW_MILLIS = 10000;
    static final long TEMP_BAN_MILLIS = 3000;
    final List<Element> reports = new ArrayList<>();
    /** The moderators' warnings by link host: title, body and source of the warning shown to a user. */
    final Map<String, String[]> flaggedLinkHosts = new LinkedHashMap<>();
    /** The product catalogue (chat themes): the products by id, and the ids in each collection. */
    final Map<UUID, ProductDataService.Product> products = new LinkedHashMap<>();
    final Map<String, List<UUID>> productCollections = new LinkedHashMap<>();
    final List<Session> sessions = new CopyOnWriteArrayList<>();
    final IqHandlers iq = new IqHandlers(this);

    private final ServerSocket serverSocket;
    private final ContentHost contentHost = new ContentHost(this::uploaded);
    private final Thread acceptThread;
    private volatile boolean closed;
    /** The stream versions (the v of a client's <k>) no longer served, each with the message the refusal gives. */
    private final Map<String, String> unservedVersions = new java.util.concurrent.ConcurrentHashMap<>();
    /** The xiphias calls ("service/method") answered late, with how late in milliseconds. */
    private final Map<String, Long> lateCalls = new java.util.concurrent.ConcurrentHashMap<>();

    public ChatServer(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        acceptThread = new Thread(this::acceptLoop, "chatserver-accept");
        acceptThread.setDaemon(true);
        for (botstore.BotStore.Bot b : botstore.BotStore.BOTS) {
            Account bot = new Account(b.username);
            bot.username = b.username;
            bot.firstName = b.displayName;
            bot.bot = true;
            accountsByNode.put(b.username, bot);
        }
        for (String[] theme : THEMES) {
            addTheme(theme[0], theme[1], theme[2], Long.parseLong(theme[3]));
        }
    }

    /** Starts a server on a free loopback port. */
    public static ChatServer start() throws IOException {
        ChatServer server = new ChatServer(0);
        server.acceptThread.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        ChatServer server = new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.acceptThread.start();
        System.out.println("chat server listening on " + server.getHost() + ":" + server.getPort());
        server.acceptThread.join();
    }

    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The address of the content host (the app's server.content_url setting): uploads go to it/{content id}. */
    public String getContentUrl() {
        return contentHost.getUrl();
    }

    /** The file uploaded for a content id (null: none yet); a test reads it. */
    public byte[] getUploadedContent(String contentId) {
        return contentHost.get(contentId);
    }

    /** When the file for a content id was uploaded (null: none yet): a picture's answers tell it with its address. */
    public Long getUploadTime(String contentId) {
        return contentHost.time(contentId);
    }

    /** A group's picture uploaded (group-pic/{group jid}): its members are told to fetch the roster, which names it. */
    private void uploaded(String contentId, String uploader) {
        synchronized (lock) {
            Group group = groups.get(contentId.replaceFirst("^group-pic/", ""));
            if (contentId.startsWith("group-pic/") && group != null) {
                new GroupHandlers(this).notifyChange(group, uploader, new ArrayList<>(), new ArrayList<>(), null, "roster-fetch");
            }
        }
    }

    /** The code sent to a phone number by a verification request (no SMS here; a test reads it). */
    public String getPendingPhoneCode(String phoneNumber) {
        synchronized (lock) {
            return pendingPhoneCodes.get(phoneNumber);
        }
    }

    /**
     * Where the captcha page at this address leads once a person solved it (no page is served here; a test solves
     * it in the user's place); null for an address this server did not hand out.
     */
    public String solveCaptcha(String captchaUrl) {
        synchronized (lock) {
            String solved = captchas.get(captchaUrl);
            if (solved != null) {
                solvedCaptchas.add(solved);
            }
            return solved;
        }
    }

    /** A new captcha's address (its page is not served here; see solveCaptcha). */
    String newCaptcha() {
        String url = "http://" + getHost() + ":" + getPort() + "/captcha/" + UUID.randomUUID();
        captchas.put(url, url + "/solved");
        return url;
    }

    /** The phone number the user verified before signing up (null: none, or no such user); a test reads it. */
    public String getVerifiedPhone(String username) {
        synchronized (lock) {
            Account a = accountByName(username);
            return a == null ? null : a.verifiedPhone;
        }
    }

    /** The push token the user's client registered last (null: none, or no such user); a test reads it. */
    public String getPushToken(String username) {
        synchronized (lock) {
            Account a = accountByName(username);
            return a == null ? null : a.pushToken;
        }
    }

    /** The Kin that the user (by jid) received in confirmed payments (tips); a test reads it. */
    public java.math.BigDecimal getKinReceived(String jid) {
        synchronized (lock) {
            return iq.xiphias.kinReceived.getOrDefault(jid.substring(0, jid.indexOf('@')), java.math.BigDecimal.ZERO);
        }
    }

    /** How many times clients asked the xiphias call ("service/method"); a test reads it. */
    public int getXiphiasCallCount(String call) {
        synchronized (lock) {
            return iq.xiphias.callCounts.getOrDefault(call, 0);
        }
    }

    /**
     * The users (local parts of their jids) in the video conference of a conversation, named by its group's jid or by
     * its two users' jids; empty when none goes on. A test reads it.
     */
    public java.util.Set<String> getConferenceUsers(String... convoJids) {
        com.fenterex.video.VideoCommon.ConvoId.Builder id = com.fenterex.video.VideoCommon.ConvoId.newBuilder();
        for (String jid : convoJids) {
            String local = jid.substring(0, jid.indexOf('@'));
            if (jid.endsWith("@" + GROUP_DOMAIN)) {
                id.setGroup(com.fenterex.ximodel.XiGroupJid.newBuilder().setLocalPart(local));
            } else {
                id.getOneToOneBuilder().addParticipants(com.fenterex.ximodel.XiBareUserJid.newBuilder().setLocalPart(local));
            }
        }
        synchronized (lock) {
            String key = iq.xiphias.videoConvoKey(id.build());
            return key == null ? new java.util.LinkedHashSet<>() : iq.xiphias.conferenceUsers(key);
        }
    }

    /**
     * A moderator's decision that links to the host (and its subdomains) get a warning with this title, body and
     * source; a null title takes the decision back.
     */
    public void flagLinkHost(String host, String title, String body, String source) {
        synchronized (lock) {
            if (title == null) {
                flaggedLinkHosts.remove(host.toLowerCase());
            } else {
                flaggedLinkHosts.put(host.toLowerCase(), new String[]{title, body, source});
            }
        }
    }

    /**
     * Puts a chat theme on sale: named (in English) and signed by its creator, with its outgoing bubble colour
     * ("#rrggbb") and a price in Kin (0: free). It is listed in the collection of all themes and in that of the free
     * or the paid ones. Nobody has bought it. Its preview, served by the content host, is a plain picture in that colour.
     * Its outgoing bubbles' words are white, its incoming bubbles white with dark words. Returns its product id.
     */
    public UUID addTheme(String name, String creatorName, String outgoingBubbleHex, long kinPrice) {
        UUID id = UUID.randomUUID();
        ProductDataService.Product.Builder product = ProductDataService.Product.newBuilder()
                .setId(XiUuid.newBuilder().setMsb(id.getMostSignificantBits()).setLsb(id.getLeastSignificantBits()))
                .setProductContent(AssetCommon.ProductContent.newBuilder()
                        .putAssets("theme-name", AssetCommon.Asset.newBuilder().putSimpleContent("en", name).build())
                        .putAssets("creator-name", AssetCommon.Asset.newBuilder().putSimpleContent("name", creatorName).build())
                        .putAssets("bubble-outgoing-color", AssetCommon.Asset.newBuilder().putSimpleContent("hex", outgoingBubbleHex).build())
                        .putAssets("bubble-outgoing-text-color", AssetCommon.Asset.newBuilder().putSimpleContent("hex", "#ffffff").build())
                        .putAssets("bubble-incoming-color", AssetCommon.Asset.newBuilder().putSimpleContent("hex", "#ffffff").build())
                        .putAssets("bubble-incoming-text-color", AssetCommon.Asset.newBuilder().putSimpleContent("hex", "#de000000").build())
                        .putAssets("theme-preview", AssetCommon.Asset.newBuilder().setMediaContent(AssetCommon.MediaContent.newBuilder()
                                .setContentUrl(getContentUrl() + "/theme-preview/" + id).setMimetype(AssetCommon.MediaContent.Mimetype.IMAGE_PNG)).build()))
                .setPurchaseData(ProductDataCommon.PurchaseData.newBuilder().setPurchased(false));
        if (kinPrice > 0) {
            product.setPriceData(ProductDataCommon.PriceData.newBuilder().setKinValue(kinPrice));
        }
        java.awt.image.BufferedImage preview = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Arrays.fill(((java.awt.image.DataBufferInt) preview.getRaster().getDataBuffer()).getData(),
                Integer.parseInt(outgoingBubbleHex.substring(1), 16));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(preview, "png", png);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        contentHost.put("theme-preview/" + id, png.toByteArray());
        synchronized (lock) {
            products.put(id, product.build());
            productCollections.computeIfAbsent(THEMES_COLLECTION, k -> new ArrayList<>()).add(id);
            productCollections.computeIfAbsent(kinPrice > 0 ? PAID_THEMES_COLLECTION : FREE_THEMES_COLLECTION,
                    k -> new ArrayList<>()).add(id);
        }
        return id;
    }

    /**
     * From now on a client that opens its stream with this version is refused as outdated (code 426) with the
     * message; connections already open stay until they close.
     */
    public void stopServingVersion(String version, String message) {
        unservedVersions.put(version, message);
    }

    /**
     * From now on the xiphias call ("service/method") is answered that many milliseconds late, as over a slow network;
     * the server does its work at once. Later stanzas of the same connection wait behind the answer. A held answer
     * goes as soon as the call is set to a time already passed (0: at once).
     */
    public void answerLate(String call, long millis) {
        synchronized (lateCalls) {
            lateCalls.put(call, millis);
            lateCalls.notifyAll();
        }
    }

    /** Holds the call's answer for its late time (answerLate), counted from now. */
    private void holdLate(String call) {
        long asked = System.currentTimeMillis(), left;
        synchronized (lateCalls) {
            while ((left = asked + lateCalls.getOrDefault(call, 0L) - System.currentTimeMillis()) > 0) {
                try {
                    lateCalls.wait(left);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Drops every connection of the user, as a network failure would. */
    public void dropConnections(String jid) {
        for (Session s : sessions) {
            if (jid.equals(s.jid)) {
                s.close();
            }
        }
    }

    @Override
    public void close() {
        closed = true;
        contentHost.close();
        iq.xiphias.masks.close();
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) {
            s.close();
        }
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(socket);
                sessions.add(session);
                Thread t = new Thread(session::run, "chatserver-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!closed) {
                    System.err.println("chat server: accept failed: " + e);
                }
            }
        }
    }

    Account accountByJid(String jid) {
        if (jid == null) {
            return null;
        }
        String bare = jid.contains("/") ? jid.substring(0, jid.indexOf('/')) : jid;
        if (!bare.endsWith("@" + USER_DOMAIN)) {
            return null;
        }
        return accountsByNode.get(bare.substring(0, bare.length() - USER_DOMAIN.length() - 1));
    }

    Account accountByName(String name) {
        if (name == null) {
            return null;
        }
        for (Account a : accountsByNode.values()) {
            if (name.equalsIgnoreCase(a.username) || name.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    /** Puts a stanza in the user's queue and pushes it to the user's connections; caller holds the lock. */
    void deliver(String toJid, Element stanza, String sender) {
        stanza.attr("ack", "true");
        queues.computeIfAbsent(toJid, k -> new ArrayList<>()).add(new Queued(stanza, sender));
        push(toJid, stanza);
    }

    /** Queues a server-made stanza for the user (no sender to tell of its delivery); caller holds the lock. */
    void deliverTo(String toJid, Element stanza) {
        deliver(toJid, stanza, null);
    }

    /** Sends a stanza to the user's live logged-in connections, without queueing it. */
    void push(String toJid, Element stanza) {
        for (Session s : sessions) {
            if (toJid.equals(s.jid)) {
                s.send(stanza);
            }
        }
    }

    /** Removes acked messages from the user's queue and tells their senders they were delivered. */
    void ack(String jid, Set<String> ids) {
        List<Queued> queue = queues.get(jid);
        if (queue == null) {
            return;
        }
        Iterator<Queued> it = queue.iterator();
        while (it.hasNext()) {
            Queued q = it.next();
            String id = q.stanza.attr("id");
            if (!ids.contains(id)) {
                continue;
            }
            it.remove();
            String type = q.stanza.attr("type");
            if (q.sender != null && ("chat".equals(type) || "groupchat".equals(type))
                    && q.stanza.child("body") != null) {
                String alias = q.sender == null ? null : iq.xiphias.matching.aliasSeenBy(q.sender, q.stanza.attr("from"));
                Element receipt = new Element("message").attr("type", "receipt").attr("from", alias != null ? alias : jid)
                        .attr("id", UUID.randomUUID().toString()).attr("ts", System.currentTimeMillis());
                if (q.stanza.attr("g") != null) {
                    receipt.attr("g", q.stanza.attr("g"));
                }
                receipt.add(new Element("receipt").attr("type", "400").addText("ri", id));
                deliver(q.sender, receipt, null);
            }
        }
    }

    /** One client connection. */
    final class Session {
        final Socket socket;
        private Writer out;
        volatile String jid;

        Session(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try {
                out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                StanzaReader in = new StanzaReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                Element open = in.readStreamOpen();
                if (!"k".equals(open.name)) {
                    refuse(400, "stream must open with <k>");
                    return;
                }
                if (open.attr("v") != null && unservedVersions.containsKey(open.attr("v"))) {
                    refuse(426, unservedVersions.get(open.attr("v")));
                    return;
                }
                if (open.attr("from") != null) {
                    synchronized (lock) {
                        Account a = accountByJid(open.attr("from"));
                        if (a == null || a.passkey == null || !a.passkey.equals(open.attr("p"))) {
                            refuse(401, "not authorized");
                            return;
                        }
                        if (a.bannedUntil > System.currentTimeMillis()) {
                            refuse(423, "temporarily banned");
                            return;
                        }
                        jid = a.jid();
                    }
                }
                write("<k ok=\"1\" ts=\"" + System.currentTimeMillis() + "\" sid=\"" + UUID.randomUUID() + "\">");
                Element stanza;
                while ((stanza = in.readStanza()) != null) {
                    handle(stanza);
                }
                write("</k>");
            } catch (IOException e) {
                // the client went away
            } finally {
                close();
            }
        }

        private void refuse(int code, String msg) throws IOException {
            write(new Element("k").attr("ok", "0").attr("code", code).attr("msg", msg).toXml());
            close();
        }

        private void handle(Element stanza) {
            switch (stanza.name) {
                case "iq":
                    Element answer = iq.handle(this, stanza);
                    Element query = stanza.children.isEmpty() ? null : stanza.children.get(0);
                    holdLate(query == null ? "" : query.attr("service") + "/" + query.attr("method"));
                    send(answer);
                    break;
                case "message":
                    handleMessage(stanza);
                    break;
                case "ping":
                    send(new Element("pong").attr("id", stanza.attr("id")));
                    break;
                default:
                    break;
            }
        }

        private void handleMessage(Element m) {
            String id = m.attr("id");
            if (jid == null) {
                send(new Element("ack").attr("id", id).attr("error", 401));
                return;
            }
            String type = m.attr("type");
            String to = m.attr("to");
            synchronized (lock) {
                if (m.child("body") != null && challenged(id)) {
                    return;
                }
                if ("groupchat".equals(type)) {
                    Group g = groups.get(to);
                    if (g == null || !g.members.contains(jid)) {
                        send(new Element("ack").attr("id", id).attr("error", 403));
                        return;
                    }
                    send(new Element("ack").attr("id", id));
                    for (String member : g.members) {
                        if (!member.equals(jid)) {
                            deliver(member, relay(m, g.jid), jid);
                        }
                    }
                    return;
                }
                // to the partner's alias in an anonymous chat: handed on from the sender's own alias, while it lasts
                String[] anon = iq.xiphias.matching.relayTarget(jid, to);
                if (anon != null) {
                    send(new Element("ack").attr("id", id));
                    if (anon[0] != null) {
                        deliver(anon[0], relay(m, null).attr("from", anon[1]), "receipt".equals(type) ? null : jid);
                    } else if (!"receipt".equals(type)) {
                        deliver(jid, new Element("message").attr("type", "error").attr("from", to).attr("id", id)
                                .attr("ts", System.currentTimeMillis()).add(new Element("error").attr("code", 404)), null);
                    }
                    return;
                }
                if ("receipt".equals(type)) {
                    send(new Element("ack").attr("id", id));
                    if (accountByJid(to) != null) {
                        Element receipt = relay(m, m.attr("g"));
                        deliver(to, receipt, null);
                    }
                    return;
                }
                send(new Element("ack").attr("id", id));
                Account target = accountByJid(to);
                if (target == null || target.blocked.contains(jid)) {
                    // undeliverable: the sender gets an error message for it
                    Element error = new Element("message").attr("type", "error").attr("from", to).attr("id", id)
                            .attr("ts", System.currentTimeMillis()).add(new Element("error").attr("code", 404));
                    deliver(jid, error, null);
                    return;
                }
                Element relayed = relay(m, null);
                // the spam rule: a sender someone reported for spam comes flagged to those who don't have him as a contact
                if (!target.roster.contains(jid)
                        && reports.stream().anyMatch(r -> jid.equals(r.attr("type")) && "spam".equals(r.childText("comment")))) {
                    relayed.add(new Element("flags").attr("ignoreSender", "true"));
                }
                deliver(target.jid(), relayed, jid);
            }
        }

        /**
         * The rule of the server's challenges: a user who sends more than CHALLENGE_MESSAGES messages within
         * CHALLENGE_WINDOW_MILLIS is asked to solve a captcha (the answer to his message names it, and his messages are
         * held back until it is solved); one who does so again after having solved one is banned for TEMP_BAN_MILLIS:
         * the answer to his message names the ban, his connection is closed and his logins refused until it ends.
         * True when the message was answered so.
         */
        private boolean challenged(String id) {
            Account a = accountByJid(jid);
            long now = System.currentTimeMillis();
            if (a.captcha != null) {
                String solved = captchas.get(a.captcha);
                if (!solvedCaptchas.remove(solved)) {
                    send(new Element("ack").attr("id", id).attr("error", 428).attr("challenge", "captcha").attr("url", a.captcha));
                    return true;
                }
                a.captcha = null;
                a.solvedCaptcha = true;
                return false;
            }
            a.recentMessages.add(now);
            a.recentMessages.removeIf(t -> t < now - CHALLENGE_WINDOW_MILLIS);
            if (a.recentMessages.size() <= CHALLENGE_MESSAGES) {
                return false;
            }
            a.recentMessages.clear();
            if (!a.solvedCaptcha) {
                a.captcha = newCaptcha();
                send(new Element("ack").attr("id", id).attr("error", 428).attr("challenge", "captcha").attr("url", a.captcha));
                return true;
            }
            a.bannedUntil = now + TEMP_BAN_MILLIS;
            send(new Element("ack").attr("id", id).attr("error", 423).attr("challenge", "temp-ban")
                    .attr("end", a.bannedUntil).attr("title", "Slow down")
                    .attr("body", "You sent too many messages in a short time, so you cannot chat for a moment.")
                    .attr("timer", "You can chat again in").attr("button", "Close").attr("button-expired", "Chat again"));
            close();
            return true;
        }

        /** The copy of a client's message that the server hands on: from the sender, stamped with server time. */
        private Element relay(Element m, String group) {
            Element copy = m.copy();
            copy.attrs.remove("to");
            copy.attrs.remove("cts");
            copy.attr("from", jid).attr("ts", System.currentTimeMillis());
            if (group != null) {
                copy.attr("g", group);
            }
            return copy;
        }

        void send(Element stanza) {
            if (stanza == null) {
                return;
            }
            try {
                write(stanza.toXml());
            } catch (IOException e) {
                close();
            }
        }

        private void write(String xml) throws IOException {
            synchronized (this) {
                out.write(xml);
                out.flush();
            }
        }

        void close() {
            sessions.remove(this);
            jid = null;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
