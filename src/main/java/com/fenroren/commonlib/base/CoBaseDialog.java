/*
 * Shows a dialog fragment whose window fills the screen with the dialog_root RelativeLayout, into
 * which the subclass layout is added, aligned by addViewGravity with bottom as the default. A tap
 * on the root outside the content dismisses it when canceledOnTouchOutside is set. With
 * autoFixBottom, a global layout listener on the activity's decor view compares the visible frame
 * with the real screen height, and when a keyboard appears it posts a delayed message whose
 * handler lifts the content by the tallest keyboard height seen. Setters for gravity, background,
 * touch-outside and autoFixBottom are read in onCreateDialog, so they must be called before show.
 */
package com.fenroren.commonlib.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenroren.commonlib.R;

import java.util.Objects;

/**
 * @类描述: 底部弹层基类
 */
public abstract class CoBaseDialog extends DialogFragment {
    /**
     * Arguments key whose int value is copied into navigationBarHeight whenever arguments are set;
     * a missing key gives 0.
     */
    public static final String NAVIGATION_BAR_HEIGHT = "NAVIGATION_BAR_HEIGHT";
    private int windowAnimations = R.style.DialogAnimation;
    protected int navigationBarHeight = 0;

    protected DialogInterface.OnDismissListener mOnDismissListener;
    private boolean canceledOnTouchOutside = true;
    private boolean isTransparentBg = false;
    protected View addView;
    private Dialog dialog;
    protected View mBottomView;
    protected RelativeLayout mRootView;
    private boolean autoFixBottom = false;
    private int addViewGravity = RelativeLayout.ALIGN_PARENT_BOTTOM;

    /**
     * 设置弹层动画
     */
    public void setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        navigationBarHeight = args.getInt(NAVIGATION_BAR_HEIGHT, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            Window window = getDialog().getWindow();
            // The animation style is applied to the already created dialog window; any exception
            // here, such as a missing dialog or window, is caught and ignored so showing goes on.
            window.getAttributes().windowAnimations = windowAnimations;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // requireNonNull throws if the fragment is not attached to an activity.
        dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.Theme_AppCompat_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置根布局
        dialog.setContentView(R.layout.dialog_root);

        //子布局
        addView = LayoutInflater.from(getContext()).inflate(initLayoutRes(), null);

        //绑定根布局
        mRootView = dialog.findViewById(R.id.root);
        mBottomView = dialog.findViewById(R.id.root_bv);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The rule comes from setLayoutGravity, which must be called before the dialog is created.
        layoutParams.addRule(addViewGravity);
        // 将子布局添加到根布局中
        ((RelativeLayout) dialog.findViewById(R.id.root)).addView(addView, layoutParams);

        //设置窗口
        Window window = dialog.getWindow();
        // Without a window the bare dialog is returned, and the outside-tap handling and the
        // subclass hooks initView and setListener are not run.
        if (window == null) return dialog;
        //必须设置这个，不然会自动添加padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = Objects.requireNonNull(window).getAttributes();
        //铺满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (isTransparentBg) {
            // A zero dim amount leaves the screen behind the dialog undimmed.
            wl.dimAmount = 0.00f;
        }
        window.setAttributes(wl);
        //前两步主要是让内容区域占据全屏，设置背景是为了防止界面布局和背景布局错位
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The root fills the whole window, so a tap that reaches it is outside the content.
        dialog.findViewById(R.id.root).setOnClickListener(v -> {
            if (canceledOnTouchOutside) {
                dismissAllowingStateLoss();
            }
        });

        // 拦截子布局的点击，避免触发外部关闭
        addView.setOnClickListener(v -> {

        });

        // initView runs after the content is attached, so bindID can find views from the subclass
        // layout.
        initView();
        setListener();

        if (autoFixBottom) {
            // The listener is added to the activity's decor view, not the dialog's, and is removed
            // in onDestroy.
            getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        return dialog;
    }

    public void setLayoutGravity(int addViewGravity) {
        this.addViewGravity = addViewGravity;
    }

    protected <T extends View> T bindID(int id) {
        // Valid only after onCreateDialog has created the dialog.
        return dialog.findViewById(id);
    }

    protected abstract int initLayoutRes();

    protected abstract void initView();

    protected abstract void setListener();


