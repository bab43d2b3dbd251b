/*
 * Carries source-manager callbacks across Binder as one-way calls. A caller gets an
 * ISourceManagerListener from Stub.asInterface, which returns the local object when the binder
 * lives in this process and otherwise wraps it in Proxy. Each Proxy method writes the interface
 * token and its arguments into a pooled Parcel, then sends it with FLAG_ONEWAY under its own
 * transaction code, so the caller does not wait. On the receiving side, Stub.onTransact matches
 * the code, checks the token, reads the arguments in the same order and calls the abstract method
 * that a subclass implements. The codes, the descriptor and the argument order must stay identical
 * on both ends, or calls reach the wrong method or read the wrong values.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 名字：SourceManagerListener
 * 功能：信号源管理的监听类
*/
public interface ISourceManagerListener extends IInterface {

    /**
     * Receiving end: a subclass implements the seven callbacks, and each incoming transaction goes
     * through onTransact, which decodes it and calls the matching method on this object.
     */
    abstract class Stub extends Binder implements ISourceManagerListener {
        /**
         * The token is written first into every outgoing Parcel and checked first on arrival, so
         * it must equal the string the sending side uses or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.ISourceManagerListener";
        /**
         * Codes count up from IBinder.FIRST_CALL_TRANSACTION, which is 1, so plug-in is 1 and
         * OnAvailableInputsChanged is 7. Renumbering or inserting a code here without matching the
         * sender shifts every later callback onto the wrong method.
         */
        static final int TRANSACTION_OnSourcePlugIn = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_OnSourcePlugOut = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_OnBeforeSourceSwitch = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_OnSourceSelectComplete = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_OnSourceSignalChanged = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_OnSourceNameChanged = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_OnAvailableInputsChanged = IBinder.FIRST_CALL_TRANSACTION + 6;

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface find it, so
         * callers of asInterface in the same process get it back directly.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder belongs to this
         * process, and otherwise a new Proxy that marshals each call.
         */
        public static ISourceManagerListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISourceManagerListener) {
                return (ISourceManagerListener) iin;
            }
            return new ISourceManagerListener.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns true once a known code is handled; because the callbacks are one-way, nothing is
         * written to reply except for the descriptor query.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case TRANSACTION_OnSourcePlugIn:
                    // Throws SecurityException before any argument is read if the token in the
                    // Parcel does not match DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    // All cases share one switch scope, so the later cases reuse this int _arg0 by
                    // assignment; this case has to stay textually first for them to compile.
                    int _arg0 = data.readInt();
                    this.OnSourcePlugIn(_arg0);
                    return true;

                case TRANSACTION_OnSourcePlugOut:
                    data.enforceInterface(descriptor);
                    _arg0 = data.readInt();
                    this.OnSourcePlugOut(_arg0);
                    return true;

                case TRANSACTION_OnBeforeSourceSwitch:
                    data.enforceInterface(descriptor);
                    _arg0 = data.readInt();
                    this.OnBeforeSourceSwitch(_arg0);
                    return true;

                case TRANSACTION_OnSourceSelectComplete:
                    data.enforceInterface(descriptor);
                    _arg0 = data.readInt();
                    this.OnSourceSelectComplete(_arg0);
                    return true;

                case TRANSACTION_OnSourceSignalChanged:
                    data.enforceInterface(descriptor);
                    _arg0 = data.readInt();
                    this.OnSourceSignalChanged(_arg0);
                    return true;

                case TRANSACTION_OnSourceNameChanged:
                    data.enforceInterface(descriptor);
                    _arg0 = data.readInt();
                    this.OnSourceNameChanged(_arg0);
                    return true;

                case TRANSACTION_OnAvailableInputsChanged:
                    data.enforceInterface(descriptor);
                    _arg0 = data.readInt();
                    // Booleans travel as ints, and any non-zero value reads as true, so the
                    // sender's 1 gives true and 0 gives false; srcId must be read before the flag,
                    // as Proxy writes them.
                    boolean _arg1 = 0 != data.readInt();
                    this.OnAvailableInputsChanged(_arg0, _arg1);
                    return true;

                // Answers the framework's descriptor query, so a remote side can check which
                // interface this binder serves.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
            }
            // Codes not listed above fall through to Binder's default handling and never reach a
            // callback.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Sending end, used when the listener lives in another process; it keeps only the remote
         * binder and holds no per-call state.
         */
        private static class Proxy implements ISourceManagerListener {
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
             * Each send obtains a pooled Parcel, writes the token and then the arguments, and
             * transacts with FLAG_ONEWAY and a null reply. The caller therefore neither waits for
             * nor learns the outcome of the callback.
             */
            public void OnSourcePlugIn(int srcId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcId);
                    mRemote.transact(TRANSACTION_OnSourcePlugIn, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws; the Parcel must not be touched after this.
                    _data.recycle();
                }
            }

            public void OnSourcePlugOut(int srcId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcId);
                    mRemote.transact(TRANSACTION_OnSourcePlugOut, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void OnBeforeSourceSwitch(int srcId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcId);
                    mRemote.transact(TRANSACTION_OnBeforeSourceSwitch, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void OnSourceSelectComplete(int srcId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcId);
                    mRemote.transact(TRANSACTION_OnSourceSelectComplete, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void OnSourceSignalChanged(int originValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(originValue);
                    mRemote.transact(TRANSACTION_OnSourceSignalChanged, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void OnSourceNameChanged(int srcId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcId);
                    mRemote.transact(TRANSACTION_OnSourceNameChanged, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            public void OnAvailableInputsChanged(int srcId, boolean inputAvailable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcId);
                    // Written as 1 or 0 to match the non-zero test in onTransact.
                    _data.writeInt(inputAvailable ? 1 : 0);
                    mRemote.transact(TRANSACTION_OnAvailableInputsChanged, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    void OnSourcePlugIn(int srcId) throws RemoteException;

    void OnSourcePlugOut(int srcId) throws RemoteException;

    void OnBeforeSourceSwitch(int srcId) throws RemoteException;

    void OnSourceSelectComplete(int srcId) throws RemoteException;

    void OnSourceSignalChanged(int originValue) throws RemoteException;

    void OnSourceNameChanged(int srcId) throws RemoteException;
    /**
     * This is the only callback with two arguments, and both sides must keep them in this order.
     */
    void OnAvailableInputsChanged(int srcId, boolean inputAvailable) throws RemoteException;
}
