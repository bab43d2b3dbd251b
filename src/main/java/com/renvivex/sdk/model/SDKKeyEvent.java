/*
 * Holds a key code and a press type (click or long click) for a key event sent through the SDK,
 * together with the named int key codes callers pass in. The codes are plain constants grouped by
 * numeric range, and some names share one value. With fastjson, the press type is written and read
 * under the JSON name "type" through the annotated accessors, while the key code goes under the
 * name fastjson derives from getKeyCode.
 */
package com.renvivex.sdk.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.renvivex.sdk.internal.model.SDKParsable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 发送按键事件携带的参数
 */
public class SDKKeyEvent implements SDKParsable {

    /**
     * 5000 and 5001 sit apart from the 31xx and 43xx ranges below; KEYCODE_VS_MOUSE_RIGHT (5002)
     * further down continues this run.
     */
    public static final int KEYCODE_EASI_RECORDER = 5001;
    public static final int KEYCODE_RENVIVEX_POWER = 5000;

    /**
     * 起、关喇叭
     */
    public static final int KEYCODE_FAC_DOT = 3101;

    /**
     * 确认
     */
    public static final int KEYCODE_FAC_AUTO = 3103;

    /**
     * 设置
     */
    public static final int KEYCODE_FAC_MENU = 3104;

    /**
     * 切换信号
     */
    public static final int KEYCODE_FAC_SETUP = 3107;

    /**
     * 放大
     */
    public static final int KEYCODE_FAC_ZOOM = 3112;

    /**
     * 切换窗口
     */
    public static final int KEYCODE_FAC_INPUT = 3108;

    /**
     * 二合一批注
     */
    public static final int KEYCODE_FAC_TEXT = 3111;

    /**
     * 接收key：
     * 调整：左
     */
    public static final int KEYCODE_FAC_JIAOZHENG_1 = 3113;

    /**
     * Together with KEYCODE_FAC_VERSION (3122) and the F keys, this forms one unbroken run of
     * codes from 3121 to 3129.
     */
    public static final int KEYCODE_FAC_RESET = 3121;

    /**
     * F_1 to F_7 are consecutive, so F_n equals 3122 + n; for example F_4 is 3122 + 4 = 3126.
     */
    public static final int KEYCODE_FAC_F_1 = 3123;
    /**
     * 3124 is also the code the KEYCODE_SMODE comment says the TV receives after 2004 is sent.
     */
    public static final int KEYCODE_FAC_F_2 = 3124;
    public static final int KEYCODE_FAC_F_3 = 3125;
    public static final int KEYCODE_FAC_F_4 = 3126;
    public static final int KEYCODE_FAC_F_5 = 3127;
    public static final int KEYCODE_FAC_F_6 = 3128;
    public static final int KEYCODE_FAC_F_7 = 3129;

    public static final int KEYCODE_FAC_VERSION = 3122;

    /**
     * 直接发FN Key：
     * 小环牌机器上小电视按钮，对应FN + 6
     */
    public static final int KEYCODE_FAC_DTV = 3106;

    /**
     * FN + [
     */
    public static final int KEYCODE_FAC_NICAM = 2027;

    /**
     * 对应硬件时移
     */
    public static final int KEYCODE_FAC_PVR = 3114;


    /**
     * 聚宝盆机器对应硬件播放
     */
    public static final int KEYCODE_FAC_MEDIA = 3109;

    /**
     * 聚宝盆机器对应硬件EPG
     */
    public static final int KEYCODE_FAC_EPG = 3115;

    /**
     * 发2004给TV，TV的Facmode会收到3124，这样可以达到和按聚宝盆Recall键一样的效果
     */
    public static final int KEYCODE_SMODE = 2004;

    /**
     * 聚宝盆机器 调整：右
     */
    public static final int KEYCODE_FAC_PINGCAN_1 = 3118;

    /**
     * 聚宝盆机器 调整：下
     */
    public static final int KEYCODE_FAC_PINGCAN_2 = 3119;

