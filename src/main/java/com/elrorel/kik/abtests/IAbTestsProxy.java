package com.elrorel.kik.abtests;

import java.util.Map;

/**
 * The app's A/B test manager as the module sees it: experiment name to the variant this user is in.
 */
public interface IAbTestsProxy {

    Map<String, String> getAllParticipatingExperiments();
}
