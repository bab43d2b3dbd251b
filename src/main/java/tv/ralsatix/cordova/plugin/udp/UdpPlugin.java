/*
 * Exposes one Cordova action that takes a filename from JavaScript and sends it in a single UDP
 * datagram to port 1257 on the loopback address. execute checks the action and passes the name to
 * installAPK. installAPK checks the name's length at once, then builds and sends the packet on a
 * new thread, so the JavaScript callback succeeds before the datagram is sent.
 */
package tv.ralsatix.cordova.plugin.udp;

import android.app.Activity;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class UdpPlugin extends CordovaPlugin {

    public static final String	DO_DYNASCAN_INSTALL_APK	= "dynaScanInstallApk";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        final Activity activity = cordova.getActivity();
        activity.getApplicationContext();

        boolean result = false;
        try {

            // Any other action reports an error and returns false; only this action returns true.
            if (DO_DYNASCAN_INSTALL_APK.equals(action)) {

                // חילוץ שם הקובץ
                final String filename = args.getString(0);
                System.out.println("Do update: " + filename);

                // קריאה לפונקציה הראשית
                installAPK(filename);

                // סימון שקא"ל טופל
                callbackContext.success();
                result = true;

            } else {
                callbackContext.error("Invalid action");
            }

        } catch (Exception e) {
            System.err.println("Exception: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }

        return result;
    }

    private void installAPK(final String filename) {

        final byte[] name_bytes = filename.getBytes();
        // The size byte at offset 4 holds the name length plus 7 and must fit in one unsigned
        // byte, so a 248-byte name passes and a 249-byte name throws.
        if (name_bytes.length + 7 > 0xFF) {
            throw new IllegalArgumentException("Filename too long: " + name_bytes.length + " bytes");
        }

        Thread main_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final int file_length = name_bytes.length;
                // Only the 13-byte header plus the name is sent, even if the buffer is larger; for
                // example, a 10-byte name gives size byte 17 and a 23-byte datagram.
                byte[] command = new byte[Math.max(64, file_length + 13)];
                int UDP_PORT = 1257;

                command[0] = 'D'; // header
                command[1] = 'S'; // header
                command[2] = 'A';
                command[3] = 'N';
                command[4] = (byte) (file_length + 7); // size
                command[5] = 0;
                command[6] = 1;
                command[7] = 1;
                command[8] = 0;
                command[9] = 0;
                command[10] = 8;
                command[11] = 0;
                command[12] = (byte) file_length;

                System.arraycopy(name_bytes, 0, command, 13 , file_length); // set file_name

                try {
                    DatagramSocket UDPSocket = new DatagramSocket();
                    InetAddress ipAddr = InetAddress.getByName("127.0.0.1");
                    DatagramPacket dpSend = new DatagramPacket(command, file_length + 13, ipAddr, UDP_PORT);
                    UDPSocket.send(dpSend);

                    Thread.sleep(50);

                    UDPSocket.disconnect();
                    UDPSocket.close();

                } catch (Throwable t) {
                    // Send errors are only logged, because the caller has already been told of
                    // success.
                    Log.d("tv.ralsatix.player.dynascan", "Run error :"+t.getMessage());
                }
            }
        });
        main_thread.setPriority(Thread.MAX_PRIORITY);
        main_thread.start();

    }
}
