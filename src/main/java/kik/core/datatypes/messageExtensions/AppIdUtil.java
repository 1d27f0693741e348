/*
 * Answers whether an application id belongs to a fixed set of built-in ids.
 */
package kik.core.datatypes.messageExtensions;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public class AppIdUtil {
	private static final Set<String> internalAppIds = ImmutableSet.of("com.fenterex.ext.camera", "com.fenterex.ext.gallery", "com.fenterex.ext.video-gallery", "com.fenterex.ext.video-camera", "com.fenterex.ext.gif");

	private AppIdUtil() {
		// static class
	}

	public static boolean isInternalApplication(String appId) {
		// A null id returns false; any other id must match a set entry exactly.
		return appId != null && internalAppIds.contains(appId);
	}
}
