/*
 * Checks that both plugin services turn a dynaScanInstallApk call into the same DSAN packet, sent
 * over UDP to port 1257 on the loopback address where the test listens. It also checks that bad
 * calls come back as error results. expectedPacket builds the bytes the listener must receive for
 * a given file name.
 */
package tv.ralsatix.cordova.plugin.udp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.ralsatix.player.Host;

/** UdpPlugin and DynascanPlugin: the DSAN packet that asks the local installer service to install. */
@RunWith(RobolectricTestRunner.class)
public class InstallerPluginsTest {
    private DatagramSocket listener;
    private Host host;

    @Before
    public void setUp() throws Exception {
        // The socket is bound before the host starts. The 5 s timeout makes a missing packet fail
        // the test instead of hanging it.
        listener = new DatagramSocket(1257, InetAddress.getByName("127.0.0.1"));
        listener.setSoTimeout(5000);
        host = new Host();
    }

    @After
    public void tearDown() {
        listener.close();
    }

    private byte[] receive() throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[512], 512);
        listener.receive(packet);
        // Trims the 512-byte buffer down to the bytes actually received.
        return Arrays.copyOf(packet.getData(), packet.getLength());
    }

    private static byte[] expectedPacket(String name) {
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        // Both length bytes count UTF-8 bytes, not characters. For "update.apk" they are 17 and
        // 10, giving a 23-byte packet.
        byte[] head = {'D', 'S', 'A', 'N', (byte) (bytes.length + 7), 0, 1, 1, 0, 0, 8, 0, (byte) bytes.length};
        byte[] packet = Arrays.copyOf(head, head.length + bytes.length);
        System.arraycopy(bytes, 0, packet, head.length, bytes.length);
        return packet;
    }

    @Test
    public void bothPluginsSendTheInstallPacket() throws Exception {
        for (String service : new String[] {"UdpPlugin", "DynascanPlugin"}) {
            List<String> results = host.call(service, "dynaScanInstallApk", "[\"update.apk\"]");
            assertTrue(results.toString(), results.get(0).startsWith("S01 " + service));
            assertArrayEquals(expectedPacket("update.apk"), receive());
        }
    }

    @Test
    public void longAndNonAsciiNamesAreSentWhole() throws Exception {
        // The ü takes two UTF-8 bytes, so the name's byte count is larger than its character
        // count.
        String name = "a-rather-long-release-file-name-for-the-player-update-ü-2026.apk";
        for (String service : new String[] {"UdpPlugin", "DynascanPlugin"}) {
            host.call(service, "dynaScanInstallApk", "[\"" + name + "\"]");
            assertArrayEquals(expectedPacket(name), receive());
        }
    }

    @Test
    public void errorsReachTheCaller() throws Exception {
        for (String service : new String[] {"UdpPlugin", "DynascanPlugin"}) {
            // An action other than dynaScanInstallApk is refused as invalid.
            assertTrue(host.call(service, "install", "[\"a.apk\"]").get(0).endsWith(" sInvalid action"));
            // A missing name argument makes the call fail with F09.
            assertTrue(host.call(service, "dynaScanInstallApk", "[]").get(0).startsWith("F09 "));
        }
        char[] tooLong = new char[249];
        Arrays.fill(tooLong, 'x');
        List<String> results = host.call("UdpPlugin", "dynaScanInstallApk", "[\"" + new String(tooLong) + "\"]");
        // 249 single-byte characters are refused, and the message gives the byte count.
        assertTrue(results.get(0), results.get(0).endsWith("sFilename too long: 249 bytes"));
    }
}
