/*
 * Tests the InterceptingClient that the host installs on its WebView (id 100), against a local
 * HTTP server that answers every path with a small ISO-8859-1 page carrying framing, cache and
 * cookie headers. Hand-built WebResourceRequests go to shouldInterceptRequest. A subframe GET that
 * accepts HTML is fetched by the client, and the response it returns keeps the status, type, body
 * and ordinary headers, while Content-Security-Policy and X-Frame-Options are gone. Every other
 * request tried, and a fetch that cannot connect, yields null. The server records each request it
 * gets, so tests can also show when no fetch happened.
 */
package tv.ralsatix.cordova.plugin.webviewinterceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.ralsatix.player.Host;

/** WebViewInterceptor: its client fetches framed pages itself and drops the headers that forbid framing. */
@RunWith(RobolectricTestRunner.class)
public class WebViewInterceptorTest {
    /**
     * A document-style Accept value. A GET carrying it that is not for the main frame is the case
     * the client fetches.
     */
    private static final String HTML = "text/html,application/xhtml+xml,*/*;q=0.8";

    /**
     * One line for each request that reaches the server: method, X-Requested-With and
     * Accept-Encoding.
     */
    private final List<String> seen = new ArrayList<>();
    private HttpServer server;
    private String page;
    private WebView webView;
    private InterceptingClient client;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, and page is built from the port assigned.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Requested-With")
                    + " " + exchange.getRequestHeaders().getFirst("Accept-Encoding"));
            byte[] body = "<p>framed</p>".getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=ISO-8859-1");
            // These are the two framing headers the client must drop.
            exchange.getResponseHeaders().add("Content-Security-Policy", "frame-ancestors 'none'");
            exchange.getResponseHeaders().add("X-Frame-Options", "DENY");
            exchange.getResponseHeaders().add("Cache-Control", "no-cache");
            // Two Set-Cookie values, so the test can see how repeated headers are merged.
            exchange.getResponseHeaders().add("Set-Cookie", "a=1");
            exchange.getResponseHeaders().add("Set-Cookie", "b=2");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        page = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
        Host host = new Host();
        webView = host.activity.findViewById(100);
        client = (InterceptingClient) webView.getWebViewClient();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Headers are kept in a TreeMap. Accept is left out when null, while Accept-Encoding and
     * X-Requested-With are always present.
     */
    private static WebResourceRequest request(String url, boolean mainFrame, String method, String accept) {
        Map<String, String> headers = new TreeMap<>();
        if (accept != null) {
            headers.put("Accept", accept);
        }
        headers.put("Accept-Encoding", "gzip, deflate");
        headers.put("X-Requested-With", "tv.ralsatix.player");
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return method;
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return headers;
            }
        };
    }

    @Test
    public void framedPageIsFetchedWithoutFramingHeaders() throws Exception {
        WebResourceResponse response = client.shouldInterceptRequest(webView, request(page, false, "GET", HTML));
        // The server received X-Requested-With but no Accept-Encoding, so the client passed on the
        // first header and not the second.
        assertEquals(List.of("GET tv.ralsatix.player null"), seen);
        assertEquals(200, response.getStatusCode());
        assertEquals("OK", response.getReasonPhrase());
        // The MIME type and charset are split out of the Content-Type header.
        assertEquals("text/html", response.getMimeType());
        assertEquals("ISO-8859-1", response.getEncoding());
        assertEquals("<p>framed</p>", new String(response.getData().readAllBytes(), StandardCharsets.ISO_8859_1));
        // This copy is case-insensitive, so lookups work whatever case the header names have in
        // the response map.
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(response.getResponseHeaders());
        assertEquals("no-cache", headers.get("Cache-Control"));
        // Both Set-Cookie values arrive in one map entry, joined by ", ".
        assertEquals(2, headers.get("Set-Cookie").split(", ").length);
        assertTrue(headers.containsKey("Content-Type"));
        assertTrue(headers.toString(), !headers.containsKey("Content-Security-Policy") && !headers.containsKey("X-Frame-Options"));
    }

    @Test
    public void otherRequestsAndFailedFetchesGoToTheDefaultHandling() throws Exception {
        WebResourceRequest[] others = {
            request(page, true, "GET", HTML),
            request(page, false, "POST", HTML),
            request(page.replace("http:", "ftp:"), false, "GET", HTML),
            request(page, false, "GET", "image/avif,image/webp,*/*"),
            request(page, false, "GET", null),
        };
        for (WebResourceRequest other : others) {
            assertNull(client.shouldInterceptRequest(webView, other));
        }
        // None of these requests reached the server.
        assertEquals(List.of(), seen);

        int closedPort;
        // Opening and then closing a socket on port 0 yields a port with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String unreachable = "http://127.0.0.1:" + closedPort + "/page.html";
        // A connection failure also yields null rather than an exception.
        assertNull(client.shouldInterceptRequest(webView, request(unreachable, false, "GET", HTML)));
    }
}
