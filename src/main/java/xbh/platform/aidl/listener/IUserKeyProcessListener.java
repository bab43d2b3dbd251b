/*
 * Carries user key callbacks across Binder as one-way calls. Stub.asInterface returns the local
 * object for a binder in this process and a Proxy for a remote one. Each Proxy method writes the
 * interface token and its int and string arguments, then sends them under its code without
 * waiting. Stub.onTransact checks the token, reads the values back in the same order and calls the
 * matching abstract method.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 名字：UserKeyProcessListener
 * 功能：用户自定义Key的监听
*/
public interface IUserKeyProcessListener extends IInterface {

    abstract class Stub extends Binder implements IUserKeyProcessListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IUserKeyProcessListener";
        /**
         * Codes 1 and 2, counted from IBinder.FIRST_CALL_TRANSACTION; both ends must agree on
         * them.
         */
        static final int TRANSACTION_onKeyEventCallBack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onKeyAppActionCallBack = IBinder.FIRST_CALL_TRANSACTION + 1;
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IUserKeyProcessListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IUserKeyProcessListener) {
                return (IUserKeyProcessListener) iin;
            }
            return new IUserKeyProcessListener.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case TRANSACTION_onKeyEventCallBack:
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    // readString returns null when the sender wrote null, so keyEvent may arrive
                    // as null.
                    String _arg1 = data.readString();
                    this.onKeyEventCallBack(_arg0, _arg1);
                    return true;

                case TRANSACTION_onKeyAppActionCallBack:
                    data.enforceInterface(descriptor);
                    // Named apart from _arg0 because the int _arg0 from the first case is still in
                    // scope here.
                    String _arg0_str = data.readString();
                    this.onKeyAppActionCallBack(_arg0_str);
                    return true;

                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IUserKeyProcessListener {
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
             * Writes keycode before keyEvent, which is the order onTransact reads them; the call
             * is one-way and returns without a reply.
             */
            public void onKeyEventCallBack(int keycode, String keyEvent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keycode);
                    _data.writeString(keyEvent);
                    mRemote.transact(TRANSACTION_onKeyEventCallBack, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void onKeyAppActionCallBack(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // One-way with a null reply, so a failure inside the receiver's
                    // onKeyAppActionCallBack is not reported to this caller.
                    mRemote.transact(TRANSACTION_onKeyAppActionCallBack, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    void onKeyEventCallBack(int keycode, String keyEvent) throws RemoteException;
    void onKeyAppActionCallBack(String packageName) throws RemoteException;
}
