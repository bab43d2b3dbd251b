/*
 * Binder interface for a single callback, notifyMessage, with a Stub for the receiving side and a
 * Proxy for the calling side. The Proxy writes the interface token, four ints and a string list
 * into a parcel and makes a blocking transact call. The Stub reads them back in the same order,
 * calls the implementation, then writes the list back so the Proxy copies it into the caller's
 * list. Both sides must keep the field order and the descriptor identical, or the data is misread.
 */
package xbh.platform.middleware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IXBHMessageListener extends IInterface {
    abstract class Stub extends Binder implements IXBHMessageListener {

        /**
         * Sent as the interface token and checked by enforceInterface, so both processes must use
         * this exact string.
         */
        private static final String DESCRIPTOR = "xbh.platform.middleware.IXBHMessageListener";

        static final int TRANSACTION_notifyMessage = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface return it
            // directly to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it is local, and otherwise a
         * Proxy that marshals each call across processes.
         */
        public static IXBHMessageListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IXBHMessageListener) {
                return (IXBHMessageListener) iin;
            }
            return new IXBHMessageListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard query for the interface descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_notifyMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    int status = data.readInt();
                    int messageId = data.readInt();
                    int arg0 = data.readInt();
                    int arg1 = data.readInt();
                    List<String> arg2 = data.createStringArrayList();
                    this.notifyMessage(status, messageId, arg0, arg1, arg2);
                    // Written before the list so that the Proxy's readException runs before it
                    // reads the returned list.
                    reply.writeNoException();
                    reply.writeStringList(arg2);
                    return true;
                }
            }
            // Codes not handled here fall back to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IXBHMessageListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void notifyMessage(int status, int messageId, int arg0, int arg1, List<String> arg2) throws RemoteException {
                // Parcels come from a pool and are returned in the finally block even when
                // transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    _data.writeInt(messageId);
                    _data.writeInt(arg0);
                    _data.writeInt(arg1);
                    _data.writeStringList(arg2);
                    // Flags of 0 make this a two-way call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_notifyMessage, _data, _reply, 0);
                    _reply.readException();
                    // Overwrites the caller's list with the contents the implementation left in
                    // it, making arg2 an in-out parameter.
                    _reply.readStringList(arg2);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implemented by Stub subclasses on the receiving side and forwarded across processes by the
     * Proxy on the calling side.
     */
    void notifyMessage(int status, int messageId, int arg0, int arg1, List<String> arg2) throws RemoteException;
}
