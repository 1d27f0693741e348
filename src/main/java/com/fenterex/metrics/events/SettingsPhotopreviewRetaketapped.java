/*
 * Builds an event that can carry two optional properties, zoomed_during_preview and
 * panned_during_preview. Values go into the Builder setters. build wraps the builder in a new
 * event, and populateEvent turns each non-null value into a named EventProperty stored through the
 * event's private setters. getEventProperties then appends those wrappers after the base
 * properties, so an unset value is simply absent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewRetaketapped extends SchemaObjectBase implements Event {

    /**
     * Stays null unless populateEvent finds a zoomed value on the builder. The private setter
     * below is only called from there.
     */
    private EventProperty<CommonTypes.ZoomedDuringPreview> zoomedDuringPreview;
    private void setZoomedDuringPreview2(EventProperty<CommonTypes.ZoomedDuringPreview> zoomedDuringPreview) {
        this.zoomedDuringPreview = zoomedDuringPreview;
    }
    private EventProperty<CommonTypes.PannedDuringPreview> pannedDuringPreview;
    private void setPannedDuringPreview2(EventProperty<CommonTypes.PannedDuringPreview> pannedDuringPreview) {
        this.pannedDuringPreview = pannedDuringPreview;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
		// Order is base properties, then zoomed, then panned. For example, a builder with only the
		// panned value set yields the base list plus one panned_during_preview entry.
		if(zoomedDuringPreview != null) {
			props.add(zoomedDuringPreview);
		}
		if(pannedDuringPreview != null) {
			props.add(pannedDuringPreview);
		}
        return props;
    }

    private SettingsPhotopreviewRetaketapped(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// Returns the same builder that built this event, not a copy. Setting values on it and
		// calling build again gives a new event, while this one keeps the wrappers it already
		// received.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "settings_photopreview_retaketapped";
    }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.ZoomedDuringPreview zoomedDuringPreview;
        /**
         * Setters return the builder so calls can be chained. Passing null clears the value, and
         * the property is then left off the event.
         */
        public Builder setZoomedDuringPreview(CommonTypes.ZoomedDuringPreview zoomedDuringPreview) {
            this.zoomedDuringPreview = zoomedDuringPreview; 
            return this;
        }

        private CommonTypes.PannedDuringPreview pannedDuringPreview;
        public Builder setPannedDuringPreview(CommonTypes.PannedDuringPreview pannedDuringPreview) {
            this.pannedDuringPreview = pannedDuringPreview; 
            return this;
        }

        public SettingsPhotopreviewRetaketapped build() {
            SettingsPhotopreviewRetaketapped event = new SettingsPhotopreviewRetaketapped(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            // The base state is applied before the cast and the property wrappers. The cast holds
            // because build only passes the event it just created.
            super.populateEvent(event_);
            SettingsPhotopreviewRetaketapped event = (SettingsPhotopreviewRetaketapped) event_;
				// A null value adds no property at all, rather than a property that holds null.
				if(zoomedDuringPreview != null) {
					event.setZoomedDuringPreview2(new EventProperty<CommonTypes.ZoomedDuringPreview>("zoomed_during_preview", zoomedDuringPreview));
				}
				if(pannedDuringPreview != null) {
					event.setPannedDuringPreview2(new EventProperty<CommonTypes.PannedDuringPreview>("panned_during_preview", pannedDuringPreview));
				}
        }

    }

}
