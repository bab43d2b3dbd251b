/*
 * Delivers system event callbacks across Binder as one-way calls, using the same Stub and Proxy
 * split. Stub.asInterface returns the local object for a binder in this process and a Proxy
 * otherwise. A Proxy call packs the interface token and its arguments into a Parcel and sends it
 * under one of three codes without waiting for a reply. Stub.onTransact checks the token, reads
 * the arguments back in write order and invokes the abstract callback, so codes, descriptor and
 * argument order have to match on both ends.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * 名字：SystemListener
 * 功能：监听系统事件的类
*/
public interface ISystemListener extends IInterface {

    abstract class Stub extends Binder implements ISystemListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.ISystemListener";
        /**
         * Codes start at IBinder.FIRST_CALL_TRANSACTION, which is 1, giving 1, 2 and 3 for the
         * three callbacks in declaration order.
         */
        static final int TRANSACTION_onLocalOtaCheckProgress = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onScreenOffsetStateChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onTouchInductionChanged = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISystemListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISystemListener) {
                return (ISystemListener) iin;
            }
            return new ISystemListener.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case TRANSACTION_onLocalOtaCheckProgress:
                    data.enforceInterface(descriptor);
                    // State, progress and the list are read in the order
                    // Proxy.onLocalOtaCheckProgress writes them; swapping the two ints on one side
                    // would silently exchange their values.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // A list sent as null arrives as null rather than empty, so implementations
                    // must cope with a null fileList.
                    List<String> _arg2 = data.createStringArrayList();
                    this.onLocalOtaCheckProgress(_arg0, _arg1, _arg2);
                    return true;

                case TRANSACTION_onScreenOffsetStateChanged:
                    data.enforceInterface(descriptor);
                    // This _arg0 is the int declared in the first case, which stays in scope here
                    // because the cases share one scope.
                    _arg0 = data.readInt();
                    this.onScreenOffsetStateChanged(_arg0);
                    return true;

                case TRANSACTION_onTouchInductionChanged:
                    data.enforceInterface(descriptor);
                    // A separate name is needed because _arg0 is already an int in this scope; any
                    // non-zero int reads as true.
                    boolean _arg0_bool = 0 != data.readInt();
                    this.onTouchInductionChanged(_arg0_bool);
                    return true;

                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISystemListener {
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

            public void onLocalOtaCheckProgress(int state, int progress, List<String> fileList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeInt(progress);
                    // writeStringList records the size and then each string, and it marks a null
                    // list so that the receiver rebuilds it as null.
                    _data.writeStringList(fileList);
                    mRemote.transact(TRANSACTION_onLocalOtaCheckProgress, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void onScreenOffsetStateChanged(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    mRemote.transact(TRANSACTION_onScreenOffsetStateChanged, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void onTouchInductionChanged(boolean isTouch) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 to match the non-zero test on the receiving side.
                    _data.writeInt(isTouch ? 1 : 0);
                    mRemote.transact(TRANSACTION_onTouchInductionChanged, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    void onLocalOtaCheckProgress(int state, int progress, List<String> fileList) throws RemoteException;
    void onScreenOffsetStateChanged(int state) throws RemoteException;
    void onTouchInductionChanged(boolean isTouch) throws RemoteException;
}
