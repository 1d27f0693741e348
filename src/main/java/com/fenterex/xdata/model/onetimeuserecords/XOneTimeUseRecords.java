/*
 * Stores a set of optional yes/no flags and one nested list of string-keyed entries, and converts
 * them to and from protostuff's tagged binary form. Each of the three classes keeps plain getter
 * and setter state and has a static anonymous Schema that does the actual encoding. writeTo emits
 * only non-null fields under fixed numbers. mergeFrom reads numbers until the end marker 0 and
 * assigns or appends each value. The outer record holds PGDMTooltipShownBins as field 12, and that
 * class repeats GroupBinId as its field 1. Java serialization goes through the same schemas in
 * readExternal and writeExternal, so both paths share one wire layout.
 */
package com.fenterex.xdata.model.onetimeuserecords;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Outer record. Every flag is a boxed Boolean so that null can mean never recorded, and writeTo
 * then leaves that field out of the output. Setters assign in place and return this, and no method
 * checks or copies its argument.
 */
public final class XOneTimeUseRecords implements Message<XOneTimeUseRecords>, Externalizable
{

    /**
     * Nested message holding a list of GroupBinId entries, stored by the outer record under field
     * 12. A null list and an empty list both serialize to nothing, so an empty list comes back as
     * null after a round trip.
     */
    public static final class PGDMTooltipShownBins implements Message<PGDMTooltipShownBins>, Externalizable
    {

        /**
         * Single-field message whose only content is the string localPart, written as field 1 when
         * it is non-null.
         */
        public static final class GroupBinId implements Message<GroupBinId>, Externalizable
        {

            /**
             * Returns the shared stateless schema. The enclosing schema uses it to read and write
             * each entry of the bins list.
             */
            public static Schema<GroupBinId> getSchema()
            {
                return SCHEMA;
            }

            public static GroupBinId getDefaultInstance()
            {
                return DEFAULT_INSTANCE;
            }

            /**
             * Shared instance made by the no-arg constructor. Because setLocalPart changes the
             * object in place, setting a value on it would change it for every holder of this
             * reference.
             */
            static final GroupBinId DEFAULT_INSTANCE = new GroupBinId();


            /**
             * Null means absent: writeTo skips it, and decoding leaves it null unless field 1
             * appears in the stream.
             */
            String localPart;


            /**
             * Public no-arg constructor. Externalizable needs it to create the object before
             * calling readExternal, and the schema's newMessage needs it too.
             */
            public GroupBinId()
            {

            }

            // localPart

            public String getLocalPart()
            {
                return localPart;
            }

            public GroupBinId setLocalPart(String localPart)
            {
                this.localPart = localPart;
                return this;
            }

            // java serialization

            @Override
            public void readExternal(ObjectInput in) throws IOException
            {
                // Reads a length-prefixed message in protostuff's graph format and merges it into
                // this instance, so a localPart absent from the stream keeps its current value. It
                // pairs with writeExternal, which writes the same delimited format.
                GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
            }

            @Override
            public void writeExternal(ObjectOutput out) throws IOException
            {
                // Writes a length prefix, then the fields that SCHEMA.writeTo produces. A null
                // localPart gives an empty body.
                GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
            }

            // message method

            public Schema<GroupBinId> cachedSchema()
            {
                // Returns the same object as getSchema, available on an instance as the Message
                // interface requires.
                return SCHEMA;
            }

