/*
 * Groups calls to the display helper and the keypad lock helper inside a private constructor,
 * discarding every result, so the class holds no state and returns nothing to callers.
 */
package com.renvivex.sdk.internal.customer;

import com.renvivex.sdk.SDKLockHelper;
import com.renvivex.sdk.SDKSharpHelper;
import com.renvivex.sdk.event.SharpEvent;

class CustomApiKeeper {

    private CustomApiKeeper() {
        // SDK_SHARP
        SDKSharpHelper.I.isAutoDimmingMode();
        new SharpEvent.AutoDimmingChanged(true);
        SDKSharpHelper.I.getModelType();

        // synappx
        SDKSharpHelper.I.getSynappxInput();
        // Passes each value from 0 to 5 in turn, so every one of these input codes appears as an
        // argument.
        SDKSharpHelper.I.setSynappxInput(0);
        SDKSharpHelper.I.setSynappxInput(1);
        SDKSharpHelper.I.setSynappxInput(2);
        SDKSharpHelper.I.setSynappxInput(3);
        SDKSharpHelper.I.setSynappxInput(4);
        SDKSharpHelper.I.setSynappxInput(5);

        SDKSharpHelper.I.getSynappxSetting();
        SDKSharpHelper.I.setSynappxSetting(0);
        SDKSharpHelper.I.setSynappxSetting(1);

        // admin password
        SDKSharpHelper.I.getAdminPasswordState();
        SDKSharpHelper.I.setAdminPasswordState(0);
        SDKSharpHelper.I.setAdminPasswordState(1);

        // key locker
        SDKLockHelper.I.setKeyPadLock(true, true);
        SDKLockHelper.I.isKeyPadLocked();
    }
}