    public void setTransparentBg(boolean transparentBg) {
        isTransparentBg = transparentBg;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    /**
     * 使用 showNow 同步显示
     */
    @Override
    public void show(FragmentManager manager, String label) {
        // showNow commits the fragment transaction right away, so the dialog exists when show
        // returns.
        super.showNow(manager, label);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOnDismissListener != null) {
            // The listener fires once on destroy with a null dialog, not on each dismiss.
            mOnDismissListener.onDismiss(null);
        }
        if (mHandler != null) {
            // Drops any pending keyboard-adjust message so the handler does not touch the views
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (autoFixBottom) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    /**
     * Largest gap seen between the root view's height and the visible frame height; it only ever
     * grows.
     */
    private int softKeyboardHeight = 0;
    /**
     * Last gap between the real screen bottom and the visible frame bottom, used to skip layouts
     * where nothing changed.
     */
    private int mLastDiff = 0;

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前界面可视部分
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = mRootView.getRootView().getHeight();
            //此处就是用来获取键盘高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            int heightDifference = screenHeight - (r.bottom - r.top);
            if (softKeyboardHeight < heightDifference) {
                softKeyboardHeight = heightDifference;
            }
            // Example: a real screen height of 2400 with a visible bottom of 1500 gives 900, above
            // 300, so the adjust message is posted after 100 ms; a gap of 300 or less resets the
            // layout.
            int diff = getScreenHeight() - r.bottom;
            if (diff == mLastDiff) {
                return;
            }
            mLastDiff = getScreenHeight() - r.bottom;
            if ((getScreenHeight() - r.bottom) > 300) {
                mHandler.sendEmptyMessageDelayed(1, 100);
            } else {
                resetLayout(addViewGravity);
            }
        }
    };

    /**
     * Created with the looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) addView.getLayoutParams();
            int[] location = new int[2];
            addView.getLocationInWindow(location);
            int addViewY = location[1];
            int[] locationActionBar = new int[2];
            mBottomView.getLocationInWindow(locationActionBar);
            // actionBarY is the top of mBottomView in window coordinates.
            int actionBarY = locationActionBar[1];
            //如果itemView的底部到软键盘顶部大于预留区域的高度
            if ((getScreenHeight() - addViewY - addView.getHeight() - getStatusHeight()) > actionBarY) {
                params.bottomMargin = 0;
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                addView.setLayoutParams(params);
                return;
            }
            // When the keyboard is taller than that space and mBottomView reaches the screen
            // bottom, the bottom margin is set to the keyboard height to lift the content above
            // it.
            if (softKeyboardHeight > (getScreenHeight() - addViewY - addView.getHeight() - getStatusHeight())) {
                // 底部间距 留出预许区域
                if ((actionBarY + getStatusHeight() + mBottomView.getHeight()) >= getScreenHeight()) {
                    params.bottomMargin = softKeyboardHeight;
                }
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                addView.setLayoutParams(params);
            }

        }
    };

    private void resetLayout(int addViewGravity) {
        RelativeLayout.LayoutParams params;
        switch (addViewGravity) {
            case RelativeLayout.ALIGN_PARENT_BOTTOM:
                params = (RelativeLayout.LayoutParams) addView.getLayoutParams();
                params.bottomMargin = 0;
                addView.setLayoutParams(params);
                break;
            case RelativeLayout.CENTER_IN_PARENT:
                params = (RelativeLayout.LayoutParams) addView.getLayoutParams();
                // Example: a 2400 screen and 600-tall content give a bottom margin of 900;
                // gravities other than bottom and center are left unchanged.
                params.bottomMargin = (getScreenHeight() - addView.getHeight()) / 2;
                addView.setLayoutParams(params);
                break;
        }

    }

    private int getScreenHeight() {
        WindowManager webWm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (webWm == null) {
            return -1;
        }
        Point point = new Point();
        // getRealSize includes the system bars, so this is the full display height; -1 is returned
        // when no window manager is available.
        webWm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusHeight() {
        int statusHeight = -1;
        try {
            // Reads the platform's internal status bar dimension by reflection; any failure leaves
            // the result at -1.
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = getContext().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    public void setAutoFixBottom(boolean autoFixBottom) {
        this.autoFixBottom = autoFixBottom;
    }

    /**
     * Read by the subclasses' buttons at click time.
     */
    protected OnSureOrCancelListener onSureOrCancelListener;

    public void setOnSureOrCancelListener(OnSureOrCancelListener onSureOrCancelListener) {
        this.onSureOrCancelListener = onSureOrCancelListener;
    }

    /**
     * Callback for the subclasses' confirm and cancel actions, read from onSureOrCancelListener
     * when they are clicked.
     */
    public interface OnSureOrCancelListener {
        void onSure();

        void onCancel();
    }
}