            /**
             * Holds no state except the name lookup table, so one instance serves every
             * GroupBinId.
             */
            static final Schema<GroupBinId> SCHEMA = new Schema<GroupBinId>()
            {
                // schema methods

                public GroupBinId newMessage()
                {
                    return new GroupBinId();
                }

                public Class<GroupBinId> typeClass()
                {
                    return GroupBinId.class;
                }

                public String messageName()
                {
                    // Simple name is GroupBinId. messageFullName below returns the binary class
                    // name, which for this nested class ends in
                    // XOneTimeUseRecords$PGDMTooltipShownBins$GroupBinId, with dollar separators.
                    return GroupBinId.class.getSimpleName();
                }

                public String messageFullName()
                {
                    return GroupBinId.class.getName();
                }

                public boolean isInitialized(GroupBinId message)
                {
                    // No field is required, so validation never rejects a message.
                    return true;
                }

                public void mergeFrom(Input input, GroupBinId message) throws IOException
                {
                    // The loop has no exit test of its own. It ends only when readFieldNumber
                    // returns 0, the end-of-message marker.
                    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
                    {
                        switch(number)
                        {
                            case 0:
                                return;
                            case 1:
                                // If field 1 occurs more than once, each read overwrites the last,
                                // so the final occurrence wins.
                                message.localPart = input.readString();
                                break;
                            default:
                                // Unknown numbers go to the input's handler instead of ending the
                                // loop, so data that carries extra fields can still be read.
                                input.handleUnknownField(number, this);
                        }
                    }
                }

                public void writeTo(Output output, GroupBinId message) throws IOException
                {
                    // The null check keeps an unset value off the wire entirely instead of writing
                    // an empty string. The false flag marks field 1 as not repeated.
                    if(message.localPart != null)
                        output.writeString(1, message.localPart, false);
                }

                public String getFieldName(int number)
                {
                    switch(number)
                    {
                        // This number must match the case in mergeFrom, the number in writeTo and
                        // the FIELD_NUMBERS entry. Any other number gives null.
                        case 1:
                            return "localPart";
                        default:
                            return null;
                    }
                }

                public int getFieldNumber(String fieldName)
                {
                    // A name not in the table maps to 0. No field uses 0, so callers read it as
                    // not found.
                    Integer n = FIELD_NUMBERS.get(fieldName);
                    return n == null ? 0 : n.intValue();
                }

                // Must stay declared above the initializer block that fills it, because that block
                // reads this field when each schema instance is built.
                final HashMap<String, Integer> FIELD_NUMBERS = new HashMap();

                {

                    // Only entry. getFieldNumber gets all its answers from this table.
                    FIELD_NUMBERS.put("localPart", 1);
                }

            };

        }

        /**
         * Schema used by the outer record's field 12 to read and write this nested message.
         */
        public static Schema<PGDMTooltipShownBins> getSchema()
        {
            return SCHEMA;
        }

        public static PGDMTooltipShownBins getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared instance. addBins and setBinsList change it in place, so calling them on this
         * reference would affect every caller that uses it.
         */
        static final PGDMTooltipShownBins DEFAULT_INSTANCE = new PGDMTooltipShownBins();


        /**
         * Stays null until the first addBins call or the first decoded field 1. setBinsList stores
         * the caller's list itself, so later addBins calls append to that same list object.
         */
        List<GroupBinId> bins;


        public PGDMTooltipShownBins()
        {

        }

        // bins

        public List<GroupBinId> getBinsList()
        {
            return bins;
        }

        /**
         * No copy is made. The caller and this message then share the list, and changes through
         * either side show up in the next writeTo.
         */
        public PGDMTooltipShownBins setBinsList(List<GroupBinId> bins)
        {
            this.bins = bins;
            return this;
        }

        /**
         * With a null list, any index returns null; for example, getBins(5) on a fresh instance
         * gives null. With a non-null list the call goes to List.get, which throws
         * IndexOutOfBoundsException for an index outside 0 to size minus 1.
         */
        public GroupBinId getBins(int index)
        {
            return bins == null ? null : bins.get(index);
        }

        public int getBinsCount()
        {
            // Treats a null list as zero entries, so callers can loop from 0 to this count without
            // a null check.
            return bins == null ? 0 : bins.size();
        }

        /**
         * The parameter shadows the field, which is why the list is reached through this.
         */
        public PGDMTooltipShownBins addBins(GroupBinId bins)
        {
            // Creates the list on the first add. A null element is accepted here, but writeTo
            // later drops it.
            if(this.bins == null)
                this.bins = new ArrayList<GroupBinId>();
            this.bins.add(bins);
            return this;
        }

        // java serialization

