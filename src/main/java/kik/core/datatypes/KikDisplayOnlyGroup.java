/*
 * Holds group data for display only. It is built either from summary fields with just a member
 * count, or from a full member list, which fixes the count to the list size and sorts the members.
 * getName falls back to the hashtag for public groups with no name. getMemberCountStr produces a
 * count/capacity label.
 */
package kik.core.datatypes;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kik.core.util.StringUtils;

public class KikDisplayOnlyGroup {

    private String jid;
    private String hashtag;
    private String name;
    private String profPicUrl;
    private List<KikDisplayOnlyContact> members;
    private String inviteCode;
    private int memberCount;
    private String publicGroupJoinToken;
    /**
     * Both constructors overwrite this default with their maxGroupSize argument.
     */
    private int maxGroupSize = 50;

    /**
     * With this constructor, members and inviteCode stay null, so getMembers returns null.
     */
    public KikDisplayOnlyGroup(String hashtag, String name, int memberCount, String profPicUrl, String groupJid,
            String publicGroupJoinToken, int maxGroupSize) {
        this.hashtag = hashtag;
        this.publicGroupJoinToken = publicGroupJoinToken;
        this.name = name;
        this.memberCount = memberCount;
        this.profPicUrl = profPicUrl;
        this.jid = groupJid;
        this.publicGroupJoinToken =  publicGroupJoinToken;
        this.maxGroupSize = maxGroupSize;
    }

    public KikDisplayOnlyGroup(String hashtag, String name, String jid, String profPicUrl,
                               String inviteCode, List<KikDisplayOnlyContact> members, int maxGroupSize){
        this.hashtag = hashtag;
        this.name = name;
        this.jid = jid;
        this.members = members;
        // members must be non-null. The count is its size, and the list is not copied.
        this.memberCount = members.size();
        // Sorts the caller's list in place, so the caller sees the new order too.
        sortMembers();
        this.profPicUrl = profPicUrl;
        this.inviteCode = inviteCode;
        this.maxGroupSize = maxGroupSize;
    }

    public String getJid() {
        return jid;
    }

    public String getHashtag(){
        return this.hashtag;
    }

    public String getName() {
        // A public group with a null or empty name shows its hashtag instead.
        if (isPublicGroup() && StringUtils.isNullOrEmpty(name)){
            return getHashtag();
        }else{
            return name;
        }
    }

    public List<KikDisplayOnlyContact> getMembers(){
        return this.members;
    }

    public String getProfPicUrl(){
        return this.profPicUrl;
    }

    public String getInviteCode(){
        return this.inviteCode;
    }

    private void sortMembers(){
        // Orders super admins first, then regular admins, then everyone else. Members with the
        // same type are ordered by lowercased first name.
        Comparator<KikDisplayOnlyContact> comparator = (member1, member2) -> {
            if (member1.getMemberPermsType() != member2.getMemberPermsType()){
                if (member1.getMemberPermsType() == MemberPermissions.Type.SUPER_ADMIN){
                    return -1;
                }else if (member2.getMemberPermsType() == MemberPermissions.Type.SUPER_ADMIN){
                    return 1;
                }else if (member1.getMemberPermsType() == MemberPermissions.Type.REGULAR_ADMIN){
                    return -1;
                }else{
                    return 1;
                }
            }else{
                // First names must be non-null, or the sort throws.
                String name1 = member1.getFirstName().toLowerCase();
                String name2 = member2.getFirstName().toLowerCase();
                return name1.compareTo(name2);
            }
        };
        Collections.sort(members, comparator);
    }

    public String getMemberCountStr(){
        // The capacity shown never falls below the count: 12 members with max 50 gives "12/50",
        // and 60 members gives "60/60".
        return this.memberCount + "/" + Math.max(this.maxGroupSize, this.memberCount);
    }

    public boolean isPublicGroup(){
        // A group counts as public exactly when it has a non-empty hashtag.
        return !StringUtils.isNullOrEmpty(this.hashtag);
    }

    public String getPublicGroupJoinToken(){
        return this.publicGroupJoinToken;
    }

    public int getMaxGroupSize() {
        return maxGroupSize;
    }


}
