/*
 * Base for FragmentActivity pages: onCreate picks a light or dark theme, sets the subclass layout,
 * binds views with ButterKnife and builds a hidden loading dialog. onResume and onPause report the
 * page to the Umeng analytics agent and show or hide a floating window keyed by the runtime class
 * name. Disposables passed to dispoasble sit in a lazily made list until onDestroy disposes them
 * and dismisses the dialog.
 */
package com.fenroren.commonlib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.EasyFloatHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity implements CoLifeCycle, CoBaseListener {

    private List<Disposable> mDispoasbleList;
    public String className;
    private Dialog loadingDialog;

    public BaseActivity() {
        // getClass() resolves to the concrete subclass, so a page com.app.MainActivity gets that
        // full name as its float key rather than BaseActivity.
        className = getClass().getName();
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must come before setContentView for the style to reach the inflated views; when
        // customTheme returns false the manifest theme stays.
        if (customTheme()) {
            setTheme(DarkThemeUtils.isDark() ? darkTheme() : initTheme());
        }
        setContentView(initLayoutResId());
        ButterKnife.bind(this);
        initLoadingDialog();
    }

    /**
     * 设置主题
     */
    protected int initTheme() {
        return R.style.FenroRenThemeLight;
    }

    /**
     * 黑暗主题
     */
    protected int darkTheme() {
        return R.style.FenroRenThemeDark;
    }


    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 显示悬浮窗
        if (showEasyFloat()) {
            EasyFloatHelper.showFloat(this, className);
        }
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Runs whether or not showEasyFloat is true, so a page that turned the float off still
        // hides any float shown under its name.
        EasyFloatHelper.dismissFloat(this, className);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // Null and already disposed entries are skipped, then the list is dropped so nothing holds
        // it after destruction.
        if (mDispoasbleList != null) {
            for (Disposable disposable : mDispoasbleList) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mDispoasbleList.clear();
            mDispoasbleList = null;
        }
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity it
        // is attached to.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public final void dispoasble(Disposable disposable) {
        if (mDispoasbleList == null) {
            mDispoasbleList = new ArrayList<>(3);
        }
        mDispoasbleList.add(disposable);
    }

    protected abstract int initLayoutResId();

    private void initLoadingDialog() {
        View v = View.inflate(this, R.layout.dialog_loading, null);  // 得到加载view
        // 创建自定义样式dialog
        loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window w = loadingDialog.getWindow();
        w.setBackgroundDrawableResource(R.color.transparent);
        w.setGravity(Gravity.CENTER);
        w.setWindowAnimations(R.style.loading_radio_dialog_animation);
        // 设置布局
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // The back key can still cancel it, since setCancelable keeps its default.
        loadingDialog.setCanceledOnTouchOutside(false);// 点击外部不可取消
    }

    public void showLoadingDialog() {
        try {
            if (loadingDialog != null){
                // The isShowing check makes repeated calls harmless; an exception from show is
                // printed, not rethrown, so callers need no guard.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null){
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否应用主题，如果没有，请重写返回false
     */
    protected boolean customTheme() {
        return true;
    }

    /**
     * Whether the floating player shows over this page.
     */
    protected boolean showEasyFloat() {
        return true;
    }

    @Override
    public boolean canShowListenTogetherDialog() {
        return true;
    }

    @Override
    public boolean canShowLandscapeClock() {
        return true;
    }
}
