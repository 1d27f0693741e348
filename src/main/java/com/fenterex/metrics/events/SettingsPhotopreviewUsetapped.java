/*
 * Builds an event with two optional properties, zoomed_during_preview and panned_during_preview.
 * Callers set values on the Builder. build creates the event around it, and populateEvent wraps
 * each non-null value in a named EventProperty, stored through the event's private setters.
 * getEventProperties lists the base properties first and then whichever of the two wrappers were
 * set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class SettingsPhotopreviewUsetapped extends SchemaObjectBase implements Event {

    /**
     * Null until populateEvent finds a value on the builder. The numbered private setters are
     * called only from the nested Builder, which can reach private members.
     */
    private EventProperty<CommonTypes.ZoomedDuringPreview> zoomedDuringPreview;
    private void setZoomedDuringPreview3(EventProperty<CommonTypes.ZoomedDuringPreview> zoomedDuringPreview) {
        this.zoomedDuringPreview = zoomedDuringPreview;
    }
    private EventProperty<CommonTypes.PannedDuringPreview> pannedDuringPreview;
    private void setPannedDuringPreview3(EventProperty<CommonTypes.PannedDuringPreview> pannedDuringPreview) {
        this.pannedDuringPreview = pannedDuringPreview;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
		// Unset fields are skipped. For example, with both values set, the result is the base list
		// followed by zoomed_during_preview and then panned_during_preview.
		if(zoomedDuringPreview != null) {
			props.add(zoomedDuringPreview);
		}
		if(pannedDuringPreview != null) {
			props.add(pannedDuringPreview);
		}
        return props;
    }

    private SettingsPhotopreviewUsetapped(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// Returns the exact builder that produced this event. Later setter calls change it and
		// affect any further build, but not this event's existing wrappers.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "settings_photopreview_usetapped";
    }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.ZoomedDuringPreview zoomedDuringPreview;
        /**
         * The setter returns the builder for chaining. A null argument clears the value, so no
         * property is emitted.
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

        public SettingsPhotopreviewUsetapped build() {
            SettingsPhotopreviewUsetapped event = new SettingsPhotopreviewUsetapped(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            // The base class fills its state first. The cast is safe here because build only hands
            // over the event it just created.
            super.populateEvent(event_);
            SettingsPhotopreviewUsetapped event = (SettingsPhotopreviewUsetapped) event_;
				// Each call to build wraps the values in fresh EventProperty objects, so two
				// events built from one builder do not share wrappers.
				if(zoomedDuringPreview != null) {
					event.setZoomedDuringPreview3(new EventProperty<CommonTypes.ZoomedDuringPreview>("zoomed_during_preview", zoomedDuringPreview));
				}
				if(pannedDuringPreview != null) {
					event.setPannedDuringPreview3(new EventProperty<CommonTypes.PannedDuringPreview>("panned_during_preview", pannedDuringPreview));
				}
        }

    }

}
