/*
 * Static helpers that reach WebView features through the support library boundary. Each feature
 * method first checks a w_2 feature entry with d() and throws the exception from w_2.a() when that
 * returns false. It then builds a provider for the given WebView from the x_2.c() factory and
 * wraps it in a y_2 adapter. Package info uses the platform path from API 26 and reflection below
 * it.
 */
package webview.compat;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import h3.g_2;
import h3.w_2;
import h3.x_2;
import h3.y_2;
import h3.z_2;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompat {
    private static final Uri WILDCARD_URI = Uri.parse("*");
    private static final Uri EMPTY_URI = Uri.parse("");

    public interface PostMessageListener {
        void onPostMessage(WebView webView, WebMessage webMessage, Uri uri, boolean flag, ReplyProxy replyProxy);
    }

    public static void addWebMessageListener(WebView webView, String name, Set originRules, PostMessageListener postMessageListener) {
        if (!w_2.U.d()) {
            throw w_2.a();
        }
        // The origin set becomes a String array, and an empty set gives an empty array rather than
        // null.
        getAdapter(webView).a(name, (String[]) originRules.toArray(new String[0]), postMessageListener);
    }

    /**
     * Creates a new provider on every call and caches nothing, so each helper call builds one.
     */
    private static WebViewProviderBoundaryInterface createWebViewProvider(WebView webView) {
        return getProviderFactory().createWebView(webView);
    }

    public static PackageInfo getWebViewPackageInfo() {
        if (Build.VERSION.SDK_INT >= 26) {
            return g_2.a();
        }
        try {
            return getLoadedPackageInfoReflective();
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Reflection failures turn into null, so on older releases callers must be ready for a
            // null result.
            return null;
        }
    }

    private static z_2 getProviderFactory() {
        return x_2.c();
    }

    // Before API 26 the loaded WebView package is only reachable through the hidden WebViewFactory.
    private static PackageInfo getLoadedPackageInfoReflective() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", null).invoke(null, null);
    }

    private static y_2 getAdapter(WebView webView) {
        return new y_2(createWebViewProvider(webView));
    }

    /**
     * Checks R rather than U and asks the factory's statics, so it needs no WebView.
     */
    public static boolean isMultiProcessEnabled() {
        if (!w_2.R.d()) {
            throw w_2.a();
        }
        return getProviderFactory().getStatics().isMultiProcessEnabled();
    }

    public static void removeWebMessageListener(WebView webView, String name) {
        if (!w_2.U.d()) {
            throw w_2.a();
        }
        getAdapter(webView).b(name);
    }

    public static void setOffscreenPreRaster(WebView webView, boolean enabled) {
        // Needs feature f0, which is separate from the listener feature, so one can be supported
        // without the other.
        if (!w_2.f0.d()) {
            throw w_2.a();
        }
        getAdapter(webView).c(enabled);
    }
}
