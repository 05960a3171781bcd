/*
 * z creates the filter manager and A builds the WebView, whose client and download listener carry
 * the ad blocking, history recording and downloads. loadUrl may be called before A has built the
 * view; the address is then parked in pendingUrl and loaded once the view exists. The ad-block
 * setting is read on every request rather than cached, so changing it applies to the very next
 * request.
 */
package app.ui.browser;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.ByteArrayInputStream;

import app.ads.PermissionRequester;
import app.ui.MainActivityFragment;
import app.ui.history.HistoryFragment;

import meldadex.snaptubevideos.downloader.MainActivity;
import meldadex.snaptubevideos.downloader.VDApp;

/**
 * The browser, hosted by MainActivity in home_content and by BrowserActivity in container. Its view
 * is a WebView that opens links in itself, answers requests to listed ad hosts with an empty
 * response while the ad blocker is on, records each page that it finishes in the history and,
 * under MainActivity, downloads the files that pages offer.
 */
public class HomeFragment extends MainActivityFragment {

    public AdFilterManager adFilterManager;
    public WebView webView;
    // A URL loaded before the WebView exists, loaded as soon as it does
    public String pendingUrl;

    @Override
    public void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        // The manager reads the stored list in its constructor, so blocking works from the first
        // request without a fetch.
        adFilterManager = new AdFilterManager(e());
    }

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final SharedPreferences prefs = e().getSharedPreferences("settings", Context.MODE_PRIVATE);
        final String adBlockKey = r(snaaptube.hddownloader.freevideodownloader.vidmate.R.string.adBlockON);

        webView = new WebView(e());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The ad blocker defaults to on, as SettingsFragment reads it.
                if (prefs.getBoolean(adBlockKey, true) && adFilterManager.isListed(url))
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
                // Listed hosts get an empty text/plain body, which reads as end of stream at once.
                // Everything else, and every request while the blocker is off, falls through to
                // the default null, so the WebView fetches it itself.
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, so revisiting a page records it again. A null
                // title is stored as empty.
                HistoryFragment.addPage(view.getContext(), url, view.getTitle());
            }
        });
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (e() instanceof MainActivity)
                download(url, URLUtil.guessFileName(url, contentDisposition, mimeType));
        });

        // The parked address is loaded once and then cleared, so a later rebuild of the view does
        // not load it again.
        if (pendingUrl != null) {
            webView.loadUrl(pendingUrl);
            pendingUrl = null;
        }
        return webView;
    }

    public void loadUrl(String url) {
        // Under MainActivity the browser is shown, as a site tile shows it.
        if (e() instanceof MainActivity) {
            // The container is shown and homeContentVisible is set together, keeping the two in
            // step; BrowserTest shows a back press then hiding the browser.
            getMainActivity().findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.home_content).setVisibility(View.VISIBLE);
            getMainActivity().homeContentVisible = true;
        }
        // Before A has run, the address waits in pendingUrl; a second call before then replaces
        // the first.
        if (webView == null)
            pendingUrl = url;
        else
            webView.loadUrl(url);
    }

    /**
     * Asks for the storage permission, then hands the address and file name to the DownloadManager
     * service.
     */
    public void download(final String url, final String fileName) {
        new PermissionRequester(e()) {
            @Override
            public void onGranted() {
                // The shared downloadIntent gets this download's url and name extras, replacing
                // the previous ones, before DownloadManager is started with it.
                activity.startService(VDApp.instance.downloadIntent.putExtra("url", url).putExtra("name", fileName));
            }

            @Override
            public void onDenied() {
                Toast.makeText(activity, "Downloads need the storage permission", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermanentlyDenied() {
                Toast.makeText(activity, "Allow storage in the app's settings to download", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onShowRationale() {
                Toast.makeText(activity, "The storage permission lets the app save downloads", Toast.LENGTH_LONG).show();
                b.h.d.a_2.j(activity, permissions, requestCode);
            }
        }.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1);
    }
}
