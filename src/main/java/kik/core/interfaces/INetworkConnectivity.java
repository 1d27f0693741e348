/*
 * Reports whether any network is connected and whether Wi-Fi is connected.
 */
package kik.core.interfaces;

public interface INetworkConnectivity {
    boolean isConnected();
    boolean isWifiConnected();
}