        @Override
        public void readExternal(ObjectInput in) throws IOException
        {
            // Merging appends decoded entries to any existing list instead of replacing it,
            // because the schema's mergeFrom adds to bins.
            GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException
        {
            // Delimited graph encoding of the whole list. Null entries are left out, as writeTo
            // below shows.
            GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
        }

        // message method

        public Schema<PGDMTooltipShownBins> cachedSchema()
        {
            return SCHEMA;
        }

        /**
         * Shared schema for the list message. It delegates each entry to GroupBinId's schema.
         */
        static final Schema<PGDMTooltipShownBins> SCHEMA = new Schema<PGDMTooltipShownBins>()
        {
            // schema methods

            public PGDMTooltipShownBins newMessage()
            {
                return new PGDMTooltipShownBins();
            }

            public Class<PGDMTooltipShownBins> typeClass()
            {
                return PGDMTooltipShownBins.class;
            }

            public String messageName()
            {
                return PGDMTooltipShownBins.class.getSimpleName();
            }

            public String messageFullName()
            {
                return PGDMTooltipShownBins.class.getName();
            }

            public boolean isInitialized(PGDMTooltipShownBins message)
            {
                // No required fields, so every instance passes, including one whose list is null.
                return true;
            }

            public void mergeFrom(Input input, PGDMTooltipShownBins message) throws IOException
            {
                // Runs until readFieldNumber returns 0. Each field 1 met along the way adds one
                // entry.
                for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
                {
                    switch(number)
                    {
                        case 0:
                            return;
                        case 1:
                            // The list is created only when the first entry arrives, so a message
                            // with no entries decodes with bins still null.
                            if(message.bins == null)
                                message.bins = new ArrayList<GroupBinId>();
                            // Passing null makes mergeObject build a fresh GroupBinId through that
                            // schema's newMessage, so each occurrence of field 1 becomes a
                            // separate entry. Duplicates are kept, in stream order.
                            message.bins.add(input.mergeObject(null, GroupBinId.getSchema()));
                            break;
                        default:
                            // Unknown numbers are handed off so the loop can go on to later
                            // fields.
                            input.handleUnknownField(number, this);
                    }
                }
            }

            public void writeTo(Output output, PGDMTooltipShownBins message) throws IOException
            {
                // A null list writes nothing, which gives the same bytes as an empty list.
                if(message.bins != null)
                {
                    for(GroupBinId bins : message.bins)
                    {
                        // Null entries are dropped. A list [a, null, b] is written as two entries
                        // and reads back as [a, b], which shifts every index after the gap. The
                        // true flag marks field 1 as repeated.
                        if(bins != null)
                            output.writeObject(1, bins, GroupBinId.getSchema(), true);
                    }
                }
            }

            public String getFieldName(int number)
            {
                switch(number)
                {
                    case 1:
                        // Must match case 1 in mergeFrom and the FIELD_NUMBERS entry. Any other
                        // number gives null.
                        return "bins";
                    default:
                        return null;
                }
            }

            public int getFieldNumber(String fieldName)
            {
                // A name not in the table maps to 0, the value that ends a mergeFrom loop, so it
                // can never be confused with a real field.
                Integer n = FIELD_NUMBERS.get(fieldName);
                return n == null ? 0 : n.intValue();
            }

            // Must stay above the initializer block that fills it, since that block reads this
            // field.
            final HashMap<String, Integer> FIELD_NUMBERS = new HashMap();

            {

                FIELD_NUMBERS.put("bins", 1);
            }

        };

    }

    /**
     * Schema shared by every XOneTimeUseRecords. Its writeTo and mergeFrom hold the number for
     * each of the 22 fields.
     */
    public static Schema<XOneTimeUseRecords> getSchema()
    {
        return SCHEMA;
    }

    public static XOneTimeUseRecords getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance. Every setter changes the object in place and returns it, so calling a
     * setter on this reference would change it for all callers.
     */
    static final XOneTimeUseRecords DEFAULT_INSTANCE = new XOneTimeUseRecords();

    
    /**
     * Each Boolean flag has three states: null (absent and skipped by writeTo), TRUE or FALSE.
     * Decoding an explicit false gives Boolean.FALSE, not null, so a caller must test for null
     * before unboxing into a boolean.
     */
    Boolean publicGroupsTutorialShown;

    Boolean newChatsReadReceiptsTutorialShown;

    Boolean chatsRestoredTutorialShown;

    Boolean pullToSearchTutorialShown;

    Boolean publicGroupsUgcDialogueShown;

    Boolean profileFramesPhotoPreviewTooltipShown;

    Boolean emojiStatusSettingsTooltipShown;

    Boolean suggestedResponseTooltipShown;

    Boolean newChatsPublicGroupDirectMessagesTooltipShown;

    Boolean messageListPublicGroupDirectMessagesTooltipShown;

    Boolean privacyControlPublicGroupDirectMessagesModalShown;

    /**
     * The only field that is not a Boolean. It holds the nested bins message, encoded as field 12.
     */
    PGDMTooltipShownBins privacyControlPublicGroupDirectMessagesTooltipShown;

    Boolean themeTooltipShown;

    Boolean kinMarketplaceShown;

    Boolean meetNewPeopleTermsAccepted;

    Boolean botInGroupTooltipShown;

    Boolean adminTippingTooltipShown;

    Boolean meetNewPeopleShareUsernameModalShown;

