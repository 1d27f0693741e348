/*
 * Part of the chat server stand-in (see ChatServer): answers the clients' <iq> requests from the server's state.
 * Each request's <query xmlns="..."> names what is asked; the answer is <iq type="result"> around a query of the
 * same xmlns, or <iq type="error"> around <error code="..." type="..."> (with <context> text where the code needs one).
 */
package chatserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

final class IqHandlers {

    private final ChatServer server;
    private final SecureRandom random = new SecureRandom();
    final XiphiasHandlers xiphias;

    IqHandlers(ChatServer server) {
        this.server = server;
        this.xiphias = new XiphiasHandlers(server);
    }

    /** Thrown by a handler to answer with an error. */
    static final class IqError extends Exception {
        final int code;
        final String type;
        final String context;

        IqError(int code, String type, String context) {
            super("error " + code);
            this.code = code;
            this.type = type;
            this.context = context;
        }
    }

    Element handle(ChatServer.Session session, Element iq) {
        Element query = iq.children.isEmpty() ? null : iq.children.get(0);
        String xmlns = query == null ? null : query.attr("xmlns");
        Element answer = new Element("query").attr("xmlns", xmlns);
        try {
            synchronized (server.lock) {
                if (xmlns == null) {
                    throw new IqError(400, "modify", "empty request");
                }
                switch (xmlns) {
                    case "kik:iq:register":
                        register(query, answer);
                        break;
                    case "kik:iq:login":
                        login(query, answer);
                        break;
                    case "kik:iq:verify-phone":
                        verifyPhone(query, answer);
                        break;
                    case "kik:iq:xiphias:bridge":
                        xiphias.handle(session.jid == null ? null : server.accountByJid(session.jid), query, answer);
                        break;
                    default:
                        ChatServer.Account me = session.jid == null ? null : server.accountByJid(session.jid);
                        if (me == null) {
                            throw new IqError(401, "auth", "not logged in");
                        }
                        loggedIn(me, xmlns, query, answer);
                }
            }
        } catch (IqError e) {
            Element error = new Element("error").attr("code", e.code).attr("type", e.type);
            if (e.code == 503) {
                error.add(new Element("service-unavailable").attr("disabled", "true"));
            }
            error.addText("context", e.context);
            return new Element("iq").attr("type", "error").attr("id", iq.attr("id")).add(error);
        }
        // addressed to the user of the connection, as the stream opened
        return new Element("iq").attr("type", "result").attr("id", iq.attr("id")).attr("to", session.jid).add(answer);
    }

    private void loggedIn(ChatServer.Account me, String xmlns, Element q, Element answer) throws IqError {
        switch (xmlns) {
            case "kik:iq:QoS":
                qos(me, q, answer);
                break;
            case "kik:iq:user-profile":
                userProfile(me, q, answer);
                break;
            case "kik:iq:friend":
                friend(me, q, answer);
                break;
            case "kik:groups:admin":
                new GroupHandlers(server).handle(me, q, answer);
                break;
            case "kik:iq:convos":
                convos(me, q, answer);
                break;
            case "kik:iq:push":
                String token = q.childText("token");
                if (token == null || token.isEmpty()) {
                    throw new IqError(400, "modify", "no token");
                }
                me.pushToken = token;
                break;
            case "kik:iq:report":
                server.reports.add(q.copy().attr("from", me.jid()));
                break;
            case "kik:iq:link-moderation":
                linkModeration(q, answer);
                break;
            case "kik:iq:address-book":
                addressBook(me, q, answer);
                break;
            default:
                throw new IqError(501, "cancel", "unknown request " + xmlns);
        }
    }

