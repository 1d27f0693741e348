/*
 * Holds the four optional properties shared by the publicgroupadmin events: owner, group_size,
 * page_origin and group_hashtag. A concrete event's Builder extends the generic Builder here. When
 * that builder's populateEvent calls super, this populateEvent stores each non-null value as a
 * keyed EventProperty on the event. getEventProperties then appends these four after
 * SchemaObjectBase's entries, and subclasses add theirs after these.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public abstract class PublicgroupadminBase extends SchemaObjectBase {

    // Event Properties
    private EventProperty<CommonTypes.Owner> owner;
    private EventProperty<CommonTypes.NonZeroInt> groupSize;
    private EventProperty<CommonTypes.PageOrigin> pageOrigin;
    private EventProperty<CommonTypes.GroupHashtag> groupHashtag;

    // Property Setters
    private void setOwner2(EventProperty<CommonTypes.Owner> p) {
        this.owner = p;
    }

    private void setGroupSize3(EventProperty<CommonTypes.NonZeroInt> p) {
        this.groupSize = p;
    }

    private void setPageOrigin2(EventProperty<CommonTypes.PageOrigin> p) {
        this.pageOrigin = p;
    }

    private void setGroupHashtag4(EventProperty<CommonTypes.GroupHashtag> p) {
        this.groupHashtag = p;
    }

    /**
     * Order is owner, group_size, page_origin, group_hashtag, each only if set. For example, with
     * owner and page_origin set, two entries follow the SchemaObjectBase ones.
     */
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        if (owner != null) {
            props.add(owner);
        }


        if (groupSize != null) {
            props.add(groupSize);
        }


        if (pageOrigin != null) {
            props.add(pageOrigin);
        }


        if (groupHashtag != null) {
            props.add(groupHashtag);
        }

        return props;
    }

    // Builder
    PublicgroupadminBase(SchemaBuilder builder) {
        // Package-private, so only classes in this package can subclass it, and each passes its
        // builder through here.
        this._builtFrom = builder;
    }

    /**
     * T is the concrete builder type. Each setter returns this cast to T, which is correct only
     * when a subclass declares its Builder as extending Builder of itself, as both ban events do.
     */
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder {
        private CommonTypes.Owner owner;
        private CommonTypes.NonZeroInt groupSize;
        private CommonTypes.PageOrigin pageOrigin;
        private CommonTypes.GroupHashtag groupHashtag;

        /**
         * The unchecked cast is needed because Java cannot prove that this is a T. A mismatched
         * type argument would only surface as a ClassCastException at the caller.
         */
        @SuppressWarnings("unchecked")
        public T setOwner(CommonTypes.Owner x) {
            this.owner = x;
            return (T) this;
        }
        @SuppressWarnings("unchecked")
        public T setGroupSize(CommonTypes.NonZeroInt x) {
            this.groupSize = x;
            return (T) this;
        }
        @SuppressWarnings("unchecked")
        public T setPageOrigin(CommonTypes.PageOrigin x) {
            this.pageOrigin = x;
            return (T) this;
        }
        @SuppressWarnings("unchecked")
        public T setGroupHashtag(CommonTypes.GroupHashtag x) {
            this.groupHashtag = x;
            return (T) this;
        }

        /**
         * Subclass builders call this through super before their own steps, so these shared
         * properties are stored first. The private setters are reachable here because Builder is
         * nested in this class.
         */
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            PublicgroupadminBase e = (PublicgroupadminBase) o;

            if (this.owner != null) {
                e.setOwner2(new EventProperty<>("owner", this.owner));
            }


            if (this.groupSize != null) {
                e.setGroupSize3(new EventProperty<>("group_size", this.groupSize));
            }


            if (this.pageOrigin != null) {
                e.setPageOrigin2(new EventProperty<>("page_origin", this.pageOrigin));
            }


            if (this.groupHashtag != null) {
                e.setGroupHashtag4(new EventProperty<>("group_hashtag", this.groupHashtag));
            }

        }
    }
}
