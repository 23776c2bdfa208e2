/*
 * The field names must match the JSON keys exactly, since Gson maps by name; a renamed field stays
 * null.
 */
package com.startapp.networkTest.isp;

/**
 * The web API's answer to an ISP lookup, as its JSON names the fields.
 */
public class IspResponse {
    public String AutonomousSystemNumber;
    public String AutonomousSystemOrganization;
    public String IpAddress;
    public String IspName;
    public String IspOrganizationalName;
}
