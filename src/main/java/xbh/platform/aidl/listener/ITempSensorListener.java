/*
 * Carries a single temperature callback across Binder as a one-way call. Stub.asInterface returns
 * the local object for a binder in this process or wraps a remote one in Proxy.
 * Proxy.onTempChanged writes the interface token and the int value and sends them without waiting.
 * Stub.onTransact checks the token, reads the int and calls onTempChanged on the subclass.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 名字：TempSensorListener
 * 功能：温度传感器监听的类
*/
public interface ITempSensorListener extends IInterface {

    abstract class Stub extends Binder implements ITempSensorListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.ITempSensorListener";
        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION, which is 1, and the sender must use the same
         * code.
         */
        static final int TRANSACTION_onTempChanged = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ITempSensorListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ITempSensorListener) {
                return (ITempSensorListener) iin;
            }
            return new ITempSensorListener.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case TRANSACTION_onTempChanged:
                    // A mismatched token makes enforceInterface throw before the value is read, so
                    // onTempChanged is not called.
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    this.onTempChanged(_arg0);
                    return true;

                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ITempSensorListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Returns without waiting for the receiver to run onTempChanged, because the
             * transaction is one-way with a null reply.
             */
            public void onTempChanged(int temp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(temp);
                    mRemote.transact(TRANSACTION_onTempChanged, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled Parcel goes back even if transact throws.
                    _data.recycle();
                }
            }
        }
    }

    void onTempChanged(int temp) throws RemoteException;
}
