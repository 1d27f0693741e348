/*
 * Holds the property value types shared by the group-description events. Most are Boolean
 * wrappers, plus ErrorReason, which accepts exactly two alternatives. The first alternative is
 * ErrorReason0, a closed set of string constants, and the second is ErrorReason1, a NullType
 * wrapper. Events wrap these values in named EventProperty objects at build time.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.CommonDataTypes;
import com.fenterex.metrics.common.EventPropertyValue;
import com.fenterex.metrics.common.NullType;

public class GroupDescriptionsCommonTypes {


    public static class InlineErrorShown extends EventPropertyValue<Boolean> {

        public InlineErrorShown(Boolean o) {
            super(o);
        }

    }

    /**
     * The constructor is private, so callers are limited to the four shared instances returned by
     * the factory methods below. Each factory method returns the same cached object on every call.
     */
    public static class ErrorReason0 extends EventPropertyValue<String> {

        private ErrorReason0(String o) {
            super(o);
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

    public static class UserIsAdmin extends EventPropertyValue<Boolean> {

        public UserIsAdmin(Boolean o) {
            super(o);
        }

    }

    /**
     * ErrorReason has one constructor per alternative, so it can hold an ErrorReason0 constant or
     * an ErrorReason1 value, but never a raw string.
     */
    public static class ErrorReason extends CommonDataTypes.AnyEventPropertyValue {

        public ErrorReason(ErrorReason0 innerValue) {
            super(innerValue);
        }

        public ErrorReason(ErrorReason1 innerValue) {
            super(innerValue);
        }

    }

    public static class DescriptionSet extends EventPropertyValue<Boolean> {

        public DescriptionSet(Boolean o) {
            super(o);
        }

    }

    public static class ContainsEmoji extends EventPropertyValue<Boolean> {

        public ContainsEmoji(Boolean o) {
            super(o);
        }

    }

    /**
     * ErrorReason1 is the second ErrorReason alternative, typed on NullType instead of String.
     */
    public static class ErrorReason1 extends EventPropertyValue<NullType> {

        public ErrorReason1(NullType o) {
            super(o);
        }

    }

}
