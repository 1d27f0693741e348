/*
 * Groups the typed property values used by bio events: Boolean wrappers for flags, and an error
 * reason that holds either one of a fixed set of string values or a NullType. Giving each value
 * its own class lets a property's type accept only the matching kind of value.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.CommonDataTypes;
import com.fenterex.metrics.common.EventPropertyValue;
import com.fenterex.metrics.common.NullType;

public class BioCommonTypes {

    
    
    public static class ContainsEmoji extends EventPropertyValue<Boolean> {
        public ContainsEmoji(Boolean value){
            super(value);
        }
    } 

    
    
    /**
     * The two constructors limit the held value to an ErrorReason0 or an ErrorReason1, and both
     * pass it to the shared any-value base.
     */
    public static class ErrorReason extends CommonDataTypes.AnyEventPropertyValue {

        public ErrorReason(ErrorReason0 value) {
            super(value);
        }

        public ErrorReason(ErrorReason1 value) {
            super(value);
        }
    }

    
    /**
     * Lets ErrorReason hold a NullType value instead of one of the string constants.
     */
    public static class ErrorReason1  extends EventPropertyValue<NullType> {
        public ErrorReason1(NullType value){
            super(value);
        }
    } 

    
    public static class ErrorReason0 extends EventPropertyValue<String> {

        /**
         * Private, so the only instances are the four constants below, and each factory returns
         * the same shared object on every call.
         */
        private ErrorReason0(String value) {
            super(value);
        }

        private static final ErrorReason0 networkErrorReason = new ErrorReason0("network-error");
        private static final ErrorReason0 blacklistErrorReason = new ErrorReason0("blacklist-error");
        private static final ErrorReason0 inlineLinkErrorReason = new ErrorReason0("inline-link-error");
        private static final ErrorReason0 emptyReason = new ErrorReason0("");

        public static ErrorReason0 networkError() {
            return networkErrorReason;
        }

        public static ErrorReason0 blacklistError() {
            return blacklistErrorReason;
        }

        public static ErrorReason0 inlineLinkError() {
            return inlineLinkErrorReason;
        }

        public static ErrorReason0 empty() {
            return emptyReason;
        }
    }

    public static class BioSet extends EventPropertyValue<Boolean> {
        public BioSet(Boolean value){
            super(value);
        }
    }

    public static class BioAlreadySet extends EventPropertyValue<Boolean> {
        public BioAlreadySet(Boolean value){
            super(value);
        }
    }

    public static class InlineErrorShown extends EventPropertyValue<Boolean> {
        public InlineErrorShown(Boolean value){
            super(value);
        }
    }
}
