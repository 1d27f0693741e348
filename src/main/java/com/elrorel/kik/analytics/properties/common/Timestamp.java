/*
 * String "timestamp" property that ignores any stored value and formats the current time on each
 * getValue call, with milliseconds and a zone offset.
 */
package com.elrorel.kik.analytics.properties.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Timestamp extends StringProperty
{
	private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US);

	private Timestamp(boolean isRequired)
	{
		super("timestamp", isRequired);
	}

	@Override
	public JsonElement getValue()
	{
		// SimpleDateFormat is not thread-safe, so the shared formatter is locked around each
		// format call.
		synchronized (DATE_FORMATTER)
		{
			return new JsonPrimitive(DATE_FORMATTER.format(new Date()));
		}
	}

	@Override
	public boolean isValid()
	{
		return true;
	}
}
