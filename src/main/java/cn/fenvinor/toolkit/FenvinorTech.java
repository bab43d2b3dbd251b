/*
 * Exposes device control for a vendor Android board through two back ends. Hardware queries and
 * actions such as versions, network, display, power and installs are forwarded to the "fenvinor"
 * system service, picking the HuiduSupport class that matches the SDK level. Key/value features
 * such as the serial number, screen state, MCU switching, install-and-start and power on/off
 * schedules go through setConfig and getConfig on a toolbox AIDL service. That service is bound on
 * a background thread and held in one static reference shared by every instance. Schedule methods
 * parse "on-off" strings into a PowerOnOffInfo, which checkPowerOnOffTimes validates and turns
 * into JSON before it is sent under SdkConfigs.POWER_ON_OFF.
 */
package cn.fenvinor.toolkit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.huidu.HuiduSupport;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import cn.fenvinor.toolbox.IToolBoxService;

import com.zenvarel.app.SystemControlManager;

import java.util.ArrayList;
import java.util.List;

public class FenvinorTech {
	private static final String TAG = "FenvinorTech";
	/**
	 * API 29 and later use android.huidu.HuiduSupport, older builds use
	 * cn.fenvinor.android.HuiduSupport. Only one of mSupport and mLegacySupport is set, so every delegate
	 * must branch on this flag.
	 */
	private final static boolean NEW_SDK_VERSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
	private final Context mContext;
	/**
	 * Both support fields are filled by casting getSystemService("fenvinor"); if that service is
	 * absent the chosen field stays null and delegates that use it throw NullPointerException,
	 * except getDeviceIdByFirmware, which catches it.
	 */
	private HuiduSupport mSupport;
	private cn.fenvinor.android.HuiduSupport mLegacySupport;

	/**
	 * Static, so every FenvinorTech instance shares one binding, and a new instance skips binding
	 * when an earlier one already connected. It is written from the binder callbacks and from the
	 * RemoteException handlers, hence volatile.
	 */
	private static volatile IToolBoxService mIToolBoxService = null;
	/**
	 * The connection object belongs to the instance, but it writes the static service reference,
	 * so a connect or disconnect seen by one instance changes what every instance's setConfig and
	 * getConfig use.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			Log.d(TAG, "AIDL onServiceConnected: " + className.getClassName());
			// convert the binder returned by the toolbox into its service interface
			mIToolBoxService = IToolBoxService.Stub.asInterface(service);
			// asInterface returns null for a null binder. No callback fires on this path, so a
			// listener only ever receives true.
			if (mIToolBoxService == null) {
				Log.d(TAG, "AIDL onServiceConnected failure");
			} else {
				Log.d(TAG, "AIDL onServiceConnected success");
				// The listener must already be set when the connection completes, or this
				// notification is missed; an instance that skipped binding because another one was
				// connected never reaches this point through its own connection.
				if (completeConnection != null) {
					completeConnection.completeConnectionCallback(true);
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d(TAG, "AIDL onServiceDisconnected: " + name.getClassName());
			// Clearing the shared reference makes setConfig return -1 and getConfig return null
			// until a new connection arrives.
			mIToolBoxService = null;
			// rebind the service
			bindToolBoxAidlService();
		}

		@Override
		public void onBindingDied(ComponentName name) {
			Log.d(TAG, "AIDL onBindingDied: " + name.getClassName());
			// Here no rebind is requested directly; the next setConfig or getConfig call finds the
			// reference null and starts one.
			mIToolBoxService = null;
			mContext.unbindService(this);

		}
	};

	public interface CompleteConnection {
		void completeConnectionCallback(boolean isSuccess);
	}

	/**
	 * Package-private and per instance; null until setCompleteConnectionListener is called.
	 */
	CompleteConnection completeConnection;

