/*
 * Exposes device configuration settings as plain method calls. Each method builds a command and
 * passes it to OpenSDK.sendCommand; getters then decode the returned SDKResponse with ParseUtil
 * into a Java value. Some settings use dedicated command classes, while others go through
 * CmdConfigure.obtain with an SDKConfigureType and an optional payload. Setters discard the
 * response, and setConfiguration is the only setter that returns a decoded result.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.configure.CmdConfigure;
import com.renvivex.sdk.internal.command.configure.CmdGetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdGetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdGetMachineSN;
import com.renvivex.sdk.internal.command.configure.CmdGetNoSignalTime;
import com.renvivex.sdk.internal.command.configure.CmdGetToolBarState;
import com.renvivex.sdk.internal.command.configure.CmdIsWakeOnLanEnabled;
import com.renvivex.sdk.internal.command.configure.CmdSetAutoUpgrade;
import com.renvivex.sdk.internal.command.configure.CmdSetDeviceAliasName;
import com.renvivex.sdk.internal.command.configure.CmdSetNoSignalTime;
import com.renvivex.sdk.internal.command.configure.CmdSetToolBarState;
import com.renvivex.sdk.internal.command.configure.CmdSetWakeOnLanEnable;
import com.renvivex.sdk.internal.command.configure.SDKConfigureType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.configure.RespGetToolBarState;
import com.renvivex.sdk.internal.response.configure.RespGetToolbarType;
import com.renvivex.sdk.model.SDKToolBarState;
import com.renvivex.sdk.model.SDKToolbarType;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;

public class SDKConfigureHelper {
  /**
   * The class has no fields besides this instance and TAG, so every call's effect lies entirely in
   * the command it sends.
   */
  public static final SDKConfigureHelper I = new SDKConfigureHelper();

  private static final String TAG = "SDKConfigureHelper";

  public void setAutoUpgrade(boolean enable) {
    OpenSDK.getInstance().sendCommand(new CmdSetAutoUpgrade(enable));
  }

  public boolean isAutoUpgradeEnable() {
    SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetAutoUpgrade());
    // The payload is decoded into RespBooleanResult, the shared wrapper for a single boolean
    // result, and its value is read through getResult.
    return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
  }

  public String getDeviceAliasName() {
    SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetDeviceAliasName());
    return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
  }

  public void setDeviceAliasName(String name) {
    OpenSDK.getInstance().sendCommand(new CmdSetDeviceAliasName(name));
  }

  public String getMachineSN() {
    SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetMachineSN());
    return ParseUtil.decodeJSON(response, RespStringResult.class).getResult();
  }

  public void setNoSignalSleepTime(int time) {
    OpenSDK.getInstance().sendCommand(new CmdSetNoSignalTime(time));
  }

  public int getNoSignalSleepTime() {
    SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetNoSignalTime());
    // Reads the public result field of RespIntegerResult directly rather than through a getter.
    return ParseUtil.decodeJSON(response, RespIntegerResult.class).result;
  }

  @Deprecated
  public int getToolBarCallValue() {
    SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetToolBarState());
    // Returns the ordinal of the decoded SDKToolBarState, which is the same index
    // setToolBarCallValue expects. Passing String.valueOf of this value back therefore selects the
    // same state.
    return ParseUtil.decodeJSON(response, RespGetToolBarState.class).toolBarState.ordinal();
  }

  @Deprecated
  public void setToolBarCallValue(String state) {
    try {
      // Maps the numeric string to an SDKToolBarState by ordinal, so "1" selects values()[1]. A
      // null or non-numeric string throws NumberFormatException, and a negative or too large index
      // throws ArrayIndexOutOfBoundsException, a kind of IndexOutOfBoundsException. In both cases
      // the exception is only logged and no command is sent.
      OpenSDK.getInstance().sendCommand(new CmdSetToolBarState(SDKToolBarState.values()[Integer.valueOf(state)]));
    } catch (NumberFormatException | IndexOutOfBoundsException e) {
      RLog.e(TAG, e);
    }
  }

  /**
   * 设置机器底部小程序通道
   *
   * @param toolbarType 通道类型
   * @see SDKToolbarType
   */
  public void setToolbarType(SDKToolbarType toolbarType) {
    // The enum value itself is the payload of the CmdConfigure command.
    OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(
            SDKConfigureType.SET_TOOL_BAR_TYPE,
            toolbarType));
  }

  /**
   * 获取机器底部小程序通道
   */
  public SDKToolbarType getToolbarType() {
    final SDKResponse response = OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(SDKConfigureType.GET_TOOL_BAR_TYPE));
    // Returns the toolbarType field of the decoded RespGetToolbarType.
    return ParseUtil.decodeJSON(response, RespGetToolbarType.class).toolbarType;
  }

  /**
   * 判断机器开机唤醒功能是否打开
   *
   * @return true表示开启
   */
  public boolean isWakeOnLanEnabled() {
    final SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsWakeOnLanEnabled());
    // Uses ParseUtil.decodeBooleanResponse instead of decoding into a wrapper class as
    // isAutoUpgradeEnable does.
    return ParseUtil.decodeBooleanResponse(response);
  }

  /**
   * 调用接口设置机器开机唤醒功能状态
   *
   * @param isEnable true表示开启; false表示关闭
   */
  public void setWakeOnLanEnable(boolean isEnable) {
    OpenSDK.getInstance().sendCommand(new CmdSetWakeOnLanEnable(isEnable));
  }

  /**
   * 判断护眼模式状态
   *
   * @return true表示开启
   */
  public boolean isEyeCareEnabled() {
    final SDKResponse response = OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(SDKConfigureType.GET_EYE_CARE_MODE_STATE));
    return ParseUtil.decodeBooleanResponse(response);
  }

  /**
   * 设置护眼状态
   *
   * @param isEnable true 表示开启 false 表示关闭
   */
  public void setEyeCareEnable(boolean isEnable) {
    OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(
            SDKConfigureType.SET_EYE_CARE_MODE_STATE, isEnable));
  }

  /**
   * 设置指定配置项
   *
   * @param key   配置项key
   * @param value 配置项value
   * @return boolean
   */
  public boolean setConfiguration(String key, String value) {
    // Key and value travel as a two-element array, key first and value second. The returned
    // boolean is decoded from the response.
    final SDKResponse response = OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(
            SDKConfigureType.SET_CONFIGURATION,
            new String[]{key, value}));
    return ParseUtil.decodeBooleanResponse(response);
  }

  /**
   * 查询指定配置项的值
   *
   * @param key 配置项key
   * @return 配置项值
   */
  public String getConfiguration(String key) {
    SDKResponse response = OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(
            SDKConfigureType.GET_CONFIGURATION, key));
    return ParseUtil.decodeStringResponse(response);
  }

  public String getScreenLockPassword() {
    // The password comes back as the decoded string result of the response.
    final SDKResponse response = OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(
            SDKConfigureType.GET_SCREEN_LOCK_PWD));
    return ParseUtil.decodeStringResponse(response);
  }

  public void setScreenLockPassword(String password) {
    // The password string is sent as given. clearScreenLockPassword sends its own configure type
    // with no payload, rather than an empty password.
    OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(
            SDKConfigureType.SET_SCREEN_LOCK_PWD,
            password));
  }

  public void clearScreenLockPassword() {
    OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(
            SDKConfigureType.CLEAR_SCREEN_LOCK_PWD));
  }

  public boolean getScreenLockState() {
    SDKResponse response = OpenSDK.getInstance().sendCommand(
        CmdConfigure.obtain(
            SDKConfigureType.GET_SCREEN_LOCK_STATE));
    return ParseUtil.decodeBooleanResponse(response);
  }
  /*
    设置系统停靠状态
   */
  public void setSystemDockStatus(int isDockShow){
    // Sends the int unchanged as the payload. getSystemDockStatus decodes an int from the response
    // of its own configure type.
    OpenSDK.getInstance().sendCommand(
            CmdConfigure.obtain(
            SDKConfigureType.SET_SYSTEM_DOCK_STATUS,isDockShow));
  }
  /**
     获取系统停靠状态
   */
  public int getSystemDockStatus(){
    SDKResponse response = OpenSDK.getInstance().sendCommand(
            CmdConfigure.obtain(
            SDKConfigureType.GET_SYSTEM_DOCK_STATUS));
    return ParseUtil.decodeIntResponse(response);
  }
}
