/*
 * Singleton that connects clients to the service registered as "opensdk_socketTouch" and offers
 * two kinds of subscription. Raw touch data arrives as a coordinate string and is turned into a
 * TouchData with parsed points. Touch events are forwarded as MotionEvent. Each register call
 * looks the service up again, wraps the client callback in a Binder stub, and stores the client by
 * tag in that kind's own map. reConnect replays both maps against the service.
 */
package com.renvivex.sdk.touch;

import android.graphics.Point;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;

import com.renvivex.sdk.internal.utils.SDKServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 触摸点位信息管理器
 */
public class SDKTouch {
    private static final String TAG = "SDKTouch";

    private static SDKTouch sInstance = null;

    private ITouchSocketService mTouchSocketService;

    /**
     * Raw-data clients by tag; only filled after a remote register call succeeds, and a repeated
     * tag replaces the entry.
     */
    private Map<String, ISDKTouchCallback> mClientList = new HashMap<>();

    /**
     * MotionEvent clients by tag, kept apart from raw-data clients so each kind is replayed with
     * its own register method.
     */
    private Map<String, ISDKTouchEventCallback> mTouchEventCallbacks = new HashMap<>();

    private SDKTouch() {
    }

    public static SDKTouch getInstance() {
        if (null == sInstance) {
            sInstance = new SDKTouch();
        }

        return sInstance;
    }

    /**
     * A failed lookup returns false but leaves any earlier proxy in mTouchSocketService.
     */
    private boolean init() {
        boolean hasService = false;

        IBinder binder = SDKServiceManager.i().getService("opensdk_socketTouch");

        if (null != binder) {
            mTouchSocketService = ITouchSocketService.Stub.asInterface(binder);
            hasService = true;
        }
        return hasService;
    }

    /**
     * 重连触摸数据服务
     */
    public void reConnect() {
        Log.i(TAG, "reConnect: ");

        if (null != mClientList && !mClientList.isEmpty()) {
            for (String tag : mClientList.keySet()) {
                registerCallBack(tag, mClientList.get(tag));
            }
        }

        // Event callbacks are replayed after raw-data callbacks. put with existing keys during
        // iteration is not a structural change, so neither loop throws.
        if (null != mTouchEventCallbacks && !mTouchEventCallbacks.isEmpty()) {
            for (String tag : mTouchEventCallbacks.keySet()) {
                registerTouchEventCallBack(tag, mTouchEventCallbacks.get(tag));
            }
        }
    }

    /**
     * 注册对触摸数据回调
     *
     * @param tag      调用者标识
     * @param callback 回调接口
     */
    public boolean registerCallBack(String tag, final ISDKTouchCallback callback) {
        Log.d(TAG, "registerCallBack: " + tag);
        boolean hasService = init();

        if (null != mTouchSocketService) {
            try {
                mTouchSocketService.registerCallBack(tag, new ITouchSocketCallback.Stub() {

                    @Override
                    public void onGetTouchData(String touchCoordinateX, int touchPointCount, int touchActionType) throws RemoteException {
                        TouchData touchData = new TouchData();
                        touchData.setTouchPointCount(touchPointCount);
                        touchData.setTouchActionType(touchActionType);
                        // Parses the coordinate string with getPointList before the client sees
                        // it. A parse exception here leaves this method before the client is
                        // called.
                        touchData.setTouchCoordinateX(getPointList(touchCoordinateX));
                        callback.onGetTouchData(touchData);

                    }
                });
                if (mClientList != null) {
                    mClientList.put(tag, callback);
                }
            } catch (RemoteException e) {
                Log.e(TAG, "registerCallBack: ", e);
            }
        }
        // True whenever the lookup found the service, even if the remote call threw and was only
        // logged.
        return hasService && null != mTouchSocketService;
    }

    public boolean registerTouchEventCallBack(String tag, final ISDKTouchEventCallback callback) {
        Log.d(TAG, "registerTouchEventCallBack: " + tag);
        boolean hasService = init();

        if (null != mTouchSocketService) {
            try {
                mTouchSocketService.registerTouchEventCallBack(tag, new ITouchEventCallback.Stub() {
                    @Override
                    public void onGetTouchEventData(MotionEvent motionEvent) throws RemoteException {
                        callback.onGetTouchEventData(motionEvent);
                    }
                });
                if (mTouchEventCallbacks != null) {
                    mTouchEventCallbacks.put(tag, callback);
                }
            } catch (RemoteException e) {
                Log.e(TAG, "registerCallBack: ", e);
            }
        }
        return hasService && null != mTouchSocketService;
    }

    /**
     * Expects comma-separated "x-y" pairs, for example "10-20,30-40" becomes Point(10,20) and
     * Point(30,40). Any parts after the second are ignored, so "1-2-3" gives Point(1,2). An
     * element with no "-" or a non-numeric part makes indexing or parseInt throw.
     */
    private List<Point> getPointList(String points) {
        String[] pointStringList = points.split(",");
        List<Point> pointList = new ArrayList<>();
        for (String p : pointStringList
        ) {
            String[] point = p.split("-");
            int x = Integer.parseInt(point[0]);
            int y = Integer.parseInt(point[1]);
            pointList.add(new Point(x, y));
        }
        return pointList;
    }


}
