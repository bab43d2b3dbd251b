/*
 * Wraps signal-source queries and changes as commands sent through the shared OpenSDK instance,
 * decoding each SDKResponse with ParseUtil into a boolean, an SDKSourceItem or a list of
 * SDKSourceModel. Getters and setters use the blocking sendCommand, while changeSource uses
 * postCommand and reports the resulting source later through an optional callback. Source lists
 * are layered: the visible list tries its own command and, if that does not succeed, filters the
 * full list, which has a fallback command of its own; the name lists and the signal list are built
 * from these. Deprecated methods map older channel-by-name calls onto the force-source commands.
 */
package com.renvivex.sdk;

import android.text.TextUtils;

import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.internal.command.source.CmdChangeSource;
import com.renvivex.sdk.internal.command.source.CmdDisableForceSource;
import com.renvivex.sdk.internal.command.source.CmdGetAllSources;
import com.renvivex.sdk.internal.command.source.CmdGetCurrentSource;
import com.renvivex.sdk.internal.command.source.CmdGetForceSource;
import com.renvivex.sdk.internal.command.source.CmdGetLastSource;
import com.renvivex.sdk.internal.command.source.CmdIsAllowSourceAlias;
import com.renvivex.sdk.internal.command.source.CmdIsCurrentSourceStable;
import com.renvivex.sdk.internal.command.source.CmdIsForceSourceEnabled;
import com.renvivex.sdk.internal.command.source.CmdSaveAlias;
import com.renvivex.sdk.internal.command.source.CmdSetAllowSourceAlias;
import com.renvivex.sdk.internal.command.source.CmdSetForceSource;
import com.renvivex.sdk.internal.command.source.CmdSource;
import com.renvivex.sdk.internal.command.source.SDKSourceType;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.source.RespGetAllSources;
import com.renvivex.sdk.internal.response.source.RespSourceItemResult;
import com.renvivex.sdk.internal.response.source.RespSourceList;
import com.renvivex.sdk.model.SDKSourceModel;
import com.renvivex.sdk.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 信号源调用辅助类
 */
public class SDKSourceHelper implements ISDKSourceHelper {

    /**
     * Shared instance that callers use instead of building their own helper.
     */
    public static final SDKSourceHelper I = new SDKSourceHelper();

    public boolean isAllowSourceAlias() {
        // 需要反馈获取的结果，不能postCommand
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsAllowSourceAlias());
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * 用于设置信号源别名相关
     */
    public void setAllowSourceAlias(boolean isAllow) {
        OpenSDK.getInstance().sendCommand(new CmdSetAllowSourceAlias(isAllow));
    }

    public void saveAlias(List<SDKSourceModel> sourceList) {
        // The response is ignored, so a failed save is not reported to the caller.
        OpenSDK.getInstance().sendCommand(new CmdSaveAlias(sourceList));
    }

