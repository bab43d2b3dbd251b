/*
 * Defines the Binder IPC contract that registers and removes a sensor callback under a string tag.
 * On the client side, asInterface hands out a Proxy that writes each call into a Parcel and sends
 * it with transact. On the service side, Stub.onTransact reads the Parcel back and calls the
 * concrete registerCallBack or unRegisterCallBack. Both sides must agree on the transaction codes
 * and on the write/read order: interface token, then tag, then the callback binder.
 */
package com.renvivex.sdk.sensor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISensorSocketService extends IInterface {

    void registerCallBack(String tag, ISensorSocketCallback callBack) throws RemoteException;

    void unRegisterCallBack(String tag) throws RemoteException;

    public static abstract class Stub extends Binder implements ISensorSocketService {

        private static final String DESCRIPTOR = "com.renvivex.sdk.sensor.ISensorSocketService";

        public Stub() {
        }

        /**
         * Returns null for a null binder. If queryLocalInterface finds an object of this type,
         * that object is used directly. Otherwise the binder is wrapped in a Proxy that forwards
         * every call over IPC.
         */
        public static ISensorSocketService asInterface(IBinder binder) {
            ISensorSocketService sensorSocketService;
            if (binder == null) {
                sensorSocketService = null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                if (iInterface != null && iInterface instanceof ISensorSocketService) {
                    sensorSocketService = (ISensorSocketService) iInterface;
                } else {
                    sensorSocketService = new Proxy(binder);
                }
            }
            return sensorSocketService;
        }

        /**
         * Client-side forwarder; mRemote is the service binder that every call goes through.
         */
        private static class Proxy implements ISensorSocketService {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void registerCallBack(String tag, ISensorSocketCallback callBack) throws RemoteException {
                // Both parcels come from a pool, so they are recycled in finally even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    // A null callback is sent as a null binder, so the service's asInterface call
                    // hands its implementation null.
                    _data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    // Flag 0 makes this a blocking two-way call, and readException rethrows any
                    // exception the service wrote into the reply.
                    this.mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unRegisterCallBack(String tag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    this.mRemote.transact(Stub.TRANSACTION_unRegisterCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * These codes must be identical in Proxy and onTransact: register is the first call code
         * and unregister the one after it.
         */
        static final int TRANSACTION_registerCallBack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unRegisterCallBack = IBinder.FIRST_CALL_TRANSACTION + 1;

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled = true;
            switch (code) {
                // Answers the framework's descriptor query with no other work.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                }
                break;
                case TRANSACTION_registerCallBack: {
                    // enforceInterface checks the token written by writeInterfaceToken. The reads
                    // must then mirror the Proxy's writes: tag first, then the callback binder.
                    data.enforceInterface(DESCRIPTOR);
                    String tag = data.readString();
                    ISensorSocketCallback callBack = ISensorSocketCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallBack(tag, callBack);
                    reply.writeNoException();
                }
                break;
                case TRANSACTION_unRegisterCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    String tag = data.readString();
                    this.unRegisterCallBack(tag);
                    reply.writeNoException();
                }
                break;
                default:
                    // Any other code falls through to Binder's default handling, and its result is
                    // returned as handled.
                    handled = super.onTransact(code, data, reply, flags);
            }
            return handled;
        }
    }
}
