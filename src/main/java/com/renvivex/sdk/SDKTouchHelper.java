/*
 * Tracks no-touch areas keyed by caller-chosen widget ids and forwards touch and OSD settings to
 * OpenSDK as blocking commands. Adding an area stores the area id that the SDK returns, so a later
 * removal by widget id can send the SDK's own id. Removing all areas also clears that map.
 */
package com.renvivex.sdk;

import android.graphics.Rect;

import com.renvivex.sdk.internal.command.touch.CmdAddOrUpdateNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchPoint;
import com.renvivex.sdk.internal.command.touch.CmdGetTouchStatus;
import com.renvivex.sdk.internal.command.touch.CmdIsOsdOn;
import com.renvivex.sdk.internal.command.touch.CmdRemoveAllNoTouchAreaAndOsd;
import com.renvivex.sdk.internal.command.touch.CmdRemoveNoTouchArea;
import com.renvivex.sdk.internal.command.touch.CmdSetOsdStatus;
import com.renvivex.sdk.internal.command.touch.CmdSetTouchStatus;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.util.ParseUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * no-touch areas, OSD and touch status
 */
public class SDKTouchHelper {

    public static final SDKTouchHelper I = new SDKTouchHelper();

    @Deprecated
    public SDKTouchHelper() {
    }

    // widget id -> no-touch area id
    private ConcurrentMap<Integer, Integer> mWidgetIdAreaIdMap = new ConcurrentHashMap<Integer, Integer>();

    public void addOrUpdateNoTouchArea(int id, Rect rect) {
        // Defaults to cable touch enabled.
        addOrUpdateNoTouchArea(id, rect, true);
    }

    public void addOrUpdateNoTouchArea(int id, Rect rect, boolean isCableTouchEnable) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdAddOrUpdateNoTouchArea(id, rect, isCableTouchEnable));
        int areaId = ParseUtil.decodeIntResponse(response);
        // A negative decoded id counts as failure and leaves the map unchanged. Example: widget 7
        // receiving area id 3 stores 7→3, and a later update of widget 7 overwrites it with the
        // new id.
        if (areaId >= 0) {
            mWidgetIdAreaIdMap.put(id, areaId);
        }
    }

    public void removeNoTouchArea(int id) {
        // Widget ids that were never mapped are ignored and no command is sent, so the SDK is only
        // asked to remove area ids it returned.
        if (mWidgetIdAreaIdMap.containsKey(id)) {
            OpenSDK.getInstance().sendCommand(new CmdRemoveNoTouchArea(mWidgetIdAreaIdMap.get(id)));
            // The mapping is dropped after the command is sent, whatever the response.
            mWidgetIdAreaIdMap.remove(id);
        }
    }

    public void removeAllNoTouchAreaAndOsd() {
        OpenSDK.getInstance().sendCommand(new CmdRemoveAllNoTouchAreaAndOsd());
        // Clearing the map keeps later removals by widget id from sending area ids that no longer
        // exist.
        mWidgetIdAreaIdMap.clear();
    }

    public boolean isOsdOn() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsOsdOn());
        return ParseUtil.decodeBooleanResponse(response);
    }

    public void postOsdStatus(boolean isOn) {
        OpenSDK.getInstance().sendCommand(new CmdSetOsdStatus(isOn));
    }

    public void setTouchStatus(boolean cableTouchEnable) {
        OpenSDK.getInstance().sendCommand(new CmdSetTouchStatus(cableTouchEnable));
    }

    public boolean isTouchEnable() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetTouchStatus());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    public int getTouchPoint(){
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetTouchPoint());
        // The decoded int is returned as is.
        return ParseUtil.decodeIntResponse(result);
    }
}
