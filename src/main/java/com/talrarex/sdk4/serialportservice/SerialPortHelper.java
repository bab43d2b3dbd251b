/*
 * Wraps the platform serial-port interface: opening a port at a baud rate, sending and receiving
 * byte arrays, closing it, and attaching listeners, with every call addressed by serialPortId. The
 * interface is fetched from XbhAidlApi on each call and nothing is cached here, so pairing open
 * with close and register with unregister is up to the caller. A RemoteException is printed and
 * becomes false, null or a silent return.
 */
package com.talrarex.sdk4.serialportservice;

import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISerialPortListener;

public class SerialPortHelper {

    private static final String TAG = "XBH-SDK-" + SerialPortHelper.class.getSimpleName();

    public boolean sendMsg(int serialPortId,byte[] sendMsg){
        boolean result = false;
        try {
            // Logs before sending, so the bytes appear in the log even when the send then fails;
            // Arrays.toString prints "null" for a null array rather than throwing.
            Log.d(TAG, "sendMsg +++++++++++++++++++++++++: ="+ Arrays.toString(sendMsg));
            result = XbhAidlApi.getInstance().getSerialPortInterface().sendMsg(serialPortId, sendMsg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public byte[] receiveMsg(int serialPortId)
    {
        // Null here means either that the remote call threw or that the interface itself returned
        // null.
        byte[] receiveMsg = null;
        try {
            receiveMsg = XbhAidlApi.getInstance().getSerialPortInterface().receiveMsg(serialPortId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return receiveMsg;
    }

    public boolean openSerialPort(int serialPortId, int baudRate){
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSerialPortInterface().openSerialPort(serialPortId, baudRate);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean closeSerialPort(int serialPortId){
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSerialPortInterface().closeSerialPort(serialPortId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Void: a failed registration is only printed, so the caller gets no sign of it.
     */
    public void registerSerialPortListener(int serialPortId,ISerialPortListener listener){
        try {
            XbhAidlApi.getInstance().getSerialPortInterface().registerSerialPortListener(serialPortId, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void unRegisterSerialPortListener(int serialPortId, ISerialPortListener listener){
        try {
            XbhAidlApi.getInstance().getSerialPortInterface().unRegisterSerialPortListener(serialPortId, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