    private void register(Element q, Element answer) throws IqError {
        String username = q.childText("username");
        String passkey = q.childText("passkey");
        if (isEmpty(username) || isEmpty(passkey)) {
            throw new IqError(400, "modify", "username and password are needed");
        }
        if (server.accountByName(username) != null) {
            throw new IqError(409, "cancel", "username");
        }
        String email = q.childText("email");
        if (!isEmpty(email) && server.accountByName(email) != null) {
            throw new IqError(201, "cancel", "email");
        }
        // a verified phone number comes as the reference its verification answered with
        String reference = q.childText("phone-verification-ref");
        String verifiedPhone = null;
        if (!isEmpty(reference)) {
            verifiedPhone = server.pendingPhoneCodes.remove("verified:" + reference);
            if (verifiedPhone == null) {
                throw new IqError(400, "modify", "phone verification");
            }
        } else if (q.child("captcha-required") != null) {
            // the rule: a user who skipped the phone verification solves a captcha, then sends the registration again
            // with the address the solved captcha led to
            String solution = q.childText("captcha-solution");
            if (isEmpty(solution) || !server.solvedCaptchas.remove(solution)) {
                throw new IqError(428, "auth", server.newCaptcha());
            }
        }
        String node = username.toLowerCase().replaceAll("[^a-z0-9._]", "_") + "_" + Integer.toString(server.accountsByNode.size() + 1, 36);
        ChatServer.Account a = new ChatServer.Account(node);
        a.username = username;
        a.passkey = passkey;
        a.emailPasskey = q.childText("passkey-e");
        a.email = email;
        a.firstName = q.childText("first");
        a.lastName = q.childText("last");
        a.verifiedPhone = verifiedPhone;
        server.accountsByNode.put(node, a);
        answer.addText("node", node);
    }

    private void login(Element q, Element answer) throws IqError {
        String name = q.childText("username");
        ChatServer.Account a = server.accountByName(name);
        if (a == null) {
            throw new IqError(404, "cancel", "no such user");
        }
        String passkey = name.equalsIgnoreCase(a.email) ? a.emailPasskey : a.passkey;
        if (passkey == null || !passkey.equals(q.childText("passkey"))) {
            throw new IqError(401, "auth", "wrong password");
        }
        answer.addText("node", a.node);
        profile(a, answer);
    }

    private static void profile(ChatServer.Account a, Element answer) {
        answer.addText("username", a.username).addText("email", a.email).addText("first", a.firstName)
                .addText("last", a.lastName).addText("email-confirmed", a.emailConfirmed)
                .addText("notify-new-people", a.notifyNewPeople);
    }

    private void userProfile(ChatServer.Account me, Element q, Element answer) throws IqError {
        String email = q.childText("email");
        if (email != null) {
            ChatServer.Account other = server.accountByName(email);
            if (other != null && other != me) {
                throw new IqError(201, "cancel", "email");
            }
            if (!email.equalsIgnoreCase(me.email)) {
                me.emailConfirmed = false;
            }
            me.email = email;
        }
        if (q.childText("first") != null) {
            me.firstName = q.childText("first");
        }
        if (q.childText("last") != null) {
            me.lastName = q.childText("last");
        }
        String passkey = q.childText("passkey");
        if (passkey != null) {
            me.passkey = passkey;
        }
        if (q.childText("passkey-e") != null) {
            me.emailPasskey = q.childText("passkey-e");
        }
        if (q.childText("notify-new-people") != null) {
            me.notifyNewPeople = Boolean.parseBoolean(q.childText("notify-new-people"));
        }
        profile(me, answer);
        if (server.getUploadedContent("profile-pic/" + me.node) != null) {
            answer.addText("pic", server.getContentUrl() + "/profile-pic/" + me.node);
        }
    }

