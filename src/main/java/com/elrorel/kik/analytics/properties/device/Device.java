/*
 * Reports the device as an analytics property. Its value is a JSON object holding the local
 * participant's device id plus the IMEI and model from DeviceUtils.
 */
package com.elrorel.kik.analytics.properties.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;
import com.elrorel.kik.utils.DeviceUtils;

public class Device extends Property {

	private Device(boolean isListed) {
		super("device", isListed);
	}

	
	@Override
	public JsonElement getValue() throws PropertyValueMissingException {
        JsonObject value = new JsonObject();
        value.addProperty("id",VideoAppModule.localParticipant().uri().deviceId);
        value.addProperty("imei", DeviceUtils.getImei());
        value.addProperty("model", DeviceUtils.getModel());
		return value;
	}

	@Override
	public boolean isValid() {
		return  true;
	}

}
