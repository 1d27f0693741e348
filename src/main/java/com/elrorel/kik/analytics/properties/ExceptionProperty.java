/*
 * Holds an optional Exception as the analytics property named "error" and serializes it as a JSON
 * object with the exception's message, canonical class name and full printed stack trace.
 */
package com.elrorel.kik.analytics.properties;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionProperty extends Property
{
	private static final String EXCEPTION_MESSAGE = "message";
	private static final String EXCEPTION_STACKTRACE = "stacktrace";
	private static final String EXCEPTION_CLASS = "class";
	private Exception mException;

	protected ExceptionProperty(boolean isRequired)
	{
		super("error", isRequired);
	}

	@Override
	public boolean isValid()
	{
		// An optional property is valid even with no exception set, while a required one needs
		// setValue to have been given a non-null exception.
		return !mRequired || mException != null;
	}

	public void setValue(Exception exception)
	{
		mException = exception;
	}

	@Override
	public JsonElement getValue() throws PropertyValueMissingException
	{
		// With no exception, a required property throws with its name, and an optional one yields
		// a null element instead of an empty object.
		if (mException == null)
		{
			if (mRequired)
				throw new PropertyValueMissingException(mName);

			return null;
		}

		JsonObject errorJson = new JsonObject();
		errorJson.addProperty(EXCEPTION_MESSAGE, mException.getMessage());
		errorJson.add(EXCEPTION_CLASS, new JsonPrimitive(mException.getClass().getCanonicalName()));
		errorJson.add(EXCEPTION_STACKTRACE, new JsonPrimitive(stacktraceToString(mException)));

		return errorJson;
	}

	private String stacktraceToString(Exception exception)
	{
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		exception.printStackTrace(printWriter);
		return stringWriter.toString();
	}
}
