package com.talrarex.sdk4.device;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

/**
 * Thin wrapper over the device interface of XbhAidlApi. Every method catches only RemoteException,
 * prints its stack trace and returns a fixed fallback, so a failed remote call never reaches the
 * caller as an exception. Any other exception still passes through.
 */
public class DeviceHelper {
    private static final String TAG = "XBH-SDK-" + DeviceHelper.class.getSimpleName();


    /**
     * Set I2C data.
     * @param i2CNum Then ID of I2C.
     * @param addr The addrs data to set of I2C.
     * @param data The command data to set of I2C.
     * @return if sucess,return true,otherwise,return false.
     * <pre class="prettyprint">{@code
     *     DeviceHelper deviceHelper = new DeviceHelper();
     *     deviceHelper.setI2CData(0,new int[]{23},new int[]{23});
     * }</pre>
     */
    public boolean setI2CData(int i2CNum, int[] addr,int[] data){
        // False is both the failure fallback and a possible remote result, so callers cannot tell
        // a failed call from a refused write.
        boolean I2CData = false;
        try {
            I2CData = XbhAidlApi.getInstance().getDeviceInterface().setI2CData(i2CNum,addr,data);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return I2CData;
    }

    /**
     * Get I2C data.
     * @param i2CNum Then ID of I2C.
     * @param addr The id of I2C data to get.
     * @param register_num  data len to read.
     * @return The data of I2C.
     */
    public int[] getI2CData(int i2CNum,int[] addr,int register_num){
        // Stays null when the remote call fails, so callers must check for null before reading the
        // array.
        int[] I2CData = null;
        try{
            I2CData = XbhAidlApi.getInstance().getDeviceInterface().getI2CData(i2CNum,addr,register_num);
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return I2CData;
    }


    /**
     * Set GPIO data.
     * @param gpioNum The num of gpio to set.
     * @param status The status of gpio to set.
     * @return if sucess,return true,otherwise,return false.
     * <pre class="prettyprint">{@code
     *     DeviceHelper deviceHelper = new DeviceHelper();
     *     deviceHelper.setGpioData(23,true);
     * }</pre>
     */
    public boolean setGpioData(int gpioNum,boolean status){
        boolean gpioData = false;
        try {
            gpioData = XbhAidlApi.getInstance().getDeviceInterface().setGpioData(gpioNum,status);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return gpioData;
    }

    /**
     * Get GPIO data.
     * @param now The data to get.
     * @return The gpio data.
     */
    public boolean getGpioData(int now){
        // A failed remote call also yields false, so it reads the same as a false GPIO state.
        boolean gpio = false;
        try {
            gpio = XbhAidlApi.getInstance().getDeviceInterface().getGpioData(now);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return gpio;
    }

    /**
     * Get Panel power status.
     * @return The panel power status.
     */
    public boolean getPanelPower(){
        // False on failure looks the same as panel power being off.
        boolean panelPower = false;
        try {
            panelPower = XbhAidlApi.getInstance().getDeviceInterface().getPanelPower();
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return panelPower;
    }

    /**
     * Set Panel power.
     * @param status The status of to open or close the Panel power.
     * @return if sucess,return true,otherwise,return false.
     * <pre class="prettyprint">{@code
     *     DeviceHelper deviceHelper = new DeviceHelper();
     *     deviceHelper.setPanelPower(true);
     * }</pre>
     */
    public boolean setPanelPower(boolean status){
        boolean panelPower = false;
        try {
            // The remote call's return value is not read. Success here means only that no
            // RemoteException was thrown.
            XbhAidlApi.getInstance().getDeviceInterface().setPanelPower(status);
            panelPower = true;
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return panelPower;
    }


    /**
     * Get Support Enable.
     * @param now The value of the ID to get.
     * @return If the device would be used. return true,otherwise is false.
     */
    public boolean getSupportEnable(int now){
        boolean enable = false;
        try {
            enable = XbhAidlApi.getInstance().getDeviceInterface().getSupportEnable(now);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return enable;
    }

    /**
     * Set LCD Test Mode.
     * @param mode The data of mode.
     * @return if sucess,return true,otherwise,return false.
     */
    public boolean setLcdTestMode(int mode){
        boolean testMode = false;
        try {
            testMode = XbhAidlApi.getInstance().getDeviceInterface().setLcdTestMode(mode);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return testMode;
    }

    /**
     * Get Adc data.
     * @param now The data to get.
     * @return The adc data.
     */
    public int getAdcData(int now){
        // -1 is the failure fallback. It separates failure from a reading only if the remote side
        // never returns -1 itself.
        int adc = -1;
        try {
            adc = XbhAidlApi.getInstance().getDeviceInterface().getAdcData(now);
        }catch (RemoteException e){
            e.printStackTrace();
        }

        return adc;
    }
}
