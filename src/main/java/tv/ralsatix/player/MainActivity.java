package tv.ralsatix.player;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/** The app's start: the Cordova host, which loads the plugins that res/xml/config.xml declares. */
public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
