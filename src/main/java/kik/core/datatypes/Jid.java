/*
 * Parses and holds an address of the form node@domain/resource. The identifier node@domain is kept
 * apart from the full string. Equality and hashing use only node and domain, so the same user on
 * different resources compares equal. fromString returns null on malformed input instead of
 * throwing. The conversion methods rebuild the text and parse it into the BareJid and FullJid
 * library types.
 */
package kik.core.datatypes;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.core.network.xmpp.jid.FullJid;
import com.fenterex.core.network.xmpp.jid.JidFormatException;

import org.jetbrains.annotations.Nullable;

public class Jid {
    private final String domain;
    private final String node;
    private final String resource;
    private final String jid;
    private final String identifier;

    public Jid(String node, String domain, String resource) {
        this.domain = domain;
        this.node = node;
        this.resource = resource;

        // The check runs after assignment but before any string building, so a Jid never exists
        // without a node and a domain.
        if (this.node == null || this.domain == null) {
            throw new IllegalArgumentException("Node and domain of JID must not be null");
        }

        String jidBuild = this.domain;
        if (node != null) {
            jidBuild = node + '@' + jidBuild;
        }
        // The "/resource" suffix is added only for a non-empty resource. The identifier on the
        // next lines never has one.
        if (this.resource != null && this.resource.length() > 0) {
            jidBuild += '/' + this.resource;
        }

        this.jid = jidBuild;
        this.identifier = this.node + '@' + this.domain;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return node + '@' + domain + '/' + resource;
    }

    @Nullable
    public static Jid fromString(String sourceJid) {
        try {
            int endOfNode = sourceJid.indexOf('@');
            int endOfDomain;
            int endOfResource;
            String node;
            String domain;
            String resource;

            // The node must be at least two characters long. An '@' at index 0 or 1, or no '@',
            // leaves node null, and the method then returns null.
            if (endOfNode >= 2) {
                node = sourceJid.substring(0, endOfNode);
            } else {
                node = null;
            }
            endOfDomain = sourceJid.indexOf('/');
            if (endOfDomain >= 0) {
                if (endOfDomain != sourceJid.length() - 1) {
                    endOfResource = endOfDomain + 1;
                    resource = sourceJid.substring(endOfResource, sourceJid.length());
                    // A resource shorter than four characters is replaced by the literal text
                    // "null". For "ab@d/xyzw" the resource "xyzw" is kept, the node is "ab" and
                    // the domain is "d".
                    if (resource.length() < 4) {
                        resource = "null";
                    }
                }
                else {
                    resource = null;
                    // With a trailing '/', the domain range becomes empty, so for "ab@d/" the
                    // domain is "" and the method returns null.
                    endOfDomain = endOfNode + 1;
                }

            } else {
                endOfDomain = sourceJid.length();
                resource = null;
            }
            domain = sourceJid.substring(endOfNode + 1, endOfDomain);

            if ("".equals(node) || node == null) {
                return null;
            }
            if ("".equals(domain)) {
                return null;
            }
            return new Jid(node, domain, resource);
        }
        catch (Exception e) {
            return null;
        }
    }

    public static boolean isValid(String sourceJid) {
        final Jid newJid = Jid.fromString(sourceJid);
        return newJid != null;
    }

    public String getJid() {
        return this.jid;
    }

    public String getNode() {
        return this.node;
    }

    public String getDomain() {
        return this.domain;
    }

    public String getResource() {
        return this.resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Jid) {
            return equals((Jid)o);
        }
        return false;
    }

    public boolean equals(Jid other) {
        if (other == null) {
            return false;
        }

        if (other == this) {
            return true;
        }

        return this.node.equals(other.node) &&
                this.domain.equals(other.domain);
    }

    @Override
    public int hashCode() {
        // Only node and domain are hashed, matching equals, which ignores the resource.
        return this.node.hashCode() ^ (this.domain.hashCode() << 16);
    }

    public static Jid fromBareJid(BareJid bareJid) {
        return fromString(bareJid.toString());
    }

    public static Jid fromFullJid(FullJid fullJid) {
        return fromString(fullJid.toString());
    }

    public BareJid toBareJid() {
        if (this.domain == null || this.domain.length() == 0) {
            throw new JidFormatException("Missing domain in bare JID");
        }
        return BareJid.fromString(this.getNode() + '@' + this.getDomain());
    }

    public FullJid toFullJid() {
        // A full JID needs a non-empty resource; otherwise this throws instead of returning a
        // value.
        if (this.resource == null || this.resource.length() == 0) {
            throw new JidFormatException("Missing domain in full JID");
        }
        if (this.domain == null || this.domain.length() == 0) {
            throw new JidFormatException("Missing domain in full JID");
        }
        return FullJid.fromString(this.getNode() + '@' + this.getDomain() + '/' + this.resource);
    }

}
