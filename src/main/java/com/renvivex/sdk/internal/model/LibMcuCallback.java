/*
 * Defines a Binder callback that carries one string response between processes. Stub is the
 * receiving side: its constructor attaches it as the local interface, and onTransact unpacks
 * transaction 1 and calls onCall. Proxy is the calling side: it writes the interface token and the
 * string into a parcel and sends it through the remote binder. asInterface picks between the two
 * depending on whether the binder lives in the same process.
 */
package com.renvivex.sdk.internal.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LibMcuCallback extends IInterface {
    void onCall(String response) throws RemoteException;

    public abstract class Stub extends Binder implements LibMcuCallback {
        private static final String DESCRIPTOR = "com.renvivex.sdk.internal.model.LibMcuCallback";
        /**
         * Both Proxy and Stub use this code, so the two sides must agree on it for onCall to be
         * dispatched.
         */
        static final int TRANSACTION_onCall = 1;

        private static class Proxy implements LibMcuCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onCall(String response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first because onTransact calls enforceInterface
                    // before it reads the string.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(response);
                    // Flags 0 make this a blocking call that waits for the reply; readException
                    // then rethrows any exception the receiving side wrote into it.
                    this.mRemote.transact(Stub.TRANSACTION_onCall, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static LibMcuCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this returns the Stub attached in the constructor, so calls skip
            // parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof LibMcuCallback)) {
                return new Proxy(obj);
            }
            return (LibMcuCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onCall) {
                data.enforceInterface(DESCRIPTOR);
                onCall(data.readString());
                reply.writeNoException();
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }
}