    Boolean meetNewPeopleMatchBarShown;

    Boolean firstTimeTippingScreenShown;

    Boolean meetNewPeopleAddFriendModalShown;

    Boolean meetNewPeopleKinRewardDialogShown;


    /**
     * Public no-arg constructor, needed by Externalizable and by the schema's newMessage.
     */
    public XOneTimeUseRecords()
    {

    }

    // publicGroupsTutorialShown

    public Boolean getPublicGroupsTutorialShown()
    {
        return publicGroupsTutorialShown;
    }

    /**
     * Setters return this so calls can chain; for example, new
     * XOneTimeUseRecords().setThemeTooltipShown(true).setKinMarketplaceShown(false) sets fields 13
     * and 14 and leaves the rest null.
     */
    public XOneTimeUseRecords setPublicGroupsTutorialShown(Boolean publicGroupsTutorialShown)
    {
        this.publicGroupsTutorialShown = publicGroupsTutorialShown;
        return this;
    }

    // newChatsReadReceiptsTutorialShown

    public Boolean getNewChatsReadReceiptsTutorialShown()
    {
        return newChatsReadReceiptsTutorialShown;
    }

    public XOneTimeUseRecords setNewChatsReadReceiptsTutorialShown(Boolean newChatsReadReceiptsTutorialShown)
    {
        this.newChatsReadReceiptsTutorialShown = newChatsReadReceiptsTutorialShown;
        return this;
    }

    // chatsRestoredTutorialShown

    public Boolean getChatsRestoredTutorialShown()
    {
        return chatsRestoredTutorialShown;
    }

    public XOneTimeUseRecords setChatsRestoredTutorialShown(Boolean chatsRestoredTutorialShown)
    {
        this.chatsRestoredTutorialShown = chatsRestoredTutorialShown;
        return this;
    }

    // pullToSearchTutorialShown

    public Boolean getPullToSearchTutorialShown()
    {
        return pullToSearchTutorialShown;
    }

    public XOneTimeUseRecords setPullToSearchTutorialShown(Boolean pullToSearchTutorialShown)
    {
        this.pullToSearchTutorialShown = pullToSearchTutorialShown;
        return this;
    }

    // publicGroupsUgcDialogueShown

    public Boolean getPublicGroupsUgcDialogueShown()
    {
        return publicGroupsUgcDialogueShown;
    }

    public XOneTimeUseRecords setPublicGroupsUgcDialogueShown(Boolean publicGroupsUgcDialogueShown)
    {
        this.publicGroupsUgcDialogueShown = publicGroupsUgcDialogueShown;
        return this;
    }

    // profileFramesPhotoPreviewTooltipShown

    public Boolean getProfileFramesPhotoPreviewTooltipShown()
    {
        return profileFramesPhotoPreviewTooltipShown;
    }

    public XOneTimeUseRecords setProfileFramesPhotoPreviewTooltipShown(Boolean profileFramesPhotoPreviewTooltipShown)
    {
        this.profileFramesPhotoPreviewTooltipShown = profileFramesPhotoPreviewTooltipShown;
        return this;
    }

    // emojiStatusSettingsTooltipShown

    public Boolean getEmojiStatusSettingsTooltipShown()
    {
        return emojiStatusSettingsTooltipShown;
    }

    public XOneTimeUseRecords setEmojiStatusSettingsTooltipShown(Boolean emojiStatusSettingsTooltipShown)
    {
        this.emojiStatusSettingsTooltipShown = emojiStatusSettingsTooltipShown;
        return this;
    }

    // suggestedResponseTooltipShown

    public Boolean getSuggestedResponseTooltipShown()
    {
        return suggestedResponseTooltipShown;
    }

    public XOneTimeUseRecords setSuggestedResponseTooltipShown(Boolean suggestedResponseTooltipShown)
    {
        this.suggestedResponseTooltipShown = suggestedResponseTooltipShown;
        return this;
    }

    // newChatsPublicGroupDirectMessagesTooltipShown

    public Boolean getNewChatsPublicGroupDirectMessagesTooltipShown()
    {
        return newChatsPublicGroupDirectMessagesTooltipShown;
    }

    public XOneTimeUseRecords setNewChatsPublicGroupDirectMessagesTooltipShown(Boolean newChatsPublicGroupDirectMessagesTooltipShown)
    {
        this.newChatsPublicGroupDirectMessagesTooltipShown = newChatsPublicGroupDirectMessagesTooltipShown;
        return this;
    }

    // messageListPublicGroupDirectMessagesTooltipShown

