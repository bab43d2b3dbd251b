/*
 * Exposes one Cordova action that asks a local service to install an APK by sending a single UDP
 * datagram to the loopback address. execute checks the action name and reads the file name from
 * the first argument. installAPK then builds the binary command and sends it from a new thread, so
 * the calling thread does not wait on the socket. The JavaScript side gets success as soon as that
 * thread starts, and send failures are only logged.
 */
package tv.ralsatix.cordova.plugin.dynascan;

import android.app.Activity;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cordova plugin that asks the local Dynascan service to install an APK.
 *
 */
public class DynascanPlugin extends CordovaPlugin {

    /**
     * Constant for silent update
     */
    public static final String DO_DYNASCAN_INSTALL_APK = "dynaScanInstallApk";

    /**
     * Returns true only for the install action when no exception is thrown. An unknown action, or
     * a missing first argument (args.getString(0) throws), reports an error through the callback
     * and returns false.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Boolean rc = false;

        final Activity activity = this.cordova.getActivity();
        activity.getApplicationContext();

        try {
                if (DO_DYNASCAN_INSTALL_APK.equals(action)) {
                    String filename = args.getString(0);
                    System.out.println("Do update: " + filename);
                    installAPK(filename);
                    callbackContext.success();
                    rc = true;
                } else {
                    callbackContext.error("Invalid action");
                }
            }
        catch(Exception e) {
            System.err.println("Exception: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
        return rc;
    }

    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * Renders each byte as two uppercase hex digits, high nibble first, and is used here to log
     * the command. Masking with 0xFF maps a negative byte into 0..255 so both lookups stay inside
     * the table. For example, byte -1 gives v 255, 255>>>4 = 15 and 255 & 0x0F = 15, which
     * produces "FF".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length*2];
        for(int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j*2] = HEX_ARRAY[v >>> 4];
            hexChars[j*2+1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    private void installAPK(String filename) {
        Thread main_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // getBytes uses the platform default charset, so file_length counts encoded bytes
                // rather than characters.
                byte[] name = filename.getBytes();
                int file_length = name.length;
                // The buffer is at least 64 bytes long, but only the first file_length + 13 bytes
                // are sent. For "a.apk" (5 bytes) the buffer is 64 bytes, byte 4 is 12, byte 12 is
                // 5 and the datagram is 18 bytes.
                byte[] command = new byte[Math.max(64, file_length + 13)];

                final int UDP_PORT = 1257;

                // Header: "DSAN" magic, length, command bytes, then filename length
                command[0] = (byte)'D';
                command[1] = (byte)'S';
                command[2] = (byte)'A';
                command[3] = (byte)'N';
                // The (byte) casts here and at byte 12 keep only the low 8 bits of the length
                // values.
                command[4] = (byte)(file_length + 7);
                command[5] = 0;
                command[6] = 1;
                command[7] = 1;
                command[8] = 0;
                command[9] = 0;
                command[10] = 8;
                command[11] = 0;
                command[12] = (byte)file_length;

                System.arraycopy(name, 0, command, 13, file_length);
                Log.d("tv.ralsatix.player.dynascan", "send command " + command.length);
                Log.d("tv.ralsatix.player.dynascan", "send command " + bytesToHex(command));

            try {
                DatagramSocket UDPSocket = new DatagramSocket();
                InetAddress ipAddr = InetAddress.getByName("127.0.0.1");

                // The length argument limits the datagram to header plus name, so the zero padding
                // that fills a short command to 64 bytes is not transmitted.
                DatagramPacket dpSend = new DatagramPacket(command, file_length+13, ipAddr, UDP_PORT);

                Log.d("tv.ralsatix.player.dynascan", "going to send");
                UDPSocket.send(dpSend);
                Log.d("tv.ralsatix.player.dynascan", "send completed");
                UDPSocket.close();
                Log.d("tv.ralsatix.player.dynascan", "close completed");
            }
            catch (Throwable t) {
                // Errors stop here and never reach the JavaScript callback, which has already been
                // told the call succeeded.
                Log.d("tv.ralsatix.player.dynascan", "Run error :" + t.getMessage());
                }
           }
        });

        System.out.println("dynascan: thread created ");
        main_thread.setPriority(Thread.MAX_PRIORITY);
        System.out.println("dynascan: thread created2 ");
        main_thread.start();
        System.out.println("dynascan: thread started ");
    }
}
