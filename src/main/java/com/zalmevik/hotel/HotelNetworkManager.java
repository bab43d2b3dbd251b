/*
 * Manages a device's Ethernet, Wi-Fi and Wi-Fi hotspot through the Android ConnectivityManager,
 * EthernetManager and WifiManager services, which the constructor fetches once into fields.
 * Ethernet is set to DHCP or to a static address that is validated, applied and also stored in
 * Settings.System under the keys "static_ip", "static_subnetmask", "static_gateway" and
 * "static_dns". The getIpAddress, getDNS, getGateWay and the *ByType getters read those keys back
 * whenever Ethernet is manual. Wi-Fi connection first looks for a saved configuration with the
 * same SSID and the same security label ("None", "WEP", "WPA_PSK", "WPA_EAP"), and builds a new
 * one only when none is found. Scan results are de-duplicated and sorted for display, and the
 * query methods pick Wi-Fi or Ethernet values by which network is active.
 */
package com.zalmevik.hotel;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.EthernetManager;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.NetworkUtils;
import android.net.StaticIpConfiguration;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 该类提供wifi、Ethernet、pppoe的管理方法 包括连接管理，IP设置，wifi热点设置等
 */
public class HotelNetworkManager {
	
	/**
	 * Singleton created lazily by getInstance, so the first Context passed is kept and later ones
	 * are ignored; the constructor is public too, so instances built directly do not share this
	 * one.
	 */
	private static HotelNetworkManager mManager=null;
	private static final String TAG = "hotelsdk_"+HotelNetworkManager.class.getSimpleName();
	/**
	 * AUTO_CONNECTION and MANUAL_CONNECTION are the two values getEthernetType returns, and they
	 * select between live DHCP values and stored static values in the getters below.
	 */
	public static final int MANUAL_CONNECTION = 2;// 手动连接
	public static final int AUTO_CONNECTION = 1;// 自动连接
	public static final int PPPOE_CONNECTION = 3;// PPPoE连接

	/**
	 * This class's own switch-state numbering, returned by getWifiSwitchState; these are not the
	 * WifiManager WIFI_STATE_* constants, which are mapped onto them.
	 */
	private static final int WIFI_DISABLED = 1;
	private static final int WIFI_DISABLING = 2;
	private static final int WIFI_ENABLED = 3;
	private static final int WIFI_ENABLING = 4;
	private static final int WIFI_UNKNOW = 5;

	/* WIFI管理类 */
	private WifiManager mWifiManager;
	
	/* 以太网管理类 */
	private EthernetManager mEthernetManager;
	
	/* IP配置信息 */
	private IpConfiguration mIpConfiguration;
	
	/**
	 * The three managers are fetched in the constructor; disconnectWifi and getWifiSwitchState may
	 * later replace mWifiManager. mIpConfiguration is scratch state that autoConnectEthernet,
	 * manualConnectEthernet and the connectWifi overloads each overwrite.
	 */
	private ConnectivityManager mConnectivityManager;

	private Context mContext = null;

	/**
	 * getNetType only ever returns 0, 1, 2 or 3, and setNetType acts only on 1, 2 and 3.
	 */
	public static final int NETTYPE_AUTO_ETNERNET = 1;
	public static final int NETTYPE_MANUEL_ETHERNET = 2;
	public static final int NETTYPE_PPPoE = 4;
	public static final int NETTYPE_WIFI = 3;
	public static final int NETTYPE_3G = 5;
	public static final int NETTYPE_CLOSE = 0;

	/* 以太网类型的类型值名 */
	public static String[] ETHERNET_TYPE_VALUE;
	
	/* 以太网类型的类型值 */
	public static int[] ETHERNET_TYPE_KEY = {
            AUTO_CONNECTION,
            MANUAL_CONNECTION
    };
	
	public static String ETHERNET_TYPE = "Auto";
	
	/**
	 * Lazily builds the shared instance on first call; with a null context the managers stay null
	 * and later calls that use them will fail.
	 */
	public static HotelNetworkManager getInstance(Context context){
		if(mManager==null){
			mManager = new HotelNetworkManager(context);
		}
		return mManager;
	}

	/**
	 * Each manager getter returns null and logs when the context or the service is missing, so on
	 * such a context the fields are null rather than an exception being thrown here.
	 */
	public HotelNetworkManager(Context context) {
		mContext = context;
		mConnectivityManager = getConnectivityManager(mContext);
		mEthernetManager = getEthernetManager(mContext);
		mWifiManager = getWifiManager(mContext);
	}

	/**
	 * 获取Ethernet管理对象
	 * 
	 * @return
	 */
	public EthernetManager getEthernetManager(Context context) {
		// The second null check returns the same value as the fall-through; it exists only to log
		// which of the two null cases happened.
		EthernetManager ethernetManager = null;
		if (context == null) {
			Log.i(TAG, "getEthernetManager,context is null ,null return");
			return ethernetManager;
		}
		ethernetManager = (EthernetManager) context
				.getSystemService(Context.ETHERNET_SERVICE);
		if (ethernetManager == null) {
			Log.i(TAG, "getEthernetManager,manager is null ,null return");
			return ethernetManager;
		}
		return ethernetManager;
	}

