package web;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stands in for the WebView's renderer (Chromium), which Robolectric's runtime lacks: loadUrl fetches the address over
 * HTTP (the stand-in server's pages; the maker's site at the hosts that "web.hosts" names), then, on the main looper
 * as a WebView does, calls the client's onPageStarted, onReceivedError (the fetch failed) or onReceivedHttpError (an
 * HTTP error), and onPageFinished. The view takes the room offered, draws the page's text on white (headings bold
 * and larger, the lines wrapped, sized by the text zoom) and getContentHeight answers the page's height; scripts,
 * styles and images are not run or drawn. Registered in robolectric.properties.
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {
    @RealObject private WebView web;
    /** The page's blocks of text; a block starting with '#' is a heading. */
    public List<String> blocks = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        String body = null;
        String failure;
        int code = 0;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(hosted(url)).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            code = c.getResponseCode();
            failure = code >= 400 ? "HTTP " + code : null;
            if (failure == null) try (InputStream in = c.getInputStream()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        } catch (IOException | RuntimeException e) {
            failure = e.toString();
        }
        String html = body, error = failure;
        int status = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            blocks = html != null ? blocks(html) : List.of("#Webpage not available", url, error);
            web.setWillNotDraw(false);
            web.requestLayout();
            web.invalidate();
            if (client == null) return;
            client.onPageStarted(web, url, null);
            if (status >= 400) client.onReceivedHttpError(web, request(url), new WebResourceResponse("text/html", "utf-8", status, "Error", Map.of(), null));
            else if (error != null) client.onReceivedError(web, request(url), new WebResourceError() {
                @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
                @Override public CharSequence getDescription() { return error; }
            });
            client.onPageFinished(web, url);
        });
    }

    /**
     * The address to fetch: a host named in the system property "web.hosts" (host=base,host=base, as the start
     * command and the tests point the maker's site at the stand-in server) is reached at its base.
     */
    private static String hosted(String url) {
        Uri uri = Uri.parse(url);
        for (String pair : System.getProperty("web.hosts", "").split(",")) {
            String[] hostBase = pair.split("=", 2);
            if (hostBase.length == 2 && hostBase[0].equals(uri.getHost()))
                return hostBase[1] + url.substring(url.indexOf(uri.getHost()) + uri.getHost().length());
        }
        return url;
    }

    /** Takes the room offered (the renderer measures nothing here), or the page's height where the height is free. */
    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = View.getDefaultSize(web.getResources().getDisplayMetrics().widthPixels, widthSpec);
        int height = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED ? (int) draw(null, width) : View.MeasureSpec.getSize(heightSpec);
        web.new PrivateAccess().setMeasuredDimension(width, height);
    }

    /** Places the view as a View does (the renderer would, calling back the same super method). */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return web.new PrivateAccess().super_setFrame(left, top, right, bottom);
    }

    @Implementation
    protected int getContentHeight() {
        return (int) (draw(null, web.getWidth() > 0 ? web.getWidth() : web.getResources().getDisplayMetrics().widthPixels) / web.getResources().getDisplayMetrics().density);
    }

    @Implementation
    protected void onDraw(Canvas canvas) {
        draw(canvas, web.getWidth());
    }

    /** Lays the blocks out over width px (drawing them when canvas is given); returns the height in px. */
    private float draw(Canvas canvas, int width) {
        float density = web.getResources().getDisplayMetrics().density, zoom = web.getSettings().getTextZoom() / 100f;
        float margin = 8 * density, y = margin;
        if (canvas != null) canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        for (String block : blocks) {
            boolean heading = block.startsWith("#");
            paint.setTextSize((heading ? 24 : 16) * density * zoom);
            paint.setTypeface(heading ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            String rest = heading ? block.substring(1) : block;
            while (!rest.isEmpty()) {
                int n = Math.max(1, paint.breakText(rest, true, width - 2 * margin, null));
                if (n < rest.length() && rest.lastIndexOf(' ', n) > 0) n = rest.lastIndexOf(' ', n) + 1;
                y += paint.getTextSize();
                if (canvas != null) canvas.drawText(rest.substring(0, n).trim(), margin, y, paint);
                y += paint.getTextSize() * 0.3f;
                rest = rest.substring(n).trim();
            }
            y += paint.getTextSize() * 0.5f;
        }
        return y + margin;
    }

    /** The page's text blocks: scripts, styles and the head dropped, a block per heading, paragraph, list item or break. */
    private static List<String> blocks(String html) {
        String text = html.replaceAll("(?is)<(script|style|head)\\b.*?</\\1>", "")
                .replaceAll("(?i)<h[1-6][^>]*>", "\n#").replaceAll("(?i)<(br|p|div|li|tr|/h[1-6])\\b[^>]*>", "\n")
                .replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        List<String> out = new ArrayList<>();
        for (String line : text.split("\n")) {
            String block = line.replaceAll("\\s+", " ").trim();
            if (!block.isEmpty() && !block.equals("#")) out.add(block);
        }
        return out;
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
