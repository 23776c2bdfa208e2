/*
 * Plain holder for the access point's full BSSID string.
 */
package com.startapp.networkTest.data;

/**
 * The Wi-Fi access point the device is on.
 */
public class WifiInfo {
    public String WifiBSSID_Full;
}
