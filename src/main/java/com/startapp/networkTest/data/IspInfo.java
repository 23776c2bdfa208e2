/*
 * Plain public fields with no behaviour; the strings stay null and SuccessfulIspLookup stays false
 * until a caller fills them.
 */
package com.startapp.networkTest.data;

/**
 * ISP information of a lookup; SuccessfulIspLookup tells whether the rest was filled.
 */
public class IspInfo {
    public String AutonomousSystemNumber;
    public String AutonomousSystemOrganization;
    public String IpAddress;
    public String IspName;
    public String IspOrganizationalName;
    public boolean SuccessfulIspLookup;
}
