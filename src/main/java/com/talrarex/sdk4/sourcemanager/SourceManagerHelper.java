/*
 * Forwards input-source, HDMI-output, picture-geometry and source-backup requests to the
 * source-manager interface returned by XbhAidlApi, or to the imported hotel-package manager
 * singleton, and returns their answers unchanged. The class holds no state of its own: every call
 * fetches the singleton and its interface anew, so calls can be made in any order. Remote failures
 * are caught and turned into a fallback value (false, -1 or null), so a caller cannot tell a
 * failed call from a real answer of that value. The HDMI EDID helpers keep one digit per port in a
 * three-character system property, read it whole and rewrite it whole, and mirror it into the
 * settings database. The HDCP helper maps a source ID to a port index and decodes a two-byte
 * status word.
 */
package com.talrarex.sdk4.sourcemanager;

import android.os.RemoteException;
import android.util.Log;

import com.zalmevik.hotel.HisenseManager;

import java.util.List;
import java.util.stream.Collectors;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISourceManagerListener;

public class SourceManagerHelper {
    /**
     * Log tag used only by the EDID and HDCP helpers; the plain pass-through methods print stack
     * traces instead of logging.
     */
    private static final String TAG = "XBH-SDK-" + SourceManagerHelper.class.getSimpleName();


