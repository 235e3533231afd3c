/*
 * Gives fragments a shared lifecycle. On view creation it inflates the subclass layout, binds
 * views, then runs initView and then setListener, and registers the fragment on the OttoBus
 * instance. Subclasses pass Rx subscriptions to dispoasble, which keeps them in a lazily created
 * list. onDestroyView disposes each one still active, drops the list, unregisters from the bus and
 * unbinds views.
 */
package com.priteza.fenroren.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.utils.CommonUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends RxFragment implements CoLifeCycle {
    int layoutRes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout attributes get no
        // parameters from container, and layoutRes keeps the id that initLayoutRes returned.
        View view = inflater.inflate(layoutRes = initLayoutRes(), null);
        //初始化黄油刀控件绑定框架
        ButterKnife.bind(this, view);
        // initView runs after binding so bound views are already set, and setListener runs after
        // initView.
        initView();
        setListener();
        // Any exception from registering is caught and ignored, so the view is still returned.
        try {
            OttoBus.getInstance().register(this);
        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (CommonUtils.isNotEmpty(mDispoasbleList)) {
            for (Disposable dis : mDispoasbleList) {
                if (dis != null && !dis.isDisposed()) {
                    dis.dispose();
                }
            }
            mDispoasbleList.clear();
            // After the list is set to null, a later dispoasble call builds a new list.
            mDispoasbleList = null;
        }

        super.onDestroyView();
        OttoBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public String getStringRes(int id) {
        return getResources().getString(id);
    }

    public String getStringRes(int id, Object... fm) {
        return getResources().getString(id, fm);
    }

    public abstract int initLayoutRes();

    protected abstract void initView();

    protected abstract void setListener();

    private List<Disposable> mDispoasbleList;

    @Override
    public final void dispoasble(Disposable disposable) {
        if (mDispoasbleList == null) {
            mDispoasbleList = new ArrayList<>(3);
        }
        mDispoasbleList.add(disposable);
    }
}