    /**
     * Contact lookups by jid or username (found users go into the asker's roster when asked to); remove, block and
     * unblock of one user; with none of them, the whole roster with the blocked users.
     */
    private void friend(ChatServer.Account me, Element q, Element answer) throws IqError {
        for (String op : new String[]{"remove", "block", "unblock"}) {
            Element change = q.child(op);
            if (change != null) {
                ChatServer.Account a = server.accountByJid(change.attr("jid"));
                if (a == null) {
                    throw new IqError(404, "cancel", change.attr("jid"));
                }
                if (op.equals("remove")) {
                    me.roster.remove(a.jid());
                } else if (op.equals("block")) {
                    me.blocked.add(a.jid());
                } else {
                    me.blocked.remove(a.jid());
                }
                answer.add(item(a, me));
                return;
            }
        }
        List<Element> items = q.all("item");
        if (items.isEmpty()) {
            // the whole roster, and the blocked users outside it, then the user's groups
            Set<String> jids = new java.util.LinkedHashSet<>(me.roster);
            jids.addAll(me.blocked);
            for (String jid : jids) {
                ChatServer.Account a = server.accountByJid(jid);
                if (a != null) {
                    answer.add(item(a, me));
                }
            }
            GroupHandlers groups = new GroupHandlers(server);
            for (ChatServer.Group group : server.groups.values()) {
                if (group.members.contains(me.jid())) {
                    answer.add(groups.describe(group));
                }
            }
            return;
        }
        for (Element item : items) {
            ChatServer.Account a = item.attr("jid") != null ? server.accountByJid(item.attr("jid"))
                    : server.accountByName(item.attr("username"));
            String alias = a == null ? xiphias.matching.aliasName(me.jid(), item.attr("jid")) : null;
            if (alias != null) {
                // the partner of an anonymous chat, known by the alias's name only
                answer.add(new Element("item").attr("jid", item.attr("jid")).attr("first", alias));
                continue;
            }
            if (a == null) {
                throw new IqError(404, "cancel", item.attr("jid") != null ? item.attr("jid") : item.attr("username"));
            }
            if ("true".equals(item.attr("add"))) {
                me.roster.add(a.jid());
            }
            answer.add(item(a, me));
        }
    }

    private Element item(ChatServer.Account a, ChatServer.Account me) {
        return new Element("item").attr("jid", a.jid()).attr("username", a.username).attr("first", a.firstName)
                .attr("last", a.lastName).attr("blocked", me.blocked.contains(a.jid()))
                .attr("roster", me.roster.contains(a.jid())).attr("bot", a.bot ? "true" : null)
                .attr("pic", server.getUploadedContent("profile-pic/" + a.node) == null ? null : server.getContentUrl() + "/profile-pic/" + a.node)
                .attr("pic-ts", server.getUploadTime("profile-pic/" + a.node));
    }

    private void convos(ChatServer.Account me, Element q, Element answer) {
        for (Element c : q.children) {
            String jid = c.attr("jid");
            if ("mute".equals(c.name)) {
                me.mutes.put(jid, parseLong(c.attr("until"), 0));
            } else if ("unmute".equals(c.name)) {
                me.mutes.remove(jid);
            }
        }
        if ("true".equals(q.attr("status")) || q.children.isEmpty() || !q.all("jid").isEmpty()) {
            Set<String> asked = new HashSet<>();
            for (Element j : q.all("jid")) {
                asked.add(j.text());
            }
            for (java.util.Map.Entry<String, Long> m : me.mutes.entrySet()) {
                if (asked.isEmpty() || asked.contains(m.getKey())) {
                    answer.add(new Element("convo").attr("jid", m.getKey()).attr("muted", true).attr("until", m.getValue()));
                }
            }
        }
    }

    /** How long a client may keep a link's verdict. */
    static final long LINK_VERDICT_MILLIS = 60 * 60 * 1000L;

    /** One verdict a url: a warning when a moderator flagged its host or a domain above it. */
    private void linkModeration(Element q, Element answer) {
        long expires = System.currentTimeMillis() + LINK_VERDICT_MILLIS;
        for (Element u : q.all("url")) {
            String url = u.text();
            String[] warning = null;
            String host = null;
            try {
                host = new java.net.URI(url.trim()).getHost();
            } catch (java.net.URISyntaxException | NullPointerException ignored) {
            }
            while (host != null && warning == null) {
                warning = server.flaggedLinkHosts.get(host.toLowerCase());
                int dot = host.indexOf('.');
                host = dot < 0 ? null : host.substring(dot + 1);
            }
            Element link = new Element("link").attr("url", url).attr("warn", warning != null).attr("expires", expires);
            if (warning != null) {
                link.attr("title", warning[0]).attr("body", warning[1]).attr("source", warning[2]);
            }
            answer.add(link);
        }
    }

