/*
 * Part of the chat server stand-in (see ChatServer): the group requests, <query xmlns="kik:groups:admin"> holding
 * one <g action="..." jid="...">. Actions: create (with <n>name</n>, <m>member jid</m>..., optional hashtag),
 * join (by hashtag or invite code), add, leave, kick, ban, unban, promote, demote, rename, dm, ack, get, check-hashtag.
 * Each change is told to the group's members as a groupchat message carrying <group-admin> and a <status> line; a
 * rename (and a promote or demote) also carries <roster-fetch/>, as the group's name reaches the clients with the roster (as does its picture,
 * once uploaded to the content host at group-pic/{group jid}: ChatServer tells the members then).
 */
package chatserver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class GroupHandlers {

    static final int MAX_MEMBERS = 50;

    private final ChatServer server;

    GroupHandlers(ChatServer server) {
        this.server = server;
    }

    void handle(ChatServer.Account me, Element q, Element answer) throws IqHandlers.IqError {
        Element g = q.child("g");
        if (g == null) {
            throw new IqHandlers.IqError(400, "modify", "no group");
        }
        String action = g.attr("action");
        if ("create".equals(action)) {
            create(me, g, answer);
            return;
        }
        if ("check-hashtag".equals(action)) {
            answer.add(new Element("hashtag").attr("available", byHashtag(g.attr("hashtag")) == null).text(g.attr("hashtag")));
            return;
        }
        ChatServer.Group group = find(g);
        if (group == null) {
            throw new IqHandlers.IqError("get".equals(action) ? 201 : 404, "cancel", "no such group");
        }
        String me_ = me.jid();
        String target = g.childText("m");
        switch (action == null ? "" : action) {
            case "get":
                break;
            case "join":
                if (group.banned.contains(me_)) {
                    throw new IqHandlers.IqError(401, "auth", "banned");
                }
                if (!group.members.contains(me_)) {
                    if (group.members.size() >= MAX_MEMBERS) {
                        throw new IqHandlers.IqError(404, "cancel", "full");
                    }
                    group.members.add(me_);
                    notifyChange(group, me_, list(me_), list(), me.username + " has joined the chat");
                }
                break;
            case "add":
                requireMember(group, me_);
                List<String> added = new ArrayList<>();
                for (Element m : g.all("m")) {
                    String jid = m.text();
                    if (server.accountByJid(jid) == null) {
                        throw new IqHandlers.IqError(202, "cancel", jid);
                    }
                    if (group.banned.contains(jid)) {
                        throw new IqHandlers.IqError(401, "auth", jid);
                    }
                    if (group.members.add(jid)) {
                        added.add(jid);
                    }
                }
                if (group.members.size() > MAX_MEMBERS) {
                    group.members.removeAll(added);
                    throw new IqHandlers.IqError(404, "cancel", "full");
                }
                if (!added.isEmpty()) {
                    notifyChange(group, me_, added, list(), me.username + " has added " + added.size() + " to the chat");
                }
                break;
            case "leave":
                if (!group.members.remove(me_)) {
                    throw new IqHandlers.IqError(103, "cancel", "not a member");
                }
                group.admins.remove(me_);
                notifyChange(group, me_, list(), list(me_), me.username + " has left the chat");
                server.deliverTo(me_, changeMessage(group, me_, list(), list(me_), "You have left the chat"));
                break;
            case "kick":
            case "ban":
                requireAdmin(group, me_);
                if (target == null || target.equals(group.superAdmin)) {
                    throw new IqHandlers.IqError(403, "auth", target);
                }
                boolean wasMember = group.members.remove(target);
                group.admins.remove(target);
                if ("ban".equals(action)) {
                    group.banned.add(target);
                }
                if (wasMember) {
                    notifyChange(group, me_, list(), list(target), me.username + " has removed a member from the chat");
                    server.deliverTo(target, changeMessage(group, me_, list(), list(target), "You have been removed from the chat"));
                }
                break;
            case "unban":
                requireAdmin(group, me_);
                group.banned.remove(target);
                break;
            case "promote":
            case "demote":
                if (!me_.equals(group.superAdmin)) {
                    throw new IqHandlers.IqError(403, "auth", "only the owner changes admins");
                }
                if (target == null || !group.members.contains(target)) {
                    throw new IqHandlers.IqError(404, "cancel", target);
                }
                if ("promote".equals(action)) {
                    group.admins.add(target);
                } else {
                    group.admins.remove(target);
                }
                // the app takes admin changes from the roster (a message's perms only with members added or removed)
                notifyChange(group, me_, list(), list(), null, "roster-fetch");
                break;
            case "rename":
                requireMember(group, me_);
                group.name = g.childText("n");
                notifyChange(group, me_, list(), list(), me.username + " has changed the group name to " + group.name,
                        "roster-fetch");
                break;
            case "dm":
                requireMember(group, me_);
                group.dmDisabled = "true".equals(g.attr("disabled"));
                break;
            case "ack":
                requireMember(group, me_);
                break;
            default:
                throw new IqHandlers.IqError(400, "modify", "unknown action " + action);
        }
        answer.add(describe(group));
    }

    private void create(ChatServer.Account me, Element g, Element answer) throws IqHandlers.IqError {
        String hashtag = g.attr("hashtag");
        if (hashtag != null && byHashtag(hashtag) != null) {
            throw new IqHandlers.IqError(409, "cancel", hashtag);
        }
        // the same client request id gives back the group already made for it
        String cgid = g.attr("cgid");
        for (ChatServer.Group existing : server.groups.values()) {
            if (cgid != null && cgid.equals(existing.cgid) && me.jid().equals(existing.superAdmin)) {
                answer.add(describe(existing));
                return;
            }
        }
        List<String> missing = new ArrayList<>();
        for (Element m : g.all("m")) {
            if (server.accountByJid(m.text()) == null) {
                missing.add(m.text());
            }
        }
        if (!missing.isEmpty()) {
            throw new IqHandlers.IqError(202, "cancel", String.join(",", missing));
        }
        ChatServer.Group group = new ChatServer.Group(UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                + "_g@" + ChatServer.GROUP_DOMAIN);
        group.name = g.childText("n");
        group.hashtag = hashtag;
        group.kinEnabled = hashtag != null && XiphiasHandlers.kinGroups().contains(XiphiasHandlers.bareHashtag(hashtag));
        group.superAdmin = me.jid();
        group.members.add(me.jid());
        for (Element m : g.all("m")) {
            group.members.add(m.text());
        }
        if (group.members.size() > MAX_MEMBERS) {
            throw new IqHandlers.IqError(404, "cancel", "full");
        }
        group.cgid = cgid;
        server.groups.put(group.jid, group);
        List<String> others = new ArrayList<>(group.members);
        notifyChange(group, me.jid(), others, list(), me.username + " has started the chat");
        answer.add(describe(group));
    }

    /**
     * The group named by jid, else by hashtag, else by invite code or by the join token the public group search
     * handed out (its invite code too).
     */
    private ChatServer.Group find(Element g) {
        ChatServer.Group group = g.attr("jid") == null ? null : server.groups.get(g.attr("jid"));
        if (group == null) {
            group = byHashtag(g.attr("hashtag"));
        }
        for (String code : new String[]{g.attr("code"), g.attr("token")}) {
            for (ChatServer.Group each : server.groups.values()) {
                if (group == null && each.inviteCode.equals(code)) {
                    group = each;
                }
            }
        }
        return group;
    }

    private ChatServer.Group byHashtag(String hashtag) {
        if (hashtag == null) {
            return null;
        }
        for (ChatServer.Group group : server.groups.values()) {
            if (group.hashtag != null && XiphiasHandlers.bareHashtag(hashtag).equals(XiphiasHandlers.bareHashtag(group.hashtag))) {
                return group;
            }
        }
        return null;
    }

    private static void requireMember(ChatServer.Group group, String jid) throws IqHandlers.IqError {
        if (!group.members.contains(jid)) {
            throw new IqHandlers.IqError(403, "auth", "not a member");
        }
    }

    private static void requireAdmin(ChatServer.Group group, String jid) throws IqHandlers.IqError {
        if (!jid.equals(group.superAdmin) && !group.admins.contains(jid)) {
            throw new IqHandlers.IqError(403, "auth", "not an admin");
        }
    }

    /** The group as answers (and the roster) describe it. */
    Element describe(ChatServer.Group group) {
        Element g = new Element("g").attr("jid", group.jid).attr("hashtag", group.hashtag)
                .attr("public", group.hashtag != null).attr("dm-disabled", group.dmDisabled).attr("code", group.inviteCode);
        g.addText("n", group.name);
        if (server.getUploadedContent("group-pic/" + group.jid) != null) {
            g.add(new Element("pic").attr("ts", server.getUploadTime("group-pic/" + group.jid)).text(server.getContentUrl() + "/group-pic/" + group.jid));
        }
        for (String m : group.members) {
            ChatServer.Account a = server.accountByJid(m);
            g.add(new Element("m").attr("s", m.equals(group.superAdmin)).attr("a", group.admins.contains(m))
                    .attr("first", a == null ? null : a.firstName != null ? a.firstName : a.username).text(m));
        }
        for (String b : group.banned) {
            g.addText("b", b);
        }
        return g;
    }

    /** Tells the members; each message also carries an empty element of each name in extras (e.g. roster-fetch). */
    void notifyChange(ChatServer.Group group, String actor, List<String> added, List<String> removed, String status,
                              String... extras) {
        for (String member : group.members) {
            Element msg = changeMessage(group, actor, added, removed, status);
            for (String extra : extras) {
                msg.add(new Element(extra));
            }
            server.deliverTo(member, msg);
        }
    }

    private Element changeMessage(ChatServer.Group group, String actor, List<String> added, List<String> removed, String status) {
        // no "creator": that names a one-to-one chat the group was made from, and this server makes groups afresh
        Element admin = new Element("group-admin").attr("jid", group.jid);
        admin.addText("name", group.name);
        for (String a : added) {
            admin.addText("added", a);
        }
        for (String r : removed) {
            admin.addText("removed", r);
        }
        for (String m : group.members) {
            admin.add(new Element("perm").attr("jid", m).attr("type", m.equals(group.superAdmin) ? "SUPER_ADMIN"
                    : group.admins.contains(m) ? "REGULAR_ADMIN" : "BASIC"));
        }
        Element msg = new Element("message").attr("type", "groupchat").attr("from", actor).attr("g", group.jid)
                .attr("id", UUID.randomUUID().toString()).attr("ts", System.currentTimeMillis());
        msg.add(admin);
        if (status != null) {
            msg.add(new Element("status").attr("jid", actor).text(status));
        }
        return msg;
    }

    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String i : items) {
            out.add(i);
        }
        return out;
    }
}
