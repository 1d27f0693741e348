/*
 * Reports the A/B experiments the user participates in as the "ab_tests" property. It builds a
 * JSON object mapping each experiment name to its value as a string, fetching it fresh on each
 * getValue call from the proxy that VideoAppModule holds.
 */
package com.elrorel.kik.analytics.properties.ab_tests;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.abtests.IAbTestsProxy;
import com.elrorel.kik.abtests.NullAbtestsManagerException;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

import java.util.Map;

public class AbTests extends Property
{
	private static final String PROPERTY_LABEL = "ab_tests";

	protected AbTests(boolean isRequired)
	{
		super(PROPERTY_LABEL, isRequired);
	}

	@Override
	public JsonElement getValue() throws PropertyValueMissingException
	{
		IAbTestsProxy proxy = VideoAppModule.abTestProxy();
		// Without a proxy, the failure is logged to Crashlytics and a null element is returned
		// instead of throwing, even when the property is required.
		if (proxy == null)
		{
			VideoAppModule.logExceptionToCrashlytics(new NullAbtestsManagerException("could not find an instance of IAbTestsProxy"));
			return null;
		}

		Map<String, String> participatingExperiments = proxy.getAllParticipatingExperiments();
		JsonObject json = new JsonObject();

		if (participatingExperiments != null)
		{
			for (String property : participatingExperiments.keySet())
			{
				Object value = participatingExperiments.get(property);

				// Null values are stored as the literal string "null".
				json.addProperty(property, value == null ? "null" : value.toString());
			}
		}

		return json;
	}

	@Override
	public boolean isValid()
	{
		return true;
	}
}
