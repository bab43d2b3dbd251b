package tv.ralsatix.player;

import android.net.Uri;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.util.DataSource;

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
        ShadowMediaPlayer.setMediaInfoProvider(CallsRunner::decode);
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

    /**
     * Stands for the device's media decoder, which Robolectric's MediaPlayer lacks: a local audio
     * file that Java can read (WAV, AU, AIFF) plays for its real length; other sources fail.
     */
    private static MediaInfo decode(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            File file = new File(Uri.parse((String) field.get(source)).getPath());
            AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
            return new MediaInfo((int) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate()), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
