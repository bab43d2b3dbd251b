package tv.ralsatix.player;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The README's start command: starts the program (MainActivity) and sends each call of the file
 * that -Dcalls names through the Cordova bridge, printing every result that comes back.
 * Lines: "Service action [json args]", "setprop key value", "# comment".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplaySurface.class)
public class CallsRunner {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split("\\s+", 3);
            if (words[0].equals("setprop")) {
                ShadowSystemProperties.override(words[1], words.length > 2 ? words[2] : "");
                continue;
            }
            System.out.println("> " + line);
            for (String result : host.call(words[0], words[1], words.length > 2 ? words[2] : "[]")) {
                System.out.println("  " + result);
            }
            for (String result : host.poll()) {
                System.out.println("  " + result);
            }
        }
        for (String result : host.waitFor(3000)) {
            System.out.println("  later: " + result);
        }
    }
}
