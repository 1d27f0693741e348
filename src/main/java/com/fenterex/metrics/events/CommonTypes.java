/*
 * Collects value types shared across events. Each one subclasses EventPropertyValue fixed to
 * String, Integer, Double or Boolean, or subclasses CommonDataTypes.AnyEventPropertyValue when it
 * may hold one of several types. Types with a private constructor and static factories expose only
 * fixed shared instances, so their strings are limited to those listed. Types with a public
 * constructor accept any value of their type. Keeping each value in its own class lets the
 * compiler reject, for example, a ChatId where a ChatType is expected.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.CommonDataTypes;
import com.fenterex.metrics.common.EventPropertyValue;

public class CommonTypes
{

    /**
     * A closed set: the private constructor means only the three shared instances below exist,
     * holding group_info, chat_screen or view_members.
     */
    public static class PageOrigin extends EventPropertyValue< String >
    {
        private PageOrigin( String value )
        {
            super( value );
        }

        /**
         * Created once, so every groupInfo() call returns this same object instead of allocating a
         * new one.
         */
        private static final PageOrigin groupInfoValue = new PageOrigin( "group_info" );

        public static PageOrigin groupInfo()
        {
            return groupInfoValue;
        }

        private static final PageOrigin chatScreenValue = new PageOrigin( "chat_screen" );

        public static PageOrigin chatScreen()
        {
            return chatScreenValue;
        }

        private static final PageOrigin viewMembersValue = new PageOrigin( "view_members" );

        public static PageOrigin viewMembers()
        {
            return viewMembersValue;
        }
    }

    /**
     * bool
     */
    public static class Owner extends EventPropertyValue< Boolean >
    {
        /**
         * The Boolean is boxed, so true, false and null all reach the base constructor unchanged;
         * the other boolean types in this class behave the same way.
         */
        public Owner( Boolean value )
        {
            super( value );
        }
    }

    /**
     * A fixed set of four values, and each factory name mirrors its string; for example,
     * launchscreenInterest0 returns launchscreen_interest_0.
     */
    public static class VariantName extends EventPropertyValue< String >
    {
        private VariantName( String value )
        {
            super( value );
        }

        /**
         * Only the suffixes 0, 2 and 5 have factories, so these three plus quickchat_interest are
         * the only VariantName values that can be produced.
         */
        private static final VariantName launchscreenInterest0Value = new VariantName( "launchscreen_interest_0" );

        public static VariantName launchscreenInterest0()
        {
            return launchscreenInterest0Value;
        }

        private static final VariantName quickchatInterestValue = new VariantName( "quickchat_interest" );

        public static VariantName quickchatInterest()
        {
            return quickchatInterestValue;
        }

        private static final VariantName launchscreenInterest2Value = new VariantName( "launchscreen_interest_2" );

        public static VariantName launchscreenInterest2()
        {
            return launchscreenInterest2Value;
        }

        private static final VariantName launchscreenInterest5Value = new VariantName( "launchscreen_interest_5" );

        public static VariantName launchscreenInterest5()
        {
            return launchscreenInterest5Value;
        }
    }

    /**
     * Holds a boxed Integer with no range check here, so negative or null values are accepted as
     * given.
     */
    public static class ChatSessionTime extends EventPropertyValue< Integer >
    {
        public ChatSessionTime( Integer value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class WithHistory extends EventPropertyValue< Boolean >
    {
        public WithHistory( Boolean value )
        {
            super( value );
        }
    }

    /**
     * Any Integer is accepted; nothing here ties its range to whichever RatingVariant is in use.
     */
    public static class Rating extends EventPropertyValue< Integer >
    {
        public Rating( Integer value )
        {
            super( value );
        }
    }

    /**
     * Only two instances exist: binary and stars.
     */
    public static class RatingVariant extends EventPropertyValue< String >
    {
        private RatingVariant( String value )
        {
            super( value );
        }

        private static final RatingVariant binaryValue = new RatingVariant( "binary" );

        public static RatingVariant binary()
        {
            return binaryValue;
        }

        private static final RatingVariant starsValue = new RatingVariant( "stars" );

        public static RatingVariant stars()
        {
            return starsValue;
        }
    }

    /**
     * bool
     */
    public static class AlreadyRated extends EventPropertyValue< Boolean >
    {
        public AlreadyRated( Boolean value )
        {
            super( value );
        }
    }

    /**
     * Overloaded constructors admit either a UserJid or an AliasJid, so any other value type is
     * rejected at compile time. Either one is passed on to the
     * CommonDataTypes.AnyEventPropertyValue constructor.
     */
    public static class UserBareOrAliasJid extends CommonDataTypes.AnyEventPropertyValue
    {
        public UserBareOrAliasJid( UserJid left )
        {
            super( left );
        }

        public UserBareOrAliasJid( AliasJid right )
        {
            super( right );
        }
    }

    /**
     * A fixed set of four hyphenated values; for example, homeMarketplace() returns
     * home-marketplace.
     */
    public static class KinSdkLocations extends EventPropertyValue< String >
    {
        private KinSdkLocations( String value )
        {
            super( value );
        }

        private static final KinSdkLocations homeMarketplaceValue = new KinSdkLocations( "home-marketplace" );

        public static KinSdkLocations homeMarketplace()
        {
            return homeMarketplaceValue;
        }

        private static final KinSdkLocations purchaseThemeValue = new KinSdkLocations( "purchase-theme" );

        public static KinSdkLocations purchaseTheme()
        {
            return purchaseThemeValue;
        }

        private static final KinSdkLocations adminTipValue = new KinSdkLocations( "admin-tip" );

        public static KinSdkLocations adminTip()
        {
            return adminTipValue;
        }

        private static final KinSdkLocations tipMessageValue = new KinSdkLocations( "tip-message" );

        public static KinSdkLocations tipMessage()
        {
            return tipMessageValue;
        }
    }

    /**
     * Free-form: unlike the fixed-set types, any string is accepted.
     */
    public static class ThemeName extends EventPropertyValue< String >
    {
        public ThemeName( String value )
        {
            super( value );
        }
    }

    public static class ChatId extends EventPropertyValue< String >
    {
        public ChatId( String value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class MatchingInterest extends EventPropertyValue< Boolean >
    {
        public MatchingInterest( Boolean value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class InterestsSet extends EventPropertyValue< Boolean >
    {
        public InterestsSet( Boolean value )
        {
            super( value );
        }
    }

    public static class KinId extends EventPropertyValue< String >
    {
        public KinId( String value )
        {
            super( value );
        }
    }

    /**
     * Besides being used on its own, this is one of the two types UserBareOrAliasJid accepts.
     */
    public static class AliasJid extends EventPropertyValue< String >
    {
        public AliasJid( String value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class BackgroundphotoSet extends EventPropertyValue< Boolean >
    {
        public BackgroundphotoSet( Boolean value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class InRoster extends EventPropertyValue< Boolean >
    {
        public InRoster( Boolean value )
        {
            super( value );
        }
    }

    public static class SetSelected extends EventPropertyValue< Integer >
    {
        public SetSelected( Integer value )
        {
            super( value );
        }
    }

    public static class Commodity extends EventPropertyValue< String >
    {
        public Commodity( String value )
        {
            super( value );
        }
    }

    public static class InterestsSelected extends EventPropertyValue< String >
    {
        public InterestsSelected( String value )
        {
            super( value );
        }
    }

    /**
     * Any Integer is accepted; counting and bounds are left to the caller.
     */
    public static class FailedCount extends EventPropertyValue< Integer >
    {
        public FailedCount( Integer value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class WithBadge extends EventPropertyValue< Boolean >
    {
        public WithBadge( Boolean value )
        {
            super( value );
        }
    }

    public static class TrophyId extends EventPropertyValue< String >
    {
        public TrophyId( String value )
        {
            super( value );
        }
    }

    /**
     * Taken as is; the constructor performs no check on the text.
     */
    public static class GroupHashtag extends EventPropertyValue< String >
    {
        public GroupHashtag( String value )
        {
            super( value );
        }
    }

    public static class NonZeroInt extends EventPropertyValue< Integer >
    {
        public NonZeroInt( Integer value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class PannedDuringPreview extends EventPropertyValue< Boolean >
    {
        public PannedDuringPreview( Boolean value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class ZoomedDuringPreview extends EventPropertyValue< Boolean >
    {
        public ZoomedDuringPreview( Boolean value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class Enabled extends EventPropertyValue< Boolean >
    {
        public Enabled( Boolean value )
        {
            super( value );
        }
    }

    public static class ArrayIndex extends EventPropertyValue< Integer >
    {
        public ArrayIndex( Integer value )
        {
            super( value );
        }
    }

    /**
     * Because it is an Integer, the largest representable value is 2147483647 ms, which is about
     * 24.8 days.
     */
    public static class Milliseconds extends EventPropertyValue< Integer >
    {
        public Milliseconds( Integer value )
        {
            super( value );
        }
    }

    /**
     * Stored as a Double, so fractional amounts such as 0.5 are representable.
     */
    public static class KinBalance extends EventPropertyValue< Double >
    {
        public KinBalance( Double value )
        {
            super( value );
        }
    }

    /**
     * Uses the same Double storage as KinBalance but is a distinct type, so the compiler keeps the
     * two apart at call sites.
     */
    public static class KinValue extends EventPropertyValue< Double >
    {
        public KinValue( Double value )
        {
            super( value );
        }
    }

    /**
     * Three shared instances: superEmpty() returns the one holding super, admin() returns admin,
     * and none() returns none.
     */
    public static class AdminStatus extends EventPropertyValue< String >
    {
        private AdminStatus( String value )
        {
            super( value );
        }

        private static final AdminStatus superValue = new AdminStatus( "super" );

        public static AdminStatus superEmpty()
        {
            return superValue;
        }

        private static final AdminStatus adminValue = new AdminStatus( "admin" );

        public static AdminStatus admin()
        {
            return adminValue;
        }

        /**
         * none is an explicit value, distinct from leaving the property unset on a builder.
         */
        private static final AdminStatus noneValue = new AdminStatus( "none" );

        public static AdminStatus none()
        {
            return noneValue;
        }
    }

    public static class AvatarName extends EventPropertyValue< String >
    {
        public AvatarName( String value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class HasTitle extends EventPropertyValue< Boolean >
    {
        public HasTitle( Boolean value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class HasReplyButton extends EventPropertyValue< Boolean >
    {
        public HasReplyButton( Boolean value )
        {
            super( value );
        }
    }

    /**
     * A separate type from UserJid, so neither AnyJid nor UserBareOrAliasJid accepts it.
     */
    public static class BotJid extends EventPropertyValue< String >
    {
        public BotJid( String value )
        {
            super( value );
        }
    }

    public static class FiltersSelected extends EventPropertyValue< String >
    {
        public FiltersSelected( String value )
        {
            super( value );
        }
    }

    /**
     * A Double, so fractional seconds such as 1.5 are kept as given.
     */
    public static class DurationSeconds extends EventPropertyValue< Double >
    {
        public DurationSeconds( Double value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class MessageAlreadyFetched extends EventPropertyValue< Boolean >
    {
        public MessageAlreadyFetched( Boolean value )
        {
            super( value );
        }
    }

    /**
     * No format check happens here; the string is wrapped as given.
     */
    public static class Uuid extends EventPropertyValue< String >
    {
        public Uuid( String value )
        {
            super( value );
        }
    }

    /**
     * Three overloads admit a UserJid, GroupJid or AnonMatchJid, and the argument's static type
     * picks the constructor. Any other type fails at compile time.
     */
    public static class AnyJid extends CommonDataTypes.AnyEventPropertyValue
    {
        public AnyJid( UserJid left )
        {
            super( left );
        }

        public AnyJid( GroupJid left )
        {
            super( left );
        }

        public AnyJid( AnonMatchJid right )
        {
            super( right );
        }
    }

    /**
     * A plain string wrapper; it is one of the three types AnyJid accepts.
     */
    public static class AnonMatchJid extends EventPropertyValue< String >
    {
        public AnonMatchJid( String value )
        {
            super( value );
        }
    }

    public static class GroupJid extends EventPropertyValue< String >
    {
        public GroupJid( String value )
        {
            super( value );
        }
    }

    /**
     * Used by both UserBareOrAliasJid and AnyJid, so one UserJid can feed either wrapper.
     */
    public static class UserJid extends EventPropertyValue< String >
    {
        public UserJid( String value )
        {
            super( value );
        }
    }

    /**
     * Four shared instances whose strings mix hyphens and an underscore exactly as written; for
     * example, oneToOneAnonMatching() returns one-to-one_anon-matching.
     */
    public static class ChatType extends EventPropertyValue< String >
    {
        private ChatType( String value )
        {
            super( value );
        }

        /**
         * Static final fields are initialised when the class loads, before any factory can be
         * called from outside, so these factories never return null.
         */
        private static final ChatType oneOnOneValue = new ChatType( "one-on-one" );

        public static ChatType oneOnOne()
        {
            return oneOnOneValue;
        }

        private static final ChatType groupValue = new ChatType( "group" );

        public static ChatType group()
        {
            return groupValue;
        }

        private static final ChatType publicGroupValue = new ChatType( "public-group" );

        public static ChatType publicGroup()
        {
            return publicGroupValue;
        }

        private static final ChatType oneToOneAnonMatchingValue = new ChatType( "one-to-one_anon-matching" );

        public static ChatType oneToOneAnonMatching()
        {
            return oneToOneAnonMatchingValue;
        }
    }

    public static class FrameId extends EventPropertyValue< String >
    {
        public FrameId( String value )
        {
            super( value );
        }
    }

    public static class EmojiName extends EventPropertyValue< String >
    {
        public EmojiName( String value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class WithCaption extends EventPropertyValue< Boolean >
    {
        public WithCaption( Boolean value )
        {
            super( value );
        }
    }

    public static class FilterId extends EventPropertyValue< String >
    {
        public FilterId( String value )
        {
            super( value );
        }
    }

    /**
     * bool
     */
    public static class WithFilter extends EventPropertyValue< Boolean >
    {
        /**
         * The last of the boolean types; like the others, it only wraps the value and adds no
         * behaviour.
         */
        public WithFilter( Boolean value )
        {
            super( value );
        }
    }

}
