/*
 * Unchecked exception whose message names a single missing property as "<name> value is missing"
 * or several as a comma-separated list.
 */
package com.elrorel.kik.analytics.properties;

public class PropertyValueMissingException extends RuntimeException
{
	public PropertyValueMissingException(String... name)
	{
		super(createMessage(name));
	}

	private static String createMessage(String... name)
	{
		if (name.length == 1)
			return name[0] + " value is missing";

		return "missing values for: " + join(name, ", ");
	}

	private static String join(String[] elements, String delimiter)
	{
		StringBuilder builder = new StringBuilder();
		// Appends each element but the last followed by the delimiter, then the last one alone, so
		// {"a","b"} becomes "a, b".
		for (int i = 0; i < elements.length - 1; i++)
		{
			builder.append(elements[i]);
			builder.append(delimiter);
		}

		builder.append(elements[elements.length - 1]);
		return builder.toString();
	}
}
