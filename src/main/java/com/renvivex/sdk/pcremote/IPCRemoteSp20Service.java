/*
 * Binder interface through which a client registers or removes a callback, identified by a string
 * key, with a remote service. Stub runs on the service side: onTransact unpacks each incoming
 * parcel and calls the matching abstract method. Proxy runs on the client side: each method writes
 * the interface token and its arguments into a parcel, sends it with the matching transaction
 * code, and rethrows any exception the service reported. Both sides must write and read arguments
 * in the same order and agree on the descriptor and the codes.
 */
package com.renvivex.sdk.pcremote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCRemoteSp20Service extends IInterface {
    void registerCallBack(String key, IPCRemoteSp20Callback callback) throws RemoteException;

    void unRegisterCallBack(String key) throws RemoteException;

    abstract class Stub extends Binder implements IPCRemoteSp20Service {
        private static final String DESCRIPTOR = "com.renvivex.sdk.pcremote.IPCRemoteSp20Service";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION, so inserting a method shifts every later
         * code and both sides must be rebuilt together.
         */
        static final int TRANSACTION_registerCallBack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unRegisterCallBack = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Returns the service object itself when it lives in this process, which skips parceling,
         * and otherwise wraps the binder in a Proxy; a null binder gives null.
         */
        public static IPCRemoteSp20Service asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IPCRemoteSp20Service)) {
                return new Proxy(obj);
            }
            return (IPCRemoteSp20Service) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_registerCallBack: {
                    // Throws SecurityException for a parcel whose interface token does not match
                    // DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    IPCRemoteSp20Callback callback = IPCRemoteSp20Callback.Stub.asInterface(data.readStrongBinder());
                    registerCallBack(key, callback);
                    reply.writeNoException();
                    return true;

                }
                case TRANSACTION_unRegisterCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    unRegisterCallBack(key);
                    reply.writeNoException();
                    return true;
                }
                // Answers the framework's descriptor query; this case does no token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPCRemoteSp20Service {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void registerCallBack(String key, IPCRemoteSp20Callback callback) throws RemoteException {
                // Parcels come from a pool, and the finally block returns both even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // Flags 0 makes a two-way call, so the caller blocks until the service has
                    // written its reply.
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply, for example one
                    // thrown by its registerCallBack.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unRegisterCallBack(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    mRemote.transact(Stub.TRANSACTION_unRegisterCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }

    }
}