    public Boolean getMessageListPublicGroupDirectMessagesTooltipShown()
    {
        return messageListPublicGroupDirectMessagesTooltipShown;
    }

    public XOneTimeUseRecords setMessageListPublicGroupDirectMessagesTooltipShown(Boolean messageListPublicGroupDirectMessagesTooltipShown)
    {
        this.messageListPublicGroupDirectMessagesTooltipShown = messageListPublicGroupDirectMessagesTooltipShown;
        return this;
    }

    // privacyControlPublicGroupDirectMessagesModalShown

    public Boolean getPrivacyControlPublicGroupDirectMessagesModalShown()
    {
        return privacyControlPublicGroupDirectMessagesModalShown;
    }

    public XOneTimeUseRecords setPrivacyControlPublicGroupDirectMessagesModalShown(Boolean privacyControlPublicGroupDirectMessagesModalShown)
    {
        this.privacyControlPublicGroupDirectMessagesModalShown = privacyControlPublicGroupDirectMessagesModalShown;
        return this;
    }

    // privacyControlPublicGroupDirectMessagesTooltipShown

    public PGDMTooltipShownBins getPrivacyControlPublicGroupDirectMessagesTooltipShown()
    {
        return privacyControlPublicGroupDirectMessagesTooltipShown;
    }

    /**
     * Stores the given object by reference. Later changes to its bins list show up in this
     * record's next writeTo.
     */
    public XOneTimeUseRecords setPrivacyControlPublicGroupDirectMessagesTooltipShown(PGDMTooltipShownBins privacyControlPublicGroupDirectMessagesTooltipShown)
    {
        this.privacyControlPublicGroupDirectMessagesTooltipShown = privacyControlPublicGroupDirectMessagesTooltipShown;
        return this;
    }

    // themeTooltipShown

    public Boolean getThemeTooltipShown()
    {
        return themeTooltipShown;
    }

    public XOneTimeUseRecords setThemeTooltipShown(Boolean themeTooltipShown)
    {
        this.themeTooltipShown = themeTooltipShown;
        return this;
    }

    // kinMarketplaceShown

    public Boolean getKinMarketplaceShown()
    {
        return kinMarketplaceShown;
    }

    public XOneTimeUseRecords setKinMarketplaceShown(Boolean kinMarketplaceShown)
    {
        this.kinMarketplaceShown = kinMarketplaceShown;
        return this;
    }

    // meetNewPeopleTermsAccepted

    public Boolean getMeetNewPeopleTermsAccepted()
    {
        return meetNewPeopleTermsAccepted;
    }

    public XOneTimeUseRecords setMeetNewPeopleTermsAccepted(Boolean meetNewPeopleTermsAccepted)
    {
        this.meetNewPeopleTermsAccepted = meetNewPeopleTermsAccepted;
        return this;
    }

    // botInGroupTooltipShown

    public Boolean getBotInGroupTooltipShown()
    {
        return botInGroupTooltipShown;
    }

    public XOneTimeUseRecords setBotInGroupTooltipShown(Boolean botInGroupTooltipShown)
    {
        this.botInGroupTooltipShown = botInGroupTooltipShown;
        return this;
    }

    // adminTippingTooltipShown

    public Boolean getAdminTippingTooltipShown()
    {
        return adminTippingTooltipShown;
    }

    public XOneTimeUseRecords setAdminTippingTooltipShown(Boolean adminTippingTooltipShown)
    {
        this.adminTippingTooltipShown = adminTippingTooltipShown;
        return this;
    }

    // meetNewPeopleShareUsernameModalShown

    public Boolean getMeetNewPeopleShareUsernameModalShown()
    {
        return meetNewPeopleShareUsernameModalShown;
    }

    public XOneTimeUseRecords setMeetNewPeopleShareUsernameModalShown(Boolean meetNewPeopleShareUsernameModalShown)
    {
        this.meetNewPeopleShareUsernameModalShown = meetNewPeopleShareUsernameModalShown;
        return this;
    }

    // meetNewPeopleMatchBarShown

    public Boolean getMeetNewPeopleMatchBarShown()
    {
        return meetNewPeopleMatchBarShown;
    }

    public XOneTimeUseRecords setMeetNewPeopleMatchBarShown(Boolean meetNewPeopleMatchBarShown)
    {
        this.meetNewPeopleMatchBarShown = meetNewPeopleMatchBarShown;
        return this;
    }

    // firstTimeTippingScreenShown