    /**
     * Returns the service's own answer, or false when the binder call throws RemoteException; pair
     * it with unRegisterSourceManagerListener using the same listener object so the service can
     * match the two calls.
     */
    public boolean registerSourceManagerListener(ISourceManagerListener listener) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().registerSourceManagerListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * False here means either the service reported a failure or the remote call threw; the
     * listener is not tracked locally, so there is nothing to clean up on this side.
     */
    public boolean unRegisterSourceManagerListener(ISourceManagerListener listener) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().unRegisterSourceManagerListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * -1 is the fallback when the remote call fails, so callers should treat -1 as no usable
     * source ID.
     */
    public int getCurSourceId() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The source ID is passed through unchanged and the returned string comes straight from the
     * service; null means the remote call threw.
     */
    public String getCurPlatformSourceInputID(int SourceID) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurPlatformSourceInputID(SourceID);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same -1 fallback as getCurSourceId when the remote call fails.
     */
    public int getPreviousSource() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPreviousSource();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Reads the value stored by setPowerOnChangeSourceType; -1 on RemoteException.
     */
    public int getPowerOnChangeSourceType() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPowerOnChangeSourceType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The type code is not checked here; the service decides whether it is accepted and reports
     * that in the returned boolean.
     */
    public boolean setPowerOnChangeSourceType(int type) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setPowerOnChangeSourceType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Counterpart of setAppointSourcePowerOn; -1 on RemoteException.
     */
    public int getAppointSourcePowerOn() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getAppointSourcePowerOn();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setAppointSourcePowerOn(int type) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setAppointSourcePowerOn(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the service's signal-status code, or -1 if the remote call throws.
     */
    public int getCurSignalStatus() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSignalStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Switches the main input to srcIdx; false covers both a refused switch and a failed binder
     * call.
     */
    public boolean changeToSource(int srcIdx) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSource(srcIdx);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The window rectangle (x, y, w, h) and screen ID go to the service unchanged; no bounds check
     * is made on this side.
     */
    public boolean changeToSourceInFreedomMode(int screenid, int x, int y, int w, int h, boolean clearview) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInFreedomMode(screenid, x, y, w, h, clearview);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same argument forwarding as changeToSourceInFreedomMode, plus the isChangeport flag, which
     * is handed on as given.
     */
    public boolean changePreViewSource(int screenid, int x, int y, int w, int h, boolean clearView, boolean isChangeport) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().changePreViewSource(screenid, x, y, w, h, clearView, isChangeport);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both the source index and the window mode are forwarded without checks; false on
     * RemoteException.
     */
    public boolean changeToSourceInMultiWindowMode(int srcIdx, int mode) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInMultiWindowMode(srcIdx, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null is returned when the remote call fails, so callers that show the name must handle null.
     */
    public String getSourceName(int srcIdx) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceName(srcIdx);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The custom name is stored by the service; read it back with getCustomSourceName using the
     * same ID.
     */
    public boolean setCustomSourceName(int sourceID, String sourceName) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setCustomSourceName(sourceID, sourceName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getCustomSourceName(int srcIdx) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCustomSourceName(srcIdx);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Enables or disables one input; the result reflects the service's answer or false on failure.
     */
    public boolean setInputEnable(int srcIdx, boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setInputEnable(srcIdx, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A false result is ambiguous: the input may be disabled or the remote call may have failed.
     */
    public boolean getInputEnable(int srcIdx) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getInputEnable(srcIdx);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The service returns source IDs as strings and each is parsed with Integer.parseInt; a
     * non-numeric entry throws NumberFormatException, which this catch does not handle, while a
     * RemoteException yields null rather than an empty list.
     */
    public List<Integer> getAvailSourceList() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getAvailSourceList().stream()
                    .map(Integer::parseInt).collect(Collectors.toList());
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same string-to-integer conversion and null fallback as getAvailSourceList, but over every
     * source ID instead of the available ones.
     */
    public List<Integer> getAllSourceIdList() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getAllSourceIdList().stream()
                    .map(Integer::parseInt).collect(Collectors.toList());
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Toggles HDMI output through the service; read the state back with getHdmiOutEnable.
     */
    public boolean setHdmiOutEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getHdmiOutEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The format code is forwarded unchanged; getHdmiOutTimmingFormat returns -1 when the remote
     * call fails.
     */
    public boolean setHdmiOutTimmingFormat(int format) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutTimmingFormat(format);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getHdmiOutTimmingFormat() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutTimmingFormat();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setHdmiOutHdcpEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutHdcpEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getHdmiOutHdcpEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutHdcpEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * False means either no sink is connected or the remote call failed.
     */
    public boolean isHdmiOutConnected() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().isHdmiOutConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Asks the service to run its automatic adjustment; position, clock and phase may change, so
     * re-read them afterwards.
     */
    public boolean autoAdjust() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().autoAdjust();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The horizontal position value is not range-checked here; getHPosition returns -1 on failure,
     * which callers must not take as a real position.
     */
    public boolean setHPosition(int value) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHPosition(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getHPosition() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Vertical counterpart of setHPosition, with the same -1 fallback in getVPosition.
     */
    public boolean setVPosition(int value) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setVPosition(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getVPosition() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getVPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Clock and phase setters and getters follow the same pattern: the value goes through
     * unchanged and reads fall back to -1.
     */
    public boolean setClock(int value) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setClock(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getClock() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getClock();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setPhase(int value) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setPhase(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPhase() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPhase();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setHdmirxEdidType(int type) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmirxEdidType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getHdmirxEdidType() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmirxEdidType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * These no-signal standby calls go to the hotel-package manager without a try block, so
     * anything it throws reaches the caller instead of becoming a fallback value.
     */
    public boolean setNoSignalStandbyEnable(boolean enable) {
        return HisenseManager.getInstance().setNoSignalStandbyEnable(enable);
    }

    public boolean getNoSignalStandbyEnable() {
        return HisenseManager.getInstance().getNoSignalStandbyEnable();
    }

    public boolean setNoSignalStandby(int value) {
        return HisenseManager.getInstance().setNoSignalStandby(value);
    }

    public int getNoSignalStandby() {
        return HisenseManager.getInstance().getNoSignalStandby();
    }

    public boolean getAutoSourceSwitch() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceSwitch();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * isSave is passed through as given, leaving it to the service whether the new setting is
     * kept.
     */
    public boolean setAutoSourceSwitch(boolean enable, boolean isSave) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceSwitch(enable, isSave);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setAutoSourceUiEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceUiEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean getAutoSourceUiEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceUiEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Width, height and frame rate of the current source each fall back to -1, so check for -1
     * before using them in arithmetic such as aspect ratios.
     */
    public int getSourceHeight() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceHeight();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSourceWidth() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceWidth();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int getSourceFrameRate() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceFrameRate();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The input argument is forwarded unchanged; false covers both no detection and a failed call.
     */
    public boolean getCurrentSrcDet(int input) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurrentSrcDet(input);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setCurrentSourceMute(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setCurrentSourceMute(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * -1 means the remote read failed; setUsbFollowPort takes the port value that this getter
     * reports.
     */
    public int getUsbFollowPort() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getUsbFollowPort();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setUsbFollowPort(int port) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setUsbFollowPort(port);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns nothing, so a failed remote call is visible only as a printed stack trace; confirm
     * with getArcEnable when the outcome matters.
     */
    public void setArcEnable(boolean enable) {
        try {
            XbhAidlApi.getInstance().getSourceManagerInterface().setArcEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public boolean getArcEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getArcEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 写入排期数据
     */
    public boolean setScheduleSource(int id) {
        // Stores the given ID through the service; false on RemoteException.
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setScheduleSource(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取排期数据
     */
    public int getScheduleSource() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getScheduleSource();
        } catch (RemoteException e) {
            e.printStackTrace();
            //异常时返回100
            return 100;
        }
    }

    /**
     *  高清接口控制权控制EDID
     * @param hdmiEdidVersion 待修改的EDID版本号
     * @param inputId 输入源ID(15:hdmi1, 9:hdmi2, 10:hdmi3)
     * @return 始终返回false
     */
    public boolean setHdmiEdidVersionBySource(int hdmiEdidVersion, int inputId) {
        try {
            // The current digits of all three ports are read first because the property stores
            // them together; if the stored string cannot be read or parsed, those reads give 0 and
            // the other two ports are rewritten as 0.
            int hdmi1Edid = getHdmiEdidVersionBySource(15);
            int hdmi2Edid = getHdmiEdidVersionBySource(9);
            int hdmi3Edid = getHdmiEdidVersionBySource(10);
            // An inputId other than 15, 9 or 10 changes no digit, yet the unchanged string is
            // still written back below.
            if (inputId == 15) {
                hdmi1Edid = hdmiEdidVersion;
            } else if (inputId == 9) {
                hdmi2Edid = hdmiEdidVersion;
            } else if (inputId == 10) {
                hdmi3Edid = hdmiEdidVersion;
            }
            // Example: the property holds "111" and version 2 is set for inputId 10, giving "112".
            // Each version must be a single digit, because getHdmiEdidVersionBySource reads fixed
            // one-character positions.
            String hdmiEdid = String.valueOf(hdmi1Edid)+String.valueOf(hdmi2Edid)+String.valueOf(hdmi3Edid);
            Log.d(TAG, "setHdmiEdidVersionBySource: hdmiEdid="+hdmiEdid);
            // The same string goes to the system property and to the settings database; both
            // writes share one catch, so if the second throws, the first has already taken effect.
            XbhAidlApi.getInstance().getDatabaseInterface().setSystemProperties("persist.sys.hdmiedid",hdmiEdid);
            XbhAidlApi.getInstance().getSystemInterface().setSettingsDatabase(1,3,SETTING_DB_KEY_HDMI123_EDID_VERSION,hdmiEdid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on success and on failure alike, so the result gives no outcome; read the digits
        // back with getHdmiEdidVersionBySource to check.
        return false;
    }

    /**
     * 返回hdmi的版本信息
     *
     * @param inputId 输入源ID(15:hdmi1, 9:hdmi2, 10:hdmi3)
     * @return 返回当前版本号,其他输入源或异常时为0
     */
    public int getHdmiEdidVersionBySource(int inputId) {
        try {
            // When the property is unset, the "000" default makes every port read as 0.
            String value = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties("persist.sys.hdmiedid", "000");
            // Characters 0, 1 and 2 belong to inputs 15, 9 and 10; a value shorter than three
            // characters makes substring throw, which the catch turns into 0.
            String hdmi1Edid = value.substring(0,1);
            String hdmi2Edid = value.substring(1,2);
            String hdmi3Edid = value.substring(2,3);
            Log.d(TAG, "getHdmiEdidVersionBySource: value="+value+",hdmi1Edid="+hdmi1Edid+",hdmi2Edid="+hdmi2Edid+",hdmi3Edid="+hdmi3Edid);
            if (inputId == 15) {
                // Integer.valueOf throws NumberFormatException on a non-digit character, which
                // also ends in the 0 fallback.
                return Integer.valueOf(hdmi1Edid);
            } else if (inputId == 9) {
                return Integer.valueOf(hdmi2Edid);
            } else if (inputId == 10) {
                return Integer.valueOf(hdmi3Edid);
            }else{
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 高清接口控制权检测当前源HDCP状态
     * @param sourceId 活动源
     * @return HDCP1.4或HDCP2.2状态为2时返回true
     */
    public boolean getCurrentHdmiHdcpStatus(int sourceId){
        try {
            // -1 marks a source ID with no HDMI port in the mapping below.
            int inputId = -1;
            //hdmi1 对应 0
            //hdmi2 对应 2
            //hdmi3 对应 1
            if(sourceId == 15
                || sourceId == 17
                ||sourceId == 19){
                inputId = 0;
            }else if(sourceId == 9
                    || sourceId == 29){
                inputId = 2;
            }else if(sourceId == 10){
                inputId = 1;
            }
            Log.d(TAG, "getCurrentHdmiHdcpStatus: inputId="+inputId+",curSrcId="+sourceId);
            // Any ID outside the mapping, including 21, returns false without a remote call.
            if(sourceId == 21||inputId == -1){
                return false;
            }
            // The high byte of the status word holds the HDCP 1.4 state and the low byte the HDCP
            // 2.2 state; bits above the lowest 16 are ignored.
            int status = XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiHdcpStatus(inputId);
            int hdcp14EncryptionStatus = (status & 0xff00) >> 8;
            int hdcp22EncryptionStatus = (status & 0x00ff);
            Log.d(TAG, "getCurrentHdmiHdcpStatus: hdcp14EncryptionStatus="+hdcp14EncryptionStatus+",hdcp22EncryptionStatus="+hdcp22EncryptionStatus+",status="+status+",inputId="+inputId);
            // Example: status 0x0201 gives 2 and 1, so true; 0x0102 gives 1 and 2, so true; 0x0101
            // gives 1 and 1, so false.
            if(hdcp14EncryptionStatus == 2 || hdcp22EncryptionStatus == 2){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     *  高清接口控制权控制选择HDMI口(副屏)
     * @param hdmiPort 副屏的HDMI口
     * @return true设置成功 false设置异常
     */
    public boolean setSourceSwitchPort(int hdmiPort) {
        // Unlike the earlier pass-throughs, this catches every Exception, not only
        // RemoteException, so any failure yields false.
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setSourceSwitchPort(hdmiPort);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *  高清接口控制权控制选择USBPort(副屏)
     * @param usbPort 副屏的USBPort
     * @return true设置成功 false设置异常
     */
    public boolean setSourceUsbPort(int usbPort) {
        // Same broad catch as setSourceSwitchPort: any exception becomes false.
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setSourceUsbPort(usbPort);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The boot play-list and source-backup calls go straight to the hotel-package manager with no
     * catch, and the setters return nothing, so read each value back with its getter.
     */
    public void setBootPlayListSourceEnable(boolean enable) {
        HisenseManager.getInstance().setBootPlayListSourceEnable(enable);
    }

    public boolean getBootPlayListSourceEnable() {
        return HisenseManager.getInstance().getBootPlayListSourceEnable();
    }

    public void setSourceBakEnable(boolean enable) {
        HisenseManager.getInstance().setSourceBakEnable(enable);
    }

    public boolean getSourceBakEnable() {
        return HisenseManager.getInstance().getSourceBakEnable();
    }

    /**
     * The master and slave channels are separate settings; each getter reads back the value its
     * own setter stored.
     */
    public void setSourceBakMasterChannel(int channel) {
        HisenseManager.getInstance().setSourceBakMasterChannel(channel);
    }

    public int getSourceBakMasterChannel() {
        return HisenseManager.getInstance().getSourceBakMasterChannel();
    }

    public void setSourceBakSlaveChannel(int channel) {
        HisenseManager.getInstance().setSourceBakSlaveChannel(channel);
    }

    public int getSourceBakSlaveChannel() {
        return HisenseManager.getInstance().getSourceBakSlaveChannel();
    }


    /**
     * Settings-database key under which setHdmiEdidVersionBySource mirrors the three-digit EDID
     * string.
     */
    public static final String SETTING_DB_KEY_HDMI123_EDID_VERSION = "hdmi123_edid_version";

}
