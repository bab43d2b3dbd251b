/*
 * Installs InterceptingClient on Cordova's system WebView at plugin start-up, set to drop
 * Content-Security-Policy and X-Frame-Options from proxied responses.
 */
package tv.ralsatix.cordova.plugin.webviewinterceptor;

import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

public class WebViewInterceptor extends CordovaPlugin {
    private static final String TAG = "WebViewInterceptor";
    /**
     * Kept in lower case because InterceptingClient lower-cases header names before the lookup.
     */
    private static final Set<String> HEADERS_TO_STRIP = new HashSet<>(Arrays.asList(
            "content-security-policy",
            "x-frame-options"
    ));

    @Override
    public void pluginInitialize() {
        Log.d(TAG, "Initializing plugin...");
        // Both casts assume the stock system WebView engine; any other engine makes them throw
        // ClassCastException during initialization.
        SystemWebView systemWebView = (SystemWebView) webView.getView();

        SystemWebViewEngine engine = (SystemWebViewEngine) webView.getEngine();
        InterceptingClient client = new InterceptingClient(engine, HEADERS_TO_STRIP);

        systemWebView.setWebViewClient(client);
        Log.i(TAG, "WebViewInterceptor initialized");
    }
}