    public Boolean getFirstTimeTippingScreenShown()
    {
        return firstTimeTippingScreenShown;
    }

    public XOneTimeUseRecords setFirstTimeTippingScreenShown(Boolean firstTimeTippingScreenShown)
    {
        this.firstTimeTippingScreenShown = firstTimeTippingScreenShown;
        return this;
    }

    // meetNewPeopleAddFriendModalShown

    public Boolean getMeetNewPeopleAddFriendModalShown()
    {
        return meetNewPeopleAddFriendModalShown;
    }

    public XOneTimeUseRecords setMeetNewPeopleAddFriendModalShown(Boolean meetNewPeopleAddFriendModalShown)
    {
        this.meetNewPeopleAddFriendModalShown = meetNewPeopleAddFriendModalShown;
        return this;
    }

    // meetNewPeopleKinRewardDialogShown

    public Boolean getMeetNewPeopleKinRewardDialogShown()
    {
        return meetNewPeopleKinRewardDialogShown;
    }

    public XOneTimeUseRecords setMeetNewPeopleKinRewardDialogShown(Boolean meetNewPeopleKinRewardDialogShown)
    {
        this.meetNewPeopleKinRewardDialogShown = meetNewPeopleKinRewardDialogShown;
        return this;
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a delimited graph-encoded message into this instance. Flags missing from the
        // stream keep their current values, and field 12 appends to any existing bins.
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes a length prefix, then only the non-null fields. A record with every field null
        // writes an empty body.
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    // message method

    public Schema<XOneTimeUseRecords> cachedSchema()
    {
        return SCHEMA;
    }

    /**
     * Each field number used in mergeFrom, writeTo, getFieldName and FIELD_NUMBERS must be the
     * same in all four places, or a value would come back under the wrong name or be lost.
     */
    static final Schema<XOneTimeUseRecords> SCHEMA = new Schema<XOneTimeUseRecords>()
    {
        // schema methods

        public XOneTimeUseRecords newMessage()
        {
            return new XOneTimeUseRecords();
        }

        public Class<XOneTimeUseRecords> typeClass()
        {
            return XOneTimeUseRecords.class;
        }

        public String messageName()
        {
            return XOneTimeUseRecords.class.getSimpleName();
        }

        public String messageFullName()
        {
            return XOneTimeUseRecords.class.getName();
        }

        public boolean isInitialized(XOneTimeUseRecords message)
        {
            // No required fields, so a record with every field null is still valid.
            return true;
        }

        public void mergeFrom(Input input, XOneTimeUseRecords message) throws IOException
        {
            // Keeps reading field numbers until the end marker 0. Numbers may come in any order,
            // and each case handles only its own field.
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case 1:
                        // readBool returns a primitive that is boxed on assignment. If the same
                        // number appears twice, the second assignment overwrites the first, so the
                        // last value in the stream wins.
                        message.publicGroupsTutorialShown = input.readBool();
                        break;
                    case 2:
                        message.newChatsReadReceiptsTutorialShown = input.readBool();
                        break;
                    case 3:
                        message.chatsRestoredTutorialShown = input.readBool();
                        break;
                    case 4:
                        message.pullToSearchTutorialShown = input.readBool();
                        break;
                    case 5:
                        message.publicGroupsUgcDialogueShown = input.readBool();
                        break;
                    case 6:
                        message.profileFramesPhotoPreviewTooltipShown = input.readBool();
                        break;
                    case 7:
                        message.emojiStatusSettingsTooltipShown = input.readBool();
                        break;
                    case 8:
                        message.suggestedResponseTooltipShown = input.readBool();
                        break;
                    case 9:
                        message.newChatsPublicGroupDirectMessagesTooltipShown = input.readBool();
                        break;
                    case 10:
                        message.messageListPublicGroupDirectMessagesTooltipShown = input.readBool();
                        break;
                    case 11:
                        message.privacyControlPublicGroupDirectMessagesModalShown = input.readBool();
                        break;
                    case 12:
                        // Unlike the Boolean cases, this passes the current value to mergeObject.
                        // An existing nested object is merged into, and its bins list grows by the
                        // new entries. When the field is null, a fresh PGDMTooltipShownBins is
                        // created through that class's schema.
                        message.privacyControlPublicGroupDirectMessagesTooltipShown = input.mergeObject(message.privacyControlPublicGroupDirectMessagesTooltipShown, PGDMTooltipShownBins.getSchema());

                        break;
                    case 13:
                        message.themeTooltipShown = input.readBool();
                        break;
                    case 14:
                        message.kinMarketplaceShown = input.readBool();
                        break;
                    case 15:
                        message.meetNewPeopleTermsAccepted = input.readBool();
                        break;
                    case 16:
                        message.botInGroupTooltipShown = input.readBool();
                        break;
                    case 17:
                        message.adminTippingTooltipShown = input.readBool();
                        break;
                    case 18:
                        message.meetNewPeopleShareUsernameModalShown = input.readBool();
                        break;
                    case 19:
                        message.meetNewPeopleMatchBarShown = input.readBool();
                        break;
                    case 20:
                        message.firstTimeTippingScreenShown = input.readBool();
                        break;
                    case 21:
                        message.meetNewPeopleAddFriendModalShown = input.readBool();
                        break;
                    case 22:
                        message.meetNewPeopleKinRewardDialogShown = input.readBool();
                        break;
                    default:
                        // Numbers above 22, or any number without a case, are handed to the input
                        // so the loop can go on past them.
                        input.handleUnknownField(number, this);
                }
            }
        }

