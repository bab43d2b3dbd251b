/*
 * A Parcelable bean that describes one multi-finger gesture binding. It holds the gesture type and
 * finger count that trigger it, an action string that names what to do, and the extra values that
 * action needs, such as intent action, package and class, flags, key code, command, swipe
 * direction and coordinates. Instances cross process boundaries through writeToParcel, and the
 * CREATOR rebuilds them with the Parcel constructor, so both sides must keep one field order.
 * equals and hashCode cover all 17 fields, so a copy rebuilt from a parcel compares equal to its
 * source.
 */
package xbh.platform.aidl.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 手势动作
 */
public class GestureAction implements Parcelable {
    /**
     * Values meant for the action field. Nothing in this class checks that action actually holds
     * one of them; any string is stored and parcelled as is.
     */
    public static final String ACTION_OFFSET_SCREEN = "offset_screen";
    public static final String ACTION_EXECUTE_CMD = "execute_cmd";
    public static final String ACTION_CHANGE_SCREEN_BLANK_STATUS = "change_screen_blank_status";
    public static final String ACTION_SEND_BROADCAST = "send_broadcast";
    public static final String ACTION_START_ACTIVITY = "start_activity";
    public static final String ACTION_START_SERVICE = "start_service";
    public static final String ACTION_INPUT_KEYEVENT = "input_keyevent";

    /**
     * Values meant for the type field. A GestureAction built with the no-arg constructor has type
     * 0, which matches none of these.
     */
    public static final int GESTURE_TYPE_MULTIFINGERS_DOUBLE_TAP = 1;
    public static final int GESTURE_TYPE_MULTIFINGERS_LONG_PRESS = 2;
    public static final int GESTURE_TYPE_MULTIFINGERS_SWIPING = 3;

    /**
     * String values meant for the swipeType field. Like the other constants, they are not enforced
     * by the setters or the parcel code.
     */
    public static final String SWIPE_DIRECTION_LEFT = "SwipeLeft";
    public static final String SWIPE_DIRECTION_RIGHT = "SwipeRight";
    public static final String SWIPE_DIRECTION_UP = "SwipeUp";
    public static final String SWIPE_DIRECTION_DOWN = "SwipeDown";

    /**
     * Reads the fields in exactly the order and with exactly the types that writeToParcel writes
     * them. Reordering, adding or removing a read on only one side shifts every later value, for
     * example reading keyCode into intentFlags. String fields written as null come back as null.
     */
    protected GestureAction(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        triggerFingers = in.readInt();
        action = in.readString();
        intentAction = in.readString();
        centerXExtra = in.readString();
        centerYExtra = in.readString();
        swipeType = in.readString();
        broadcast = in.readString();
        pkgName = in.readString();
        clsName = in.readString();
        intentFlags = in.readInt();
        keyCode = in.readInt();
        keyName = in.readString();
        cmd = in.readString();
        desc = in.readString();
        // disable travels as one byte, and any nonzero byte means true, matching the 1 or 0
        // written below.
        disable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format that the Parcel constructor mirrors; keep both
        // lists in step when changing fields.
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(triggerFingers);
        dest.writeString(action);
        dest.writeString(intentAction);
        dest.writeString(centerXExtra);
        dest.writeString(centerYExtra);
        dest.writeString(swipeType);
        dest.writeString(broadcast);
        dest.writeString(pkgName);
        dest.writeString(clsName);
        dest.writeInt(intentFlags);
        dest.writeInt(keyCode);
        dest.writeString(keyName);
        dest.writeString(cmd);
        dest.writeString(desc);
        // The boolean is written as a byte, 1 for true and 0 for false, because the read side
        // decodes it with != 0.
        dest.writeByte((byte) (disable ? 1 : 0));
    }

    /**
     * Parcelable requires a public static field named CREATOR. Android uses it to rebuild
     * instances and arrays on the receiving side.
     */
    public static final Creator<GestureAction> CREATOR = new Creator<GestureAction>() {
        @Override
        public GestureAction createFromParcel(Parcel in) {
            return new GestureAction(in);
        }

        @Override
        public GestureAction[] newArray(int size) {
            return new GestureAction[size];
        }
    };

    /**
     * The fields are also public, so these accessors add no checks. equals and hashCode read
     * through them.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTriggerFingers() {
        return triggerFingers;
    }

    public void setTriggerFingers(int triggerFingers) {
        this.triggerFingers = triggerFingers;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIntentAction() {
        return intentAction;
    }

    public void setIntentAction(String intentAction) {
        this.intentAction = intentAction;
    }

    public String getCenterXExtra() {
        return centerXExtra;
    }

    public void setCenterXExtra(String centerXExtra) {
        this.centerXExtra = centerXExtra;
    }

    public String getCenterYExtra() {
        return centerYExtra;
    }

    public void setCenterYExtra(String centerYExtra) {
        this.centerYExtra = centerYExtra;
    }

    public String getSwipeType() {
        return swipeType;
    }

    public void setSwipeType(String swipeType) {
        this.swipeType = swipeType;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getClsName() {
        return clsName;
    }

    public void setClsName(String clsName) {
        this.clsName = clsName;
    }

    public int getIntentFlags() {
        return intentFlags;
    }

    public void setIntentFlags(int intentFlags) {
        this.intentFlags = intentFlags;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    /**
     * A no-arg instance has ints at 0, strings null and disable true, because of the field
     * initializer below. A freshly built action therefore starts disabled.
     */
    public GestureAction() {
    }

    // 主键 ID
    public int id;

    // 触发手势类型
    public int type;

    // 触发手指个数
    public int triggerFingers;

    // 触发该类型手势后的动作
    public String action;

