/*
 * Carries window callbacks across Binder as one-way calls. Stub.asInterface returns the local
 * object for a binder in this process and a Proxy otherwise. Proxy methods write the interface
 * token and then ints and an optional string list, and send them under one of two codes without
 * waiting. Stub.onTransact checks the token, reads the values in write order and calls the
 * abstract callback, so the order and the codes must stay identical on both ends.
 */
package xbh.platform.aidl.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * 名字：WindowListener
 * 功能：窗口监听类
*/
public interface IWindowListener extends IInterface {

    abstract class Stub extends Binder implements IWindowListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IWindowListener";
        static final int TRANSACTION_onMultiWindowCallBack = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * Codes 1 and 2, counted from IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_onTaskDragAction = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IWindowListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IWindowListener) {
                return (IWindowListener) iin;
            }
            return new IWindowListener.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case TRANSACTION_onMultiWindowCallBack:
                    data.enforceInterface(descriptor);
                    // This int _arg0 is local to this case's use only, since the drag case
                    // declares its own names.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onMultiWindowCallBack(_arg0, _arg1);
                    return true;
                case TRANSACTION_onTaskDragAction:
                    data.enforceInterface(descriptor);
                    // Four values arrive in the order type, taskId, screenIndex, dataList,
                    // matching Proxy.onTaskDragAction; reordering only one side swaps values
                    // without any error.
                    int _type = data.readInt();
                    int _taskId = data.readInt();
                    int _screenIndex = data.readInt();
                    // A list sent as null comes back as null, so dataList may be null in the
                    // callback.
                    List<String> _dataList = data.createStringArrayList();
                    this.onTaskDragAction(_type, _taskId, _screenIndex, _dataList);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWindowListener {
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
             * Type is written before status, the order onTransact reads them, and the call returns
             * without waiting.
             */
            public void onMultiWindowCallBack(int type, int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(status);
                    mRemote.transact(TRANSACTION_onMultiWindowCallBack, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Sends three ints and then the list in one one-way transaction, and the Parcel is
             * recycled in finally even if transact throws.
             */
            public void onTaskDragAction(int type, int taskId, int screenIndex, List<String> dataList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(taskId);
                    _data.writeInt(screenIndex);
                    _data.writeStringList(dataList);
                    mRemote.transact(TRANSACTION_onTaskDragAction, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    void onMultiWindowCallBack(int type, int status) throws RemoteException;
    void onTaskDragAction(int type, int taskId, int screenIndex, List<String> dataList) throws RemoteException;
}
