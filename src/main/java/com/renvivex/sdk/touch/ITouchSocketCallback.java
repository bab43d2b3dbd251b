/*
 * Binder callback through which the touch service pushes raw touch data to a client: a coordinate
 * string, a point count and an action type. A client subclasses Stub and hands it to the service,
 * as SDKTouch does. The service reaches it through asInterface, which returns a Proxy when the
 * client is in another process.
 */
package com.renvivex.sdk.touch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 触摸点位信息回调
 */
public interface ITouchSocketCallback extends IInterface {

    /**
     * 获取触摸原始数据
     *
     * @param touchCoordinateX   触摸点坐标
     * @param touchPointCount    触摸点数
     * @param touchActionType    触摸动作
     * @throws RemoteException
     */
    void onGetTouchData(String touchCoordinateX, int touchPointCount, int touchActionType) throws RemoteException;

    public static abstract class Stub extends Binder implements ITouchSocketCallback {

        private static final String DESCRIPTOR = "com.renvivex.sdk.touch.ITouchSocketCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself. This lets asInterface skip the Proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when one of this type is attached, and
         * otherwise a Proxy.
         */
        public static ITouchSocketCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof ITouchSocketCallback)) {
                return (ITouchSocketCallback) localInterface;
            }

            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it returns itself.
            return this;
        }

        private static class Proxy implements ITouchSocketCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onGetTouchData(String touchCoordinateX, int touchPointCount, int touchActionType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Write order is token, coordinate string, point count, action type, and
                    // onTransact must read in exactly this order.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(touchCoordinateX);
                    _data.writeInt(touchPointCount);
                    _data.writeInt(touchActionType);
                    // Flag 0 makes the call synchronous: the sender blocks until the client's
                    // onGetTouchData returns or throws.
                    mRemote.transact(Stub.TRANSACTION_onGetTouchData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only call code this interface defines.
         */
        static final int TRANSACTION_onGetTouchData = IBinder.FIRST_CALL_TRANSACTION;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onGetTouchData:
                    // Rejects parcels whose token is not this descriptor, then reads the fields in
                    // the Proxy's write order.
                    data.enforceInterface(DESCRIPTOR);
                    String touchCoordinateX = data.readString();
                    int touchPointCount = data.readInt();
                    int touchActionType = data.readInt();
                    onGetTouchData(touchCoordinateX, touchPointCount, touchActionType);
                    reply.writeNoException();
                    return true;
            }

            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
