/*
 * An immutable value for a sponsored user, holding an identifier given as a jid, a last-update
 * time, a campaign id and a promoted flag. equals and hashCode both cover all four fields, so two
 * records with a different time count as different.
 */
package kik.core.datatypes;

public class KikSponsoredUser {

    private String identifier;
    private long lastUpdated;
    private String campaignId;
    private boolean promoted;

    public KikSponsoredUser(String jid, long lastUpdated, String campaignId, boolean promoted) {
        this.identifier = jid;
        this.lastUpdated = lastUpdated;
        this.campaignId = campaignId;
        this.promoted = promoted;
    }

    public String getIdentifier() {
        return identifier;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public boolean isPromoted() {
        return promoted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KikSponsoredUser that = (KikSponsoredUser) o;

        if (promoted != that.promoted) return false;
        if (lastUpdated != that.lastUpdated) return false;
        // campaignId may be null on either side, but identifier is dereferenced directly, so
        // equals and hashCode expect a non-null identifier.
        if (campaignId != null ? !campaignId.equals(that.campaignId) : that.campaignId != null) return false;
        if (!identifier.equals(that.identifier)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = identifier.hashCode();
        // Folds the long into an int by XOR-ing its high and low 32 bits, matching the equality
        // test on lastUpdated.
        result = 31 * result + (int) (lastUpdated ^ (lastUpdated >>> 32));
        result = 31 * result + (campaignId != null ? campaignId.hashCode() : 0);
        result = 31 * result + (promoted ? 1 : 0);
        return result;
    }
}
