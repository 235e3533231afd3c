package com.priteza.fenroren.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebView with a thin loading bar along its top, and the share texts of the page shown: its
 * title (msg_title), description (msg_desc, which the page may set) and link (msg_link).
 */
public class ProgressWebView extends WebView {

    private final Paint barPaint = new Paint();
    private final float barHeight;
    private int progress = 100;
    private String msg_title;
    private String msg_desc;
    private String msg_link;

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
            }
        });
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
}
