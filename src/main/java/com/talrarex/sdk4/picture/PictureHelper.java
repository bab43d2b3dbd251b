/*
 * Exposes picture settings for backlight, color, aspect, tiling, rotation and white balance as
 * plain Java calls, and forwards each call to one of two singletons. Most calls go to the picture
 * interface obtained from XbhAidlApi, which can throw RemoteException. Custom and user presets,
 * defaults, rotation and MEMC go to the manager singleton from the hotel package. The class holds
 * no state besides constants, and each method that reaches a service looks up that singleton again
 * on every call. A few methods translate numbers on the way through: aspect modes, color range,
 * sharpness ×5, white-balance gain ×10 and color-tune indices 4 and 5. Contrast, brightness and
 * saturation are clamped to 0..100. Most failures are caught: the stack trace is printed and a
 * fixed value such as false, -1, 0, 1, 15, 50 or null is returned, so a failed call can look like
 * a real reading.
 */
package com.talrarex.sdk4.picture;

import android.os.RemoteException;
import android.util.Log;

import com.zalmevik.hotel.HisenseManager;

import java.lang.reflect.Method;
import java.util.Arrays;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IPictureListener;

public class PictureHelper {
    /**
     * Log tag used by the only two logging calls in this class, in setCustomColorTempModePara and
     * setScreenRotarion.
     */
    private static final String TAG = "XBH-SDK-"+PictureHelper.class.getSimpleName();

    /**
     * Color temperature codes from cold (0) to warm (4). setColorTempMode, setGraphicColorTempMode
     * and the mode argument of setColorTempPara and getColorTempPara forward them to the service
     * without translation.
     */
    public static final int COLOR_TEMP_COLD = 0;
    public static final int COLOR_TEMP_COLDISH = 1;
    public static final int COLOR_TEMP_STANDARD = 2;
    public static final int COLOR_TEMP_WARMISH = 3;
    public static final int COLOR_TEMP_WARM = 4;

    /**
     * Service-side aspect numbering. setAspectMode translates the caller's CUS_ASPECT_MODE_* codes
     * into these numbers and getAspectMode translates them back. STANDARD (0) and 16:9 (1) have no
     * CUS counterpart, so if the service reports either one, getAspectMode returns that number
     * unchanged.
     */
    public static final int PUBLIC_ASPECT_MODE_STANDARD = 0;
    public static final int PUBLIC_ASPECT_MODE_16_9 = 1;
    public static final int PUBLIC_ASPECT_MODE_4_3 = 2;
    public static final int PUBLIC_ASPECT_MODE_P2P = 3;
    public static final int PUBLIC_ASPECT_MODE_FULL = 4;//全屏

    public static final int PUBLIC_ASPECT_MODE_14_9 = 5;//14:9
    public static final int PUBLIC_ASPECT_MODE_SUPER_ZOOM = 6;//super-zoom

    /**
     * Caller-facing aspect codes. setAspectMode maps them as follows: 0 goes to FULL (4), 1 to 4:3
     * (2), 2 to 14:9 (5), 3 to SUPER_ZOOM (6) and 4 to P2P (3).
     */
    public static final int CUS_ASPECT_MODE_FULL = 0;//全屏
    public static final int CUS_ASPECT_MODE_STANDARD = 1;//标准
    public static final int CUS_ASPECT_MODE_SCALE1 = 2;//14:9
    public static final int CUS_ASPECT_MODE_SCALE2 = 3;

    public static final int CUS_ASPECT_MODE_P2P = 4;//1:1

    /**
     * The two color-range numberings differ only in that FULL and LIMIT are swapped. AUTO is 0 in
     * both. setColorRange converts public numbers to CUS numbers before calling the service, and
     * getColorRange converts back.
     */
    public static final int PUBLIC_COLOR_RANGE_AUTO = 0;
    public static final int PUBLIC_COLOR_RANGE_FULL = 1;//全屏范围
    public static final int PUBLIC_COLOR_RANGE_LIMIT = 2;//有限范围
    public static final int CUS_COLOR_RANGE_AUTO = 0;
    public static final int CUS_COLOR_RANGE_LIMIT = 1;//有限范围
    public static final int CUS_COLOR_RANGE_FULL = 2;//全屏范围
    /**
     * Property keys in Android's persist. namespace, whose values are kept across reboots. They
     * can be used with getSystemProperties and setSystemProperties below.
     */
    public static final String DEFALULT_BRIS = "persist.xbh.defalut_bris";
    public static final String DEFALULT_HUES = "persist.xbh.defalut_hues";
    public static final String DEFALULT_STAS = "persist.xbh.defalut_sats";
    /**
     * Two sets of picture-mode constants. Nothing in this class converts between them:
     * setPictureMode forwards its argument as is and getPictureMode returns the service's number
     * as is.
     */
    public static final int MTK_PICTURE_MODE_USER = 0;
    public static final int MTK_PICTURE_MODE_SOFT = 2;
    public static final int CUS_PICTURE_MODE_STANDARD = 0;
    public static final int CUS_PICTURE_MODE_SOFT = 1;
    public static final int MTK_PICTURE_MODE_COLORFUL = 3;
    public static final int MTK_PICTURE_MODE_MOVIE = 9;
    public static final int MTK_PICTURE_MODE_STANDARD = 7;
    public static final int CUS_PICTURE_MODE_COLORFUL = 2;
    public static final int CUS_PICTURE_MODE_MOVIE = 3;
    public static final int CUS_PICTURE_MODE_USER = 4;
    /**
     * Gamma group codes. setGamma forwards them unchanged, and getGamma returns the service's
     * number, or -1 if the call fails.
     */
    public static final int GAMMA_1_8 = 0;
    public static final int GAMMA_2_0 = 1;
    public static final int GAMMA_2_2 = 2;
    public static final int GAMMA_2_4 = 3;
    public static final int GAMMA_1_8_8_6 = 4;