        public void writeTo(Output output, XOneTimeUseRecords message) throws IOException
        {
            // Fields are written in ascending number order, 1 to 22, each only when non-null, so a
            // freshly constructed record produces an empty message.
            if(message.publicGroupsTutorialShown != null)
                output.writeBool(1, message.publicGroupsTutorialShown, false);

            if(message.newChatsReadReceiptsTutorialShown != null)
                output.writeBool(2, message.newChatsReadReceiptsTutorialShown, false);

            if(message.chatsRestoredTutorialShown != null)
                output.writeBool(3, message.chatsRestoredTutorialShown, false);

            if(message.pullToSearchTutorialShown != null)
                output.writeBool(4, message.pullToSearchTutorialShown, false);

            if(message.publicGroupsUgcDialogueShown != null)
                output.writeBool(5, message.publicGroupsUgcDialogueShown, false);

            if(message.profileFramesPhotoPreviewTooltipShown != null)
                output.writeBool(6, message.profileFramesPhotoPreviewTooltipShown, false);

            if(message.emojiStatusSettingsTooltipShown != null)
                output.writeBool(7, message.emojiStatusSettingsTooltipShown, false);

            if(message.suggestedResponseTooltipShown != null)
                output.writeBool(8, message.suggestedResponseTooltipShown, false);

            if(message.newChatsPublicGroupDirectMessagesTooltipShown != null)
                output.writeBool(9, message.newChatsPublicGroupDirectMessagesTooltipShown, false);

            if(message.messageListPublicGroupDirectMessagesTooltipShown != null)
                output.writeBool(10, message.messageListPublicGroupDirectMessagesTooltipShown, false);

            if(message.privacyControlPublicGroupDirectMessagesModalShown != null)
                output.writeBool(11, message.privacyControlPublicGroupDirectMessagesModalShown, false);

            // Written as a single nested message with the repeated flag false. An object whose
            // bins is null or empty is still emitted as an empty field 12, and it reads back as a
            // present object whose bins is null.
            if(message.privacyControlPublicGroupDirectMessagesTooltipShown != null)
                output.writeObject(12, message.privacyControlPublicGroupDirectMessagesTooltipShown, PGDMTooltipShownBins.getSchema(), false);


            if(message.themeTooltipShown != null)
                output.writeBool(13, message.themeTooltipShown, false);

            if(message.kinMarketplaceShown != null)
                output.writeBool(14, message.kinMarketplaceShown, false);

            if(message.meetNewPeopleTermsAccepted != null)
                output.writeBool(15, message.meetNewPeopleTermsAccepted, false);

            if(message.botInGroupTooltipShown != null)
                output.writeBool(16, message.botInGroupTooltipShown, false);

            if(message.adminTippingTooltipShown != null)
                output.writeBool(17, message.adminTippingTooltipShown, false);

            if(message.meetNewPeopleShareUsernameModalShown != null)
                output.writeBool(18, message.meetNewPeopleShareUsernameModalShown, false);

            if(message.meetNewPeopleMatchBarShown != null)
                output.writeBool(19, message.meetNewPeopleMatchBarShown, false);

            if(message.firstTimeTippingScreenShown != null)
                output.writeBool(20, message.firstTimeTippingScreenShown, false);

            if(message.meetNewPeopleAddFriendModalShown != null)
                output.writeBool(21, message.meetNewPeopleAddFriendModalShown, false);

            if(message.meetNewPeopleKinRewardDialogShown != null)
                output.writeBool(22, message.meetNewPeopleKinRewardDialogShown, false);

        }

