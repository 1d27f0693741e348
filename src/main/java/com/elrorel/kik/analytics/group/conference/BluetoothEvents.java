/*
 * Names the Bluetooth audio route and SCO link state changes as conference events. Each builder
 * comes from BuilderGenerator with an empty Builder that only inherits the conference properties
 * and setters.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;

/**
 * The audio route moving to or from a Bluetooth headset.
 * Each constant carries its lowercase snake_case event name.
 */
public enum BluetoothEvents
{
	BLUETOOTH_ON("bluetooth_on"),
	BLUETOOTH_OFF("bluetooth_off"),
	BLUETOOTH_SCO_CONNECTING("bluetooth_sco_connecting"),
	BLUETOOTH_SCO_CONNECTED("bluetooth_sco_connected"),
	BLUETOOTH_SCO_DISCONNECTED("bluetooth_sco_disconnected");

	private final String mEventName;

	private BluetoothEvents(String eventName)
	{
		mEventName = eventName;
	}

	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	/**
	 * Returns null for a name it does not know, so callers must check the result.
	 */
	public static BluetoothEvents fromName(String eventName)
	{
		for (BluetoothEvents event : BluetoothEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	public interface Builder<T extends Builder> extends ConferenceEvents.Builder<T>
	{
	}
}
