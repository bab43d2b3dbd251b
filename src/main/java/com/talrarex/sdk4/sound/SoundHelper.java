/*
 * Exposes sound settings as blocking calls into the platform sound interface, which is fetched
 * from XbhAidlApi on every call; a few defaults, custom resets and the audio channel go through
 * HisenseManager instead. No instance state is kept, so every reading comes straight from the
 * remote side. Most methods catch failures and return the preset default declared before the try:
 * -1 or false for the sound interface, 50 or 0 for HisenseManager readings. Sound mode and SPDIF
 * mode are translated between caller codes and platform codes in both directions. Volume up and
 * down are built from getVolume, setVolume and the mute calls.
 */
package com.talrarex.sdk4.sound;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.RemoteException;

import com.zalmevik.hotel.HisenseManager;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISoundListener;

public class SoundHelper {

    private static final String TAG = "XBH-SDK-" + SoundHelper.class.getSimpleName();

    /**
     * Caller-facing SPDIF codes, taken by setSpdifOutMode and returned by getSpdifOutMode.
     */
    public static final int HisenseAuto = 0;
    public static final int HisensePCM = 1;
    public static final int HisenseRAW = 2;

    /**
     * Platform SPDIF codes use the same three numbers as the caller codes in a different order, so
     * a value must go through the switches in setSpdifOutMode and getSpdifOutMode, never straight
     * across; for example, caller 0 (auto) becomes platform 2.
     */
    public static final int MTKsoundPCM = 0;
    public static final int MTKsoundRAW = 1;
    public static final int MTKsoundAuto = 2;

    public static final String AUDIO_CHANNEL = "custom_audio_channel";

    /**
     * setAudioChannel and getAudioChannel pass plain ints to HisenseManager without checking them
     * against these three values.
     */
    public static final int AUDIO_SPEAKER_CHANNEL = 0;
    public static final int AUDIO_ARC_CHANNEL = 1;
    public static final int AUDIO_USB_CHANNEL = 2;

    //Hisense soundmode
    public static final int HisenseSoundModeStandard = 0;
    /**
     * Caller-facing sound mode codes 0 to 3, as taken by setSoundMode and returned by
     * getSoundMode.
     */
    public static final int HisenseSoundModeMovie = 1;
    public static final int HisenseSoundModeMusic = 2;
    public static final int HisenseSoundModeMetting = 3;

    //MTK soundmode
    public static final int MTKSoundModeVivid = 0x01;//MTK_SND_ENHANCE_MODE_VIVID
    /**
     * The platform sound-mode codes are not contiguous (1, 2, 3, 6), which is why both sound-mode
     * methods map through a switch; the caller's meeting mode (3) is sent as Vivid (1).
     */
    public static final int MTKSoundModeMovie = 0x02;//MTK_SND_ENHANCE_MODE_MOVIE
    public static final int MTKSoundModeStandard = 0x03;//MTK_SND_ENHANCE_MODE_NORMAL
    public static final int MTKSoundModeMusic = 0x06;//MTK_SND_ENHANCE_MODE_MUSIC

    public SoundHelper(){
    }

