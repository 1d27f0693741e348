/*
 * Builds the "carrier" property from NetworkingUtils as one JSON object holding the SIM operator
 * code and name, then the network operator code and name, under four fixed keys.
 */
package com.elrorel.kik.analytics.properties.carrier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;
import com.elrorel.kik.utils.NetworkingUtils;

public class Carrier extends Property
{
	private Carrier(boolean isRequired)
	{
		super("carrier", isRequired);
	}

	@Override
	public JsonElement getValue() throws PropertyValueMissingException
	{
		JsonObject value = new JsonObject();
		// A new object is built on every call, so the values reflect the operator state when the
		// property is serialized, not when it was constructed.
		addSimData(value);
		addNetworkData(value);

		return value;
	}

	private static void addNetworkData(JsonObject value)
	{
		NetworkingUtils.OperatorInfo operatorInfo = NetworkingUtils.getNetworkOperatorInfo();
		value.addProperty("network_operator", operatorInfo.code);
		value.addProperty("network_operator_name", operatorInfo.name);
	}

	private static void addSimData(JsonObject value)
	{
		NetworkingUtils.OperatorInfo operatorInfo = NetworkingUtils.getSimOperatorInfo();
		value.addProperty("sim_operator", operatorInfo.code);
		value.addProperty("sim_operator_name", operatorInfo.name);
	}

	@Override
	public boolean isValid()
	{
		// Always valid, since the value is computed at serialization rather than set.
		return true;
	}
}