	public FenvinorTech(Context context) {
		// The binding holds the application context, so no Activity is retained by it.
		mContext = context.getApplicationContext();
		// Exactly one of mSupport and mLegacySupport is assigned here, matching the branch every
		// delegate takes on the same flag.
		if (NEW_SDK_VERSION) {
			mSupport = (HuiduSupport) context.getSystemService("fenvinor");
		} else {
			mLegacySupport = (cn.fenvinor.android.HuiduSupport) context.getSystemService("fenvinor");
		}
		// Binding is skipped only when a connection already exists; while an earlier bind is still
		// pending the reference is null, so this instance binds again with its own connection.
		if (mIToolBoxService == null) {
			initAidlService();
		}
	}

	public void setCompleteConnectionListener(CompleteConnection listener) {
		this.completeConnection = listener;
	}

	private void initAidlService() {
		bindToolBoxAidlService();
	}

	/**
	 * Called from the constructor, from onServiceDisconnected and from every setConfig or
	 * getConfig that finds no service or hits a RemoteException, so it may run many times with the
	 * same connection object. BIND_AUTO_CREATE makes the system create the toolbox service if it
	 * is not running. The result of bindService is not checked, so a failed bind shows only as no
	 * callback.
	 */
	private void bindToolBoxAidlService() {
		new Thread(() -> {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("cn.fenvinor.toolbox", "cn.fenvinor.toolbox.service.ReceiverService"));
			mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
			Log.d(TAG, "start bindAidlService");
		}).start();
	}

	public int getApiVersion() {
		return NEW_SDK_VERSION ? mSupport.getApiVersion() : mLegacySupport.getApiVersion();
	}

	public String getAndroidVersion() {
		return NEW_SDK_VERSION ? mSupport.getAndroidVersion() : mLegacySupport.getAndroidVersion();
	}

	public String getKernelVersion() {
		return NEW_SDK_VERSION ? mSupport.getKernelVersion() : mLegacySupport.getKernelVersion();
	}

	public String getFirmwareVersion() {
		return NEW_SDK_VERSION ? mSupport.getFirmwareVersion() : mLegacySupport.getFirmwareVersion();
	}

	public String getDeviceModel() {
		return NEW_SDK_VERSION ? mSupport.getDeviceModel() : mLegacySupport.getDeviceModel();
	}

	/**
	 * Never returns null: the firmware ID wins when non-empty, then the toolbox serial number,
	 * then "". Example: firmware returns "" and the toolbox is not connected, so getConfig returns
	 * null and the result is "", while a bind is requested in the background.
	 */
	public String getDeviceID() {
		String deviceID = getDeviceIdByFirmware();
		if (deviceID == null || "".equals(deviceID)) {
			String serialNum = getAndroidSn();
			if (serialNum == null) {
				deviceID = "";
			} else {
				deviceID = serialNum;
			}
		}
		return deviceID;
	}

	private String getDeviceIdByFirmware() {
		// Starting from "" means an exception, such as a null support field, gives the same result
		// as an empty ID and sends getDeviceID to its fallback.
		String firmwareDeviceID = "";
		try {
			firmwareDeviceID = NEW_SDK_VERSION ? mSupport.getDeviceID() : mLegacySupport.getDeviceID();
		} catch (Exception e) {
			Log.d(TAG, "getDeviceID: " + e.getMessage());
		}
		return firmwareDeviceID;
	}

	public String getEthMac() {
		return NEW_SDK_VERSION ? mSupport.getEthMac() : mLegacySupport.getEthMac();
	}

	public String getWifiMac() {
		return NEW_SDK_VERSION ? mSupport.getWifiMac() : mLegacySupport.getWifiMac();
	}

	private String getAndroidSn() {
		return getConfig("getAndroidSn");
	}

	/**
	 * dns2 is not assigned, so it keeps whatever value the vendor IpConfig starts with.
	 */
	public boolean setEthStaticIp(String ip, String mask, String gateway, String dns1) {
		if (NEW_SDK_VERSION) {
			android.huidu.IpConfig info = new android.huidu.IpConfig();
			info.dhcp = false;
			info.ip = ip;
			info.mask = mask;
			info.gateway = gateway;
			info.dns1 = dns1;
			return mSupport.setEthIpConfig(info);
		} else {
			cn.fenvinor.android.IpConfig info = new cn.fenvinor.android.IpConfig();
			info.dhcp = false;
			info.ip = ip;
			info.mask = mask;
			info.gateway = gateway;
			info.dns1 = dns1;
			return mLegacySupport.setEthIpConfig(info);
		}
	}

	/**
	 * Only the dhcp flag is set; the address fields keep the vendor IpConfig's starting values.
	 */
	public boolean setEthDhcpMode() {
		if (NEW_SDK_VERSION) {
			android.huidu.IpConfig info = new android.huidu.IpConfig();
			info.dhcp = true;
			return mSupport.setEthIpConfig(info);
		} else {
			cn.fenvinor.android.IpConfig info = new cn.fenvinor.android.IpConfig();
			info.dhcp = true;
			return mLegacySupport.setEthIpConfig(info);
		}
	}

	/**
	 * Copies all six fields from the toolkit's own IpConfig into the platform class; a null
	 * argument throws NullPointerException.
	 */
	public boolean setEthIpConfig(IpConfig ipConfig) {
		if (NEW_SDK_VERSION) {
			android.huidu.IpConfig info = new android.huidu.IpConfig();
			info.dhcp = ipConfig.dhcp;
			info.ip = ipConfig.ip;
			info.mask = ipConfig.mask;
			info.gateway = ipConfig.gateway;
			info.dns1 = ipConfig.dns1;
			info.dns2 = ipConfig.dns2;
			return mSupport.setEthIpConfig(info);
		} else {
			cn.fenvinor.android.IpConfig info = new cn.fenvinor.android.IpConfig();
			info.dhcp = ipConfig.dhcp;
			info.ip = ipConfig.ip;
			info.mask = ipConfig.mask;
			info.gateway = ipConfig.gateway;
			info.dns1 = ipConfig.dns1;
			info.dns2 = ipConfig.dns2;
			return mLegacySupport.setEthIpConfig(info);
		}

	}

	/**
	 * Copies the platform result field by field into the toolkit's IpConfig so callers never see
	 * which SDK class was used; a null result from the support service throws
	 * NullPointerException.
	 */
	public IpConfig getEthIpConfig() {
		IpConfig ipConfig = new IpConfig();
		if (NEW_SDK_VERSION) {
			android.huidu.IpConfig ipConfigInfo = mSupport.getEthIpConfig();
			ipConfig.dhcp = ipConfigInfo.dhcp;
			ipConfig.ip = ipConfigInfo.ip;
			ipConfig.mask = ipConfigInfo.mask;
			ipConfig.gateway = ipConfigInfo.gateway;
			ipConfig.dns1 = ipConfigInfo.dns1;
			ipConfig.dns2 = ipConfigInfo.dns2;
		} else {
			cn.fenvinor.android.IpConfig ipConfigInfo = mLegacySupport.getEthIpConfig();
			ipConfig.dhcp = ipConfigInfo.dhcp;
			ipConfig.ip = ipConfigInfo.ip;
			ipConfig.mask = ipConfigInfo.mask;
			ipConfig.gateway = ipConfigInfo.gateway;
			ipConfig.dns1 = ipConfigInfo.dns1;
			ipConfig.dns2 = ipConfigInfo.dns2;
		}
		return ipConfig;
	}


	public String getInternalSdPath() {
		return NEW_SDK_VERSION ? mSupport.getInternalSdPath() : mLegacySupport.getInternalSdPath();
	}

	public String getExternalSdPath() {
		return NEW_SDK_VERSION ? mSupport.getExternalSdPath() : mLegacySupport.getExternalSdPath();
	}

	public String getUsbStoragePath() {
		return NEW_SDK_VERSION ? mSupport.getUsbStoragePath() : mLegacySupport.getUsbStoragePath();
	}

	public long getTotalMemory() {
		return NEW_SDK_VERSION ? mSupport.getTotalMemory() : mLegacySupport.getTotalMemory();
	}

	public long getAvailableMemory() {
		return NEW_SDK_VERSION ? mSupport.getAvailableMemory() : mLegacySupport.getAvailableMemory();
	}

	/**
	 * Model "972S" goes to SystemControlManager with the value clamped to 0..100, so 150 becomes
	 * 100 and -5 becomes 0. Other models pass the value unclamped to the support service. Each
	 * call queries the model again.
	 */
	public void setBrightness(int value) {
		String deviceModel = getDeviceModel();
		if ("972S".equals(deviceModel)) {
			if (value < 0) {
				value = 0;
			} else if (value > 100) {
				value = 100;
			}

			SystemControlManager.getInstance().SetBacklight(value, 1);
		} else {
			if (NEW_SDK_VERSION) {
				mSupport.setBrightness(value);
			} else {
				mLegacySupport.setBrightness(value);
			}
		}

	}

	/**
	 * Uses the same model split as setBrightness, so reads come from the same back end that writes
	 * went to.
	 */
	public int getBrightness() {

		String deviceModel = getDeviceModel();
		if ("972S".equals(deviceModel)) {
			return SystemControlManager.getInstance().GetBacklight();
		} else {
			return NEW_SDK_VERSION ? mSupport.getBrightness() : mLegacySupport.getBrightness();
		}

	}

	public void setSystemTime(long when) {
		if (NEW_SDK_VERSION) {
			mSupport.setSystemTime(when);
		} else {
			mLegacySupport.setSystemTime(when);
		}

	}

	public void setSystemTimeZone(String ID) {
		if (NEW_SDK_VERSION) {
			mSupport.setSystemTimeZone(ID);
		} else {
			mLegacySupport.setSystemTimeZone(ID);
		}

	}

	public void shutdown() {
		if (NEW_SDK_VERSION) {
			mSupport.shutdown();
		} else {
			mLegacySupport.shutdown();
		}

	}

	public void reboot() {
		if (NEW_SDK_VERSION) {
			mSupport.reboot();
		} else {
			mLegacySupport.reboot();
		}

	}

	public boolean alarmPowerOn(int on) {
		return NEW_SDK_VERSION ? mSupport.alarmPowerOn(on) : mLegacySupport.alarmPowerOn(on);

	}


	public int getDisplayDensity() {
		return NEW_SDK_VERSION ? mSupport.getDisplayDensity() : mLegacySupport.getDisplayDensity();
	}

	public boolean setDisplayDensity(int dpi) {
		return NEW_SDK_VERSION ? mSupport.setDisplayDensity(dpi) : mLegacySupport.setDisplayDensity(dpi);
	}

	public int getScreenRotation() {
		return NEW_SDK_VERSION ? mSupport.getScreenRotation() : mLegacySupport.getScreenRotation();
	}

	public boolean setScreenRotation(int rotation) {
		return NEW_SDK_VERSION ? mSupport.setScreenRotation(rotation) : mLegacySupport.setScreenRotation(rotation);
	}

	public int getCameraRotation() {
		return NEW_SDK_VERSION ? mSupport.getCameraRotation() : mLegacySupport.getCameraRotation();
	}

	public boolean setCameraRotation(int rotation) {
		return NEW_SDK_VERSION ? mSupport.setCameraRotation(rotation) : mLegacySupport.setCameraRotation(rotation);
	}


	public boolean screenCapture(String pathname) {
		return NEW_SDK_VERSION ? mSupport.screenCapture(pathname) : mLegacySupport.screenCapture(pathname);
	}

	public void showNavigationBar(boolean enable) {
		if (NEW_SDK_VERSION) {
			mSupport.showNavigationBar(enable);
		} else {
			mLegacySupport.showNavigationBar(enable);
		}

	}

	public void showStatusBar(boolean enable) {
		if (NEW_SDK_VERSION) {
			mSupport.showStatusBar(enable);
		} else {
			mLegacySupport.showStatusBar(enable);
		}

	}

	public boolean install(String pathName) {
		return NEW_SDK_VERSION ? mSupport.install(pathName) : mLegacySupport.install(pathName);
	}


	/**
	 * Defaults to true when the toolbox is unreachable. Boolean.parseBoolean does not throw: it is
	 * true only for "true" in any letter case, so a reply such as "on" reads as false.
	 */
	public boolean getScreenStatus() {
		String screenStatus = getConfig("getScreenStatus");
		boolean screenOn = true;
		if (screenStatus != null) {
			try {
				screenOn = Boolean.parseBoolean(screenStatus);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return screenOn;
	}

	/**
	 * The three paths go into one JSON object under the keys apkPath, packageName and
	 * activityName. Only status 0 counts as success, so an unbound service (-1) gives false.
	 */
	public boolean installAndStart(String pathName, String packageName, String activity) {
		boolean success = false;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("apkPath", pathName);
			jsonObject.put("packageName", packageName);
			jsonObject.put("activityName", activity);
			if (setConfig("installAndStart", jsonObject.toString()) == 0) {
				success = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	public boolean uninstall(String packageName) {
		return NEW_SDK_VERSION ? mSupport.uninstall(packageName) : mLegacySupport.uninstall(packageName);
	}

	public String suExec(String... cmd) {
		return NEW_SDK_VERSION ? mSupport.suExec(cmd) : mLegacySupport.suExec(cmd);
	}

	/**
	 * A null or empty list selects mode 0, which clears the schedule. Otherwise mode 1 applies the
	 * same windows every day: an entry such as "08:00-20:00" splits into on "08:00" and off
	 * "20:00". Malformed entries are dropped, and whether what remains is valid is left to
	 * OnOffTimeHelper.checkOnOffConfig.
	 */
	public boolean setPowerOnOff(List<String> timesOfEachDay) {
		boolean status = false;
		try {
			boolean close;
			if (timesOfEachDay == null || timesOfEachDay.size() == 0) {
				close = true;
			} else {
				close = false;
			}

			PowerOnOffInfo powerOnOffInfo = new PowerOnOffInfo();
			powerOnOffInfo.dailySchedule = new ArrayList<OnOffTime>();
			if (close) {
				powerOnOffInfo.mode = 0;// mode: off
			} else {
				powerOnOffInfo.mode = 1;// mode: daily
				parseOnOffTimes(powerOnOffInfo.dailySchedule, timesOfEachDay);
			}
			String powerOnOffInfoJson = checkPowerOnOffTimes(powerOnOffInfo);
			if (powerOnOffInfoJson != null) {
				// A null JSON means validation or serialization failed, so nothing is sent and the
				// result stays false.
				status = setConfig(SdkConfigs.POWER_ON_OFF, powerOnOffInfoJson) == 0;
			}
		} catch (Exception e) {
			Log.d(TAG, "setPowerOnOff: parse error " + e.getMessage());
		}
		return status;
	}

	/**
	 * Each day is parsed independently: a null or empty list marks it on all day (dailyMode 1),
	 * otherwise it gets its own on/off windows. A null entry inside a list throws in
	 * parseOnOffTimes, and the catch below turns that into false.
	 */
	public boolean setPowerOnOffByWeek(List<String> timesOfMon, List<String> timesOfTue,
									   List<String> timesOfWed, List<String> timesOfThu, List<String> timesOfFri, List<String> timesOfSat,
									   List<String> timesOfSun) {
		try {

			PowerOnOffInfo powerOnOffInfo = new PowerOnOffInfo();
			WeeklyOnOffSchedule weeklyOnOffSchedule = new WeeklyOnOffSchedule();
			weeklyOnOffSchedule.monday = new OnOffTimeOfDay();
			parseWeekOnOffSchedule(weeklyOnOffSchedule.monday, timesOfMon);

			weeklyOnOffSchedule.tuesday = new OnOffTimeOfDay();
			parseWeekOnOffSchedule(weeklyOnOffSchedule.tuesday, timesOfTue);

			weeklyOnOffSchedule.wednesday = new OnOffTimeOfDay();
			parseWeekOnOffSchedule(weeklyOnOffSchedule.wednesday, timesOfWed);

			weeklyOnOffSchedule.thursday = new OnOffTimeOfDay();
			parseWeekOnOffSchedule(weeklyOnOffSchedule.thursday, timesOfThu);

			weeklyOnOffSchedule.friday = new OnOffTimeOfDay();
			parseWeekOnOffSchedule(weeklyOnOffSchedule.friday, timesOfFri);

			weeklyOnOffSchedule.saturday = new OnOffTimeOfDay();
			parseWeekOnOffSchedule(weeklyOnOffSchedule.saturday, timesOfSat);

			weeklyOnOffSchedule.sunday = new OnOffTimeOfDay();
			parseWeekOnOffSchedule(weeklyOnOffSchedule.sunday, timesOfSun);

			powerOnOffInfo.weeklySchedule = weeklyOnOffSchedule;

			// every day set to "always on" means no schedule at all
			if ((weeklyOnOffSchedule.monday.dailyMode + weeklyOnOffSchedule.tuesday.dailyMode
					+ weeklyOnOffSchedule.wednesday.dailyMode + weeklyOnOffSchedule.thursday.dailyMode
					+ weeklyOnOffSchedule.friday.dailyMode + weeklyOnOffSchedule.saturday.dailyMode
					+ weeklyOnOffSchedule.sunday.dailyMode) >= 7) {
				powerOnOffInfo.mode = 0;// mode: off
			} else {
				// Example: times given only for Monday make the sum 0 + 6 × 1 = 6, which is below
				// 7, so weekly mode 2 is used.
				powerOnOffInfo.mode = 2;// mode: weekly
			}
			String powerOnOffInfoJson = checkPowerOnOffTimes(powerOnOffInfo);
			if (powerOnOffInfoJson != null) {
				return setConfig(SdkConfigs.POWER_ON_OFF, powerOnOffInfoJson) == 0;
			}
		} catch (Exception e) {
			Log.d(TAG, "setPowerOnOffByWeek: parse error " + e.getMessage());
		}
		return false;
	}


	public boolean enableMcuPowerOnOff(boolean on) {
		return setConfig(SdkConfigs.ENABLE_MCU, String.valueOf(on)) == 0;
	}

	/**
	 * Returns false when the toolbox is unreachable, because getConfig gives null and
	 * Boolean.parseBoolean(null) is false.
	 */
	public boolean isEnableMcuPowerOnOff() {
		String config = getConfig(SdkConfigs.ENABLE_MCU);
		return Boolean.parseBoolean(config);
	}


	public boolean setHdmiEnforceOut(boolean value) {
		return setConfig("setHdmiEnforceOut", String.valueOf(value)) == 0;
	}

	/**
	 * Here success is status 1, while the power schedule, MCU, HDMI and install-and-start calls
	 * treat 0 as success; the -1 from an unbound service is failure in both cases.
	 */
	public boolean setScreenOnOff(String jsonString) {
		int status = setConfig("ScreenOnOff", jsonString);
		return status == 1;
	}

	public String getScreenOnOff() {
		return getConfig("ScreenOnOff");
	}

	/**
	 * Uses the same "turnOnOffScreen" key as turnOnScreen, with the string "false" selecting off
	 * and the same status-1 success rule.
	 */
	public boolean turnOffScreen() {
		return setConfig("turnOnOffScreen", "false") == 1;
	}

	public boolean turnOnScreen() {
		return setConfig("turnOnOffScreen", "true") == 1;
	}

	/**
	 * All-day days leave onOffTimes null, so getOnOffTimeOfDay writes only dailyMode for them.
	 */
	private void parseWeekOnOffSchedule(OnOffTimeOfDay onOffTimeOfDay, List<String> timelist) {
		boolean isAllDayOn = timelist == null || timelist.isEmpty();
		if (!isAllDayOn) {
			onOffTimeOfDay.dailyMode = 0;// scheduled on/off times
			onOffTimeOfDay.onOffTimes = new ArrayList<OnOffTime>();
			parseOnOffTimes(onOffTimeOfDay.onOffTimes, timelist);
		} else {
			onOffTimeOfDay.dailyMode = 1;// on all day
		}
	}

	/**
	 * Entries are appended in input order; sorting happens later, and only for the daily schedule.
	 * A string must contain exactly one "-": "08:00-12:00-13:00" splits into three parts and is
	 * skipped without any error.
	 */
	private void parseOnOffTimes(List<OnOffTime> onOffTimes, List<String> timelist) {
		for (String s : timelist) {
			String[] split = s.split("-");
			if (split.length == 2) {
				OnOffTime onOffTime = new OnOffTime();
				onOffTime.setOn(split[0]);
				onOffTime.setOff(split[1]);
				onOffTimes.add(onOffTime);
			}
		}
	}

	/**
	 * Runs the same validate, serialize and send steps as the public schedule methods for a
	 * PowerOnOffInfo that is already built, returning false for null input.
	 */
	private boolean setPowerOnOffConfig(PowerOnOffInfo powerOnOffInfo) {
		boolean status = false;
		if (powerOnOffInfo == null) {
			Log.d(TAG, "setPowerOnOffConfig: is null");
			return status;
		}
		String powerOnOffInfoJson = checkPowerOnOffTimes(powerOnOffInfo);
		if (powerOnOffInfoJson != null) {
			status = setConfig(SdkConfigs.POWER_ON_OFF, powerOnOffInfoJson) == 0;
		}
		return status;
	}

	// returns -1 when the toolbox service is not available
	private int setConfig(String type, String value) {
		int status = -1;
		// The volatile field is copied once, so a disconnect on another thread cannot null it
		// between the check and the call.
		IToolBoxService service = mIToolBoxService;
		if (service == null) {
			Log.e(TAG, "set" + type + ": AIDL ToolBoxService is null , please connect again");
			// The request is not queued or retried; the caller gets -1 now and only later calls
			// can use the new binding.
			bindToolBoxAidlService();
		} else {
			try {
				status = service.setConfig(type, value);
			} catch (RemoteException e) {
				e.printStackTrace();
				// Only a RemoteException drops the shared binding and rebinds; any other exception
				// keeps the connection and returns -1.
				mIToolBoxService = null;
				bindToolBoxAidlService();
				Log.e(TAG, "set" + type + "setConfig RemoteException");
			} catch (Exception e) {
				Log.e(TAG, "set" + type + "setConfig Exception");
			}
		}
		return status;
	}

	/**
	 * Returns null when the service is unbound or a RemoteException occurs. Unlike setConfig, it
	 * catches only RemoteException, so other exceptions reach the caller.
	 */
	private String getConfig(String type) {
		String value = null;
		IToolBoxService service = mIToolBoxService;
		if (service == null) {
			Log.d(TAG, "getConfig" + type + ": mToolBoxService not start");
			bindToolBoxAidlService();
		} else {
			try {
				value = service.getConfig(type);
			} catch (RemoteException e) {
				e.printStackTrace();
				mIToolBoxService = null;
				Log.d(TAG, "getConfig" + type + ": RemoteException");
				bindToolBoxAidlService();
			}
		}
		return value;
	}


	/**
	 * Returns null when OnOffTimeHelper reports an error or JSON building throws, and callers
	 * treat that null as failure. Mode 0 serializes to just {"mode":0}; a mode other than 0, 1 or
	 * 2 also gets only the mode key.
	 */
	private String checkPowerOnOffTimes(PowerOnOffInfo powerOnOffInfo) {
		String powerOnOffInfoJson = null;
		try {
			int error = OnOffTimeHelper.checkOnOffConfig(powerOnOffInfo);
			if (error != OnOffTimeHelper.ERROR_NONE) {
				Log.d(TAG, "checkPowerOnOffTimes: " + OnOffTimeHelper.getErrorMessage(error));
				return powerOnOffInfoJson;
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("mode", powerOnOffInfo.mode);
			if (powerOnOffInfo.mode != 0) {// not off
				if (powerOnOffInfo.mode == 1) {// daily
					// Sorting happens in place, so the caller's dailySchedule list is reordered as
					// a side effect.
					OnOffTimeHelper.sortOnOffTimes(powerOnOffInfo.dailySchedule);
					JSONArray jsonArray = new JSONArray();
					for (OnOffTime item : powerOnOffInfo.dailySchedule) {
						JSONObject time = new JSONObject();
						time.put("on", item.getOn());
						time.put("off", item.getOff());
						jsonArray.put(time);
					}
					jsonObject.put("dailySchedule", jsonArray);
				} else if (powerOnOffInfo.mode == 2) {// weekly
					JSONObject weekly = new JSONObject();
					JSONObject monday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.monday);
					// Null days are left out of the weekly object; setPowerOnOffByWeek fills all
					// seven, so from that path every day key is present.
					if (monday != null) {
						weekly.put("monday", monday);
					}
					JSONObject tuesday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.tuesday);
					if (tuesday != null) {
						weekly.put("tuesday", tuesday);
					}
					JSONObject wednesday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.wednesday);
					if (wednesday != null) {
						weekly.put("wednesday", wednesday);
					}
					JSONObject thursday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.thursday);
					if (thursday != null) {
						weekly.put("thursday", thursday);
					}
					JSONObject friday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.friday);
					if (friday != null) {
						weekly.put("friday", friday);
					}
					JSONObject saturday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.saturday);
					if (saturday != null) {
						weekly.put("saturday", saturday);
					}
					JSONObject sunday = getOnOffTimeOfDay(powerOnOffInfo.weeklySchedule.sunday);
					if (sunday != null) {
						weekly.put("sunday", sunday);
					}
					jsonObject.put("weeklySchedule", weekly);
				}
			}
			powerOnOffInfoJson = jsonObject.toString();
			Log.d(TAG, "powerOnOffInfoJson: " + powerOnOffInfoJson);
		} catch (Exception e) {
			Log.d(TAG, "checkPowerOnOffTimes: parse error " + e.getMessage());
		}
		return powerOnOffInfoJson;
	}

	/**
	 * A day that fails to serialize yields null, and the caller leaves that day out instead of
	 * failing the whole schedule.
	 */
	private JSONObject getOnOffTimeOfDay(OnOffTimeOfDay onOffTimeOfDay) {
		JSONObject day = null;
		if (onOffTimeOfDay == null) {
			Log.d(TAG, "getOnOffTimeOfDay: is null");
			return null;
		}
		try {
			day = new JSONObject();
			day.put("dailyMode", onOffTimeOfDay.dailyMode);
			if (onOffTimeOfDay.onOffTimes != null) {
				JSONArray jsonArray = new JSONArray();
				for (OnOffTime item : onOffTimeOfDay.onOffTimes) {
					JSONObject time = new JSONObject();
					time.put("on", item.getOn());
					time.put("off", item.getOff());
					jsonArray.put(time);
				}
				day.put("onOffTimes", jsonArray);
			}

		} catch (JSONException e) {
			Log.d(TAG, "getOnOffTimeOfDay: " + e.getMessage());
			day = null;
		}
		return day;
	}

}
