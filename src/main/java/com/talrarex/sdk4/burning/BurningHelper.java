/*
 * Forwards MAC-address, serial-number and HDCP-key burning, and extension-chip version queries and
 * upgrades, to the burning-info AIDL interface. Each call fetches that interface fresh from
 * XbhAidlApi. No state is kept between calls, so the methods can be called in any order. A
 * RemoteException is printed and not rethrown: getters then return a fallback, which is an empty
 * string for names and versions, false for an upgrade request and -1 for the upgrade state.
 */
package com.talrarex.sdk4.burning;

import android.os.RemoteException;

import com.zalmevik.hotel.HisenseManager;

import xbh.platform.aidl.XbhAidlApi;

public class BurningHelper {
    private static final String TAG = "XBH-SDK-" + BurningHelper.class.getSimpleName();

    public void BurningMacAddr(String macAddr) {
        try {
            // The address is upper-cased before it is sent, so "aa:bb" is burned as "AA:BB". A
            // null macAddr throws NullPointerException here, and that is not caught.
            XbhAidlApi.getInstance().getBurningInfoInterface().burningMacAddr(macAddr.toUpperCase());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void Burningserialnumber(String serialNumber) {
        try {
            XbhAidlApi.getInstance().getBurningInfoInterface().burningserialnumber(serialNumber);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void burnHdcpByName(String hdcpKey, int type) {
        try {
            XbhAidlApi.getInstance().getBurningInfoInterface().burnHdcpByName(hdcpKey, type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getHdcpKeyName(int hdcpType) {
        String res = "";
        try {
            res = XbhAidlApi.getInstance().getBurningInfoInterface().getHdcpKeyName(hdcpType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getExtendIcVer(int chipType) {
        String res = "";
        try {
            // The remote version string is trimmed. Only RemoteException is caught, so a null
            // reply would throw NullPointerException out of this method.
            res = XbhAidlApi.getInstance().getBurningInfoInterface().getExtendIcVer(chipType).trim();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean upgradeExtendIc(String path, boolean force, int chipType) {

        boolean res = false;
        try {
            res = XbhAidlApi.getInstance().getBurningInfoInterface().upgradeExtendIc(path, force, chipType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getUpgradeExtIcState(int chipType) {
        // -1 is returned only when the remote call fails; otherwise the remote state value is
        // returned as is.
        int res = -1;
        try {
            res = XbhAidlApi.getInstance().getBurningInfoInterface().getUpgradeExtIcState(chipType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public void clearHdcpKey()
    {
       try
       {
           // This goes through a separate manager singleton rather than the AIDL interface, and
           // catches every Exception, not just RemoteException.
           HisenseManager.getInstance().clearHdcpKey();
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }
}