	/**
	 * 获取Wifi管理对象
	 * 
	 * @return
	 */
	public WifiManager getWifiManager(Context context) {
		WifiManager wifiManager = null;
		if (context == null) {
			Log.i(TAG, "getWifiManager,context is null ,null return");
			return wifiManager;
		}
		wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null) {
			Log.i(TAG, "getWifiManager,manager is null ,null return");
			return wifiManager;
		}
		return wifiManager;
	}

	/**
	 * 获取连接管理对象
	 * 
	 * @return
	 */
	public ConnectivityManager getConnectivityManager(Context context) {
		ConnectivityManager connectivityManager = null;
		if (context == null) {
			Log.i(TAG, "getConnectivityManager,context is null ,null return");
			return connectivityManager;
		}
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			Log.i(TAG, "getConnectivityManager,manager is null ,null return");
			return connectivityManager;
		}
		return connectivityManager;
	}

	/**
	 * 判断wifi是否连接
	 * @return
	 */
	public boolean isWiFiConnected() {
		boolean isWiFiCon = false;
		// Only the currently active network is inspected, so this is false whenever another
		// network type such as Ethernet is the active one, even if Wi-Fi is associated.
		NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
		// 联网状态
		boolean isConnected;
		if (networkInfo == null) {
			isConnected = false;
		} else {
			isConnected = networkInfo.isConnected();// 是否连接
		}
		if (isConnected && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			isWiFiCon = true;
		} else {
			isWiFiCon = false;
		}
		Log.d(TAG, "is wifi connected:" + isWiFiCon);
		return isWiFiCon;
	}

	/**
	 * 以太网自动ip设置连接
	 */
	public void autoConnectEthernet() {
		Log.i(TAG, "==========Start Ethernet DHCP Connect===========");
		// Reuses the Ethernet configuration already in place, or a fresh one if none, switches it
		// to DHCP and drops any static settings before handing it back to EthernetManager.
		mIpConfiguration = getConfiguration();
		if (mIpConfiguration == null) {
			mIpConfiguration = new IpConfiguration();
		}
		mIpConfiguration.setIpAssignment(IpConfiguration.IpAssignment.DHCP);
		mIpConfiguration.setStaticIpConfiguration(null);
		mEthernetManager.setConfiguration(mIpConfiguration);
		return;
	}

	/**
	 * 以太网手动ip设置连接
	 * @param ethernetIpAddress
	 * @param ethernetIpMask
	 * @param ethernetIpGatewayAddress
	 * @return
	 */
	public boolean manualConnectEthernet(String ethernetIpAddress,
			String ethernetIpMask, String ethernetIpGatewayAddress,
			String ethernetIpDnsAddress) {
		Log.i(TAG, "==========Start Ethernet Static Connect===========");
		// All four fields must be non-empty and well-formed before anything is changed, so a
		// rejected call leaves both the Ethernet configuration and the stored Settings values
		// untouched.
		boolean isLegal = isAddressInfoLegal(ethernetIpAddress, ethernetIpMask,
				ethernetIpDnsAddress, ethernetIpGatewayAddress);
		if (!isLegal) {
			return false;
		}
		mIpConfiguration = getConfiguration();
		if (mIpConfiguration == null) {
			mIpConfiguration = new IpConfiguration();
		}
		// The assignment is set to STATIC on the reused configuration before the address parsing
		// below; an early return after this point leaves it changed only in memory, since
		// setConfiguration is called last.
		mIpConfiguration.setIpAssignment(IpConfiguration.IpAssignment.STATIC);
		StaticIpConfiguration staticIpConfiguration = new StaticIpConfiguration();
		if (!TextUtils.isEmpty(ethernetIpAddress)) {
			Inet4Address inetIpAddress;
			try {
				inetIpAddress = (Inet4Address) NetworkUtils
						.numericToInetAddress(ethernetIpAddress);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
			String binaryMask = getBinarySubnetMask(ethernetIpMask);
			int prefixLength = getSubnetMaskLength(binaryMask);
			try {
				staticIpConfiguration.ipAddress = new LinkAddress(
						inetIpAddress, prefixLength);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			Log.d(TAG, "Invalid Ip Address");
			return false;
		}

		if (!TextUtils.isEmpty(ethernetIpGatewayAddress)) {
			try {
				staticIpConfiguration.gateway = (Inet4Address) NetworkUtils
						.numericToInetAddress(ethernetIpGatewayAddress);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
		}

		if (!TextUtils.isEmpty(ethernetIpDnsAddress)) {
			try {
				// Exactly one DNS server is added; the static configuration built here holds no
				// second DNS entry.
				staticIpConfiguration.dnsServers
						.add((Inet4Address) NetworkUtils
								.numericToInetAddress(ethernetIpDnsAddress));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
		}

		// These values are written only after every parse above has succeeded; getIpAddress,
		// getDNS, getGateWay and the *ByType getters read them back while Ethernet is manual.
		Settings.System.putString(mContext.getContentResolver(),"static_ip",ethernetIpAddress);
		Settings.System.putString(mContext.getContentResolver(),"static_subnetmask",ethernetIpMask);
		Settings.System.putString(mContext.getContentResolver(),"static_gateway",ethernetIpGatewayAddress);
		Settings.System.putString(mContext.getContentResolver(),"static_dns",ethernetIpDnsAddress);
		mIpConfiguration.setStaticIpConfiguration(staticIpConfiguration);
		Log.d(TAG, "mIpConfiguration=" + mIpConfiguration);
		// Applying the configuration is the last step, so the stored Settings values and the live
		// Ethernet setup are updated together on success.
		mEthernetManager.setConfiguration(mIpConfiguration);
		return true;
	}

	/**
	 * 判断以太网是否连接
	 * 
	 * @return
	 */
	public boolean isEthernetNetworkConnected() {
		boolean isEthernetConnected = false;
		// Same active-network test as isWiFiConnected, but for TYPE_ETHERNET.
		NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
		boolean isConnected = false;
		if (networkInfo == null) {
			isConnected = false;
		} else {
			isConnected = networkInfo.isConnected();
		}
		if (isConnected && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
			isEthernetConnected = true;
		} else {
			isEthernetConnected = false;
		}
		Log.d(TAG, "is Ethernet Network Connected:" + isEthernetConnected);
		return isEthernetConnected;
	}

	public void connectWifi(final String ssid, final String password,
			String securityForSsid) {
		Log.d(TAG, "###connect wifi with ssid password security");
		// A saved network matches only when both its unquoted SSID and its security label equal
		// the arguments; otherwise a new configuration is built with the quoted SSID and key
		// management from the label.
		WifiConfiguration configuration = getFromConfiguredNetworks(mContext,
				ssid, securityForSsid);
		Log.d(TAG, "configuration is " + (configuration == null));
		if (configuration == null) {
			configuration = new WifiConfiguration();
			setConfigSsid(configuration, ssid);
			setConfigKeyManagementBySecurity(configuration, securityForSsid);
		}
		// A saved network keeps its own stored IP configuration and is not given the password
		// again; only a new configuration gets the password applied.
		if (isNetworkSaved(configuration)) {
			Log.d(TAG, "configuration.networkID=" + configuration.networkId);
			mIpConfiguration = getWifiConfiguration(configuration);
			if (mIpConfiguration == null) {
				Log.i(TAG, "");
			}
			configuration.setIpConfiguration(mIpConfiguration);
		} else {
			setWifiConfigurationPassword(configuration, securityForSsid,
					password);
			Log.d(TAG, "configuration is " + (configuration == null));
		}
		Log.d(TAG, "configuration is " + (configuration == null));
		// Hands the configuration to WifiManager.connect, which both saves and connects it.
		connectWifi(configuration);
		return;
	}

	/**
	 * 获取网络连接类型
	 * 
	 * @return
	 */
	public int getNetType() {
		// Ethernet is tested first, so if it is the active network the result is 1 or 2 whatever
		// Wi-Fi reports; PPPoE and 3G codes are never returned.
		int netType = NETTYPE_CLOSE;
		Log.d(TAG, "isWiFiConnected()--->" + isWiFiConnected());
		Log.d(TAG, "isEthernetNetworkConnected is " + isEthernetNetworkConnected());
		if (isEthernetNetworkConnected()) {
			if (getEthernetType() == AUTO_CONNECTION) {
				netType = NETTYPE_AUTO_ETNERNET;
			} else if (getEthernetType() == MANUAL_CONNECTION) {
				netType = NETTYPE_MANUEL_ETHERNET;
			}
		} else if (isWiFiConnected()) {
			netType = NETTYPE_WIFI;
		} else {
			netType = NETTYPE_CLOSE;
		}
		return netType;
	}

	/**
	 * 设置网络连接类型
	 * 
	 * @param type
	 * @return
	 */
	public boolean setNetType(int type) {
		// Choosing either Ethernet type only switches Wi-Fi off and choosing Wi-Fi only switches
		// it on; any other code changes nothing and returns false.
		boolean flag = false;
		Log.d(TAG, "setNetType is " + type);
		if (type == NETTYPE_AUTO_ETNERNET || type == NETTYPE_MANUEL_ETHERNET) {
			shutDownWifi();
			flag = true;
		} else if (type == NETTYPE_WIFI) {
			enableWifi();
			flag = true;
		}

		return flag;
	}

	/**
	 * 获取无线ip地址
	 * 
	 * @return
	 */
	public String getWifiIpAddress() {
		Log.d(TAG, "getWifiIpAddress");
		String wifiIpAddress = "";
		// WifiInfo holds the IPv4 address with the first octet in the lowest byte, so the bytes
		// are read from low to high, as in changeAddressFormat.
		WifiInfo wifiinfo = mWifiManager.getConnectionInfo();
		if (wifiinfo == null) {
			return wifiIpAddress;
		}
		int tempIpAddress = wifiinfo.getIpAddress();
		int a = 0xFF & tempIpAddress;
		int b = 0xFF & (tempIpAddress >> 8);
		int c = 0xFF & (tempIpAddress >> 16);
		int d = 0xFF & (tempIpAddress >> 24);
		wifiIpAddress = String.format("%d.%d.%d.%d", a, b, c, d);
		Log.d(TAG, "IpAddress:" + changeAddressFormat(wifiinfo.getIpAddress()));
		return wifiIpAddress;
	}

	/**
	 * 获取ip地址
	 * 
	 * @return
	 */
	public String getIpAddress() {
		// Wi-Fi is checked before Ethernet here, the reverse of getNetType. For manual Ethernet
		// the address is the stored "static_ip" value, which is null if manualConnectEthernet has
		// never succeeded.
		String ipAddress = "";
		if (isWiFiConnected()) {
			ipAddress = getWifiIpAddress();

		} else if (isEthernetNetworkConnected()) {
			// type为1代表自动连接
			if (getEthernetType() == AUTO_CONNECTION) {
				ipAddress = getEthernetIpAddress();
			} else if (getEthernetType() == MANUAL_CONNECTION) {
				ipAddress=Settings.System.getString(mContext.getContentResolver(),"static_ip");
			}
		}
		return ipAddress;
	}

	/**
	 * 获取以太网ip地址
	 * 
	 * @return
	 */
	public String getEthernetIpAddress() {
		String ethernetIpAddress = "";
		if (isEthernetNetworkConnected()) {
			// The address comes from EthernetManager's DhcpInfo and is formatted by
			// changeAddressFormat; "" is returned when Ethernet is not the active network or no
			// DhcpInfo exists.
			DhcpInfo ethernetInfo = mEthernetManager.getDhcpInfo();
			if (ethernetInfo == null) {
				return ethernetIpAddress;
			}
			Log.d(TAG,
					"dhcpInfo ip:"
							+ changeAddressFormat(ethernetInfo.ipAddress));
			ethernetIpAddress = changeAddressFormat(ethernetInfo.ipAddress);
		}
		return ethernetIpAddress;
	}

	/**
	 * 判断以太网是否可用
	 * 
	 * @return
	 */
	public boolean isEthernetAvailable() {
		boolean available = false;
		// The Ethernet manager is asked only if the platform reports Ethernet support at all;
		// otherwise the result is false.
		if (mConnectivityManager
				.isNetworkSupported(ConnectivityManager.TYPE_ETHERNET)) {
			available = mEthernetManager.isAvailable();
			Log.d(TAG, "is Ethernet Available :" + available);
		}
		return available;
	}

	/**
	 * 获取以太网硬件设置信息
	 * 
	 * @return {@link IpConfiguration}以太网硬件设置信息
	 */
	public IpConfiguration getConfiguration() {

		// May return null; autoConnectEthernet and manualConnectEthernet substitute a new
		// IpConfiguration in that case.
		IpConfiguration configuration = mEthernetManager.getConfiguration();
		if (configuration == null) {
			Log.i(TAG,
					"IpConfiguration,Ethernet IpConfiguration is null,null returned");
		}
		Log.d(TAG, "get Configuration:" + configuration);
		return configuration;
	}

	public void connectWifi(ScanResult network, String password) {
		Log.d(TAG, "####  connectWifi use ScanResult and password");
		Log.d(TAG, "connectWifi: network SSID=" + network.SSID);
		// The security label is derived from the scan's capabilities string and is used both to
		// match a saved configuration and to decide how the password is stored.
		WifiConfiguration configuration = getConfigurationForNetwork(mContext,
				network);
		String security = getWifiSecurity(network);
		Log.d(TAG, "security=" + security);
		if (isNetworkSaved(configuration)) {
			Log.d(TAG, "configuration is saved");
			mIpConfiguration = getWifiConfiguration(configuration);
			if (mIpConfiguration == null) {
				Log.d("testerConnect", "mIpConfiguration == null");
			} else {
				Log.d("testerConnect", "config:" + mIpConfiguration.toString());
			}
			configuration.setIpConfiguration(mIpConfiguration);
		} else {
			Log.d(TAG, "configuration is not save");
			setWifiConfigurationPassword(configuration, security, password);
		}
		Log.d(TAG, "connectWifi: configuration=" + configuration);
		connectWifi(configuration);
		return;
	}

	public void connectWifi(ScanResult network) {
		Log.d(TAG, "###connect wifi is not with password");
		// No password is set, so this suits open networks or networks already saved; an unsaved
		// secured network is sent with empty keys.
		WifiConfiguration configuration = getConfigurationForNetwork(mContext,
				network);

		connectWifi(configuration);
		return;

	}

	public static void forgetConfiguration(Context context,
			WifiConfiguration config) {
		// Static variant that looks up its own WifiManager from the given context instead of using
		// the instance field.
		Log.d(TAG, "###forget a wifi Configuration:config SSID=" + (config != null ? config.SSID : null));
		if (config != null) {
			WifiManager wifiMan = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			List<WifiConfiguration> configuredNetworks = wifiMan
					.getConfiguredNetworks();
			if (configuredNetworks != null) {
				for (WifiConfiguration wc : configuredNetworks) {
					if (wc != null) {
						// Both sides are compared in their stored form, so config.SSID must carry
						// the same quotes as the saved entry, as setConfigSsid produces.
						if (wc.SSID != null
								&& TextUtils.equals(wc.SSID, config.SSID)) {
							wifiMan.forget(wc.networkId, null);
							Log.d(TAG, "forgot network config: " + wc.toString());
							// Only the first saved network with that SSID is forgotten, whatever
							// its security.
							break;
						}
					}
				}
			} else {
				Log.e(TAG, "failed to get configured networks");
			}
		}

	}

	/**
	 * 取消当前wifi连接
	 * @param context
	 */
	public static void forgetWifiNetwork(Context context) {
		Log.d(TAG, "###Forget the current wifi connection");
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			final int networkId = wifiInfo.getNetworkId();
			// A network id of -1 means no saved network is currently connected, so nothing is
			// forgotten.
			if (networkId != -1) {
				wifiManager.forget(networkId, null);
			}
		}
	}

	public void disconnectWifi(Context context) {
		Log.d(TAG, "disconnectWifi");
		// Replaces the instance's WifiManager with one from the given context before
		// disconnecting.
		mWifiManager = getWifiManager(context);
		if (mWifiManager != null) {
			mWifiManager.disconnect();
		} else {
			Log.i(TAG, "disconnectWifi,mWifiManager is null");
		}

	}

	public IpConfiguration getWifiConfiguration(WifiConfiguration config) {
		Log.d(TAG, "###get wifi configuration");
		// Returns the IP settings of a saved network so connectWifi can put them back on the
		// configuration before reconnecting.
		IpConfiguration configuration = config.getIpConfiguration();
		if (config == null) {
			Log.i(TAG,
					"IpConfiguration,wifi IpConfiguration is null,null returned");
		}
		return configuration;
	}

	public void setWifiConfigurationPassword(WifiConfiguration wifiConfiguration, String wifiSecurity, String password) {
		Log.d(TAG, "###set Wifi Configuration Password ");
		if (wifiSecurity.contains("WEP")) {
			int length = password.length();

			// A WEP key of 10, 26 or 58 hex digits is stored raw as a hex key; anything else is
			// quoted as an ASCII key, for example "abc12" becomes "\"abc12\"".
			if ((length == 10 || length == 26 || length == 58)
					&& password.matches("[0-9A-Fa-f]*")) {
				wifiConfiguration.wepKeys[0] = password;
			} else {
				wifiConfiguration.wepKeys[0] = "\"" + password + "\"";
			}
		} else if (wifiSecurity.contains("PSK")) {
			// A PSK passphrase is always quoted; a label containing neither "WEP" nor "PSK" (such
			// as "None" or "WPA_EAP") sets no key.
			wifiConfiguration.preSharedKey = "\"" + password + "\"";
		}
	}

	public boolean scanWifiAccessPoints() {
		boolean isStartScan = false;
		Log.i(TAG, "===========Scanning for wifi access points==========");
		if (mWifiManager == null) {
			Log.i(TAG, "scanWifiAccessPoints,mWifiManager is null,false returned");
			return isStartScan;
		}
		// startScan only reports whether the request was accepted; the results are read later
		// through getAvailableNetworks.
		isStartScan = mWifiManager.startScan();
		if (!isStartScan) {
			Log.i(TAG,
					"scanWifiAccessPoints,startScan() return false,false returned");
		}
		return isStartScan;
	}

	/**
	 * 获取wifi列表
	 * @return
	 */
	public List<ScanResult> getAvailableNetworks() {
		Log.i(TAG, "###getAvailableNetworks");
		// Collapses the raw scan list to one entry per SSID and security label, keeping the entry
		// with the strongest signal.
		final List<ScanResult> scanResults = mWifiManager.getScanResults();

		List<ScanResult> list;
		if (scanResults == null || scanResults.isEmpty()) {
			Log.w(TAG, "getAvailableNetworks,No results found! Initiate scan...");
			// With no scan results this returns null rather than an empty list; callers such as
			// getSortedWifi check for that.
			list = null;
		} else {
			list = new ArrayList<ScanResult>();
			for (ScanResult newResult : scanResults) {
				// Entries with a null or empty SSID are dropped.
				if ((newResult.SSID == null) || newResult.SSID.isEmpty()) {
					continue;
				} else if (list.isEmpty()) {
					list.add(newResult);
				} else {
					boolean found = false;// 查找名称相同,加密方式相同的
					Iterator<ScanResult> iterator = list.iterator();
					while (iterator.hasNext()) {
						ScanResult scanResult = iterator.next();
						// Same SSID with a different security label counts as a separate network
						// and is kept as its own entry.
						if (newResult.SSID.equals(scanResult.SSID)
								&& getWifiSecurity(newResult).equals(
										getWifiSecurity(scanResult))) {
							found = true;
							if (newResult.level > scanResult.level) {
								// The stronger entry replaces the weaker one by removal and
								// append, so it moves to the end and the list does not keep scan
								// order.
								list.remove(scanResult);
								list.add(newResult);

							}
							break;
						}
					}
					if (!found) {
						list.add(newResult);
					}

				}
			}
			Log.d(TAG, "wifi list size is " + list.size());
		}
		return list;
	}

	public WifiConfiguration getConnectedWifiConfiguration() {
		WifiConfiguration ret = null;
		// Matches the current connection's networkId against the saved list; returns null when
		// nothing is connected or no saved entry has that id.
		WifiInfo conInfo = mWifiManager.getConnectionInfo();
		if (conInfo != null) {
			int netId = conInfo.getNetworkId();
			List<WifiConfiguration> configuredNetworks = mWifiManager
					.getConfiguredNetworks();
			if (configuredNetworks != null) {
				for (WifiConfiguration net : configuredNetworks) {
					if (net.networkId == netId) {
						ret = net;
						break;
					}
				}
			}
		}
		Log.d(TAG, "###get Connected WifiConfiguration;config:" + ret);
		return ret;
	}

	/**
	 * Returns the {@link WifiConfiguration} for the ssid of the network.
	 *
	 * @param context
	 *            Context to use.
	 * @param network
	 *            The {@link ScanResult} for which the configuratin is needed.
	 * @return The {@link WifiConfiguration} for the network, if it exists,
	 *         otherwise creates a new {@link WifiConfiguration} instance.
	 */
	public static WifiConfiguration getConfigurationForNetwork(
			Context context, ScanResult network) {
		Log.d(TAG, "get Configuration For Network,network SSID is ");
		// Looks up a saved configuration by the scan's SSID and security label; if none matches, a
		// new unsaved one is built with the quoted SSID and the key management for that label.
		WifiConfiguration config = getFromConfiguredNetworks(context, network.SSID,
						getWifiSecurity(network));
		Log.i(TAG, "getConfigurationForNetwork(ScanResult network),return config is :"
						+ config);

		// If no saved config matches, create a new config and set the config name.
		if (config == null) {
			Log.d("tester", "config is null");
			config = new WifiConfiguration();
			setConfigSsid(config, network);
			setConfigKeyManagementBySecurity(config,
					getWifiSecurity(network));
			Log.d(TAG,
					"getWifiSecurity:" + getWifiSecurity(network));
		}

		Log.d(TAG, "getConfigurationForNetwork:config SSID is "
				+ config.SSID);
		return config;
	}

	/**
	 * Static lookup used by both connectWifi overloads: returns the first saved configuration
	 * whose unquoted SSID and security label both match, or null.
	 */
	public static WifiConfiguration getFromConfiguredNetworks(Context context,
			String ssid, String securityForSsid) {
		Log.d(TAG, "getFromConfiguredNetworks by ssid security");
		WifiManager wifiMan = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		List<WifiConfiguration> configurationList = wifiMan
				.getConfiguredNetworks();
		if (configurationList != null) {
			for (WifiConfiguration config : configurationList) {
				if (config != null) {
					if (config.SSID != null) {
						// Saved SSIDs are stored with quotes, so they are unquoted before
						// comparing with the plain ssid argument.
						final String configuredSsid = removeDoubleQuotes(config.SSID);
						Log.i(TAG,
								"getFromConfiguredNetworks(ssid,security),ssid:"
										+ ssid + " configuredSsid:"
										+ configuredSsid);
						if (TextUtils.equals(configuredSsid, ssid)) {
							// Return the config only if the security matches.
							String configSecurity = getWifiSecurity(config);
							// A saved network with the same name but a different security label is
							// skipped and the search continues.
							if (configSecurity.equals(securityForSsid)) {
								return config;
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * @return {@code ssid} enclosed in quotes.
	 */
	private static String enquoteSsid(String ssid) {
		// Wraps the name in double quotes, for example Lobby becomes "Lobby", the form
		// WifiConfiguration uses for text SSIDs.
		return "\"".concat(ssid).concat("\"");
	}

	/**
	 * @return Removes quotes from enclosing {@code ssid}.
	 */
	private static String removeDoubleQuotes(String ssid) {
		return WifiInfo.removeDoubleQuotes(ssid);
	}

	public static boolean isNetworkSaved(WifiConfiguration config) {
		Log.d(TAG, "is Network Saved by config:config SSID is "
				+ (config != null ? config.SSID : null));
		if (config != null) {
			// A networkId above -1 means the configuration came from the saved list; connectWifi
			// uses this to decide between reusing IP settings and setting a password.
			if (config.networkId > -1) {
				return true;
			}
		}
		return false;
	}

	public boolean isWifiSaved(ScanResult sr) {
		Log.d(TAG, "is wifi saved ");
		List<WifiConfiguration> wifiConfigurations = mWifiManager
				.getConfiguredNetworks();
		if ((wifiConfigurations != null) && (wifiConfigurations.size() > 0)) {
			// A saved entry counts only if its quoted SSID equals the scan's SSID in quotes and
			// both security labels agree.
			for (WifiConfiguration w : wifiConfigurations) {
				Log.d("tester", "isWifiSaved WifiConfiguration=" + w.SSID);
				Log.d("tester", "isWifiSaved w.Security=" + getWifiSecurity(w)
						+ "====== sr.Security=" + getWifiSecurity(sr));
				// check the network is saved
				if ((w.SSID.equals("\"" + sr.SSID + "\""))
						&& (getWifiSecurity(w).equals(getWifiSecurity(sr)))) {
					Log.d(TAG, "***saved");
					return true;
				}
			}
		}
		Log.d(TAG, "***not saved");

		return false;
	}

	public static void setConfigSsid(WifiConfiguration config,
			ScanResult scanResult) {
		Log.d(TAG, "setConfigSsid scanResult.SSID:"
				+ scanResult.SSID);
		// The scan-result variant always quotes the SSID.
		config.SSID = enquoteSsid(scanResult.SSID);
	}

	public static void setConfigSsid(WifiConfiguration config, String ssid) {
		Log.d(TAG, "setConfigSsid ssid:" + ssid);
		// A string of exactly 12 hex characters, for example "A1B2C3D4E5F6", is stored as given;
		// any other name is quoted.
		if (!Pattern.matches("[a-fA-F0-9]{12}", ssid)) {
			config.SSID = enquoteSsid(ssid);
		} else {
			config.SSID = ssid;
		}
	}

	public static void setConfigKeyManagementBySecurity(
			WifiConfiguration config, String security) {
		Log.d(TAG, "setConfigKeyManagementBySecurity");
		// Both bit sets are cleared first so a reused configuration keeps no bits from an earlier
		// security type.
		config.allowedKeyManagement.clear();
		config.allowedAuthAlgorithms.clear();
		if (security.equals("None")) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		} else if (security.equals("WEP")) {
			// WEP uses no key management and allows both the open and the shared authentication
			// algorithms.
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms
					.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedAuthAlgorithms
					.set(WifiConfiguration.AuthAlgorithm.SHARED);
		} else if (security.equals("WPA_PSK")) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		} else if (security.equals("WPA_EAP")) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
		} else {
			// An unrecognised label leaves both bit sets empty.
			Log.i(TAG,
					"setConfigKeyManagementBySecurity,security not match");
		}
	}

	public boolean updateConfiguration(WifiConfiguration config) {
		boolean flag = false;
		Log.d(TAG, "updateConfiguration config ssid=" + (config != null ? config.SSID : null));
		if (config != null) {
			WifiManager wifiMan = (WifiManager) mContext
					.getSystemService(Context.WIFI_SERVICE);
			// updateNetwork returns -1 on failure, which becomes false here; a null config also
			// returns false.
			int netId = wifiMan.updateNetwork(config);
			if (netId == -1) {
				Log.d(TAG, "failed to update network: " + config.toString());
			} else {
				Log.d(TAG, "succeed to update network: " +  config.toString());
				flag = true;
			}
		}
		return flag;
	}

	public boolean isWifiEnable() {
		return mWifiManager.isWifiEnabled();
	}

	public boolean saveConfiguration() {
		boolean status = false;
		Log.d(TAG, "Save a wifi configuration.");
		// Only the currently connected saved network can be saved; with none connected this
		// returns false at once.
		WifiConfiguration config = getConnectedWifiConfiguration();
		if (config == null) {
			Log.e(TAG, "failed to saveConfiguration: " + config);
			return status;
		}
		WifiManager wifiMan = (WifiManager) mContext
				.getSystemService(Context.WIFI_SERVICE);
		int netId = wifiMan.addNetwork(config);
		if (netId == -1) {
			Log.e(TAG, "failed to add network: " + config.toString());
		} else {
			// Passing false enables the network without disabling the others; true is returned
			// only if add, enable and saveConfiguration all succeed.
			boolean ret = wifiMan.enableNetwork(netId, false);
			if (!ret) {
				Log.e(TAG, "enable network failed: " + netId + "; " + config.toString());
			} else if (!wifiMan.saveConfiguration()) {
				Log.e(TAG, "failed to save: " + config.toString());
			} else {
				status = true;
				Log.d(TAG, "saved network: " + config.toString());
			}
		}
		return status;
	}

	public interface WifiNetworkListener {
		public void onWifiListChanged();
	}

	public void connectWifi(int networkId) {
		Log.d(TAG, "networkId=" + networkId);
		// No listener is passed, so the outcome of the connect request is not reported back to the
		// caller.
		mWifiManager.connect(networkId, null);
	}

	public void connectWifi(WifiConfiguration config) {
		Log.d(TAG, "WifiConfiguration config:SSID:" + config.SSID);
		mWifiManager.connect(config, null);
	}

	/**
	 * Returns the security for a given {@link ScanResult}.
	 */
	public static String getWifiSecurity(ScanResult result) {
		// The order of the checks decides mixed capabilities: a string containing both "PSK" and
		// "EAP" is labelled "WPA_PSK", and one with none of the three is "None".
		if (result.capabilities.contains("WEP")) {
			return "WEP";
		} else if (result.capabilities.contains("PSK")) {
			return "WPA_PSK";
		} else if (result.capabilities.contains("EAP")) {
			return "WPA_EAP";
		}
		return "None";
	}

	public static String getWifiSecurity(WifiConfiguration config) {
		String security = "";
		Log.d(TAG, "get Wifi Security by config");
		if (config == null) {
			// A null configuration gives "", which never equals any of the four labels, so
			// comparisons against it fail.
			return security;
		}
		if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
			security = "WPA_PSK";
		} else if (config.allowedKeyManagement
				.get(WifiConfiguration.KeyMgmt.WPA_EAP)
				|| config.allowedKeyManagement
						.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
			security = "WPA_EAP";
		} else {
			// With no WPA bits set, a non-null first WEP key marks the network as WEP; otherwise
			// it is open.
			if (config.wepKeys[0] != null) {
				security = "WEP";
			} else {
				security = "None";
			}
		}
		return security;
	}

	/**
	 * Same label mapping as the ScanResult variant, applied to any text.
	 */
	public static String getWifiSecurity(String inputSecurity) {
		if (inputSecurity.contains("WEP")) {
			return "WEP";
		} else if (inputSecurity.contains("PSK")) {
			return "WPA_PSK";
		} else if (inputSecurity.contains("EAP")) {
			return "WPA_EAP";
		}
		return "None";
	}
	
    public int getWifiSecurityType (String inputSecurity){
		// Numeric form of the same mapping: "None" 1, WEP 2, PSK 3, EAP 4, tested in the same
		// order.
		if (inputSecurity.contains("WEP")) {
			return 2;
		} else if (inputSecurity.contains("PSK")) {
			return 3;
		} else if (inputSecurity.contains("EAP")) {
			return 4;
		}
    	return 1;
    }

	/**
	 * Returns the signal level of a given {@link ScanResult} on a scale of 4.
	 */
	public static int getSignalLevel(ScanResult network) {
		// Maps the scan RSSI into 4 buckets, 0 (weakest) to 3.
		return WifiManager.calculateSignalLevel(network.level, 4);
	}
    /**
     * 获取以太网MAC地址
     */
    public String getEthernetMacAddress(){
    	String ethernetMAC="";
    	try{
        	// Reads the interface address file, upper-cases it and keeps the first 17 characters,
        	// the length of a colon-separated MAC such as "AA:BB:CC:DD:EE:FF"; an IOException
        	// gives "".
        	ethernetMAC = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
        	if(ethernetMAC==null){
        		ethernetMAC="";
        	}
        	Log.d(TAG,"getEthernetMacAddress;ethernetMAC="+ethernetMAC);
        	return ethernetMAC;
    	}
    	catch(IOException e){
    		
    	}
    	return ethernetMAC;
    }
    
    private String loadFileAsString(String filePath) throws IOException {
    	// Reads the whole file in 1024-character chunks and concatenates them.
    	StringBuffer fileData = new StringBuffer(1000);
    	BufferedReader reader = new BufferedReader(new FileReader(filePath));
    	char[] buf = new char[1024];
    	int numRead=0;
    	while((numRead=reader.read(buf)) != -1){
    		String readData = String.valueOf(buf, 0, numRead);
    		fileData.append(readData);
    	}
    	reader.close();
    	return fileData.toString();
    }
	
	/**
	 * 获取以太网网关地址
	 * @return
	 */
	public String getEthernetGateway() {
		String ethernetGateway = "";
		if (isEthernetNetworkConnected()) {
			DhcpInfo ethernetInfo = mEthernetManager.getDhcpInfo();
			if (ethernetInfo == null) {
				return ethernetGateway;
			}
			Log.d(TAG, "dhcpInfo Gateway:"+ changeAddressFormat(ethernetInfo.gateway));
			ethernetGateway = changeAddressFormat(ethernetInfo.gateway);
		}
		return ethernetGateway;
	}
	
	/**
	 * 获取以太网DNS地址
	 * @return {@link String}DNS地址
	 */
	public String getEthernetDNSAddress() {
		String ethernetDNS = "";
		if (isEthernetNetworkConnected()) {
			// Only the first DHCP DNS server (dns1) is reported.
			DhcpInfo ethernetInfo = mEthernetManager.getDhcpInfo();
			if (ethernetInfo == null) {
				return ethernetDNS;
			}
			Log.d(TAG, "dhcpInfo dns:"
					+ changeAddressFormat(ethernetInfo.dns1));
			ethernetDNS = changeAddressFormat(ethernetInfo.dns1);
		}
		return ethernetDNS;
	}

	/**
	 * 判断IP地址是否合法
	 * 
	 * @param strAddress
	 *            IP地址
	 * @return
	 */
	public boolean isAddressLegal(String strAddress) {
		boolean isLegalAddress = false;
		if (strAddress == null || strAddress.length() == 0) {
			return isLegalAddress;
		}
		// Each dot-separated part is range-checked: the first must be 1 to 254, the rest 0 to 255.
		// A non-numeric part also returns false.
		String[] addressArray = strAddress.split("\\.");
		for (int i = 0; i < addressArray.length; i++) {
			int number;
			try {
				number = Integer.parseInt(addressArray[i]);
			} catch (NumberFormatException e) {
				return isLegalAddress;
			}
			Log.d(TAG, "number is " + number);
			if (i == 0) {
				if (number <= 0 || number >= 255) {
					return isLegalAddress;
				}
			} else {
				if (number < 0 || number > 255) {
					return isLegalAddress;
				}
			}
		}
		isLegalAddress = true;
		return isLegalAddress;
	}

	/**
	 * 判断网络设定的Ip地址是否合法
	 * 
	 * @param ip
	 *            Ip地址
	 * @param subnetMask
	 *            掩码
	 * @param dns
	 *            dns地址
	 * @param gateway
	 *            网关地址
	 * @return
	 */
	public boolean isAddressInfoLegal(String ip, String subnetMask, String dns,
			String gateway) {
		boolean isLegal = false;
		if (ip == null || subnetMask == null || dns == null || gateway == null || ip.length() == 0
				|| subnetMask.length() == 0 || dns.length() == 0 || gateway.length() == 0) {
			return isLegal;
		}
		boolean isIpLegal = isAddressLegal(ip);
		boolean isGateWayLegal = isAddressLegal(gateway);
		boolean isDNSLegal = isAddressLegal(dns);
		String binaryAddress = getBinarySubnetMask(subnetMask);
		boolean isSubMaskLegal = checkBinarySubnetMask(binaryAddress);
		if (isIpLegal && isSubMaskLegal && isGateWayLegal && isDNSLegal) {
			isLegal = true;
		} else {
			return false;
		}
		return isLegal;
	}

	/**
	 * 获取以太网子网掩码
	 * @return
	 */
	public String getEthernetSubMask() {
		String finalSubMask = "";
		if (isEthernetNetworkConnected()) {
			// Builds a dotted mask from the prefix length of the Ethernet link's IPv4 address.
			LinkProperties infos = mConnectivityManager.getLinkProperties(ConnectivityManager.TYPE_ETHERNET);
			if (infos == null) {
				return finalSubMask;
			}
			for (LinkAddress address : infos.getAllLinkAddresses()) {
				if (address.getAddress() instanceof Inet4Address) {
					String linkAddress = address.toString();
					Log.d(TAG, "linkAddress:" + linkAddress);
					int subNetMask = Integer.parseInt(linkAddress.split("\\/")[1]);
					Log.d(TAG, "subnet mask :" + subNetMask);
					int seg = subNetMask / 8;
					int offset = subNetMask % 8;
					String subMask = "";
					for (int i = 0; i < seg; i++) {
						subMask = subMask + "255";
						if (i < 3) {
							subMask = subMask + ".";
						}
					}
					int value = 0;
					int t = 128;
					for (int i = 0; i < offset; i++) {
						value = value + t;
						t = t / 2;
					}

					subMask = subMask + value;

					switch (seg) {
					case 0:
						subMask = subMask + ".0.0.0";
						break;
					case 1:
						subMask = subMask + ".0.0";
						break;
					case 2:
						subMask = subMask + ".0";
						break;
					}
					// Every IPv4 address overwrites the result, so with several addresses the last
					// one listed wins.
					finalSubMask = subMask;
				}
			}
		}
		Log.d(TAG, "final Subnet Mask=" + finalSubMask);
		return finalSubMask;
	}

	public String getBinarySubnetMask(String subnetMaskValue) {
		Log.d(TAG, "subnetMaskValue="+subnetMaskValue);
		String binarySubnetMask = "";

		// Each octet is converted to binary and left-padded to 8 digits, so a valid four-octet
		// mask gives 32 characters. An octet above 255 gives more digits and fails the length
		// check. A non-numeric octet gives "", which fails it too.
		String[] subnetMaskArray = subnetMaskValue.split("\\.");

		for (int i = 0; i < subnetMaskArray.length; i++) {
			int currentNum;
			try {
				currentNum = Integer.parseInt(subnetMaskArray[i]);
			} catch (NumberFormatException e) {
				return "";
			}
			Log.d(TAG, "currentNum="+currentNum);
			String tempString = "";
			while (true) {
				// An octet of 0 skips the loop and leaves an empty string, which the padding below
				// turns into "00000000".
				if (currentNum < 1) {
					break;
				}
				tempString = (currentNum % 2) + tempString;
				currentNum = currentNum / 2;
			}
			Log.d(TAG, "tempString.length()="+tempString.length());
			if (tempString.length() < 8) {
				int differenceNum = 8 - tempString.length();
				for (int j = 0; j < differenceNum; j++) {
					tempString = "0" + tempString;
				}
			}
			binarySubnetMask = binarySubnetMask + tempString;
		}
		Log.d(TAG, "binary subnet mask="+binarySubnetMask);
		return binarySubnetMask;
	}

	public boolean checkBinarySubnetMask(String binaryValue) {
		boolean isLegal = false;

		if (binaryValue.length() == 32) {
			int location = binaryValue.indexOf("01");

			if (location == -1) {
				isLegal = true;
			} else {
				isLegal = false;
			}

		}
		Log.d(TAG, "+++checkBinarySubnetMask+++,result="+isLegal);
		return isLegal;
	}

	/**
	 * The last one sits just before the first "10", so adding 1 gives the count of ones: 24 ones
	 * give index 23 and a length of 24.
	 */
	public int getSubnetMaskLength(String binaryValue) {
		int length = 0;

		if (binaryValue.length() == 32) {

			if (checkBinarySubnetMask(binaryValue)) {
				length = binaryValue.indexOf("10");
			}

		}
		Log.d(TAG, "+++getSubnetMaskLength+++,length="+length+'1');
		return length + 1;
	}

	/**
	 * 获取wifi信号强度
	 * @param numLevels
	 * @return
	 */
	public int getWifiSignalStrength (int numLevels) {
		// Buckets the current connection's RSSI into numLevels levels.
		WifiInfo conInfo = mWifiManager.getConnectionInfo();
		return (WifiManager.calculateSignalLevel(
				conInfo.getRssi(), numLevels));
	}
    
	/**
	 * 获取Wifi MAC地址
	 * @return
	 */
    public String getWifiMacAddress(){
    	Log.d(TAG, "getWifiMacAddress");
    	String wifiMacAddress="";
		WifiInfo wifiinfo = mWifiManager.getConnectionInfo();
		if(wifiinfo!=null){
			Log.d(TAG, "MacAddress:"+wifiinfo.getMacAddress());
			wifiMacAddress=wifiinfo.getMacAddress();
		}
		return wifiMacAddress;
    }
    
	/**
	 * 获取Wifi dns地址
	 * @return
	 */
	public String getWifiDNS() {
		Log.d(TAG, "getWifiDNS");
		// Reads Wi-Fi DHCP info; only the first DNS server is returned.
		DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
		Log.d(TAG, "dhcpInfo DNS:"
				+ changeAddressFormat(dhcpInfo.dns1));
		return changeAddressFormat(dhcpInfo.dns1);
	}

	/**
	 * 获取无线子网掩码
	 * @return
	 */
	public String getWifiSubnetMask () {
		Log.d(TAG, "getWifiSubnetMask");
		DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
		Log.d(TAG, "dhcpInfo SubnetMask:"
				+ changeAddressFormat(dhcpInfo.netmask));
		return changeAddressFormat(dhcpInfo.netmask);
	}

	/**
	 * 获取wifi网关
	 * @return
	 */
	public String getWifiGateway () {
		Log.d(TAG, "getWifiGateway");
		DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
		Log.d(TAG, "dhcpInfo Gateway:"
				+ changeAddressFormat(dhcpInfo.gateway));
		return changeAddressFormat(dhcpInfo.gateway);
	}
		
	/**
	 * 格式化地址
	 * @param address
	 * @return
	 */
	public String changeAddressFormat (int address) {
		return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "."
				+ ((address >> 16) & 0xFF) + "." + (address >> 24 & 0xFF);
	}
	
	/**
	 * 获取以太网类型
	 * @return
	 */
	public int getEthernetType () {
		Log.d(TAG, "getEthernetType");
		IpConfiguration ipConfiguration = mEthernetManager.getConfiguration();
		// Only STATIC counts as manual. DHCP, any other assignment and a missing configuration
		// report AUTO_CONNECTION.
		if (ipConfiguration != null && (ipConfiguration.ipAssignment != IpConfiguration.IpAssignment.DHCP)
				&& (ipConfiguration.ipAssignment == IpConfiguration.IpAssignment.STATIC)) {
			return MANUAL_CONNECTION;
		} else {
			return AUTO_CONNECTION;
		}
	}
	
	/**
	 * 获取无线状态
	 * @return
	 */
	public int getWifiSwitchState() {
		// Refetches the WifiManager if it is null and maps the framework state onto the private
		// 1–5 codes; a state matching none of them reports WIFI_DISABLED.
		int wifiSwitchState=WIFI_DISABLED;
		Log.d(TAG, "getWifiSwitchState");
		if(mWifiManager==null){
			mWifiManager = getWifiManager(mContext);
		}
		if(mWifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLED){
			wifiSwitchState=WIFI_DISABLED;
		}else if(mWifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLING){
			wifiSwitchState=WIFI_DISABLING;
		}else if(mWifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLED){
			wifiSwitchState=WIFI_ENABLED;
		}else if(mWifiManager.getWifiState()==WifiManager.WIFI_STATE_ENABLING){
			wifiSwitchState=WIFI_ENABLING;
		}else if(mWifiManager.getWifiState()==WifiManager.WIFI_STATE_UNKNOWN){
			wifiSwitchState=WIFI_UNKNOW;
		}
		return wifiSwitchState;
	}
	
	/**
	 * PPPOE登陆设置
	 * @param uName
	 * @param uPassword
	 */
	public void connectPppoe(String uName,String uPassword){
	}
	
	/**
	 * pppoe断开静态Ip连接
	 */
	public void disconnectPppoe(){	
	}
	
	/**
	 * 返回PPPOE连接状态:若连接,返回true,否则返回false.
	 * @return
	 */
	public boolean isPppoeConnected(){
		// No PPPoE state is kept by this class; these accessors return fixed values and the
		// setters store nothing.
		return false;
	}
	
	/**
	 * 获取PPPOE帐号
	 * @return
	 */
	public String getPppoeName(){
		return null;
	}
	
	/**
	 * 获取PPPOE密码
	 * @return
	 */
	public String getPppoePassword(){
		return null;
	}
	
	/**
	 * 设置PPPoE账号
	 * @param uName
	 */
	public void setPppoeName(String uName){
	}
	
	/**
	 * 设置PPPoE连接密码
	 * @param uPassword
	 */
	public void setPppoePassword(String uPassword){
	}
	
	public String getPppoeIpAddress(){
		return null;
	}
	
	public String getPppoeMask(){
		return null;
	}
	
	public String getPppoeDns(){
		return null;
	}
	
	public String getPppoeRoute(){
		return null;
	}
	
	/**
	 * Passed to startTethering; its failure callback only delegates to the superclass.
	 */
	final ConnectivityManager.OnStartTetheringCallback mOnStartTetheringCallback =
            new ConnectivityManager.OnStartTetheringCallback() {
        @Override
        public void onTetheringFailed() {
            super.onTetheringFailed();
        }
    };
	
	/**
	 * 设置wifi热点开关
	 * @param enabled
	 */
	public void setWifiApState (boolean enabled) {
		// The hotspot is switched through ConnectivityManager tethering; on, it asks for
		// provisioning UI with true and reports through mOnStartTetheringCallback.
		if (enabled) {
			mConnectivityManager.startTethering(ConnectivityManager.TYPE_MOBILE, true,
					mOnStartTetheringCallback);
		} else {
			mConnectivityManager.stopTethering(ConnectivityManager.TYPE_MOBILE);
		}
	}
	
	/**
	 * 获取wifi热点状态
	 * @return
	 */
	public int getWifiApState () {
		return mWifiManager.getWifiApState();
	}
	
	/**
	 * 判断wifi热点是否可用
	 * @return
	 */
	public boolean isWifiApEnabled () {
		return mWifiManager.isWifiApEnabled();
	}
	
	/**
	 * 获取wifi热点设置
	 * @return
	 */
	public WifiConfiguration getWifiApConfiguration () {
		return mWifiManager.getWifiApConfiguration();
	}
	
	/**
	 * 设置wifi热点
	 * @param configuration
	 * @return
	 */
	public boolean setWifiApConfiguration (WifiConfiguration configuration) {
		boolean flag=false;
		// The configuration is applied only while the hotspot is enabled; otherwise nothing
		// changes and false is returned.
		if (getWifiApState() == WifiManager.WIFI_AP_STATE_ENABLED) {
			flag=mWifiManager.setWifiApConfiguration(configuration);
		}
		Log.d(TAG, "setWifiApConfiguration;success=" + flag);
		return flag;
	}	
	
	/**
	 * 获取按信号强度排序的wifi列表,当前连接的排在最前
	 * @return
	 */
	public List<ScanResult> getSortedWifi() {
		// Sorts the de-duplicated scan list by the 0–3 signal bucket, strongest first, with the
		// connected network placed before all others.
		List<ScanResult> results = getAvailableNetworks();
		final WifiInfo info = getConnectedWiFiInfo();
		Comparator<ScanResult> wifiComparator = new Comparator<ScanResult>() {
			@Override
			public int compare(ScanResult lhs, ScanResult rhs) {
				int lhsSignallevel = getSignalLevel(lhs);
				int rhsSignallevel = getSignalLevel(rhs);
				if (info != null) {
					// The connected network is matched by quoted SSID only, so every entry sharing
					// that SSID, whatever its security, gets the top rank.
					if (info.getSSID().equals("\"" + lhs.SSID + "\"")) {
						lhsSignallevel = Integer.MAX_VALUE;
						Log.d("testerHelper", "left is max,SSID=" + lhs.SSID);
					}
					if (info.getSSID().equals("\"" + rhs.SSID + "\"")) {
						rhsSignallevel = Integer.MAX_VALUE;
					}
				}
				// Subtracting left from right gives descending order; with buckets 0–3 and
				// Integer.MAX_VALUE as the largest value, the difference cannot overflow.
				return rhsSignallevel - lhsSignallevel;
			}
		};
		if (results != null && !results.isEmpty()) {
			// Sorts the list in place; a null or empty list is returned unchanged.
			Collections.sort(results, wifiComparator);
		}
		return results;
	}
	
	/**
	 * Orders scan results with nulls last, then the connected network (same SSID and security
	 * label) first, then stronger level first, then SSID, then security label.
	 */
	public static class ScanResultComparator implements Comparator<ScanResult> {
		private String mConnectedSSID;
		private String mConnectedSecurity;

		public ScanResultComparator(String connectedSSID,
				String connectedSecurity) {
			mConnectedSSID = connectedSSID;
			mConnectedSecurity = connectedSecurity;
		}

		/**
		 * With no connected SSID the active-network rule is skipped and only level and name
		 * ordering apply.
		 */
		public ScanResultComparator() {
			mConnectedSSID = null;
			mConnectedSecurity = "None";
		}

		/**
		 * The saved SSID is unquoted to match scan SSIDs; a null configuration leaves both fields
		 * null, so the active-network rule is skipped.
		 */
		public ScanResultComparator(WifiConfiguration connected) {
			if (connected != null) {
				mConnectedSSID = removeDoubleQuotes(connected.SSID);
				mConnectedSecurity = getWifiSecurity(connected);
			}
		}

		@Override
		public int compare(ScanResult result1, ScanResult result2) {
			String sec1, sec2;
			// Null results sort to the end.
			if (result1 == null) {
				return (result2 == null) ? 0 : 1;
			} else if (result2 == null) {
				return -1;
			}

			sec1 = getWifiSecurity(result1);
			sec2 = getWifiSecurity(result2);

			if (mConnectedSSID != null) {
				// Sort by active network first.
				if (result1.SSID.equals(mConnectedSSID)
						&& sec1.equals(mConnectedSecurity)) {
					return -1;
				} else if (result2.SSID.equals(mConnectedSSID)
						&& sec2.equals(mConnectedSecurity)) {
					return 1;
				}
			}

			// Sort by signal level second.
			int diff = result2.level - result1.level;
			// Raw levels are dBm, so -50 sorts before -70: diff = -70 - (-50) = -20, which places
			// result1 first.
			if (diff == 0) {
				// Same signal level: networks with the same name sort by
				// security, others by name.
				if (result1.SSID.equals(result2.SSID)) {
					return sec1.compareTo(sec2);
				}
				return result1.SSID.compareTo(result2.SSID);
			} else {
				return diff;
			}
		}
	}
    
	/**
	 * 获取当前正在连接的WiFi热点信息
	 * 
	 * @return
	 */
	public WifiInfo getConnectedWiFiInfo() {
		// Returns connection info only when Wi-Fi is the active connected network; otherwise null.
		WifiInfo wifiInfo = null;
		if (isWiFiConnected()) {
			wifiInfo = mWifiManager.getConnectionInfo();
		}
		return wifiInfo;
	}
	
	//store the state of a switch in system settings
	public void setSwitchPreState(String key, int newState) {
		// Writes only on a 1→0 or 0→1 change; a missing key reads as 0, and new states other than
		// 0 or 1 are never written.
		if (null != mContext) {
			int state =0;
			ContentResolver cResolver=mContext.getContentResolver();
			state=Settings.System.getInt(cResolver, key, 0);
			if(newState==0&&state==1){//tips:do not reset unless it was enabled
				Settings.System.putInt(cResolver, key, newState);//disabled
			}else if(newState==1&&state==0){
				Settings.System.putInt(cResolver, key, newState);//enabled
			}
		}
		return ;
	}
	
	public int getSwitchPreState(String key) {
		// Returns 0 when the key is absent or there is no context.
		int state = 0 ;
		if (null != mContext) {
			ContentResolver cResolver=mContext.getContentResolver();
			state=Settings.System.getInt(cResolver, key, 0);
		}
		return state;
	}
	
	/**
	 * Enable Wifi
	 */
	public void enableWifi() {
		// The persistent property is set to "1" only when Wi-Fi was actually off; shutDownWifi
		// mirrors this with "0".
		if (!mWifiManager.isWifiEnabled()) {
			mWifiManager.setWifiEnabled(true);
			SystemProperties.set("persist.sys.wifi.state","1");
		}
	}
	/**
	 * shutDown Wifi
	 */
	public void shutDownWifi() {
		if (mWifiManager.isWifiEnabled()) {
			mWifiManager.setWifiEnabled(false);
			SystemProperties.set("persist.sys.wifi.state","0");
		}
	}
	
	/**
	 * shutDown Wifi Soft Ap
	 */
	public void shutDownSoftAp() {
		// Tethering is stopped only if the hotspot is currently enabled.
		if (mWifiManager.isWifiApEnabled()) {
			mConnectivityManager.stopTethering(ConnectivityManager.TYPE_MOBILE);
		}
	}
	
	public void shutDownEthernet() {
		mEthernetManager.setEnabled(false);
	}
	
	public void shutDownPPPOE() {
	}
	
	public boolean isPPPOEConnected() {
		return false;
	}
	
	public void enablePPPOE(){
	}
	
	public void  shundowndhcp() {
	}

	public void enableEthernet() {
		// Wi-Fi is switched off before Ethernet is enabled, and neither happens if Ethernet is not
		// available.
		Log.d(TAG, "enableEthernet is " + mEthernetManager.isAvailable());
		if (mEthernetManager.isAvailable()) {
			shutDownWifi();
			mEthernetManager.setEnabled(true);
		}
	}
		
	/**
	 * This method will return the Dns of the Network Connected On the
	 * Device.
	 * 
	 * @return DNS.
	 */
	public String getDNS() {
		// For manual Ethernet the stored "static_dns" value is returned instead of a live lookup.
		String dns = "";
		if (isWiFiConnected()) {
			dns = getWifiDNS();
		} else if (isEthernetNetworkConnected()) {
			if (getEthernetType() == AUTO_CONNECTION) {
				dns = getEthernetDNSAddress();
			} else if (getEthernetType() == MANUAL_CONNECTION) {
				dns =  Settings.System.getString(mContext.getContentResolver(),"static_dns");
			}
		}
		return dns;
	}
	
	/**
	 * This method will return the subnetmMask of the Network Connected
	 * On the Device.
	 * 
	 * @return SubnetMask.
	 */
	public String getSubnetmMask() {
		// Unlike the other aggregate getters, Ethernet here always reads the mask from link
		// properties, whether Ethernet is manual or DHCP.
		String subnetmMask = "";
		if (isWiFiConnected()) {
			subnetmMask = getWifiSubnetMask();
		} else if (isEthernetNetworkConnected()) {
			subnetmMask = getEthernetSubMask();
		}
		return subnetmMask;
	}

	/**
	 * This method will return the GateWay of the Network Connected On
	 * the Device.
	 * 
	 * @return Gateway.
	 */
	public String getGateWay() {
		String gateWay = "";
		if (isWiFiConnected()) {
			gateWay = getWifiGateway();
		} else if (isEthernetNetworkConnected()) {
			if (getEthernetType() == AUTO_CONNECTION) {
				gateWay = getEthernetGateway();
			} else if (getEthernetType() == MANUAL_CONNECTION) {
				gateWay = Settings.System.getString(mContext.getContentResolver(),"static_gateway");
			}
		}
		Log.d(TAG, "getGateWay;gateway="+gateWay);
		return gateWay;
	}
	
	/**
	 * This method will return the  MAC address of the Network Connected On
	 * the Device.
	 * 
	 * @return MAC address.
	 */
	public String getMacAddress() {
		// Wi-Fi takes priority; Ethernet's MAC comes from the sysfs file via
		// getEthernetMacAddress.
		String macAddress = "";
		if (isWiFiConnected()) {
			macAddress = getWifiMacAddress();
		} else if (isEthernetNetworkConnected()) {
			macAddress = getEthernetMacAddress();
		}
		return macAddress;
	}
	

	/**
	 * Ethernet IP Address.
	 * 
	 * @param type
	 * @return
	 */
	public String getEthernetIpAddressByType(int type, String value) {
		String ipAddress = "";
		if (type == AUTO_CONNECTION) {
			ipAddress = getEthernetIpAddress();
		} else if (type == MANUAL_CONNECTION) {
			if (value == "") {
				ipAddress = Settings.System.getString(mContext.getContentResolver(),"static_ip");
				if (ipAddress == null || ipAddress.isEmpty()) {
					ipAddress = getEthernetIpAddress();
					if (ipAddress.isEmpty()) {
						ipAddress = "192.168.1.2";
					}
				}
			} else {
				ipAddress = value;
			}
		}
		return ipAddress;
	}

	/**
	 * Ethernet Subnet mask.
	 * 
	 * @param type
	 * @return
	 */
	public String getEthernetSubMaskByType(int type, String value) {
		String subnetMask = "";
		if (type == AUTO_CONNECTION) {
			subnetMask = getEthernetSubMask();
		} else if (type == MANUAL_CONNECTION) {
			if (value == "") {
				subnetMask = Settings.System.getString(mContext.getContentResolver(),"static_subnetmask");
				if (subnetMask == null || subnetMask.isEmpty()) {
					subnetMask = getEthernetSubMask();
					if (subnetMask.isEmpty()) {
						subnetMask = "255.255.255.0";
					}
				}
			} else {
				subnetMask = value;
			}
		}
		return subnetMask;
	}

	/**
	 * Ethernet DNS.
	 * 
	 * @param type
	 * @return
	 */
	public String getEthernetDNSByType(int type, String value) {
		String dns = "";
		if (type == AUTO_CONNECTION) {
			dns = getEthernetDNSAddress();
		} else {
			if (value == "") {
				dns =  Settings.System.getString(mContext.getContentResolver(),"static_dns");
				if (dns == null || dns.isEmpty()) {
					dns = getEthernetDNSAddress();
					if (dns.isEmpty()) {
						dns = "192.168.1.1";
					}
				}
			} else {
				dns = value;
			}
		}
		return dns;
	}

	/**
	 * Ethernet Gate way.
	 * 
	 * @param type
	 * @return
	 */
	public String getEthernetGatewayByType(int type, String value) {
		String gateWay = "";
		if (type == AUTO_CONNECTION) {
			gateWay = getEthernetGateway();
		} else {
			if (value == "") {
				gateWay =  Settings.System.getString(mContext.getContentResolver(),"static_gateway");
				if (gateWay == null || gateWay.isEmpty()) {
					gateWay = getEthernetGateway();
					if (gateWay.isEmpty()) {
						gateWay = "192.168.1.1";
					}

				}
			} else {
				gateWay = value;
			}
		}
		return gateWay;
	}
	
	/**
	 * clear all wificonfigurations
	 */
	public void clearWifiConfig() {
			// For each saved network in turn, it marks and stores it disabled, disables it,
			// disconnects and then removes it, so no saved Wi-Fi configuration is left at the end.
			List<WifiConfiguration> wificonfigurations = mWifiManager.getConfiguredNetworks();
			if(wificonfigurations != null){
				for(int j=0; j < wificonfigurations.size(); j++){
					wificonfigurations.get(j).status = WifiConfiguration.Status.DISABLED;
					mWifiManager.updateNetwork(wificonfigurations.get(j));
					mWifiManager.saveConfiguration();
					mWifiManager.disableNetwork(wificonfigurations.get(j).networkId);
					mWifiManager.disconnect();
					mWifiManager.removeNetwork(wificonfigurations.get(j).networkId);
				}
			}
	}
	
	public void resetPppoeManager(){	
	}
	
}