    /**
     * False covers both a registration the remote side refuses and a binder call that throws.
     */
    public boolean registerSoundListener(ISoundListener listener){
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().registerSoundListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as registration: false covers both a refusal and a failed remote call.
     */
    public boolean unRegisterSoundListener(ISoundListener listener){
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().unRegisterSoundListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 设置Bass 参数
     * @param value
     * @return boolean
     */
    public boolean setBass(int value) {
        boolean result = false;
        try {
            // The value is forwarded unchanged; no range check happens here.
            result = XbhAidlApi.getInstance().getSoundInterface().setBass(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取Bass 参数
     * @return int
     */
    public int getBass() {
        // The default declared before the try is what gets returned when the call throws, and
        // the same shape recurs below.
        int value = -1;
        try {
            value = XbhAidlApi.getInstance().getSoundInterface().getBass();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置T高音 参数
     * @param value
     * @return boolean
     */
    public boolean setTreble(int value) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setTreble(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取高音 参数
     *
     * @return int
     */
    public int getTreble() {
        int value = -1;
        try {
            value = XbhAidlApi.getInstance().getSoundInterface().getTreble();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置声道平衡
     * @param value
     * @return boolean
     */
    public boolean setBalance(int value) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setBalance(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取声道平衡
     * @return int
     */
    public int getBalance() {
        int value = -1;
        try {
            value = XbhAidlApi.getInstance().getSoundInterface().getBalance();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Sets sound mode
     *
     * @param value 0-标准，1-电影，2-音乐，3-会议
     * @return the sound mode
     */
    public boolean setSoundMode(int value) {
        boolean result = false;
        try {
            // Translates the caller's code to the platform code before sending: 0→3, 1→2, 2→6,
            // 3→1. A value outside 0 to 3 matches no case and is forwarded unchanged, so for
            // example 6 reaches the platform as Music.
            switch(value)
            {
                case HisenseSoundModeStandard:
                    value = MTKSoundModeStandard;
                    break;
                case HisenseSoundModeMovie:
                    value = MTKSoundModeMovie;
                    break;
                case HisenseSoundModeMusic:
                    value = MTKSoundModeMusic;
                    break;
                case HisenseSoundModeMetting:
                    value = MTKSoundModeVivid;
                    break;
            }
            result = XbhAidlApi.getInstance().getSoundInterface().setSoundMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gets sound mode
     *
     * @return int 0-标准，1-电影，2-音乐，3-会议
     */
    public int getSoundMode() {
        // Starts at 0, which is the caller's Standard code, so a failed remote call reads as
        // Standard rather than as an error value.
        int value = 0;
        try {
            value = XbhAidlApi.getInstance().getSoundInterface().getSoundMode();
            // Inverse of the mapping in setSoundMode: platform 1→3, 2→1, 3→0, 6→2. Any other
            // platform code is returned unchanged; for example, platform 0 comes back as 0, which
            // reads as Standard.
            switch(value)
            {
                case MTKSoundModeVivid:
                    value = HisenseSoundModeMetting;
                    break;
                case MTKSoundModeMovie:
                    value = HisenseSoundModeMovie;
                    break;
                case MTKSoundModeStandard:
                    value = HisenseSoundModeStandard;
                    break;
                case MTKSoundModeMusic:
                    value = HisenseSoundModeMusic;
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * 设置音量
     * @param value 0-100
     * @param sync 是否显示音量UI
     * @return boolean
     */
    public boolean setVolume(int value,boolean sync) {
        boolean result = false;
        try {
            // sync asks for the volume UI to be shown; setVolumeUp and setVolumeDown pass true, so
            // each step they make is shown.
            result = XbhAidlApi.getInstance().getSoundInterface().setVolume(value,sync);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查询音量
     *
     * @return int
     */
    public int getVolume() {
        int value = -1;
        try {
            // -1 on failure; setVolumeUp and setVolumeDown use this reading as the base for their
            // one-step change.
            value = XbhAidlApi.getInstance().getSoundInterface().getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置静音
     * @param value
     * @param sync 是否显示静音UI:true 显示;false 不显示
     * @return boolean
     */
    public boolean setMuteEnable(boolean value,boolean sync) {
        boolean result = false;
        try {
            // setVolumeUp calls this with sync false, so unmuting before a volume step does not
            // show the mute UI.
            result = XbhAidlApi.getInstance().getSoundInterface().setMuteEnable(value,sync);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取静音设置
     * @return boolean
     */
    public boolean getMuteEnable() {
        boolean mute = false;
        try {
            // False on failure, so setVolumeUp treats an unreadable mute state as unmuted and
            // skips the unmute.
            mute = XbhAidlApi.getInstance().getSoundInterface().getMuteEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mute;
    }

    /**
     * 设置EQ参数
     * @param eqCursor eq段号
     * @param eqMax 0-60;50是中间值；范围：0-60.0~50代表-12~0dB; 50~60代表：0~12dB;
     * @return
     */
    public boolean setEQ(int eqCursor, int eqMax) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setEQ(eqCursor,eqMax);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取EQ 参数
     * @param eqCursor eq段号
     * @return int
     */
    public int getEQ(int eqCursor) {
        int value = -1;
        try {
            // On failure -1 is returned, which is outside the documented 0 to 60 level range, so
            // it cannot be mistaken for a real band level.
            value = XbhAidlApi.getInstance().getSoundInterface().getEQ(eqCursor);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * 设置LineOut模式
     *
     * @param mode 0-跟随主音量，1-可调，2-输出最大档位
     * @return boolean
     */
    public boolean setLineOutMode(int mode) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setLineOutMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取LineOut模式
     *
     * @return int 0-跟随主音量，1-可调，2-输出最大档位
     */
    public int getLineOutMode() {
        int value = -1;
        try {
            // On failure -1 is returned, which lies outside the documented modes 0 to 2.
            value = XbhAidlApi.getInstance().getSoundInterface().getLineOutMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * MTKlineout参数：输出的声道/LFE/surround，默认的配置是011,设置为000，置mute位,其它的类似
     *
     * @param mode the mode
     * @return boolean true or false
     */
    /*
     * MTKlineout参数：输出的声道/LFE/surround，默认的配置是011
     * 111：输出L R LFE
     * 011：输出L R
     * 相关值对应关系:
     * LEFT                               101    0x65333535;
     * RIGHT                             110    0x36353535;
     * LEFT and RIGHT             111    0x37353535;
     * MIX                                  100    0x34353535;
     *
     */
    public boolean setAudioOutputState(int mode) {
        boolean result = false;
        try {
            // mode is forwarded as-is; the bit patterns listed above are not converted here.
            result = XbhAidlApi.getInstance().getSoundInterface().setAudioOutputState(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gets audio output state
     *
     * @return int
     */
    public int getAudioOutputState() {
        int value = -1;
        try {
            value = XbhAidlApi.getInstance().getSoundInterface().getAudioOutputState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置静音模式:0-看信号源音量，1-软件调整， 2-看EE_S_ATV_PLAYER_VOLUME_COMPENSATE的值,为0看信号源，否则为软件调整
     *
     * @param mute mute
     * @return mute mode
     */
    public boolean setMuteMode(int mute) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setMuteMode(mute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Gets mute mode:0-看信号源音量，1-软件调整， 2-看EE_S_ATV_PLAYER_VOLUME_COMPENSATE的值,为0看信号源，否则为软件调整
     *
     * @return mute mode
     */
    public int getMuteMode() {
        int value = -1;
        try {
            // On failure -1 is returned, which lies outside the documented modes 0 to 2.
            value = XbhAidlApi.getInstance().getSoundInterface().getMuteMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 自动音量控制(防爆音，电视使用，客显可能用不到)
     */
    public boolean setAvcEnable(boolean isAvcEnable){
        boolean result = false;
        try {
            // getAvcEnable also calls this on its first run to force AVC off.
            result = XbhAidlApi.getInstance().getSoundInterface().setAvcEnable(isAvcEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Gets 自动音量控制(防爆音，电视使用，客显可能用不到)
     */
    public boolean getAvcEnable() {
        boolean enable = false;
        try {
            // On the first call, AVC is switched off and a property marks that this was done
            boolean firstTime = XbhAidlApi.getInstance()
                    .getDatabaseInterface()
                    .getSystemProperties("persist.xbh.avc_enable_frist", "false").equals("false");
            if (firstTime) {
                // setAvcEnable swallows its own RemoteException, so the flag below is written even
                // if disabling AVC failed. If reading or writing the property throws, the catch
                // skips the getAvcEnable read and false is returned.
                setAvcEnable(false);
                XbhAidlApi.getInstance()
                        .getDatabaseInterface()
                        .setSystemProperties("persist.xbh.avc_enable_frist", "true");
            }
            enable = XbhAidlApi.getInstance().getSoundInterface().getAvcEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return enable;
    }

    /**
     * Sets spdif out mode
     *
     * @param spdifMode spdif out 模式
     * Hisense 0-自动,1-pcm输出,2-raw输出
     * MTK 0-pcm输出,1-raw输出,2-自动
     * @return the spdif out mode
     */
    public boolean setSpdifOutMode(int spdifMode) {
        boolean result = false;
        // Caller 0 (auto) becomes platform 2, caller 1 (PCM) becomes 0 and caller 2 (raw) becomes
        // 1. Any other value skips every case and is sent unchanged.
        try {
            /*
             *HisenseAuto = 0;HisensePCM = 1;HisenseRAW = 2;
             * MTKsoundPCM = 0;MTKsoundRAW = 1;MTKsoundAuto = 2;
             * */
            switch (spdifMode) {
                case HisenseAuto:
                    spdifMode = MTKsoundAuto;
                    break;
                case HisensePCM:
                    spdifMode = MTKsoundPCM;
                    break;
                case HisenseRAW:
                    spdifMode = MTKsoundRAW;
                    break;
            }
            result = XbhAidlApi.getInstance().getSoundInterface().setSpdifOutMode(spdifMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gets spdif out mode
     *
     * @return int(0-auto,1-pcm,2-raw)
     */
    public int getSpdifOutMode() {
        // Starts at 0, the caller's auto code, so a failed read reports auto. The exception jumps
        // past the switch, so this 0 is never translated as a platform PCM code.
        int spdifMode = 0;
        try {
            spdifMode = XbhAidlApi.getInstance().getSoundInterface().getSpdifOutMode();
            /*
             *HisenseAuto = 0;HisensePCM = 1;HisenseRAW = 2;
             * MTKsoundPCM = 0;MTKsoundRAW = 1;MTKsoundAuto = 2;
             * */
            switch (spdifMode) {
                // Inverse of setSpdifOutMode: platform 2→0, 0→1, 1→2; for example, platform PCM
                // (0) is reported as caller PCM (1).
                case MTKsoundAuto:
                    spdifMode = HisenseAuto;
                    break;
                case MTKsoundPCM:
                    spdifMode = HisensePCM;
                    break;
                case MTKsoundRAW:
                    spdifMode = HisenseRAW;
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return spdifMode;
    }

    /**
     * Gets ear phone volume
     *
     * @return int
     */
    public int getEarPhoneVolume() {
        int value = -1;
        try {
            value = XbhAidlApi.getInstance().getSoundInterface().getEarPhoneVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Sets ear phone volume
     *
     * @param value the value
     */
    public boolean setEarPhoneVolume(int value) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setEarPhoneVolume(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 恢复出厂默认声音设置
     */
    public boolean resetSoundSettings() {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().resetSoundSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 恢复自定义出厂默认声音设置
     */
    public boolean resetCustomSoundSettings() {
        boolean result = false;
        try {
            // Goes through HisenseManager rather than the sound interface, and catches every
            // Exception, not just RemoteException, so any failure there becomes false.
            result = HisenseManager.getInstance().resetCustomSoundSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * mic mute or unmute
     *
     * @param mute the mic mute state
     */
    public boolean setMicMute(boolean mute) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setMicMute(mute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * get mic mute or unmute
     *
     * @return boolean
     */
    public boolean getMicMute() {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().getMicMute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * set Sound AMP MODE
     *
     * @param value the value
     */
    public boolean setSoundAMPMode(int value) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setSoundAMPMode(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * get Sound AMP MODE
     *
     * @return the soundAMPMode
     */
    public int getSoundAMPMode() {
        int value = -1;
        try {
            value = XbhAidlApi.getInstance().getSoundInterface().getSoundAMPMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置SubwooferMute
     *
     * @return
     */
    public boolean setSubwooferMute(boolean value){
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setSubwooferMute(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * get SubwooferMute
     *
     * @return the boolean
     */
    public boolean getSubwooferMute() {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().getSubwooferMute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * setSurroundEnable
     *
     * @return
     */
    public boolean setSurroundEnable(boolean enable) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setSurroundEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * getSurroundEnable
     *
     * @return the boolean
     */
    public boolean getSurroundEnable() {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().getSurroundEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * get CurrentVolumeMax
     *
     * @return the CurrentVolumeMax
     */
    public int getCurrentVolumeMax() {
        int value = -1;
        try {
            // -1 on failure. setVolumeUp does not consult this value; its ceiling is the fixed
            // 100.
            value = XbhAidlApi.getInstance().getSoundInterface().getCurrentVolumeMax();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * setCurrentVolumeMax
     *
     * @param value the value
     */
    public boolean setCurrentVolumeMax(int value) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getSoundInterface().setCurrentVolumeMax(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * add volume value
     *
     */
    public boolean setVolumeUp() {
         boolean result = false;
        // When muted, the volume is unmuted first so the raised volume is audible; sync false
        // keeps the mute UI hidden.
        if(getMuteEnable()){
            setMuteEnable(false,false);
            // wait briefly for the unmute to take effect
            int muteTryCnt = 0;
            // Polls the mute state up to ten times with a 10 ms sleep between checks. Counts 0 to
            // 9 each sleep, and the check after the tenth sleep sees 10 and breaks, so the wait is
            // about 100 ms at most and the volume step goes ahead even if the device is still
            // muted. An interrupt is only printed and polling continues.
            while(getMuteEnable()){
                if(muteTryCnt++ >= 10) {
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The step is one unit above the current reading, capped at 100: 99 becomes 100, while at
        // 100 no call is made and false is returned.
        int vol = getVolume();
        if(vol < 100)
            result =  setVolume(vol + 1 , true);
        return  result;
    }

    /**
     * sub volume value
     *
     */
    public boolean setVolumeDown() {
        boolean result = false;
        // Unlike setVolumeUp, this leaves the mute state alone. The floor is 0: for example, 1
        // becomes 0, while at 0 nothing is sent and false is returned.
        int vol = getVolume();
        if(vol > 0)
            result = setVolume(vol - 1, true);
        return result;
    }

    /**
     * get defaultBalance value
     * @return default balance
     */
    public int getdefaultBalance() {
        int result = 50;
        try {
            // 50 is returned if HisenseManager throws any Exception, not only a RemoteException.
            result = HisenseManager.getInstance().getdefaultBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取系统所允许最小的音量
     * @return int
     */
    public int getCurrentVolumeMin() {
        int result = 0;
        try {
            // 0 is returned if HisenseManager throws any Exception; setVolumeDown does not read
            // this minimum and stops only at 0.
            result = HisenseManager.getInstance().getCurrentVolumeMin();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置系统所允许最小的音量
     * @return boolean
     */
    public boolean setCurrentVolumeMin(int value) {
        boolean result = false;
        try {
            // False if HisenseManager throws any Exception; the value is forwarded without a range
            // check.
            result = HisenseManager.getInstance().setCurrentVolumeMin(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 设置通道静音
     * @param channel
     * @param value
     * @return result
     */
    public boolean setChannelMute(int channel,boolean value){
        boolean result = false;
        try {
            // Both arguments are forwarded unchanged; false covers both a refusal and a failed
            // remote call.
            result = XbhAidlApi.getInstance().getSoundInterface().setChannelMute(channel,value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * get channel mute
     *
     * @return the channel mute state
     */
    public boolean getChannelMute(int value) {
        boolean result = false;
        try {
            // The int fills the same argument position as channel in setChannelMute. False on
            // failure, which reads as not muted.
            result = XbhAidlApi.getInstance().getSoundInterface().getChannelMute(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * setAudioDevices, does nothing
     */
    public void setAudioDevices(int input_device){
    }

    /**
     * getdefaulteqvalue
     *
     * @return the getdefaulteqvalue
     */
    public int getDefaulteqvalue() {
        int value = 50;
        try {
            // 50 is returned if HisenseManager throws any Exception.
            value = HisenseManager.getInstance().getDefaulteqvalue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取所有音频输出设备
     * @param context
     * @return
     */
    public AudioDeviceInfo[] getAllAudioOutputDevices(Context context){
        AudioManager audioManager =  (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns null rather than an empty array when no AudioManager is obtained; otherwise
        // GET_DEVICES_OUTPUTS limits the result to output devices.
        return audioManager == null ? null : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    /**
     * setAudioChannel
     */
    public void setAudioChannel(int status) {
        // Unlike most methods here there is no try/catch, so any exception from HisenseManager
        // reaches the caller.
        HisenseManager.getInstance().setAudioChannel(status);
    }

    /**
     * getAudioChannel
     */
    public int getAudioChannel() {
        // No try/catch and no default value: any exception from HisenseManager propagates to the
        // caller.
        return HisenseManager.getInstance().getAudioChannel();
    }
}
