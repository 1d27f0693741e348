/*
 * Builds the "home_sdkerrordialog_shown" metrics event with two optional string properties,
 * exception and cause. Each value waits on the builder until build, where populateEvent wraps
 * whichever were set in EventProperty objects keyed "exception" and "cause" and passes them in
 * through private setters. getEventProperties then lists the base class's properties first,
 * followed by exception and then cause, skipping any left unset.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class HomeSdkerrordialogShown extends SchemaObjectBase implements Event {
	

	/**
	 * Shares its simple name with java.lang.Exception, so inside this class an unqualified
	 * Exception means this property wrapper, not the throwable type.
	 */
	public static class Exception extends EventPropertyValue<String> {
		public Exception(String value) {
			super(value);
		}
	}

	public static class Cause extends EventPropertyValue<String> {
		public Cause(String value) {
			super(value);
		}
	}

	private EventProperty<Exception> exception;
	
	private void setException2(EventProperty<Exception> exception) {
		this.exception = exception;
	}
	 

	private EventProperty<Cause> cause;
	
	private void setCause2(EventProperty<Cause> cause) {
		this.cause = cause;
	}
	

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();
		
		if(exception != null) {
			list.add(exception);
		}

		if(cause != null) {
			list.add(cause);
		}

		return list;
	}

	private HomeSdkerrordialogShown(SchemaBuilder builder) {
		_builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getName() {
		return "home_sdkerrordialog_shown";
	}

	static public class Builder extends SchemaBuilder {
		private Exception exception;
		public Builder setException(Exception exception) {
			this.exception = exception;
			return this;
		}

		private Cause cause;
		public Builder setCause(Cause cause) {
			this.cause = cause;
			return this;
		}

		public HomeSdkerrordialogShown build() {
			HomeSdkerrordialogShown instance = new HomeSdkerrordialogShown(this);
			populateEvent(instance);
			return instance;
		}

		@Override
		protected void populateEvent(SchemaObject object) {
			super.populateEvent(object);
			HomeSdkerrordialogShown instance = (HomeSdkerrordialogShown)object;
			
			// The check covers only the wrapper, so setException(new Exception(null)) still
			// produces a property holding a null string; the same holds for cause below.
			if(exception != null) {
				instance.setException2(new EventProperty<HomeSdkerrordialogShown.Exception>("exception", exception));
			}

			if(cause != null) {
				instance.setCause2(new EventProperty<HomeSdkerrordialogShown.Cause>("cause", cause));
			}

		}

		
		
	}

}
