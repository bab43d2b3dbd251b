/*
 * Replaces Cordova's WebView client so that non-main-frame HTML GET requests over http or https
 * are fetched again with HttpURLConnection. The response goes back to the WebView without the
 * configured headers. shouldInterceptRequest asks shouldHandle whether a request qualifies.
 * proxyRequest then copies the request headers, performs the fetch, takes MIME type and charset
 * from Content-Type, filters the response headers and wraps the body stream in a
 * WebResourceResponse. Requests that do not qualify, and any proxy attempt that throws, fall back
 * to Cordova's own handling.
 */
package tv.ralsatix.cordova.plugin.webviewinterceptor;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

class InterceptingClient extends SystemWebViewClient {
    private static final String TAG = "WebViewInterceptor/InterceptingClient";
    /**
     * Matched against lower-cased response header names, so entries must be lower case.
     */
    private final Set<String> headersToStrip;

    InterceptingClient(SystemWebViewEngine parentEngine, Set<String> headersToStrip) {
        super(parentEngine);
        Log.d(TAG, "InterceptingClient created");
        this.headersToStrip = headersToStrip;
        Log.i(TAG, "Headers to strip: " + headersToStrip.toString());
    }

    /**
     * Returning super's result keeps Cordova's handling for every request that is not proxied,
     * including ones whose proxy attempt threw.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (!shouldHandle(request)) {
            return super.shouldInterceptRequest(view, request);
        }

        try {
            return proxyRequest(request);
        } catch (Exception e) {
            Log.w(TAG, "Intercept failed. Falling back to super" + e.getMessage());
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Decides whether a request is proxied: only non-main-frame http/https GET requests
     * whose Accept header includes text/html.
     */
    private boolean shouldHandle(WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            return false;
        }

        // Skip main-frame requests
        if (request.isForMainFrame()) {
            return false;
        }

        // Only intercept GET requests
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            return false;
        }

        // Only intercept http/https schemes
        String scheme = request.getUrl().getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }

        Map<String, String> headers = request.getRequestHeaders();
        if (headers == null) {
            return false;
        }

        // Only intercept requests that accept HTML
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if ("Accept".equalsIgnoreCase(entry.getKey())) {
                String accept = entry.getValue().toLowerCase();
                return accept.contains("text/html");
            }
        }

        return false;
    }

    private WebResourceResponse proxyRequest(WebResourceRequest request) throws Exception {
        URL url = new URL(request.getUrl().toString());
        // The cast holds because shouldHandle admits only http and https URLs.
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        // Allows 10 s to connect and 15 s per read. Exceeding either throws, which sends the
        // request back to super.
        conn.setConnectTimeout(10_000);
        conn.setReadTimeout(15_000);
        conn.setInstanceFollowRedirects(true);

        // Copy request headers (except "Accept-Encoding")
        if (request.getRequestHeaders() != null) {
            for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                // Left for HttpURLConnection to set itself, so it can decode the body it returns;
                // a copied value could yield compressed bytes passed on undecoded.
                if ("Accept-Encoding".equalsIgnoreCase(entry.getKey())) {
                    continue;
                }
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        // This call sends the request. Since redirects are followed, status and headers come from
        // the final response.
        int status = conn.getResponseCode();
        String reasonPhrase = conn.getResponseMessage();
        if (reasonPhrase == null || reasonPhrase.isEmpty()) {
            // WebResourceResponse rejects an empty reason phrase, so one is supplied: "OK" for 2xx
            // and 3xx, "Error" otherwise.
            reasonPhrase = (status >= 200 && status < 400) ? "OK" : "Error";
        }

        // Determine MIME type and encoding; default to "text/html"
        String contentType = conn.getContentType();
        String mimeType = "text/html";
        String encoding = "UTF-8";
        if (contentType != null) {
            // Example: "text/html; charset=ISO-8859-1" gives mimeType "text/html" and encoding
            // "ISO-8859-1". Without a charset parameter UTF-8 is kept, and if several appear, the
            // last one wins.
            String[] parts = contentType.split(";");
            mimeType = parts[0].trim();
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i].trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    encoding = part.substring("charset=".length()).trim();
                }
            }
        }

        // Build response headers, skipping those in headersToStrip
        Map<String, String> responseHeaders = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
            String key = entry.getKey();
            // HttpURLConnection lists the status line under a null key, which is not a header.
            if (key == null) {
                continue;
            }
            String lower = key.toLowerCase();
            if (headersToStrip.contains(lower)) {
                continue;
            }
            // Combine multiple values into a single comma-separated string
            responseHeaders.put(key, String.join(", ", entry.getValue()));
        }

        // For 4xx and 5xx, getInputStream throws, so the error body is passed on instead.
        InputStream responseStream = (status >= 400) ? conn.getErrorStream() : conn.getInputStream();

        Log.d(TAG, "Request proxied. URL: " + request.getUrl());

        return new WebResourceResponse(
                mimeType,
                encoding,
                status,
                reasonPhrase,
                responseHeaders,
                responseStream
        );
    }
}
