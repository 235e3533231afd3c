package com.priteza.fenroren.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priteza.fenroren.library.model.ShareModel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A WebView with a thin loading bar along its top, and the share texts of the page shown: its
 * title (msg_title), description (msg_desc, which the page may set) and link (msg_link).
 * It tells its listeners of the page title, the end of loading and scrolling, and lets a page
 * pick a file: the chooser is started from the activity set (request code FILE_CHOOSER_REQUEST),
 * whose result goes back to the page through the upload callbacks kept here.
 * It keeps the hosts of the addresses that the app loads, so that a page's script bridge can
 * tell whether the page shown is one the app itself opened ({@link #isAppPage()}).
 */
public class ProgressWebView extends WebView {

    private final Paint barPaint = new Paint();
    private final float barHeight;
    private int progress = 100;
    private String msg_title;
    private String msg_desc;
    private String msg_link;
    public static final int FILE_CHOOSER_REQUEST = 1;

    public interface WebTitleReceiveHandler {
        void handleTitle(String title);

        /**
         * The share texts of a page, for a caller that gets them from the page.
         */
        void onReceiveShareInfo(ShareModel shareModel);
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    public interface PageFinishListener {
        void onPageFinish();
    }

    private WebTitleReceiveHandler titleReceiveHandler;
    private ScrollInterface scrollInterface;
    private PageFinishListener pageFinishListener;
    private Activity activity;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private String mCameraPhotoPath;
    private final Set<String> appHosts = Collections.synchronizedSet(new HashSet<String>());
    private volatile String pageHost;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = 2 * context.getResources().getDisplayMetrics().density;
        barPaint.setColor(0xFF3C80C6);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress = newProgress;
                invalidate();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                msg_title = title;
                msg_link = view.getUrl();
                if (titleReceiveHandler != null) {
                    titleReceiveHandler.handleTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (activity == null) {
                    return false;
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
                mUploadCallbackAboveL = filePathCallback;
                mCameraPhotoPath = null;
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                pick.setType("*/*");
                try {
                    activity.startActivityForResult(Intent.createChooser(pick, null), FILE_CHOOSER_REQUEST);
                } catch (Exception e) {
                    mUploadCallbackAboveL = null;
                    return false;
                }
                return true;
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageHost = hostOf(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageFinishListener != null) {
                    pageFinishListener.onPageFinish();
                }
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        keepHost(url);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        keepHost(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        keepHost(url);
        super.postUrl(url, postData);
    }

    /**
     * Keeps the host of an address the app loads; until a page on a host has started, the page
     * shown is taken to be on the first one loaded. An address with no host (a "javascript:"
     * call) is skipped.
     */
    private void keepHost(String url) {
        String host = hostOf(url);
        if (host != null) {
            appHosts.add(host);
            if (pageHost == null) {
                pageHost = host;
            }
        }
    }

    private static String hostOf(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? null : host.toLowerCase(Locale.ROOT);
    }

    /**
     * Whether the page shown is on a host the app itself loaded, not one reached by a link or a
     * redirect to another host. Safe to call from the script bridge's thread.
     */
    public boolean isAppPage() {
        String host = pageHost;
        return host != null && appHosts.contains(host);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 100) {
            canvas.drawRect(getScrollX(), getScrollY(), getScrollX() + getWidth() * progress / 100f,
                    getScrollY() + barHeight, barPaint);
        }
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_desc() {
        return msg_desc;
    }

    public void setMsg_desc(String msg_desc) {
        this.msg_desc = msg_desc;
    }

    public String getMsg_link() {
        return msg_link != null ? msg_link : getUrl();
    }

    public void setMsg_link(String msg_link) {
        this.msg_link = msg_link;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollInterface != null) {
            scrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Whether the page is taller than the view (so it can scroll).
     */
    public boolean existVerticalScrollbar() {
        return computeVerticalScrollRange() > computeVerticalScrollExtent();
    }

    public void setOnTitleReceiveHandler(WebTitleReceiveHandler handler) {
        this.titleReceiveHandler = handler;
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    public void setPageFinishListener(PageFinishListener listener) {
        this.pageFinishListener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> mUploadCallbackAboveL) {
        this.mUploadCallbackAboveL = mUploadCallbackAboveL;
    }

    /**
     * The file a camera picture was to be written to (null when none was asked for).
     */
    public String getmCameraPhotoPath() {
        return mCameraPhotoPath;
    }
}
