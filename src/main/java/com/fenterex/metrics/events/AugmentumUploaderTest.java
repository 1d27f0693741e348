/*
 * Describes the augmentum_uploader_test event, whose one optional property wraps a Boolean in the
 * FromCodegen value type. The Builder keeps the wrapper, and build() turns it into the
 * from_codegen property during populateEvent. If it was never set, getEventProperties returns only
 * the inherited properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class AugmentumUploaderTest extends SchemaObjectBase implements Event {

    /**
     * A dedicated wrapper type, so the property accepts only this class rather than any Boolean.
     */
    public static class FromCodegen extends EventPropertyValue<Boolean> {
        public FromCodegen(Boolean value){
            super(value);
        }
    } 

    private EventProperty<FromCodegen> fromCodegen;

    private void setFromCodegen2(EventProperty<FromCodegen> fromCodegen) {
        this.fromCodegen = fromCodegen;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        // Appended after the inherited properties, and only when the builder received a wrapper.
        if (this.fromCodegen != null) {
            eventProperties.add(this.fromCodegen);
        }
        return eventProperties;
    }

    private AugmentumUploaderTest(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "augmentum_uploader_test";
    }

    
    public static class Builder extends SchemaBuilder {

        private FromCodegen fromCodegen;

        public Builder setFromCodegen(FromCodegen fromCodegen) {
            this.fromCodegen = fromCodegen;
            return this;
        }

        public AugmentumUploaderTest build() {
            AugmentumUploaderTest event = new AugmentumUploaderTest(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            // The cast throws ClassCastException if an event of another type is passed in.
            AugmentumUploaderTest schemaObject = (AugmentumUploaderTest) event;
            // The check is on the wrapper, so a wrapper holding a null Boolean still becomes a
            // property.
            if (this.fromCodegen != null) {
                schemaObject.setFromCodegen2(new EventProperty<FromCodegen>("from_codegen", fromCodegen));
            }
        }
    }
    

}