    public SDKSourceItem getCurrentSource() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetCurrentSource());
        // Blocks until the reply arrives, then returns the item carried in the decoded result.
        return ParseUtil.decodeJSON(response, RespSourceItemResult.class).getSdkSourceItem();
    }

    public boolean changeSource(final SDKSourceItem source,
            final OnSourceChanged callback) {
        // Returns what postCommand returns, not the outcome of the change; the new source arrives
        // later through onCall.
        return OpenSDK.getInstance().postCommand(new CmdChangeSource(source), new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                // Decoding runs even when no callback was given, and the item reported is read
                // from the response rather than echoed from the argument.
                RespSourceItemResult respSourceItemResult = ParseUtil.decodeJSON(response, RespSourceItemResult.class);
                if (callback != null) {
                    callback.onSourceChanged(respSourceItemResult.getSdkSourceItem());
                }
            }
        });
    }

    public boolean changeSource(final SDKSourceItem source) {
        // Posts the change and discards its result.
        return changeSource(source, null);
    }

    public boolean isForceSourceEnabled() {
        // 需要反馈获取的结果，不能postCommand
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsForceSourceEnabled());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    @Deprecated
    public boolean isForceChoice() {
        // Sends the same command and decodes the reply the same way as isForceSourceEnabled.
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsForceSourceEnabled());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    public SDKSourceItem getForceSource() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetForceSource());
        return ParseUtil.decodeJSON(response, RespSourceItemResult.class).getSdkSourceItem();
    }

    /**
     * 设置强制信号源
     */
    public void setForceSource(SDKSourceItem source) {
        // The response is ignored, as in the other setters.
        OpenSDK.getInstance().sendCommand(new CmdSetForceSource(source));
    }

    public void disableForceSource() {
        OpenSDK.getInstance().sendCommand(new CmdDisableForceSource());
    }

    public SDKSourceItem getLastSource() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdGetLastSource());
        return ParseUtil.decodeJSON(response, RespSourceItemResult.class).getSdkSourceItem();
    }

    /**
     * 切换回最近信号源
     */
    public boolean changeToLastSource() {
        // Two steps: a blocking query for the last source, then an asynchronous change to it with
        // no callback; the boolean is postCommand's.
        return changeSource(getLastSource());
    }

    /**
     * 获取所有的信号源
     */
    public List<SDKSourceModel> getAllSourceModelList() {
        // Only a SUCCESS status is decoded as RespSourceList; any other status triggers a second
        // command whose reply is decoded with a different type, RespGetAllSources.
        SDKResponse result = OpenSDK.getInstance().sendCommand(CmdSource.obtain(SDKSourceType.GET_ALL_SOURCE_MODEL_LIST));
        if (result.getStatus() == SDKResponse.Status.SUCCESS) {
            return ParseUtil.decodeJSON(result, RespSourceList.class).getList();
        } else {
            result = OpenSDK.getInstance().sendCommand(new CmdGetAllSources());
        }
        // Reached only on the fallback path.
        return ParseUtil.decodeJSON(result, RespGetAllSources.class).getList();
    }

    /**
     * 获取已接入的信号源
     */
    public List<SDKSourceModel> getExistentSourceModelList() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(CmdSource.obtain(SDKSourceType.GET_AVAILABLE_SOURCE_MODEL_LIST));
        // Unlike the full and visible lists, this list has no fallback command.
        return ParseUtil.decodeJSON(response, RespSourceList.class).getList();
    }

    /**
     * 获取已接入的信号源名称
     */
    public List<String> getExistentSourceNameList() {
        List<String> result = new  ArrayList<String>();
        for (SDKSourceModel model : getExistentSourceModelList()) {
            // Keeps the model order and adds one name per model, so duplicate names stay in the
            // list.
            result.add(model.name);
        }
        return result;
    }

    /**
     * 获取已接入的可见信号源
     */
    public List<SDKSourceModel> getAvailableSourceModelList() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(CmdSource.obtain(SDKSourceType.GET_VISIBLE_SOURCE_MODEL_LIST));
        // On any non-SUCCESS status, the visible list is derived from the full list instead.
        if (result.getStatus() == SDKResponse.Status.SUCCESS) {
            return ParseUtil.decodeJSON(result, RespSourceList.class).getList();
        }else {
            return getAvailableSourceWithOldInterface();
        }
    }

    /**
     * 获取已接入的可见信号源名称
     */
    public List<String> getAvailableSourceNameList() {
        List<String> result = new  ArrayList<String>();
        for(SDKSourceModel model : getAvailableSourceModelList()){
            result.add(model.name);
        }
        return result;
    }

    /**
     * 兼容旧接口
     */
    private List<SDKSourceModel> getAvailableSourceWithOldInterface(){
        List<SDKSourceModel> list = new ArrayList<SDKSourceModel>();
        List<SDKSourceModel> allList = getAllSourceModelList();
        // A null full list is passed on as null rather than as an empty list.
        if (allList == null) {
            return null;
        }
        for (SDKSourceModel sourceModel : allList) {
            // Example: a full list of three models, two of them visible, yields those two in their
            // original order.
            if (sourceModel.visible) {
                list.add(sourceModel);
            }
        }
        return list;
    }

    public boolean isCurrentSourceStable() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(new CmdIsCurrentSourceStable());
        return ParseUtil.decodeJSON(response, RespBooleanResult.class).getResult();
    }

    /**
     * Read only by requestSignalSources.
     */
    private ISDKSourceHelper.CheckSignalSourcesListener mListener;

    @Deprecated
    public void requestSignalSources() {
        // The result goes to the listener synchronously on the caller's thread; without a listener
        // nothing is sent.
        if (mListener != null) {
            mListener.onSignalChecked(getSignalSources());
        }
    }

    @Deprecated
    public void release() {
    }

    public List<SDKSourceItem> getSignalSources() {
        List<SDKSourceItem> signalList = new  ArrayList<SDKSourceItem>();
        // Built from the visible list, so an item is returned only if its source is both visible
        // and has a signal.
        List<SDKSourceModel> sourceList = getAvailableSourceModelList();
        if(sourceList == null) {
            // A null list from the source query is passed on as null.
            return null;
        }
        for(SDKSourceModel source : sourceList) {
            if(source.hasSignal) {
                // Collects the enum item, not the model.
                signalList.add(source.sourceItem);
            }
        }
        return signalList;
    }

    @Deprecated
    public List<String> getForcePowerChannelList() {
        // Returns the same result as getAvailableSourceNameList.
        return getAvailableSourceNameList();
    }

    @Deprecated
    public String getForcePowerChannelName() {
        SDKSourceItem source = getForceSource();
        // Returns the enum constant name of the current force source.
        return source.name();
    }

    @Deprecated
    public void setForcePowerChannel(String name) {
        SDKSourceItem source = null;
        // Linear search over the enum constants by exact, case-sensitive name; constant names are
        // unique, so at most one matches.
        for (SDKSourceItem item : SDKSourceItem.values()) {
            if (item.name().equals(name)) {
                source = item;
            }
        }
        // A null, empty or unknown name leaves the force setting unchanged; a null name never
        // matches, because equals(null) is false.
        if (TextUtils.isEmpty(name) || source == null)
            return;
        setForceSource(source);
    }

    @Deprecated
    public void setPowerChannelWithLast() {
        // Going back to the last channel is done only by disabling the force source; no change
        // command is sent.
        disableForceSource();  // just disable force channel
    }
}
