/*
 * String "request_id" property that copies a process-wide static request id at construction.
 * setRequestId stores null or empty input as "-1", so properties built afterwards carry that
 * placeholder.
 */
package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class RequestId extends StringProperty
{
	private static final String NO_REQUEST_ID = "-1";
	private static String sRequestId = NO_REQUEST_ID;

	public static void setRequestId(String requestId)
	{
		if (requestId == null || requestId.isEmpty())
			sRequestId = NO_REQUEST_ID;
		else
			sRequestId = requestId;
	}

	public static String getRequestId()
	{
		return sRequestId;
	}

	private RequestId(boolean isRequired)
	{
		super("request_id", isRequired);
		mValue = sRequestId;
	}
}
