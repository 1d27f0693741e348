/*
 * Builds an event that can carry up to eight optional properties describing an uploaded picture:
 * filter, emoji, frame, caption and drawing details. Values are set on the Builder, and build
 * creates the event around it. populateEvent then wraps each non-null value in an EventProperty
 * keyed by a snake_case name and stores it through the event's private setters. getEventProperties
 * appends the stored wrappers after the base properties in a fixed order. Three Boolean value
 * types are declared here as nested classes; the other value types come from CommonTypes.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class SettingsProfilepictureUploaded extends SchemaObjectBase implements Event {

    /**
     * All eight fields stay null until populateEvent finds a matching non-null builder value.
     * Their numbered private setters are only called from the nested Builder.
     */
    private EventProperty<CommonTypes.WithFilter> withFilter;
    private void setWithFilter2(EventProperty<CommonTypes.WithFilter> withFilter) {
        this.withFilter = withFilter;
    }
    private EventProperty<CommonTypes.FilterId> filterId;
    private void setFilterId2(EventProperty<CommonTypes.FilterId> filterId) {
        this.filterId = filterId;
    }
    private EventProperty<EmojiStatus> emojiStatus;
    private void setEmojiStatus2(EventProperty<EmojiStatus> emojiStatus) {
        this.emojiStatus = emojiStatus;
    }
    private EventProperty<WithPhotoFrame> withPhotoFrame;
    private void setWithPhotoFrame2(EventProperty<WithPhotoFrame> withPhotoFrame) {
        this.withPhotoFrame = withPhotoFrame;
    }
    private EventProperty<CommonTypes.WithCaption> withCaption;
    private void setWithCaption2(EventProperty<CommonTypes.WithCaption> withCaption) {
        this.withCaption = withCaption;
    }
    private EventProperty<CommonTypes.EmojiName> emojiName;
    private void setEmojiName3(EventProperty<CommonTypes.EmojiName> emojiName) {
        this.emojiName = emojiName;
    }
    private EventProperty<CommonTypes.FrameId> frameId;
    private void setFrameId4(EventProperty<CommonTypes.FrameId> frameId) {
        this.frameId = frameId;
    }
    private EventProperty<WithDrawing> withDrawing;
    private void setWithDrawing2(EventProperty<WithDrawing> withDrawing) {
        this.withDrawing = withDrawing;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Appends in declaration order after the base list: with_filter, filter_id, emoji_status,
        // with_photo_frame, with_caption, emoji_name, frame_id, with_drawing. For example, if only
        // frameId and withFilter are set, the result is the base properties, then with_filter,
        // then frame_id.
        List<EventProperty> props = super.getEventProperties();
		if(withFilter != null) {
			props.add(withFilter);
		}
		if(filterId != null) {
			props.add(filterId);
		}
		if(emojiStatus != null) {
			props.add(emojiStatus);
		}
		if(withPhotoFrame != null) {
			props.add(withPhotoFrame);
		}
		if(withCaption != null) {
			props.add(withCaption);
		}
		if(emojiName != null) {
			props.add(emojiName);
		}
		if(frameId != null) {
			props.add(frameId);
		}
		if(withDrawing != null) {
			props.add(withDrawing);
		}
        return props;
    }

    private SettingsProfilepictureUploaded(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
		// This cast always succeeds, because only Builder.build calls the private constructor and
		// it passes itself. Changing the returned builder affects later build calls, not this
		// event's stored wrappers.
		return (Builder)_builtFrom;
	}

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "settings_profilepicture_uploaded";
    }

    public static class Builder extends SchemaBuilder {

        /**
         * Each setter stores the raw value and returns the builder for chaining. Setting null
         * again means the property is omitted.
         */
        private CommonTypes.WithFilter withFilter;
        public Builder setWithFilter(CommonTypes.WithFilter withFilter) {
            this.withFilter = withFilter; 
            return this;
        }

        private CommonTypes.FilterId filterId;
        public Builder setFilterId(CommonTypes.FilterId filterId) {
            this.filterId = filterId; 
            return this;
        }

        private EmojiStatus emojiStatus;
        public Builder setEmojiStatus(EmojiStatus emojiStatus) {
            this.emojiStatus = emojiStatus; 
            return this;
        }

        private WithPhotoFrame withPhotoFrame;
        public Builder setWithPhotoFrame(WithPhotoFrame withPhotoFrame) {
            this.withPhotoFrame = withPhotoFrame; 
            return this;
        }

        private CommonTypes.WithCaption withCaption;
        public Builder setWithCaption(CommonTypes.WithCaption withCaption) {
            this.withCaption = withCaption; 
            return this;
        }

        private CommonTypes.EmojiName emojiName;
        public Builder setEmojiName(CommonTypes.EmojiName emojiName) {
            this.emojiName = emojiName; 
            return this;
        }

        private CommonTypes.FrameId frameId;
        public Builder setFrameId(CommonTypes.FrameId frameId) {
            this.frameId = frameId; 
            return this;
        }

        private WithDrawing withDrawing;
        public Builder setWithDrawing(WithDrawing withDrawing) {
            this.withDrawing = withDrawing; 
            return this;
        }

        /**
         * Every call creates a new event with fresh wrappers, so one builder can produce several
         * independent events.
         */
        public SettingsProfilepictureUploaded build() {
            SettingsProfilepictureUploaded event = new SettingsProfilepictureUploaded(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event_){
            // Base state is applied before the cast and before the property wrappers.
            super.populateEvent(event_);
            SettingsProfilepictureUploaded event = (SettingsProfilepictureUploaded) event_;
				// Each key is hard-coded next to its value. Renaming one key here changes what
				// appears in getEventProperties for that value.
				if(withFilter != null) {
					event.setWithFilter2(new EventProperty<CommonTypes.WithFilter>("with_filter", withFilter));
				}
				if(filterId != null) {
					event.setFilterId2(new EventProperty<CommonTypes.FilterId>("filter_id", filterId));
				}
				if(emojiStatus != null) {
					event.setEmojiStatus2(new EventProperty<EmojiStatus>("emoji_status", emojiStatus));
				}
				if(withPhotoFrame != null) {
					event.setWithPhotoFrame2(new EventProperty<WithPhotoFrame>("with_photo_frame", withPhotoFrame));
				}
				if(withCaption != null) {
					event.setWithCaption2(new EventProperty<CommonTypes.WithCaption>("with_caption", withCaption));
				}
				if(emojiName != null) {
					event.setEmojiName3(new EventProperty<CommonTypes.EmojiName>("emoji_name", emojiName));
				}
				if(frameId != null) {
					event.setFrameId4(new EventProperty<CommonTypes.FrameId>("frame_id", frameId));
				}
				if(withDrawing != null) {
					event.setWithDrawing2(new EventProperty<WithDrawing>("with_drawing", withDrawing));
				}
        }

    }

	/**
	 * A Boolean value type for the emoji_status property. The constructor passes the value
	 * straight to EventPropertyValue.
	 */
	public static class EmojiStatus extends EventPropertyValue<Boolean> {
		public EmojiStatus(Boolean value) {
			super(value);
		}
	}

	/**
	 * Boolean value type wrapped as the with_photo_frame property.
	 */
	public static class WithPhotoFrame extends EventPropertyValue<Boolean> {
		public WithPhotoFrame(Boolean value) {
			super(value);
		}
	}

	/**
	 * Boolean value type wrapped as the with_drawing property.
	 */
	public static class WithDrawing extends EventPropertyValue<Boolean> {
		public WithDrawing(Boolean value) {
			super(value);
		}
	}

}