    /**
     * Android
     * @param listener
     * @return
     */
    public boolean registerPictureListener(IPictureListener listener){
        // The result is whatever the service reports, or false if the binder call throws
        // RemoteException. Only RemoteException is caught, so an unchecked exception from
        // getInstance() or getPicInterface() reaches the caller; the same holds for every method
        // below that catches only RemoteException.
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().registerPictureListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }
    /**
     * Android
     * @param listener
     * @return
     */
    public boolean unRegisterPictureListener(IPictureListener listener){
        // A false result covers both a refusal by the service and a RemoteException during the
        // call.
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().unRegisterPictureListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * MTK
     * @param open
     * @return
     */
    public boolean setBacklightEnable(boolean open){
        // Turns the backlight on or off through the service. Returns false when the call fails.
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setBacklightEnable(open);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }
    /**
     * MTK
     * @return
     */
    public boolean getBacklightEnable(){
        // Starts as false, so a failed call reads the same as backlight off.
        boolean isOn = false;
        try {
            isOn = XbhAidlApi.getInstance().getPicInterface().getBacklightEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isOn;
    }

    /**
     * MTK
     * @return
     */
    public int getBacklightMode(){
        // -1 marks a failed call. Otherwise the service's mode number is returned unchanged.
        int mode = -1;
        try {
            mode = XbhAidlApi.getInstance().getPicInterface().getBacklightMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mode;
    }
    /**
     * MTK
     * @param mode
     */
    public boolean setBacklightMode(int mode){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setBacklightMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * MTK
     * @param value 背光值
     */
    public boolean setBacklight(int value){
        // Unlike setBrightness, this does not clamp the value; it goes to the service as given.
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setBacklight(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * MTK 设置背光值，不保存
     * @param value 背光值
     */
    public boolean setBacklight_nosave(int value){
        // The counterpart of setBacklight. Read the value back with getBacklight_nosave, not
        // getBacklight.
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setBacklight_nosave(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * MTK 获取背光值，不保存
     * @return 背光值
     */
    public int getBacklight_nosave(){
        // Returns 0 on failure, not the -1 that getBacklight uses, so a failed read looks the same
        // as a zero level.
        int value = 0;
        try {
            value = XbhAidlApi.getInstance().getPicInterface().getBacklight_nosave();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * MTK
     * @return AvgLuma 平均亮度
     */
    public int getAvgLuma(){
        // Calls the service's getAvgPixelLuma and returns 0 if the call fails.
        int value=0;
        try {
            value = XbhAidlApi.getInstance().getPicInterface().getAvgPixelLuma();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * MTK
     * @return backlight 背光值
     */
    public int getBacklight(){
        // -1 on failure lets callers tell a failed read from any level of 0 or more.
        int backLight = -1;
        try {
            backLight = XbhAidlApi.getInstance().getPicInterface().getBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return backLight;
    }

    /**
     * MTK
     * @param value 对比度
     */
    public boolean setContrast(int value){
        // Clamps to 0..100 before sending: -5 is sent as 0, 130 as 100, and 42 unchanged.
        // getContrast does no rescaling, so it returns the stored number.
        if (value <= 0){
            value = 0;
        }else if (value >=100 ){
            value = 100;
        }
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setContrast(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }
    /**
     * MTK
     * @return contrast 对比度
     */
    public int getContrast(){
        int contrast = -1;
        try {
            contrast = XbhAidlApi.getInstance().getPicInterface().getContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return contrast;
    }

    /**
     * MTK
     * @param value 亮度
     */
    public boolean setBrightness(int value){
        // Same 0..100 clamp as setContrast: 150 is sent as 100 and -1 as 0.
        if (value <= 0){
            value = 0;
        }else if (value >=100 ){
            value = 100;
        }
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setBrightness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * MTK
     * @return brightness 亮度
     */
    public int getBrightness(){
        int brightness = -1;
        try {
            brightness = XbhAidlApi.getInstance().getPicInterface().getBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return brightness;
    }

    /**
     * MTK
     * @param value 锐度
     */
    public boolean setSharpness(int value){
        // The caller's scale is one fifth of the service's. The value is multiplied by 5 and then
        // clamped, so useful inputs are 0..20. For example, 12 is sent as 60, 25 becomes 125 and
        // is clamped to 100, and -2 becomes -10 and is clamped to 0.
        value = value*5;
        if (value <= 0){
            value = 0;
        }else if (value >=100 ){
            value = 100;
        }
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setSharpness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }
    /**
     * MTK
     * @return sharpness 锐度
     */
    public int getSharpness(){
        // Returns 0 on failure, not -1 as most getters here do.
        int sharpness = 0;
        try {
            int value = XbhAidlApi.getInstance().getPicInterface().getSharpness();
            // Integer division undoes setSharpness's ×5. A stored 60 reads as 12, and a stored
            // value that is not a multiple of 5, such as 63, is truncated to 12 as well.
            sharpness = value/5;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return sharpness;
    }

    /**
     * MTK
     * @param value 色调
     */
    public boolean setHue(int value){
        // Hue is not clamped, unlike contrast, brightness and saturation.
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setHue(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * MTK
     * @return hue 色调
     */
    public int getHue(){
        int hue = -1;
        try {
            hue = XbhAidlApi.getInstance().getPicInterface().getHue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return hue;
    }

    /**
     * MTK
     * @param value 饱和度
     */
    public boolean setSaturation(int value){
        // Same 0..100 clamp as setContrast and setBrightness.
        if (value <= 0){
            value = 0;
        }else if (value >=100 ){
            value = 100;
        }
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setSaturation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }
    /**
     * MTK
     * @return saturation 饱和度
     */
    public int getSaturation(){
        int saturation = -1;
        try {
            saturation = XbhAidlApi.getInstance().getPicInterface().getSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return saturation;
    }

    /**
     * MTK
     * @param value COLOR_TEMP_* {@link #COLOR_TEMP_COLD}
     */
    public boolean setColorTempMode(int value){
        // Sends the COLOR_TEMP_* code unchanged. The custom and user color temperature setters
        // further down go to the manager singleton, not to this service call.
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setColorTempMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * MTK
     * @return COLOR_TEMP_* {@link #COLOR_TEMP_COLD}
     */
    public int getColorTempMode(){
        int mode = -1;
        try {
            mode = XbhAidlApi.getInstance().getPicInterface().getColorTempMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * MTK
     * 0,FULL 全屏
     * 1,标准
     * 2,14:9
     * 3,super-zoom
     * 4,1:1 点对点
     * @param value
     */
    public boolean setAspectMode(int value){
        // Translates caller codes into service codes before the call. A value outside 0..4 skips
        // translation and reaches the service unchanged, so public codes 5 and 6 can also be
        // passed directly. For example, CUS_ASPECT_MODE_SCALE2 (3) is sent as
        // PUBLIC_ASPECT_MODE_SUPER_ZOOM (6).
        switch (value){
            case CUS_ASPECT_MODE_FULL:
                value = PUBLIC_ASPECT_MODE_FULL;
                break;
            case CUS_ASPECT_MODE_STANDARD:
                value = PUBLIC_ASPECT_MODE_4_3;
                break;
            case CUS_ASPECT_MODE_SCALE1:
                value = PUBLIC_ASPECT_MODE_14_9;
                break;
            case CUS_ASPECT_MODE_SCALE2:
                value = PUBLIC_ASPECT_MODE_SUPER_ZOOM;
                break;
            case CUS_ASPECT_MODE_P2P:
                value = PUBLIC_ASPECT_MODE_P2P;
                break;
            default:
                break;
        }

        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setAspectMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bool;
    }
    /**
     * MTK
     * {@link #CUS_ASPECT_MODE_FULL}
     * @return
     */
    public  int getAspectMode(){
        // Starts at 0, which is CUS_ASPECT_MODE_FULL, so a failed call reads as full screen.
        int mode = 0;
        try {
            mode = XbhAidlApi.getInstance().getPicInterface().getAspectMode();
            // Reverses setAspectMode's table: 4:3 (2) becomes 1, P2P (3) becomes 4, FULL (4)
            // becomes 0, 14:9 (5) becomes 2 and SUPER_ZOOM (6) becomes 3. A round trip holds:
            // setAspectMode(2) sends 5, and reading 5 back gives 2.
            switch (mode){
                case PUBLIC_ASPECT_MODE_4_3:
                    mode = CUS_ASPECT_MODE_STANDARD;
                    break;
                case PUBLIC_ASPECT_MODE_P2P:
                    mode = CUS_ASPECT_MODE_P2P;
                    break;
                case PUBLIC_ASPECT_MODE_FULL:
                    mode = CUS_ASPECT_MODE_FULL;
                    break;
                case PUBLIC_ASPECT_MODE_14_9:
                    mode = CUS_ASPECT_MODE_SCALE1;
                    break;
                case PUBLIC_ASPECT_MODE_SUPER_ZOOM:
                    mode = CUS_ASPECT_MODE_SCALE2;
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * MTK
     */
    public boolean setPictureMode(int mode){
        // Sends the mode number without converting between the two picture-mode numberings.
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getPicInterface().setPictureMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * MTK 标准模式 自定义
     * @param mode
     * @return
     */
    public boolean setCustomPictureMode(int mode){
        boolean ret = false;
        try {
            // Goes to the manager singleton instead of the picture interface, and catches every
            // Exception, so any failure there returns false.
            ret = HisenseManager.getInstance().setCustomPictureMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * MTK
     */
    public int getPictureMode(){
        // Returns 0 on failure.
        int mode = 0;
        try {
            mode = XbhAidlApi.getInstance().getPicInterface().getPictureMode();

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return mode;
    }

    /** MTK 标准模式 自定义   */
    public int getCustomPictureMode(){
        // Catches every Exception and returns 0 if the manager call fails.
        int mode = 0;
        try {
            mode = HisenseManager.getInstance().getCustomPictureMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * MTK
     *  降噪模式
     */
    public  int getNR(){
        // Returns -1 when the remote call fails.
        int mode = -1;
        try {
            mode = XbhAidlApi.getInstance().getPicInterface().getNR();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mode;
    }
    /**
     * MTK
     * 降噪模式
     * @param mode
     */
    public boolean setNR(int mode){
        // Returns false when the remote call fails.
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setNR(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK
     * 全局PC模式
     * @param mode
     */
    public boolean setPCMode(int mode){
        // PC mode is an int here. setPicturePcMode further down takes a boolean and calls a
        // different service method.
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setPCMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK
     * @return pc模式
     */
    public int getPCMode(){
        int mode = -1;
        try {
            mode = XbhAidlApi.getInstance().getPicInterface().getPCMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * MTK
     * @param enable 是否开启画面偏移
     */
    public boolean enableDisplayOffset(boolean enable){
        // This class has no getter for the offset state, so its current value cannot be read back
        // here.
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().enableDisplayOffset(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK
     * 护眼模式
     * @param enable
     * @return
     */
    public boolean setEyeComfortEnable(boolean enable){
        // Returns false when the remote call fails.
        boolean available = false;
        try {
         available =   XbhAidlApi.getInstance().getPicInterface().setEyeComfortEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * Returns false on failure, so a failed read reports eye comfort as off.
     */
    public  boolean getEyeComfortEnable(){
        boolean enable =false;
        try {
            enable = XbhAidlApi.getInstance().getPicInterface().getEyeComfortEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return enable;
    }

    /**
     * MTK graphic meter
     * @param value
     */
    public boolean setGraphicBrightness(int value){
        // The graphic-plane setters for brightness, contrast and saturation pass values through
        // without the 0..100 clamp that the video setters of the same name apply.
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setGraphicBrightness(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK graphic meter
     * @return
     */
    public int getGraphicBrightness(){
        // Returns -1 when the call fails; the graphic contrast and saturation getters below do the
        // same.
        int graphic = -1;
        try {
            graphic = XbhAidlApi.getInstance().getPicInterface().getGraphicBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return graphic;
    }

    /**
     * MTK graphic
     * @param value 对比度
     */
    public boolean setGraphicContrast(int value){
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setGraphicContrast(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK graphic contrast meter
     * @return
     */
    public int getGraphicContrast(){
        int graphic =-1;
        try {
            graphic = XbhAidlApi.getInstance().getPicInterface().getGraphicContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return graphic;
    }

    /**
     * MTK graphic saturation
     * @param value 饱和度
     */
    public boolean setGraphicSaturation(int value){
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setGraphicSaturation(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK graphic saturation meter
     * @return
     */
    public int getGraphicSaturation(){
        int graphic =-1;
        try {
            graphic = XbhAidlApi.getInstance().getPicInterface().getGraphicSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return graphic;
    }

    /**
     * MTK graphic 色温
     * {@link #COLOR_TEMP_COLD}
     * @param value
     */
    public boolean setGraphicColorTempMode(int value){
        // Takes the same COLOR_TEMP_* codes as setColorTempMode and forwards them unchanged.
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setGraphicColorTempMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK graphic 色温
     * {@link #COLOR_TEMP_COLD}
     * @return
     */
    public int getGraphicColorTempMode(){
        int graphic =-1;
        try {
            graphic = XbhAidlApi.getInstance().getPicInterface().getGraphicColorTempMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return graphic;
    }

    /**
     * MTK 设置gamma
     * @param group {@link #GAMMA_1_8}
     */
    public boolean setGamma(int group){
        boolean available = false;
        try {
            // Sends the group code unchanged. Returns false if the call fails.
            available = XbhAidlApi.getInstance().getPicInterface().setGamma(group);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK 获取gamma
     * @return
     */
    public int getGamma(){
        int gamma =-1;
        try {
            gamma = XbhAidlApi.getInstance().getPicInterface().getGamma();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return gamma;
    }

    /**
     * MTK 设置 色温 rgb 数据
     * @param colorTempMode {@link #COLOR_TEMP_COLD}
     * @param RGBValues
     */
    public boolean setColorTempPara(int colorTempMode,int[] RGBValues){
        boolean available = false;
        try {
            // The RGB array is handed to the service as is; its length and contents are not
            // checked here.
            available = XbhAidlApi.getInstance().getPicInterface().setColorTempPara(colorTempMode,RGBValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK 获取 色温 rgb 数据
     * @param colorTempMode {@link #COLOR_TEMP_COLD}
     * @return
     */
    public int[] getColorTempPara(int colorTempMode){
        // Returns null when the call fails, so callers must check for null before indexing.
        int [] rgbValues =null;
        try {
            rgbValues = XbhAidlApi.getInstance().getPicInterface().getColorTempPara(colorTempMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return rgbValues;
    }

    /**
     * MTK
     * @return
     */
    public boolean getEnergyStarEnable(){
        boolean enable = false;
        try {
            // Returns false on failure, so a failed read reports the feature as off.
            enable = XbhAidlApi.getInstance().getPicInterface().getEnergyStarEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return enable;
    }

    /**
     * 能效节能
     */
    public boolean setEnergyStarEnable(boolean enable){
        boolean available = false;
        try {
         available =  XbhAidlApi.getInstance().getPicInterface().setEnergyStarEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK
     * dcr 开关
     * @param onoff
     */
    public boolean setDCREnable(boolean onoff){
        boolean available = false;
        try {
            // DCR has its own switch here. It is separate from setDynamicContrastEnable, which
            // works through setLumaType.
            available = XbhAidlApi.getInstance().getPicInterface().setDCREnable(onoff);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }


    public boolean getDCREnable(){
        // Returns false on failure.
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().getDCREnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK
     * 设置色彩范围
     * @param colorRange {@link #PUBLIC_COLOR_RANGE_AUTO}
     */
    public boolean setColorRange(int colorRange){
        // Swaps FULL and LIMIT for the service: public 1 (FULL) is sent as 2 and public 2 (LIMIT)
        // as 1. AUTO stays 0, and any other number passes unchanged.
        switch (colorRange){
            case PUBLIC_COLOR_RANGE_AUTO:
                colorRange = CUS_COLOR_RANGE_AUTO;
                break;
            case PUBLIC_COLOR_RANGE_FULL:
                colorRange = CUS_COLOR_RANGE_FULL;
                break;
            case PUBLIC_COLOR_RANGE_LIMIT:
                colorRange = CUS_COLOR_RANGE_LIMIT;
                break;
        }
        boolean available = false;
        try {
         available = XbhAidlApi.getInstance().getPicInterface().setColorRange(colorRange);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK
     * @return colorRange 色彩范围 {@link #PUBLIC_COLOR_RANGE_AUTO}
     */
    public int getColorRange(){
        // Starts at 0, which is AUTO in both numberings, so a failed call reads as AUTO.
        int colorRange =0;
        try {
            colorRange = XbhAidlApi.getInstance().getPicInterface().getColorRange();
            // Reverses the swap in setColorRange: service 2 reads as public FULL (1) and service 1
            // as public LIMIT (2).
            switch (colorRange){
                case CUS_COLOR_RANGE_AUTO:
                    colorRange = PUBLIC_COLOR_RANGE_AUTO;
                    break;
                case CUS_COLOR_RANGE_FULL:
                    colorRange = PUBLIC_COLOR_RANGE_FULL;
                    break;
                case CUS_COLOR_RANGE_LIMIT:
                    colorRange = PUBLIC_COLOR_RANGE_LIMIT;
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return colorRange;
    }

    /**
     * 恢复出厂设置
     * @return
     */
    public boolean resetCustomPictureSettings(){
        // Starts as true and becomes false only if the manager call throws. Any result from that
        // call is not used, so every normal return counts as success.
        boolean available = true;
        try {
            HisenseManager.getInstance().resetCustomPictureSettings();
        } catch (Exception e) {
            available =false;
            e.printStackTrace();
        }
        return available;
    }

    /**
     * 恢复出厂设置
     * @return
     */
    public boolean resetPictureSettings(){
        // Catches every Exception here, not only RemoteException. Returns false if the reset call
        // fails.
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().resetPictureSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK pc模式下 设置蓝色增益
     * @param gainValue
     */
    public boolean setPCBlueGain(int gainValue){
        boolean available = false;
        try {
            // PC-mode color gains are forwarded without clamping. Each gain getter returns -1 when
            // its call fails.
            available = XbhAidlApi.getInstance().getPicInterface().setPCBlueGain(gainValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK
     * @return
     */
    public int getPCBlueGain(){
        int gainValue =-1;
        try {
            gainValue = XbhAidlApi.getInstance().getPicInterface().getPCBlueGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return gainValue;
    }

    /**
     * MTK 设置红色增益
     * @param gainValue
     */
    public boolean setPCRedGain(int gainValue){
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setPCRedGain(gainValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK pc模式下获取红色增益
     * @return
     */
    public int getPCRedGain(){
        int gainValue =-1;
        try {
            gainValue = XbhAidlApi.getInstance().getPicInterface().getPCRedGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return gainValue;
    }

    /**
     * MTK
     * @param gainValue
     */
    public boolean setPCGreenGain(int gainValue){
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setPCGreenGain(gainValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK pc模式下获取绿色增益
     * @return
     */
    public int getPCGreenGain(){
        int gainValue =-1;
        try {
            gainValue = XbhAidlApi.getInstance().getPicInterface().getPCGreenGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return gainValue;
    }

    /**
     * MTK
     * @param tuneEnable 是否开启pc模式下颜色微调
     */
    public boolean setPCColorTunerEnable(boolean tuneEnable){
        boolean available = false;
        try {
            // Turns the PC-mode color tuner on or off. The red, green and blue offset methods
            // below forward their values unchanged.
            available = XbhAidlApi.getInstance().getPicInterface().setPCColorTunerEnable(tuneEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK
     * @return pc模式下颜色微调是否开启
     */
    public boolean getPCColorTunerEnable(){
        boolean enable =false;
        try {
            enable = XbhAidlApi.getInstance().getPicInterface().getPCColorTunerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return enable;
    }

    /**
     * MTK pc模式下设置 红色 偏移
     * @param tunerValue
     */
    public boolean setPCRedTunerOffset(int tunerValue){
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setPCRedTunerOffset(tunerValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK pc模式下获取红色偏移
     * @return
     */
    public int getPCRedTunerOffset(){
        int tunerValue =-1;
        try {
            // Returns -1 on failure. The green and blue offset getters below do the same.
            tunerValue = XbhAidlApi.getInstance().getPicInterface().getPCRedTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return tunerValue;
    }

    /**
     * MTK pc模式下设置 绿色 偏移
     * @param tunerValue
     */
    public boolean setPCGreenTunerOffset(int tunerValue){
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setPCGreenTunerOffset(tunerValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK pc模式下获取绿色偏移
     * @return
     */
    public int getPCGreenTunerOffset(){
        int tunerValue =-1;
        try {
            tunerValue = XbhAidlApi.getInstance().getPicInterface().getPCGreenTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return tunerValue;
    }
    /**
     * MTK pc模式下设置 蓝色 偏移
     * @param tunerValue
     */
    public  boolean setPCBlueTunerOffset(int tunerValue){
        boolean available = false;
        try {
            available = XbhAidlApi.getInstance().getPicInterface().setPCBlueTunerOffset(tunerValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return available;
    }

    /**
     * MTK pc模式下获取蓝色偏移
     * @return
     */
    public int getPCBlueTunerOffset(){
        int tunerValue =-1;
        try {
            tunerValue = XbhAidlApi.getInstance().getPicInterface().getPCBlueTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return tunerValue;
    }

    /**
     * MTK 设置像素偏移周期
     * @param type
     */
    public void setPixelShiftInterval(int type){
        // Returns nothing, so a failed call shows only as a printed stack trace.
        try {
            XbhAidlApi.getInstance().getPicInterface().setPixelShiftInterval(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * MTK 获取当前像素偏移周期
     */
    public int getPixelShiftInterval(){
        // Returns 0 when the call fails.
        int value =0;
        try {
            value =   XbhAidlApi.getInstance().getPicInterface().getPixelShiftInterval();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置标准模式下色温参数
     * @param colorTempMode
     * @param para
     */
    public boolean setCustomColorTempModePara(int colorTempMode,int[] para){
        boolean ret = false;
        try {
            // Arrays.toString gives "null" for a null array, so this log line does not throw when
            // para is null.
            Log.d(TAG, "setCustomColorTempModePara: para="+ Arrays.toString(para));
            ret = HisenseManager.getInstance().setCustomColorTempModePara(colorTempMode,para);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setUserColorTempModePara(int colorTempMode,int[] para){
        boolean ret = false;
        try {
            // The user-preset counterpart of setCustomColorTempModePara. It catches every
            // Exception and returns false on failure.
            ret = HisenseManager.getInstance().setUserColorTempModePara(colorTempMode,para);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Has no try block, so an exception from the manager reaches the caller. The two getters below
     * call this method outside their own try blocks.
     */
    public int[]  getDefaultCustomColorTempModePara(int colorTempMode){
        return HisenseManager.getInstance().getDefaultCustomColorTempModePara(colorTempMode);
    }

    public int[] getCustomColorTempModePara(int colorTempMode){
        // The defaults are fetched first so that they remain the result if the custom lookup
        // throws. Because this call sits outside the try block, an exception from the default
        // lookup itself propagates.
        int[] ret = getDefaultCustomColorTempModePara(colorTempMode);

        try {
            ret = HisenseManager.getInstance().getCustomColorTempModePara(colorTempMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    public int[] getUserColorTempModePara(int colorTempMode){
        // Falls back to the default custom parameters, the same ones getCustomColorTempModePara
        // uses. No separate user default is looked up.
        int[] ret = getDefaultCustomColorTempModePara(colorTempMode);
        try {
            ret = HisenseManager.getInstance().getUserColorTempModePara(colorTempMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    public int getUserColorTempMode(){
        // Returns 0 if the manager call fails.
        int ret = 0;
        try {
            ret = HisenseManager.getInstance().getUserColorTempMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 色温 标准模式下
     * @return
     */
    public int getCustomColorTempMode(){
        // Returns 0 if the manager call fails, the same as getUserColorTempMode.
        int ret = 0;
        try {
            ret = HisenseManager.getInstance().getCustomColorTempMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setCustomColorTempMode(int colorTempMode){
        boolean ret = false;
        try {
            // The one-argument form calls the manager's setCustomColorTempMode. The overload below
            // calls setCustomColorTempModeByForce with the extra flag.
            ret = HisenseManager.getInstance().setCustomColorTempMode(colorTempMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setCustomColorTempMode(int colorTempMode,boolean bToBnMode){
        boolean ret = false;
        try {
            // Passes the colorTempMode and bToBnMode arguments to the manager in the caller's
            // order.
            ret = HisenseManager.getInstance().setCustomColorTempModeByForce(colorTempMode, bToBnMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setUserColorTempMode(int colorTempMode){
        boolean ret = false;
        try {
            // Sets the user preset's color temperature mode through the manager. Returns false if
            // the call fails.
            ret = HisenseManager.getInstance().setUserColorTempMode(colorTempMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    public void setScreenRotarion(int gRotarion){
        // The screen, menu and video rotation calls go to the manager with no try block, so any
        // exception reaches the caller. Values are passed through unchanged.
        Log.d(TAG, "setScreenRotarion: rotation="+gRotarion);
        HisenseManager.getInstance().setScreenRotarion(gRotarion);
    }

    public int getScreenRotarion(){
        return HisenseManager.getInstance().getScreenRotarion();
    }

    public void setMenuRotarion(int gRotarion){
        HisenseManager.getInstance().setMenuRotarion(gRotarion);

    }

    public int getMenuRotarion(){
        return HisenseManager.getInstance().getMenuRotarion();
    }

    public String getSystemProperties(String key, String defaultValue) {

        String value = null;

        try {
            // android.os.SystemProperties is not part of the public SDK, so its static get(String,
            // String) is found and invoked by reflection.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // get is static, so invoke ignores the receiver c. The result is the property value,
            // or defaultValue when the property is unset.
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
            // On any failure, such as a missing class or method or an invocation error, the result
            // is the empty string, not defaultValue.
            value="";
            e.printStackTrace();
        }

        return value;
    }

    public void setVideoRotation(int r){
        HisenseManager.getInstance().setVideoRotation(r);
    }

    public int getVideoRotation(){
        return HisenseManager.getInstance().getVideoRotation();
    }

    public void setSystemProperties(String key, String value) {

        try {
            // Finds the static set(String, String) by reflection. Any exception from the lookup or
            // from set itself is caught and printed, so the caller gets no sign of failure.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method set = c.getMethod("set", String.class, String.class);
            set.invoke(c, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MTK 设置拼接，横向拼接数量
     * @param num
     * @return
     */
    public boolean setTilingHorMonitorNum(int num){
        boolean bool = false;
        try {
            // The tiling methods catch every Exception, not only RemoteException, and pass counts
            // and positions through unchanged.
            bool = XbhAidlApi.getInstance().getPicInterface().setTilingHorMonitorNum(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getTilingHorMonitorNum(){
        // Returns 1 on failure, which reads as a single screen across.
        int num = 1;
        try {
            num = XbhAidlApi.getInstance().getPicInterface().getTilingHorMonitorNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }


    public boolean setTilingVerMonitorNum(int num){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setTilingVerMonitorNum(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getTilingVerMonitorNum(){
        // Returns 1 on failure, which reads as a single screen down.
        int num = 1;
        try {
            num = XbhAidlApi.getInstance().getPicInterface().getTilingVerMonitorNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }



    public boolean setTilingCurPos(int num){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setTilingCurPos(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getTilingCurPos(){
        // Returns 1 if the current position cannot be read.
        int num = 1;
        try {
            num = XbhAidlApi.getInstance().getPicInterface().getTilingCurPos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public boolean setTilingFrameCompTop(int num){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setTilingFrameCompTop(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getTilingFrameCompTop(){
        // Each frame-compensation getter, for top, bottom, left and right, returns 15 when its
        // call fails.
        int num = 15;
        try {
            num = XbhAidlApi.getInstance().getPicInterface().getTilingFrameCompTop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public boolean setTilingFrameCompBottom(int num){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setTilingFrameCompBottom(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getTilingFrameCompBottom(){
        int num = 15;
        try {
            num = XbhAidlApi.getInstance().getPicInterface().getTilingFrameCompBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public boolean setTilingFrameCompLeft(int num){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setTilingFrameCompLeft(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getTilingFrameCompLeft(){
        int num = 15;
        try {
            num = XbhAidlApi.getInstance().getPicInterface().getTilingFrameCompLeft();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public boolean setTilingFrameCompRight(int num){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setTilingFrameCompRight(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getTilingFrameCompRight(){
        int num = 15;
        try {
            num = XbhAidlApi.getInstance().getPicInterface().getTilingFrameCompRight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public boolean setTilingFrameCompEnable(boolean enable){
        boolean bool = false;
        try {
            // Returns false when the call fails, as do the enable getters below.
            bool = XbhAidlApi.getInstance().getPicInterface().setTilingFrameCompEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public boolean getTilingFrameCompEnable(){
        boolean enable = false;
        try {
            enable = XbhAidlApi.getInstance().getPicInterface().getTilingFrameCompEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }

    public boolean setTilingEnable(boolean enable){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setTilingEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public boolean getTilingEnable(){
        boolean enable = false;
        try {
            enable = XbhAidlApi.getInstance().getPicInterface().getTilingEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }

    public boolean loadCusOverScanSettings(){
        boolean enable = false;
        try {
          // Returns the service's boolean, or false if the call throws.
          enable = XbhAidlApi.getInstance().getPicInterface().loadCusOverScanSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }

    public boolean setOverscanParams(int[] params){
        boolean enable = false;
        try {
          // The params array goes to the service as is, with no length or range check here.
          enable = XbhAidlApi.getInstance().getPicInterface().setOverscanParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }

    public boolean setDynamicContrastEnable(boolean enable){
        // Dynamic contrast is expressed as a luma type: enabling sends 2 and disabling sends 0.
        if (enable){
            return setLumaType(2);
        }else {
            return setLumaType(0);
        }
    }

    public boolean getDynamicContrastEnable(){
        // Any nonzero luma type counts as enabled, so a type of 1 set through setLumaType also
        // reads as true. A failed read returns 0 and therefore reads as off.
        int lumaType = getLumaType();
        return lumaType!=0;
    }

    public boolean setLumaType(int type){
        boolean bool = false;
        try {
          bool = XbhAidlApi.getInstance().getPicInterface().setLumaType(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getLumaType(){
        // Returns 0 on failure, which is also the type that setDynamicContrastEnable(false)
        // writes.
        int lumaType = 0;
        try {
            lumaType = XbhAidlApi.getInstance().getPicInterface().getLumaType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lumaType;
    }

    /**
     * MTK
     * 颜色 4 和 5 的编号对调后传给底层，参数顺序为 (hsyColor, hsyModel)
     * @param hsyModel
     * @param hsyColor
     * @param value
     * @return
     */
    public boolean setPicColorTune(int hsyModel,int hsyColor,int value){
        // Worked example: setPicColorTune(1, 4, 60) results in the service call setPicColorTune(5,
        // 1, 60). Colors other than 4 and 5 keep their numbers.
        if (hsyColor==4){
            hsyColor =5;
        }else if (hsyColor == 5){
            hsyColor =4;
        }
        boolean bool = false;
        try {
          bool = XbhAidlApi.getInstance().getPicInterface().setPicColorTune(hsyColor,hsyModel,value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getPicColorTune(int hsyModel,int hsyColor){
        // Applies the same 4/5 swap and argument reversal as setPicColorTune, so a value written
        // for color 4 reads back from color 4. For example, getPicColorTune(1, 4) asks the service
        // for (5, 1). Returns 50 when the call fails.
        if (hsyColor==4){
            hsyColor =5;
        }else if (hsyColor == 5){
            hsyColor =4;
        }
        int value = 50;
        try {
          value = XbhAidlApi.getInstance().getPicInterface().getPicColorTune(hsyColor,hsyModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public int getDefaultPicColorTune(int hsyModel,int hsyColor){
        int value = 50;
        try {
            // Goes to the manager with the caller's numbering and the (hsyModel, hsyColor) order,
            // without the 4/5 swap used by setPicColorTune and getPicColorTune. Returns 50 on
            // failure.
            value = HisenseManager.getInstance().getDefaultPicColorTune(hsyModel,hsyColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public void initDefaultPicColorTuneData(){
        try {
            // Catches every Exception, so a failure shows only as a printed stack trace.
            HisenseManager.getInstance().initDefaultPicColorTuneData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores its argument and returns 80 every time.
     */
    public int getDefaultBacklight(int vaule){
        return 80;
    }

    public boolean setGameModeEnable(boolean enable){
        boolean bool = false;
        try {
            // Returns false on failure. getGameModeEnable likewise reports off when its call
            // fails.
            bool = XbhAidlApi.getInstance().getPicInterface().setGameModeEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;

    }


    public boolean getGameModeEnable(){
        boolean enable = false;
        try {
            enable = XbhAidlApi.getInstance().getPicInterface().getGameModeEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }


    public boolean setPicturePcMode(boolean enable){
        boolean bool = false;
        try {
            // Takes a boolean and calls setPicturePcMode on the service, separate from the
            // int-based setPCMode.
            bool = XbhAidlApi.getInstance().getPicInterface().setPicturePcMode(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public boolean getPicturePcMode(){
        boolean enable = false;
        try {
            enable = XbhAidlApi.getInstance().getPicInterface().getPicturePcMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }

    public boolean setPicPqWbCorEnable(boolean enable){
        boolean bool = false;
        try {
            // White-balance correction switch. The red, green and blue values below are forwarded
            // without scaling, unlike the gain.
            bool = XbhAidlApi.getInstance().getPicInterface().setPicPqWbCorEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public boolean getPicPqWbCorEnable(){
        boolean enable = false;
        try {
            enable = XbhAidlApi.getInstance().getPicInterface().getPicPqWbCorEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }

    public boolean setPicPqWbCorGain(int value){
        // The gain is scaled ×10 for the service: 7 is sent as 70. There is no clamp.
        value = value*10;
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setPicPqWbCorGain(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getPicPqWbCorGain(){
        // Returns 1 if the call fails.
        int gain = 1;
        try {
            gain = XbhAidlApi.getInstance().getPicInterface().getPicPqWbCorGain();
            // Integer division undoes the ×10: a stored 70 reads as 7, while a stored 75 also
            // reads as 7. Only multiples of 10 round-trip exactly.
            gain = gain/10;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gain;
    }

    public boolean setPicPqWbCorRed(int value){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setPicPqWbCorRed(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getPicPqWbCorRed(){
        // Returns 50 when the call fails. The green and blue getters below do the same.
        int gain = 50;
        try {
            gain = XbhAidlApi.getInstance().getPicInterface().getPicPqWbCorRed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gain;
    }

    public boolean setPicPqWbCorGreen(int value){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setPicPqWbCorGreen(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getPicPqWbCorGreen(){
        int gain = 50;
        try {
            gain = XbhAidlApi.getInstance().getPicInterface().getPicPqWbCorGreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gain;
    }

    public boolean setPicPqWbCorBlue(int value){
        boolean bool = false;
        try {
            bool = XbhAidlApi.getInstance().getPicInterface().setPicPqWbCorBlue(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getPicPqWbCorBlue(){
        int gain = 50;
        try {
            gain = XbhAidlApi.getInstance().getPicInterface().getPicPqWbCorBlue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gain;
    }

    public int getDefaultgetPicPqWbCorRed(){
        int gain = 50;
        try {
            // Default correction values come from the manager, not the picture interface. Each of
            // the three default getters returns 50 if its call fails.
            gain = HisenseManager.getInstance().getDefaultgetPicPqWbCorRed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gain;
    }

    public int getDefaultgetPicPqWbCorGreen(){
        int gain = 50;
        try {
            gain = HisenseManager.getInstance().getDefaultgetPicPqWbCorGreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gain;
    }

    public int getDefaultgetPicPqWbCorBlue(){
        int gain = 50;
        try {
            gain = HisenseManager.getInstance().getDefaultgetPicPqWbCorBlue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gain;
    }


    public boolean setColorSpace(int type){
        boolean bool = false;
        try {
            // Catches every Exception, while getColorSpace below catches only RemoteException.
            bool = XbhAidlApi.getInstance().getPicInterface().setColorSpace(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    public int getColorSpace(){
        int value = 0;
        try {
           // Returns 0 if the remote call fails.
           value = XbhAidlApi.getInstance().getPicInterface().getColorSpace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public boolean setCustomColorSpace(int cs){
        // The custom color space goes through the manager with no try block, so any exception
        // reaches the caller.
        return HisenseManager.getInstance().setCustomColorSpace(cs);
    }

    public int getCustomColorSpace(){
        return HisenseManager.getInstance().getCustomColorSpace();
    }


    public int getSignalColorSpace() {
        int values =0;
        try {
            // Reads the color space of the input signal from the service. Returns 0 on failure.
            values = XbhAidlApi.getInstance().getPicInterface().getSignalColorSpace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return values;
    }

    public boolean setMemc(int mode){
        // MEMC is set and read through the manager with no try block, so any exception reaches the
        // caller.
        return HisenseManager.getInstance().setMemc(mode);
    }

    public int getMemc(){
        return HisenseManager.getInstance().getMemc();
    }


}
