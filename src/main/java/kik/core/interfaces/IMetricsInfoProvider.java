/*
 * Provides device and client identifiers, plus the user's Jid, for metrics reporting.
 */
package kik.core.interfaces;

import kik.core.datatypes.Jid;

public interface IMetricsInfoProvider {
    String getAndroidId();
    String getClientVersion();
    String getDeviceId();
    Jid getJid();
}
