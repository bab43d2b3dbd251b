/*
 * Sets and reads the keypad lock through OpenSDK using the normal lock commands with
 * NormalLockType.KEY_PAD_LOCK. The setter sends both the lock flag and whether to show tips, and
 * the getter decodes a boolean response.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.lock.CmdGetNormalLock;
import com.renvivex.sdk.internal.command.lock.CmdSetNormalLock;
import com.renvivex.sdk.internal.command.lock.NormalLockType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.util.ParseUtil;

public class SDKLockHelper {
  public static final SDKLockHelper I = new SDKLockHelper();

  /**
   * 设置键盘锁定
   *
   * @param isEnable   锁定或者解除锁定
   * @param isShowTips 是否显示提示
   */
  public void setKeyPadLock(boolean isEnable, boolean isShowTips) {
    OpenSDK.getInstance().sendCommand(new CmdSetNormalLock(NormalLockType.KEY_PAD_LOCK,isEnable, isShowTips));
  }

  /***
   * 获取键盘锁定状态
   *
   * @return true 锁定
   */
  public boolean isKeyPadLocked() {
    SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetNormalLock(NormalLockType.KEY_PAD_LOCK));
    return ParseUtil.decodeBooleanResponse(response);
  }
}
