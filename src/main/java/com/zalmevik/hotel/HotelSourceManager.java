/*
 * Wraps the platform TV managers for input source, picture, audio, ATV and DTV control, and relays
 * the source manager's input-source callbacks to registered listeners. The constructor fetches
 * each manager from the TvManager singleton and registers one IInputSourceChangeListener whose
 * three callbacks fan out to every registered listener in registration order. Source switching
 * maps the caller-facing id 514 onto DTV source 513 plus a DTV standard type. It does this either
 * by broadcasting a silo switch or by calling the source manager directly, and
 * getCurrentInputSource reverses that mapping. Most picture and audio methods pass straight
 * through, with range checks only on backlight and sharpness.
 */
package com.zalmevik.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseIntArray;

import com.jamdeo.tv.AtvManager;
import com.jamdeo.tv.AudioManager;
import com.jamdeo.tv.DtvManager;
import com.jamdeo.tv.PictureManager;
import com.jamdeo.tv.SourceManager;
import com.jamdeo.tv.TvManager;
import com.jamdeo.tv.common.IInputSourceChangeListener;
import com.jamdeo.tv.common.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class HotelSourceManager {

    private static final String TAG = HotelSourceManager.class.getSimpleName();
    private static boolean DEBUG = true;

    /**
     * Holds no duplicates and no nulls, as enforced by addStatusChangedListener; the three relay
     * methods walk it in insertion order.
     */
    private List<IInputSourceStatusListener> mStatusChangeListeners = new ArrayList<IInputSourceStatusListener>();

    private final SparseIntArray mSourceStatus = new SparseIntArray();
    private SourceManager mSourceManager;
    private PictureManager mPictureManager;
    private AudioManager mAudioManager;
    private DtvManager mDtvManager;
    private AtvManager mAtvManager;
    /**
     * Last id requested through setCurrentInputSource or setSourceWithoutSilo, except that a
     * request for 514 is stored as 513.
     */
    private int mCurrentSource = 0;

    private static final String JAMDEO_ACTION_VIEW_CHANNEL = "com.jamdeo.tv.ACTION_VIEW_CHANNEL";
    private static final String LIVE_TV_EXTRA_CHANGE_CHANNEL_TO = "com.jamdeo.tv.livetv.change_channel_to";
    private static final String LIVE_TV_EXTRA_CHANGE_CHANNEL_WITH_ANIMATION = "change_channel_with_animation";
    private static final String LIVE_TV_EXTRA_CHANGE_SOURCE_TO = "com.jamdeo.tv.livetv.change_source_to";
    private static final String LIVE_TV_EXTRA_CHANGE_SOURCE_WITH_SLEEP = "change_source_with_sleep";
    private static final String LIVE_TV_EXTRA_CHANGE_TUNER_MODE_TO = "com.jamdeo.tv.livetv.change_tuner_mode_to";
    private static final String LIVE_TV_SOURCE_TYPE_ATV = "1";
    private static final String LIVE_TV_SOURCE_TYPE_DTV = "0";

    /**
     * Needed to send the silo-switch and app-change-source broadcasts.
     */
    Context mContext = null;
    public HotelSourceManager(Context context) {
        mSourceManager = TvManager.getInstance().getSourceManager(context);
        mPictureManager = TvManager.getInstance().getPictureManager(context);
        mAudioManager = TvManager.getInstance().getAudioManager(context);
        mDtvManager = TvManager.getInstance().getDtvManager(context);
        mAtvManager = TvManager.getInstance().getAtvManager(context);
        mContext = context;
        // This single registration is the only path by which platform source events reach
        // mStatusChangeListeners.
        mSourceManager.addListener(new IInputSourceChangeListener() {

            @Override
            public void onInputSourceSignalDetected(int currentInputSource,
                    boolean signal) {
                Log.i(TAG, "HotelSourceManager onInputSourceSignalDetected source="+currentInputSource + ", isConnected="+signal);
                detectSourceInput(currentInputSource, signal);
            }

            @Override
            public void onCurrentInputSourceStatusChanged(int currentInputSource,
                    int status) {
                Log.i(TAG, "HotelSourceManager onCurrentInputSourceStatusChanged currentSource="+currentInputSource + ", status="+status);
                sourceStatusChanged(currentInputSource, status);
            }

            @Override
            public void onCurrentInputSourceChanged(int currentInputSource) {
                Log.d(TAG, "HotelSourceManager onCurrentInputSourceChanged currentSource="+currentInputSource);
               sourceChanged(currentInputSource);
            }

        });  
    }

    /**
     * Each relay method calls the matching listener method on every registered listener,
     * synchronously on the thread that delivered the platform callback.
     */
    private void detectSourceInput(int source, boolean isConnect) {
        Log.d(TAG, "detectSourceInput source=" + source + " isConnected:" + isConnect);
        for (IInputSourceStatusListener listener : mStatusChangeListeners) {
            Log.d(TAG, "listener.detectSourceInput() " + listener);
            listener.detectSourceInput(source, isConnect);
        }
    }

    private void sourceStatusChanged(int source, int status) {
        Log.d(TAG, "sourceStatusChanged source=" + source + " status=" + status);
        for (IInputSourceStatusListener listener : mStatusChangeListeners) {
            Log.d(TAG, "listener.sourceStatusChanged() " + listener);
            listener.statusChange(source, status);
        }
    }

    private void sourceChanged(int source) {
        Log.d(TAG, "sourceChanged source=" + source);
        for (IInputSourceStatusListener listener : mStatusChangeListeners) {
            Log.d(TAG, "listener.sourceChanged() " + listener);
            listener.sourceChange(source);
        }
    }

    /**
     * Returns false for null or an already registered listener, so registering twice never doubles
     * the deliveries.
     */
    public boolean addStatusChangedListener(IInputSourceStatusListener listener) {
        if (listener != null && !mStatusChangeListeners.contains(listener)) {
            mStatusChangeListeners.add(listener);
            return true;
        }
        return false;
    }

    /**
     * Returns false when the listener is null or was never registered.
     */
    public boolean removeStatusChangedListener(IInputSourceStatusListener listener) {
        if (listener != null && mStatusChangeListeners.contains(listener)) {
            mStatusChangeListeners.remove(listener);
            return true;
        }
        return false;
    }

    /**
     * Returns true in every branch, so the result does not show whether a switch happened. ATV,
     * DVB-C and DTMB requests are carried out by the silo-switch broadcast, and any other source
     * is handed to the app that receives the change-source broadcast.
     */
    public boolean setCurrentInputSource(int source,String packagename) {
        mCurrentSource = source;
        int standardType;
        int currentType;
        // Example: if the current source is 0x102, its type is 0x100 = 256, so the ATV broadcast
        // is skipped.
        if (source == 257) {
            if(getInputSourceType(mSourceManager.getCurrentInputSource()) == 256){
            	 Log.d(TAG, "currentSource is Atv, needn't set Atv source");
            } else {
            	switchToSiloAndChannelBroad("ATV");
            }
        } else if (source == 513) {
            // The DVB-C broadcast is skipped only when both conditions hold: the current type is
            // DTV (512) and the standard is 400. A DTV source on standard 600 still triggers it.
            currentType = getInputSourceType(mSourceManager.getCurrentInputSource());
            standardType = mDtvManager.getDtvStandardType();

            if (currentType == 512
                    && standardType == 400) {
                Log.d(TAG, "currentSource is Dtv, and dtvStandardType is EnumConstants.ChannelSource.TCS_DVBC, "
                        + "needn't set source and set standardtype");
            } else {
                switchToSiloAndChannelBroad("DVBC");
            }
        } else if (source == 514){
            currentType = getInputSourceType(mSourceManager.getCurrentInputSource());
            standardType = mDtvManager.getDtvStandardType();

            if (currentType == 512
                    && standardType == 600) {
                Log.d(TAG, "currentSource is Dtv, and dtvStandardType is EnumConstants.ChannelSource.TCS_DTMB, "
                        + "needn't set source and set standardtype");
            } else {
                switchToSiloAndChannelBroad("DTMB");
            }
            // DTMB runs on the DTV source 513
            mCurrentSource = 513;
        }else {
            // Other sources are switched by the app that handles this broadcast
            Intent intentChangeCurrentSource = new Intent("action:com.zalmevik.AppChangeSource");
            intentChangeCurrentSource.putExtra("package", packagename);
            intentChangeCurrentSource.putExtra("inputsource", source);
            mContext.sendBroadcast(intentChangeCurrentSource);
        }
        Log.d(TAG, "set mCurrentSource_1=" + mCurrentSource);
        return true;
    }

    /**
     * Switches directly through the source manager without the silo broadcast. For 513 it sets
     * standard 400 after the source, and for 514 it sets source 513 with standard 600. Always
     * returns true, whatever the manager calls return.
     */
    public boolean setSourceWithoutSilo(int source) {
        mCurrentSource = source;
        if (source == 257) {
            mSourceManager.setCurrentInputSource(257);
        } else if (source == 513) {
            mSourceManager.setCurrentInputSource(513);
            mDtvManager.setDtvStandardType(400);
        } else if(source == 514){
            mSourceManager.setCurrentInputSource(513);
            mDtvManager.setDtvStandardType(600);
            mCurrentSource = 513;
        }else {
            mSourceManager.setCurrentInputSource(source);
        }
        Log.d(TAG, "set mCurrentSource_2=" + mCurrentSource);
        return true;
    }

    // The source type is the source id without its low byte
    private static int getInputSourceType(int source) {
        // Masks off the low byte. Examples: 513 = 0x201 gives 0x200 = 512, 514 = 0x202 also gives
        // 512, and 257 = 0x101 gives 256.
        int type = source & 0xFFFFFF00;
        Log.d(TAG, "getInputSourceType source: 0x" + Integer.toHexString(source) + ", type=" + type);
        return type;
    }
    
    /**
     * Only the silo name travels, under the extra "silo_name", so this returns before the receiver
     * has done any switching.
     */
    public  void switchToSiloAndChannelBroad(String siloName) {
         Log.d(TAG, "switchToSiloAndChannel broadcast siloName:" + siloName);
         final String EXTRA_SILO_SWITCH_EVENT_SILO_NAME = "silo_name";
         Intent intent = new Intent("com.jamdeo.tv.policy.SILO_SWITCH_EVENT");
         intent.putExtra(EXTRA_SILO_SWITCH_EVENT_SILO_NAME, siloName);
         mContext.sendBroadcast(intent);
     }

    /**
     * Reverses the 514 mapping. Source 513 with standard 600 reports 514, while 513 with standard
     * 400 or any other standard stays 513. Every other source id is returned unchanged.
     */
    public int getCurrentInputSource() {
        int sourceid;
        sourceid = mSourceManager.getCurrentInputSource();
        if (sourceid == 513) {
            int type;
            type = mDtvManager.getDtvStandardType();
            if (type == 400) {
                sourceid = 513;
            } else if (type == 600) {
                sourceid = 514;
            }
        }
        return sourceid;
    }

    public boolean setStartupInputSource(int source) {
        return mSourceManager.setStartupInputSource(source);
    }

    public int getStartupInputSource() {
        return mSourceManager.getStartupInputSource();
    }

    /**
     * Only the ATV or DTV manager is asked, chosen by the type of the source getCurrentInputSource
     * returns. Any other type leaves the result false. The DTV call is keyed by the standard type
     * in effect now.
     */
    public boolean setStartupChannel(int channel) {
        boolean result = false;
        // Because 514 masks to 512 just like 513, both DTV variants take the DTV branch, and the
        // standard type in effect selects the channel table.
        if (getInputSourceType(getCurrentInputSource()) == 256) {
            result = mAtvManager.setStartUpChannel(channel, false);
        } else if (getInputSourceType(getCurrentInputSource()) == 512) {
            result = mDtvManager.setStartUpChannel(channel, false, mDtvManager.getDtvStandardType());
        }
        return result;
    }

    public int getStartupChannel() {
        // Stays -1 when the current source is neither ATV nor DTV.
        int result = -1;
        if (getInputSourceType(getCurrentInputSource()) == 256) {
            result = mAtvManager.getStartUpChannel();
        } else if (getInputSourceType(getCurrentInputSource()) == 512) {
            result =  mDtvManager.getStartUpChannel(mDtvManager.getDtvStandardType());
        }
        return result;
    }

    public int getCurrentVideoWidth() {
        // Each call fetches a fresh VideoInfo, so a width and a height taken by two calls may
        // describe different signals if the source changes in between.
        VideoInfo videoInfo = mSourceManager.getCurrentVideoInfo();
        return videoInfo.getVideoWidth();
    }

    public int getCurrentVideoHeight() {
        VideoInfo videoInfo = mSourceManager.getCurrentVideoInfo();
        return videoInfo.getVideoHeight();
    }

    public int getCurrentSourceStatus(int source) {
        return mSourceManager.getInputSourceStatus(source);
    }

    public int getBrightness() {
        return mPictureManager.getBrightness();
    }

    public boolean setBrightness(int brightness) {
        return mPictureManager.setBrightness(brightness);
    }

    public int getZoomMode() {
        return mPictureManager.getZoomMode();
    }

    public boolean setZoomMode(int zoomMode) {
        return mPictureManager.setZoomMode(zoomMode);
    }

    public int getContrast() {
        return mPictureManager.getContrast();
    }

    public boolean setContrast(int contrast) {
        return mPictureManager.setContrast(contrast);
    }

    public int getColorTemperature() {
        return mPictureManager.getColorTemperature();
    }

    public boolean setColorTemperature(int temperature) {
        return mPictureManager.setColorTemperature(temperature);
    }

    public int getSaturation() {
        return mPictureManager.getSaturation();
    }

    public boolean setSaturation(int saturation) {
        return mPictureManager.setSaturation(saturation);
    }

    public int[] getEqualizerValue() {
        Log.d(TAG, "getEqualizerValue");
        return mAudioManager.getEqualizerValue();
    }

    public boolean setEqualizerValue(int[] equValue) {
        return mAudioManager.setEqualizerValue(equValue);
    }

    /**
     * The rectangle is passed as given to the source manager's screen output rect.
     */
    public boolean setSourceWindow(Rect r) {
        return mSourceManager.setScreenOutputRect(r);
    }

    /**
     * Accepts 0 to 30 inclusive. For example, 31 or -1 returns false with no picture-manager call
     * at all.
     */
    public boolean setBackLightValue(int value) {
        boolean result = false;
        if ((value >= 0) && (value <= 30)) {
            Log.d(TAG, "mPictureManager.getBacklightMode()=" + mPictureManager.getBacklightMode());
            // The mode must be 0, logged as user mode, before the custom level is written;
            // otherwise the mode is left unchanged.
            if (mPictureManager.getBacklightMode() != 0) {
                Log.d(TAG, "setBacklightMode to TIL_BACK_LIGHT_MODE_USER");
                mPictureManager.setBacklightMode(0);
            }
            result = mPictureManager.setCustomBacklight(value);
        }
        return result;
    }

    public int getBackLightValue() {
        return mPictureManager.getCustomBacklight();
    }

    public boolean setBackLightMode(int mode) {
        return mPictureManager.setBacklightMode(mode);
    }

    public int getBackLightMode() {
        return mPictureManager.getBacklightMode();
    }

    public int getPictureMode() {
        return mPictureManager.getPictureMode();
    }

    public boolean setPictureMode(int pictureMode) {
        return mPictureManager.setPictureMode(pictureMode);
    }

    public boolean setSharpness(int sharpness) {
        boolean result = false;
        // Accepts 0 to 20 inclusive. For example, 21 returns false without calling the picture
        // manager.
        if ((sharpness <= 20) && (sharpness >= 0)) {
            result = mPictureManager.setSharpness(sharpness);
        }
        return result;
    }

    public boolean setNoiseReduction(int noiseReduction) {
        return mPictureManager.setNoiseReduction(noiseReduction);
    }
}
