package com.priteza.fenroren.library.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import com.fenroren.commonlib.base.CoBaseListener;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.priteza.fenroren.library.R;
import com.trello.rxlifecycle.ActivityEvent;

import butterknife.ButterKnife;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The older screens' base: an AppCompat activity that reports its lifecycle to RxLifecycle
 * (bindUntilEvent, bindToLifecycle), calls initView and setListener once the subclass's onCreate
 * has set and bound its layout (before the rest of that onCreate), and owns a loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityLifecycleProvider, CoLifeCycle, CoBaseListener {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Dialog loadingDialog;
    private boolean loadingDialogCanCancel = true;
    /** This screen, for the subclasses that pass it where a Context is taken. */
    protected Context mContext;
    private List<Disposable> mDispoasbleList;
    private boolean viewReady;

    protected abstract void initView();

    protected abstract void setListener();

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilActivityEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    /**
     * Binds the screen's ButterKnife views and clicks to the layout just set: screens such as the web page and
     * the about page use their bound views in initView without binding them themselves.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        readyView();
    }

    @CallSuper
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        readyView();
    }

    /** initView and setListener, once: as soon as the layout is set (the rest of onCreate uses them), else here. */
    private void readyView() {
        if (!viewReady) {
            viewReady = true;
            initView();
            setListener();
        }
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @CallSuper
    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        // Subscriptions handed to dispoasble end with the screen.
        if (mDispoasbleList != null) {
            for (Disposable disposable : mDispoasbleList) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mDispoasbleList = null;
        }
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /** Whether page statistics are kept for this screen; splash-like screens answer false. */
    public boolean canStatics() {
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

    @Override
    public final void dispoasble(Disposable disposable) {
        if (mDispoasbleList == null) {
            mDispoasbleList = new ArrayList<>(3);
        }
        mDispoasbleList.add(disposable);
    }

    /**
     * Shows the modal loading dialog (once; a second call while it shows does nothing).
     */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(View.inflate(this, R.layout.dialog_loading, null));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(loadingDialogCanCancel);
            Window w = loadingDialog.getWindow();
            if (w != null) {
                w.setBackgroundDrawableResource(R.color.transparent);
                w.setGravity(Gravity.CENTER);
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        showLoadingText();
    }

    /** Whether back closes the loading dialog (true until set). */
    public void setLoadingDialogCanCancel(boolean canCancel) {
        loadingDialogCanCancel = canCancel;
        if (loadingDialog != null) {
            loadingDialog.setCancelable(canCancel);
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingDialogShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    private String loadingText;
    private TextView loadingTextView;

    /**
     * The line shown in the loading dialog, kept for a dialog shown later; null shows none.
     */
    public void setLoadingDialogText(String text) {
        loadingText = text;
        if (loadingDialog != null) {
            showLoadingText();
        }
    }

    private void showLoadingText() {
        if (loadingTextView == null) {
            if (loadingText == null) {
                return;
            }
            loadingTextView = new TextView(this);
            ((ViewGroup) loadingDialog.findViewById(android.R.id.content)).addView(loadingTextView);
        }
        loadingTextView.setText(loadingText);
    }

    public String getStringRes(int id) {
        return getResources().getString(id);
    }

    public String getStringRes(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }
}