    /**
     * Address book matching: keeps the user's own number (my-phone) and the phone numbers and email addresses of the
     * user's address book (each upload adds to the ones before), and answers with every other user whose own number
     * or email address is among them, as roster items.
     */
    private void addressBook(ChatServer.Account me, Element q, Element answer) {
        String myPhone = q.childText("my-phone");
        if (!isEmpty(myPhone)) {
            me.phone = phoneDigits(myPhone);
        }
        for (Element entry : q.all("entry")) {
            String value = entry.text().trim();
            if ("phone".equals(entry.attr("type"))) {
                me.addressBookPhones.add(phoneDigits(value));
            } else if ("email".equals(entry.attr("type"))) {
                me.addressBookEmails.add(value.toLowerCase(java.util.Locale.US));
            }
        }
        for (ChatServer.Account a : server.accountsByNode.values()) {
            if (a == me) {
                continue;
            }
            boolean byPhone = !isEmpty(a.phone) && me.addressBookPhones.contains(a.phone);
            boolean byEmail = !isEmpty(a.email) && me.addressBookEmails.contains(a.email.toLowerCase(java.util.Locale.US));
            if (byPhone || byEmail) {
                answer.add(item(a, me));
                // each match also reaches the user as a message from the matched user, attributed to the address book
                server.deliverTo(me.jid(), new Element("message").attr("type", "chat").attr("from", a.jid())
                        .attr("to", me.jid()).attr("id", UUID.randomUUID().toString()).attr("ts", System.currentTimeMillis())
                        .add(new Element("friend-attribution").attr("type", "address-book-matching")));
            }
        }
    }

    /** A phone number as its digits only, so that "+1 555 010" and "+1555010" are the same number. */
    static String phoneDigits(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    /** Phone verification: the first request stores a code for the number; the second checks it. */
    private void verifyPhone(Element q, Element answer) throws IqError {
        String reference = q.childText("reference");
        if (reference == null) {
            String phone = q.childText("country-code") + q.childText("number");
            String code = String.format("%06d", random.nextInt(1000000));
            String ref = UUID.randomUUID().toString();
            server.pendingPhoneCodes.put(phone, code);
            server.pendingPhoneCodes.put("ref:" + ref, phone);
            answer.addText("reference", ref);
            return;
        }
        String phone = server.pendingPhoneCodes.get("ref:" + reference);
        if (phone == null) {
            throw new IqError(400, "modify", "unknown reference");
        }
        if (!server.pendingPhoneCodes.get(phone).equals(q.childText("code"))) {
            throw new IqError(401, "auth", "wrong code");
        }
        server.pendingPhoneCodes.remove("ref:" + reference);
        server.pendingPhoneCodes.remove(phone);
        // the answer's reference stands for the verified number
        String verified = UUID.randomUUID().toString();
        server.pendingPhoneCodes.put("verified:" + verified, phone);
        answer.addText("reference", verified);
    }

    /** Acks what the client names, then returns what is still queued for it. */
    private void qos(ChatServer.Account me, Element q, Element answer) {
        Element acks = q.child("msg-acks");
        if (acks != null) {
            Set<String> ids = new HashSet<>();
            for (Element sender : acks.all("sender")) {
                for (Element ack : sender.all("ack-id")) {
                    ids.add(ack.text());
                }
            }
            server.ack(me.jid(), ids);
        }
        Element msgs = new Element("msgs").attr("more", false).attr("poll", 0);
        List<ChatServer.Queued> queue = server.queues.get(me.jid());
        if (queue != null) {
            for (ChatServer.Queued queued : new ArrayList<>(queue)) {
                msgs.add(queued.stanza.copy());
            }
        }
        answer.add(msgs);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static long parseLong(String s, long fallback) {
        try {
            return s == null ? fallback : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
