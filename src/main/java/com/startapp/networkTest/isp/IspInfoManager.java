package com.startapp.networkTest.isp;

import com.startapp.common.parser.JsonParser;
import com.startapp.networkTest.AppContext;
import com.startapp.networkTest.data.IspInfo;
import com.startapp.networkTest.data.WifiInfo;
import com.startapp.networkTest.net.WebApiClient;
import com.startapp.networkTest.utils.StringUtils;
import com.startapp.sdk.net.http.HttpResponse;

import java.io.IOException;
import java.util.HashMap;

/**
 * Holds the user's own (non wifi) ISP information and the ISP information
 * looked up for each Access Point, keyed by its full BSSID.
 */
public class IspInfoManager {
	public static IspInfoManager instance;
	public IspInfo ownIspInfo = null;
	public boolean lookupRunning = false;
	public boolean lookupDone = false;
	public HashMap<String, IspInfo> ispByBssid = new HashMap<String, IspInfo>();
	
	public static IspInfoManager getInstance() {
		if (instance == null) {
			instance = new IspInfoManager();
		}
		return instance;
	}
	
	/**
	 * Gets Cloud-Based ISP-Info data. A successful lookup is stored for the given
	 * Access Point, or as the own ISP information when wifiInfo is null.
	 */
	public final IspInfo fetchIspInfo(WifiInfo wifiInfo) {
		// Returned even when the lookup fails or the body is empty; then SuccessfulIspLookup stays
		// unset, so callers must check it.
		IspInfo ispInfo = new IspInfo();
		
		try {
			
			String url = AppContext.getContext().getBaseUrl();
			// The base URL must already end with a separator, since the path is appended directly.
			url += "ispinfo";
			
			HttpResponse response = WebApiClient.request(WebApiClient.RequestMethod.GET, url);
			if (response.body.length() > 0) {
				IspResponse result = JsonParser.parse(response.body, IspResponse.class);
				if (result != null) {
					ispInfo.AutonomousSystemNumber = StringUtils.normalize(result.AutonomousSystemNumber);
					ispInfo.AutonomousSystemOrganization = StringUtils.normalize(result.AutonomousSystemOrganization);
					ispInfo.IpAddress = StringUtils.normalize(result.IpAddress);
					ispInfo.IspName = StringUtils.normalize(result.IspName);
					ispInfo.IspOrganizationalName = StringUtils.normalize(result.IspOrganizationalName);
					ispInfo.SuccessfulIspLookup = true;
					if (wifiInfo != null) {
						// Writes to ispByBssid hold the map's own lock; readers should take the
						// same lock.
						synchronized (ispByBssid) {
							ispByBssid.put(wifiInfo.WifiBSSID_Full, ispInfo);
						}
					} else {
						// Replaced only after a parsed response, so a failed lookup keeps the
						// previous value.
						this.ownIspInfo = ispInfo;
					}
				}
			}
			
		} catch (IOException e) {
		}
				
		return ispInfo;
	}
}
