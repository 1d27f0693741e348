/*
 * Gson target that reads a JSON object's "bot" field into a Bot.
 */
package kik.core.datatypes;

import com.google.gson.annotations.SerializedName;

public class SingleBotSearchResult {

	@SerializedName("bot")
	private Bot _bot;

	public Bot getBot() {
		return _bot;
	}
}