    /**
     * 各触摸顶级厂商通用定义
     */
    //烧录
    public static final int KEYCODE_CVT_FAC_BURN = 4308;
    //一键黑板
    public static final int KEYCODE_CVT_ONEKEY_BLACK = 4301;
    //一键便签
    public static final int KEYCODE_CVT_ONEKEY_NOTE = 4302;
    //PC模式统一定义为 ctrl + esc
    public static final int KEYCODE_CVT_POWER = 4303;
    /**
     * Same value as KEYCODE_CVT_POWER (4303), so a switch on the key code can carry only one case
     * label for 4303, and the two names cannot be told apart once sent.
     */
    public static final int KEYCODE_CVT_PC_WINDOWS = 4303;
    //跳转到vga源
    public static final int KEYCODE_CVT_PC_VGA = 4304;
    /**
     * Shares 4304 with KEYCODE_CVT_PC_VGA, with the same consequence as the 4303 pair above.
     */
    public static final int KEYCODE_CVT_PC_SPACE = 4304;
    //PC模式统一定义为 ALT + tab
    public static final int KEYCODE_CVT_PC_ALTTAB = 4305;
    //PC模式统一定义为 ALT + F4
    public static final int KEYCODE_CVT_PC_ALTF4 = 4306;
    //交付模式 统一值 4
    public static final int KEYCODE_CVT_FAC_DELIVER = 4;
    //快捷按键
    public static final int KEYCODE_CVT_FAC_RED = 4309;
    //快捷按键
    public static final int KEYCODE_CVT_FAC_GREEN = 4310;
    //快捷按键
    public static final int KEYCODE_CVT_FAC_YELLOW = 4311;
    //快捷按键
    public static final int KEYCODE_CVT_FAC_BLUE = 4312;

    /**
     * F1 and F2 follow the color keys at 4313 and 4314, while F3 below is 4319 rather than 4315.
     */
    public static final int KEYCODE_CVT_FAC_F1 = 4313;

    public static final int KEYCODE_CVT_FAC_F2 = 4314;

    public static final int KEYCODE_CVT_FAC_F3 = 4319;

    //重录
    public static final int KEYCODE_CVT_FAC_CHANNEL_SERACH = 4316;

    public static final int KEYCODE_CVT_FAC_VERSION = 4317;

    public static final int KEYCODE_CVT_FAC_RESET = 4318;

    //工厂模式按键值
    public static final int KEYCODE_BENQ_IR_MOUSE = 4307;

    //大屏鼠标右键
    public static final int KEYCODE_VS_MOUSE_RIGHT = 5002;


    /**
     * Raw key code; the constructor and setter accept any int, not only the constants above.
     */
    private int mKeyCode;
    /**
     * Expected to be CLICKED or LONG_CLICKED; the annotation marks that intent, but neither the
     * constructor nor the setter checks the value.
     */
    @SDKKeyEventType
    private int mKeyEventType;

    /**
     * CLASS retention keeps the annotation in the class file but not at runtime, so it can guide
     * tools and lint checks yet cannot be read by reflection.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface SDKKeyEventType {
        int CLICKED = 0;
        int LONG_CLICKED = 1;
    }

    /**
     * Outside code must supply both a key code and a type through the public constructor.
     */
    private SDKKeyEvent() {
    }

    public SDKKeyEvent(final int keyCode, @SDKKeyEventType final int keyEventType) {
        mKeyCode = keyCode;
        mKeyEventType = keyEventType;
    }


    public int getKeyCode() {
        return mKeyCode;
    }

    public void setKeyCode(final int keyCode) {
        mKeyCode = keyCode;
    }

    /**
     * Maps the press type to the JSON field "type" for fastjson; the setter carries the same name
     * so that parsing reads the field back into mKeyEventType.
     */
    @JSONField(name = "type")
    public int getKeyEventType() {
        return mKeyEventType;
    }

    @JSONField(name = "type")
    public void setKeyEventType(final @SDKKeyEventType int keyEventType) {
        mKeyEventType = keyEventType;
    }

}