        // Inverse of FIELD_NUMBERS for 1 to 22. Any other number gives null.
        public String getFieldName(int number)
        {
            switch(number)
            {
                case 1:
                    return "publicGroupsTutorialShown";
                case 2:
                    return "newChatsReadReceiptsTutorialShown";
                case 3:
                    return "chatsRestoredTutorialShown";
                case 4:
                    return "pullToSearchTutorialShown";
                case 5:
                    return "publicGroupsUgcDialogueShown";
                case 6:
                    return "profileFramesPhotoPreviewTooltipShown";
                case 7:
                    return "emojiStatusSettingsTooltipShown";
                case 8:
                    return "suggestedResponseTooltipShown";
                case 9:
                    return "newChatsPublicGroupDirectMessagesTooltipShown";
                case 10:
                    return "messageListPublicGroupDirectMessagesTooltipShown";
                case 11:
                    return "privacyControlPublicGroupDirectMessagesModalShown";
                case 12:
                    return "privacyControlPublicGroupDirectMessagesTooltipShown";
                case 13:
                    return "themeTooltipShown";
                case 14:
                    return "kinMarketplaceShown";
                case 15:
                    return "meetNewPeopleTermsAccepted";
                case 16:
                    return "botInGroupTooltipShown";
                case 17:
                    return "adminTippingTooltipShown";
                case 18:
                    return "meetNewPeopleShareUsernameModalShown";
                case 19:
                    return "meetNewPeopleMatchBarShown";
                case 20:
                    return "firstTimeTippingScreenShown";
                case 21:
                    return "meetNewPeopleAddFriendModalShown";
                case 22:
                    return "meetNewPeopleKinRewardDialogShown";
                default:
                    return null;
            }
        }

        // Gives 0 for any name missing from the table, including null, since a HashMap lookup of
        // an absent null key returns null.
        public int getFieldNumber(String fieldName)
        {
            Integer n = FIELD_NUMBERS.get(fieldName);
            return n == null ? 0 : n.intValue();
        }

        // Filled once per schema by the initializer block below, and only read after that.
        final HashMap<String, Integer> FIELD_NUMBERS = new HashMap();

        {

            // Each entry must agree with the matching case in mergeFrom, writeTo and getFieldName.
            // Changing a number in only one place makes names and numbers disagree.
            FIELD_NUMBERS.put("publicGroupsTutorialShown", 1);

            FIELD_NUMBERS.put("newChatsReadReceiptsTutorialShown", 2);

            FIELD_NUMBERS.put("chatsRestoredTutorialShown", 3);

            FIELD_NUMBERS.put("pullToSearchTutorialShown", 4);

            FIELD_NUMBERS.put("publicGroupsUgcDialogueShown", 5);

            FIELD_NUMBERS.put("profileFramesPhotoPreviewTooltipShown", 6);

            FIELD_NUMBERS.put("emojiStatusSettingsTooltipShown", 7);

            FIELD_NUMBERS.put("suggestedResponseTooltipShown", 8);

            FIELD_NUMBERS.put("newChatsPublicGroupDirectMessagesTooltipShown", 9);

            FIELD_NUMBERS.put("messageListPublicGroupDirectMessagesTooltipShown", 10);

            FIELD_NUMBERS.put("privacyControlPublicGroupDirectMessagesModalShown", 11);

            FIELD_NUMBERS.put("privacyControlPublicGroupDirectMessagesTooltipShown", 12);

            FIELD_NUMBERS.put("themeTooltipShown", 13);

            FIELD_NUMBERS.put("kinMarketplaceShown", 14);

            FIELD_NUMBERS.put("meetNewPeopleTermsAccepted", 15);

            FIELD_NUMBERS.put("botInGroupTooltipShown", 16);

            FIELD_NUMBERS.put("adminTippingTooltipShown", 17);

            FIELD_NUMBERS.put("meetNewPeopleShareUsernameModalShown", 18);

            FIELD_NUMBERS.put("meetNewPeopleMatchBarShown", 19);

            FIELD_NUMBERS.put("firstTimeTippingScreenShown", 20);

            FIELD_NUMBERS.put("meetNewPeopleAddFriendModalShown", 21);

            // The highest number in use is 22. A new field would need 23, plus an entry in each of
            // the four places that list numbers.
            FIELD_NUMBERS.put("meetNewPeopleKinRewardDialogShown", 22);
        }

    };

}
