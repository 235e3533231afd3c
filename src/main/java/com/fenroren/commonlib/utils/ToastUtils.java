/*
 * Shows short toasts with custom views, kept to one at a time through the static toast field.
 * Every show cancels the toast still referenced, builds a view on the application context, picks
 * its colours from a flag or DarkThemeUtils.isDark(), and sets its gravity before showing. Each
 * show also restarts the handler's timer, which drops the reference 1800 ms later so a later
 * cancel no longer acts on that toast.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenroren.commonlib.R;

public final class ToastUtils {

    public static void show(String msg) {
        // show always uses the top style.
        showTopMsg(msg);
    }

    // 顶部toast
    public static void showTopMsg(String msg) {
        if (CommonUtils.isNotEmpty(msg)) {
            cancelToast();
            // Restarting the timer here ties the 1800 ms reset to this newest toast.
            resetHandlerSend();
            toast = Toast.makeText(ContextUtils.getApp().getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(createTopContentView(msg));
            // Top of the screen, stretched across the width, 40 dp down.
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, ConverUtils.dp2px(40f));
            toast.show();
        }
    }

    // 顶部toast，深浅色由调用方给出
    public static void showDTopMsg(String msg, boolean isDark) {
        if (CommonUtils.isNotEmpty(msg)) {
            cancelToast();
            resetHandlerSend();
            toast = Toast.makeText(ContextUtils.getApp().getApplicationContext(), msg, Toast.LENGTH_SHORT);
            RelativeLayout view = createTopContentView(msg);
            // The text view is the layout's first and only child, added in createTopContentView.
            TextView tv = (TextView) view.getChildAt(0);
            // Unlike showTopMsg, which always keeps the view's fixed colours, these are overridden
            // from isDark.
            tv.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
            tv.setBackgroundResource(isDark ? R.drawable.shape_toast_dark_bg : R.drawable.shape_toast_bg);
            toast.setView(view);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, ConverUtils.dp2px(40f));
            toast.show();
        }
    }

    // 中间toast
    public static void showCenterMsg(String msg) {
        if (CommonUtils.isNotEmpty(msg)) {
            cancelToast();
            resetHandlerSend();
            toast = Toast.makeText(ContextUtils.getApp().getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(createContentView(msg));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    // 布局
    private static RelativeLayout createContentView(String msg) {
        RelativeLayout layout = new RelativeLayout(ContextUtils.getApp().getApplicationContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv = new TextView(ContextUtils.getApp().getApplicationContext());
        tv.setText(msg);
        tv.setGravity(Gravity.CENTER);
        int padding = ConverUtils.dp2px(14f);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextSize(12);
        // Colours follow DarkThemeUtils.isDark() as read when the view is built.
        tv.setTextColor(Color.parseColor(DarkThemeUtils.isDark() ? "#CCFFFFFF" : "#161731"));
        tv.setBackgroundResource(DarkThemeUtils.isDark() ? R.drawable.shape_toast_dark_bg : R.drawable.shape_toast_bg);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        // Fetching the params back returns the object just set, so CENTER_IN_PARENT lands on the
        // params passed to addView.
        layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(tv, layoutParams);
        return layout;
    }

    /**
     * The toast currently shown, or null once cancelled or cleared by the handler.
     */
    private static Toast toast;

    private static void resetHandlerSend() {
        // Drops any pending clear from an earlier toast before scheduling a new one.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 1800);
    }

    public static void showWarnToast(Context context, String msg) {
        showImgToast(context, msg, R.mipmap.img_warn_toast);
    }

    public static void showSuccessToast(Context context, String msg) {
        showImgToast(context, msg, R.mipmap.ic_login_success);
    }


    /**
     * context is not read; the view and toast use the application context. Unlike the text
     * methods, an empty msg is not skipped.
     */
    public static void showImgToast(Context context, String msg, int drawres) {
        cancelToast();
        resetHandlerSend();
        // R.layout.toast_tip must contain tv_text, ll_bg and img_icon, or the lookups below find
        // nothing to set.
        View view = View.inflate(ContextUtils.getApp().getApplicationContext(), R.layout.toast_tip, null);
        TextView text = view.findViewById(R.id.tv_text);
        text.setText(msg);
        text.setTextColor(Color.parseColor(DarkThemeUtils.isDark() ? "#CCFFFFFF" : "#161731"));
        LinearLayout ll = view.findViewById(R.id.ll_bg);
        ll.setBackgroundResource(DarkThemeUtils.isDark() ? R.drawable.shape_toast_dark_bg : R.drawable.shape_toast_bg);
        ImageView img = view.findViewById(R.id.img_icon);
        img.setImageResource(drawres);
        toast = Toast.makeText(ContextUtils.getApp().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    // 布局
    private static RelativeLayout createTopContentView(String msg) {
        RelativeLayout layout = new RelativeLayout(ContextUtils.getApp().getApplicationContext());
        // A 36 dp high strip across the width; the text view is centred inside it.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConverUtils.dp2px(36f)));
        TextView tv = new TextView(ContextUtils.getApp().getApplicationContext());
        tv.setText(msg);
        tv.setTextSize(13);
        tv.setPadding(ConverUtils.dp2px(16f),ConverUtils.dp2px(8f),ConverUtils.dp2px(16f),ConverUtils.dp2px(8f));
        tv.setTextColor(Color.parseColor("#E4FFFFFF"));
        tv.setBackgroundResource(R.drawable.shape_top_toast);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(tv, layoutParams);
        return layout;
    }

    /**
     * Cancelling before each new toast makes it replace the previous one instead of waiting behind
     * it.
     */
    private static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Bound to the looper of the thread that first loads this class; its only message, sent by
     * resetHandlerSend, just forgets the toast without cancelling it.
     */
    private static Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            toast = null;
        }
    };
}
