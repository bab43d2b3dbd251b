/*
 * Connects to the media data service through a binder looked up by name and forwards its
 * screen-data callbacks to SDK clients. It also rebuilds frames that arrive split across several
 * callbacks. Chunks wrapped at both ends with SEGMENTED_DATA_WRAP are buffered per key. A chunk
 * wrapped with SEGMENTED_LAST_DATA_WRAP closes the frame, which is stripped of its wrappers,
 * joined and delivered once. Other data passes straight through. Only reConnect calls init, so the
 * service proxy stays null, and registerCallback reaches nothing remote, until reConnect has run.
 */
package com.renvivex.sdk;

import android.os.IBinder;
import android.os.RemoteException;

import com.renvivex.sdk.interfaces.ISDKMediaDataCallback;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.media.IMediaDataCallback;
import com.renvivex.sdk.media.IMediaDataService;
import com.renvivex.sdk.util.RLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SDKMediaDataManager {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile SDKMediaDataManager mInstance;
    private static final byte[] SEGMENTED_DATA_WRAP = new byte[]{(byte) 0xff, (byte) 0xff};
    private static final byte[] SEGMENTED_LAST_DATA_WRAP = new byte[]{(byte) 0xff, (byte) 0xfe};

    /**
     * Stored client callbacks by key, replayed by reConnect; registering the same key again
     * replaces the entry instead of adding one.
     */
    private ConcurrentHashMap<String, ISDKMediaDataCallback> mClientList = new ConcurrentHashMap<>();
    private IMediaDataService mMediaDataService;
    /** Segments waiting for their final one, kept apart for each key's stream. */
    private final Map<String, List<byte[]>> mSegmentedDataCache = new ConcurrentHashMap<>();

    private SDKMediaDataManager() {
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static SDKMediaDataManager getInstance() {
        if (mInstance == null) {
            synchronized (SDKMediaDataManager.class) {
                if (mInstance == null) {
                    mInstance = new SDKMediaDataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Looks the service up again, then re-registers each stored client with the new proxy.
     * registerCallback puts into mClientList while this loop iterates it, which the
     * ConcurrentHashMap iterator tolerates; existing keys are only overwritten.
     */
    public void reConnect() {
        RLog.i("SDKMediaDataManager", "reConnect: ");
        init();
        if (mClientList != null && !mClientList.isEmpty()) {
            for (Map.Entry<String, ISDKMediaDataCallback> entry : mClientList.entrySet()) {
                String key = entry.getKey();
                registerCallback(key, mClientList.get(key));
            }
        }
    }

    private void init() {
        IBinder binder = SDKServiceManager.i().getService("opensdk_media_data");
        // Stub.asInterface returns null for a null binder, leaving the manager unable to register.
        mMediaDataService = IMediaDataService.Stub.asInterface(binder);
    }

    /**
     * Reports an error when the SDK is not connected or the proxy is null, but does not return;
     * only a non-null proxy leads to remote registration. The key is captured by the remote
     * callback and selects its segment buffer.
     */
    public void registerCallback(String key, ISDKMediaDataCallback callback) {
        RLog.d("SDKMediaDataManager", "registerCallback: " + key);
        if (!OpenSDK.getInstance().isConnected() || mMediaDataService == null) {
            callback.onError(0, key + "OpenSDKService unable connection to get data.");
        }
        // This is a synchronous remote query. When nothing is being obtained, partial frames of
        // every key are dropped, so a new stream never joins stale segments.
        if(!SDKMediaHelper.I.obtainingScreenData()){
            mSegmentedDataCache.clear();
        }
        if (null != mMediaDataService) {
            try {
                mMediaDataService.registerCallback(key, new IMediaDataCallback.Stub() {
                    @Override
                    public void onGetScreenData(byte[] data) throws RemoteException {
                        // computeIfAbsent creates one list per key atomically, but the list is a
                        // plain ArrayList, so every access locks on it; binder threads may deliver
                        // segments concurrently.
                        List<byte[]> cache = mSegmentedDataCache.computeIfAbsent(key, k -> new ArrayList<>());
                        if (isSegmentedData(data)) {
                            synchronized (cache) {
                                cache.add(data);
                            }
                        } else if (isLastSegmentedData(data)) {
                            byte[] frame;
                            synchronized (cache) {
                                cache.add(data);
                                // Joining and clearing under one lock keeps a concurrent segment
                                // from landing between them and being lost.
                                frame = getAndClearCache(cache);
                            }
                            // The client is called outside the lock, so slow client code does not
                            // hold back later segments for this key.
                            callback.onGetScreenData(frame);
                        } else {
                            callback.onGetScreenData(data);
                        }
                    }

                    @Override
                    public void onError(int code, String reason) throws RemoteException {
                        callback.onError(code, reason);
                    }
                });
                // Runs only after remote registration returns; a RemoteException skips storing.
                mClientList.put(key, callback);
            } catch (RemoteException e) {
                RLog.e("SDKMediaDataManager", "registerCallback: ", e);
            }
        }
    }

    /**
     * Sums each payload (segment length minus two wrapper lengths), allocates once, then copies
     * each payload in arrival order. Example: segments of 10 and 6 bytes give 6 + 2 = 8 bytes. The
     * final segment is stripped with SEGMENTED_DATA_WRAP's length, which matches because both
     * wrappers are equally long.
     */
    private byte[] getAndClearCache(List<byte[]> segments) {
        int dataLength = 0;
        for (byte[] segment : segments) {
            dataLength += segment.length - SEGMENTED_DATA_WRAP.length * 2;
        }
        byte[] data = new byte[dataLength];
        int index = 0;
        for (byte[] segment : segments) {
            int segmentedDataSrcPos = SEGMENTED_DATA_WRAP.length;
            int segmentedDataLength = segment.length - SEGMENTED_DATA_WRAP.length * 2;
            System.arraycopy(segment, segmentedDataSrcPos, data, index, segmentedDataLength);
            index += segmentedDataLength;
        }
        segments.clear();
        return data;
    }

    private static boolean isSegmentedData(byte[] data) {
        return isWrapWith(data, SEGMENTED_DATA_WRAP);
    }

    private static boolean isLastSegmentedData(byte[] data) {
        return isWrapWith(data, SEGMENTED_LAST_DATA_WRAP);
    }

    /**
     * Matches only if data is at least twice the wrapper's length and both its first and last
     * wrap.length bytes equal wrap. Example: with a two-byte wrapper, a 3-byte array is rejected,
     * and a 4-byte array that is just two wrappers matches with no payload.
     */
    private static boolean isWrapWith(byte[] data, byte[] wrap) {
        boolean matched = false;
        if (data != null && data.length >= wrap.length * 2) {
            for (int i = 0; i < wrap.length; i++) {
                if (data[i] != wrap[i] || data[data.length - wrap.length + i] != wrap[i]) {
                    return matched;
                }
            }
            matched = true;
        }
        return matched;
    }
}