    // 发送Intent的Action
    public String intentAction;

    // X坐标附加参数
    public String centerXExtra;

    // Y坐标附加参数
    public String centerYExtra;

    // 滑动方向附加参数
    public String swipeType;

    // 发送广播补充参数
    public String broadcast;

    // 包名
    public String pkgName;

    // 类名
    public String clsName;

    // 启动标记
    public int intentFlags;

    // 按键事件按键值
    public int keyCode;

    // 按键事件按键附加按键名字参数
    public String keyName;

    // 执行命令行补充参数
    public String cmd;

    // 手势介绍
    public String desc;

    // 是否禁用
    public boolean disable = true;

    /**
     * Sets every field, including disable, so the default true of the field initializer does not
     * apply here.
     */
    public GestureAction(int id, int type, int triggerFingers, String action, String intentAction, String centerXExtra, String centerYExtra, String swipeType, String broadcast, String pkgName, String clsName, int intentFlags, int keyCode, String keyName, String cmd, String desc, boolean disable) {
        this.id = id;
        this.type = type;
        this.triggerFingers = triggerFingers;
        this.action = action;
        this.intentAction = intentAction;
        this.centerXExtra = centerXExtra;
        this.centerYExtra = centerYExtra;
        this.swipeType = swipeType;
        this.broadcast = broadcast;
        this.pkgName = pkgName;
        this.clsName = clsName;
        this.intentFlags = intentFlags;
        this.keyCode = keyCode;
        this.keyName = keyName;
        this.cmd = cmd;
        this.desc = desc;
        this.disable = disable;
    }

    /**
     * Compares the primitive fields first, then each string null-safely. Because of instanceof, a
     * subclass instance can compare equal to a plain GestureAction with the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GestureAction)) return false;

        GestureAction that = (GestureAction) o;

        if (getId() != that.getId()) return false;
        if (getType() != that.getType()) return false;
        if (getTriggerFingers() != that.getTriggerFingers()) return false;
        if (getIntentFlags() != that.getIntentFlags()) return false;
        if (getKeyCode() != that.getKeyCode()) return false;
        if (isDisable() != that.isDisable()) return false;
        // This pattern treats two nulls as equal and a null against a non-null as different. It is
        // repeated for each string field.
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null)
            return false;
        if (getIntentAction() != null ? !getIntentAction().equals(that.getIntentAction()) : that.getIntentAction() != null)
            return false;
        if (getCenterXExtra() != null ? !getCenterXExtra().equals(that.getCenterXExtra()) : that.getCenterXExtra() != null)
            return false;
        if (getCenterYExtra() != null ? !getCenterYExtra().equals(that.getCenterYExtra()) : that.getCenterYExtra() != null)
            return false;
        if (getSwipeType() != null ? !getSwipeType().equals(that.getSwipeType()) : that.getSwipeType() != null)
            return false;
        if (getBroadcast() != null ? !getBroadcast().equals(that.getBroadcast()) : that.getBroadcast() != null)
            return false;
        if (getPkgName() != null ? !getPkgName().equals(that.getPkgName()) : that.getPkgName() != null)
            return false;
        if (getClsName() != null ? !getClsName().equals(that.getClsName()) : that.getClsName() != null)
            return false;
        if (getKeyName() != null ? !getKeyName().equals(that.getKeyName()) : that.getKeyName() != null)
            return false;
        if (getCmd() != null ? !getCmd().equals(that.getCmd()) : that.getCmd() != null)
            return false;
        return getDesc() != null ? getDesc().equals(that.getDesc()) : that.getDesc() == null;
    }

    /**
     * Folds every field that equals compares, so equal objects always hash alike. Null strings add
     * 0, and disable adds 1 or 0. For example, id 1 and type 2 give 31*1+2=33 before
     * triggerFingers is folded in. Overflow simply wraps in int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + getType();
        result = 31 * result + getTriggerFingers();
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        result = 31 * result + (getIntentAction() != null ? getIntentAction().hashCode() : 0);
        result = 31 * result + (getCenterXExtra() != null ? getCenterXExtra().hashCode() : 0);
        result = 31 * result + (getCenterYExtra() != null ? getCenterYExtra().hashCode() : 0);
        result = 31 * result + (getSwipeType() != null ? getSwipeType().hashCode() : 0);
        result = 31 * result + (getBroadcast() != null ? getBroadcast().hashCode() : 0);
        result = 31 * result + (getPkgName() != null ? getPkgName().hashCode() : 0);
        result = 31 * result + (getClsName() != null ? getClsName().hashCode() : 0);
        result = 31 * result + getIntentFlags();
        result = 31 * result + getKeyCode();
        result = 31 * result + (getKeyName() != null ? getKeyName().hashCode() : 0);
        result = 31 * result + (getCmd() != null ? getCmd().hashCode() : 0);
        result = 31 * result + (getDesc() != null ? getDesc().hashCode() : 0);
        result = 31 * result + (isDisable() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null'.
        return "GestureAction{" +
                "id=" + id +
                ", type=" + type +
                ", triggerFingers=" + triggerFingers +
                ", action='" + action + '\'' +
                ", intentAction='" + intentAction + '\'' +
                ", centerXExtra='" + centerXExtra + '\'' +
                ", centerYExtra='" + centerYExtra + '\'' +
                ", swipeType='" + swipeType + '\'' +
                ", broadcast='" + broadcast + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", clsName='" + clsName + '\'' +
                ", intentFlags=" + intentFlags +
                ", keyCode=" + keyCode +
                ", keyName='" + keyName + '\'' +
                ", cmd='" + cmd + '\'' +
                ", desc='" + desc + '\'' +
                ", disable=" + disable +
                '}';
    }
}
