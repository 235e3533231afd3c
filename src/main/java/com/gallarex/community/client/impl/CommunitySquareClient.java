/*
 * Wraps a host activity in an IHolderActivity whose view-model provider is scoped to that
 * activity, and serves the client interfaces by delegating to that wrapper. The constructor
 * registers the client as a lifecycle observer and connects the community view model to the
 * activity's page-index observer and to a delayed new-post signal that resets the parent page
 * index to 1. On create, the EasyClientViewModel is built lazily and the client is registered
 * through ExtensionCoreMethod; on stop, operation state is saved. Intent, article and
 * activity-result handling is passed to static CommunitySquareActivity helpers together with this
 * client.
 */
package com.gallarex.community.client.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenroren.commonlib.ActivityThreadHelp;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.gallarex.community.activity.CommunitySquareActivity;
import com.gallarex.community.business.MusicPlayBusiness;
import com.gallarex.community.client.ICommunitySquareClient;
import com.gallarex.community.viewmodel.CommunitySquareViewModel;
import com.gallarex.community.viewmodel.itf.ICommunityMainPageViewModel;
import com.gallarex.community.viewmodel.itf.IUserCommunityDetailViewModel;
import com.gallarex.core.ExtensionCoreMethod;
import com.gallarex.core.base.fragment.ProviderFragment;
import com.gallarex.core.base.vm.EasyClientViewModel;
import com.gallarex.core.itf.IClient;
import com.gallarex.core.itf.INeed;
import com.gallarex.core.itf.client.IContextClient;
import com.gallarex.core.itf.holder.IHolderActivity;
import com.gallarex.core.itf.holder.IHolderLifecycle;
import com.gallarex.core.itf.holder.IHolderNeed;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

import rx.Observable;

/**
 * 用来创建社区通用对象
 */
public class CommunitySquareClient<T extends FragmentActivity & CoLifeCycle & CommunitySquareClient.CallBack>
        implements ICommunitySquareClient, DefaultLifecycleObserver, IContextClient, IHolderLifecycle {

    /**
     * The wrapper built in the constructor; every delegating method of this client reads it, so it
     * must be assigned before any of them can run.
     */
    private IHolderActivity activity;
    /**
     * Stays null until safeEasyViewModel first obtains it.
     */
    private EasyClientViewModel easyClientViewModel;

    /**
     * The activity must be a FragmentActivity, a CoLifeCycle and a CallBack at once;
     * savedInstanceState is passed on to the view-model factory.
     */
    public CommunitySquareClient(T activity, Bundle savedInstanceState) {
        ProviderFragment.AbstractSavedStateFactory vmFactory;
        vmFactory = new ProviderFragment.AbstractSavedStateFactory(this, activity, savedInstanceState);
        // A single provider scoped to the activity serves as both the top-level and the this-level
        // provider of the wrapper below.
        ViewModelProvider managerActivityTopViewModelProvider = new ViewModelProvider(activity, vmFactory);

        // Returned by the wrapper's getMainLifecycle; it reports the activity as lifecycle owner
        // and names itself as its own main lifecycle.
        IHolderLifecycle holderLifecycle = new IHolderLifecycle() {
            @Override
            public LifecycleOwner getThisLifecycle() {
                return activity;
            }

            @Override
            public void runOnUiThread(Runnable runnable) {
                activity.runOnUiThread(runnable);
            }

            @Override
            public IHolderLifecycle getMainLifecycle() {
                return this;
            }
        };
        // disconnect finishes the activity, arguments are read from the launching intent's extras,
        // and the dialog, notify and argument-writing methods do nothing.
        this.activity = new IHolderActivity() {

            @Override
            public boolean disconnect() {
                activity.finish();
                return true;
            }

            @Override
            public boolean isRootProvider() {
                return true;
            }

            @Override
            public void clearNow() {

            }

            @Override
            public ViewModelProvider topViewModelProvider() {
                return managerActivityTopViewModelProvider;
            }

            @Override
            public ViewModelProvider thisViewModelProvider() {
                return this.topViewModelProvider();
            }

            @Override
            public void showDialog(String msg) {

            }

            @Override
            public void disimissDialog() {

            }

            @Override
            public void notifyDataSetChanged() {

            }

            @Override
            public void notifyDataSetChangedOnly(int position) {

            }

            @Override
            public void notifyDataSetChangedItem(int position) {

            }

            @Override
            public void notifyDataSetChanged2(int position) {

            }

            @Override
            public IClient getClient() {
                return this;
            }

            @Override
            public void handlerArguments() {

            }

            @Override
            public CoLifeCycle getHolderCoLifeCycle() {
                return activity;
            }

            @Override
            public void dispoasble(Disposable disposable) {
                activity.dispoasble(disposable);
            }

            @Override
            public <T> Observable.Transformer<T, T> bindToLifecycle() {
                // Lifecycle binding is available only when the activity is an RxFragmentActivity;
                // otherwise null is returned.
                if (activity instanceof RxFragmentActivity) {
                    return ((RxFragmentActivity) activity).bindToLifecycle();
                }
                return null;
            }

            @Override
            public LifecycleOwner getThisLifecycle() {
                return activity;
            }

            @Override
            public void runOnUiThread(Runnable runnable) {
                activity.runOnUiThread(runnable);
            }

            @Override
            public FragmentActivity getHolderActivity() {
                return activity;
            }

            @Override
            public Bundle getArguments() {
                // Null when the launching intent carries no extras.
                return activity.getIntent().getExtras();
            }

            @Override
            public void putArguments(Bundle bundle) {

            }

            @Override
            public Context getHolderContext() {
                return activity;
            }

            @Override
            public IHolderLifecycle getMainLifecycle() {
                return holderLifecycle;
            }
        };

        // Once registered, the activity's lifecycle drives onCreate and onStop below; if the
        // activity is already past CREATED, the registry replays the missed events at once.
        activity.getLifecycle().addObserver(this);
        ICommunityMainPageViewModel communitySquareViewModel = getCommunitySquareViewModel();
        if (communitySquareViewModel != null) {
            // The activity supplies the observer through CallBack, so page-index changes reach its
            // own handler.
            communitySquareViewModel.observerParentPageIndex(activity, ((CallBack) activity).parentPageIndexObserver());

            // The lambda holds the view model only through this weak reference, so the
            // subscription does not keep it reachable; if the reference has been cleared, the
            // reset is skipped.
            WeakReference<ICommunityMainPageViewModel> vmWeak=new WeakReference<>(communitySquareViewModel);
            // Each non-null emission resets the parent page index to 1 on the UI thread, unless
            // the activity is finishing by then.
            communitySquareViewModel.observerNewPostDalay(activity, aLong -> {
                activity.runOnUiThread(() -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    ICommunityMainPageViewModel vm=vmWeak.get();
                    if(vm!=null&&aLong!=null){
                        Log.i("CommunitySquareClient", "CommunitySquareClient: observerNewPostDalay");
                        vm.setParentPageIndex(1);
                    }

                });

            });

        }
        // When the view model exposes a need chain, the MusicPlayBusiness found in it is
        // initialised with the activity; a missing link at any step is skipped without error.
        if (communitySquareViewModel instanceof IHolderNeed) {
            INeed holderNeed = ((IHolderNeed) communitySquareViewModel).getHolderNeed();
            if (holderNeed != null) {
                MusicPlayBusiness musicPlayBusiness = holderNeed.getNext(MusicPlayBusiness.class);
                if (musicPlayBusiness != null) {
                    musicPlayBusiness.initAll(activity);
                }
            }
        }

    }

    @Override
    public ViewModelProvider topViewModelProvider() {
        return activity.topViewModelProvider();
    }

    @Override
    public ViewModelProvider thisViewModelProvider() {
        return activity.thisViewModelProvider();
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void disimissDialog() {

    }

    //更新user
    private void updateUser() {
        if (UserInfoRepository.instance().isLogin()) {
            if (activity.getHolderActivity() != null) {
                activity.getHolderActivity().getIntent().putExtra("arg.user.id", UserInfoRepository.instance().getUserId());
            }

        }
    }

    /**
     * Implemented by the host activity; its observer receives parent page index updates from the
     * community view model.
     */
    public interface CallBack {

        Observer<Integer> parentPageIndexObserver();

    }


    /**
     * Creates the EasyClientViewModel first if needed, then forwards the order check to
     * CommunitySquareActivity with the holder activity and this client.
     */
    public void checkOder(Bundle savedInstanceState) {
        CommunitySquareActivity.checkOrder(activity.getHolderActivity(), this, safeEasyViewModel(), savedInstanceState);
    }

    /**
     * Makes sure the lazily built view models exist as soon as the activity is created, then
     * registers this client through ExtensionCoreMethod while the activity is available.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        safeEasyViewModel();
        if (activity.getHolderActivity() != null) {
            ExtensionCoreMethod.registerOtto(activity.getHolderActivity(), this);
        }
    }

    /**
     * On first use, looks up both view models through ExtensionCoreMethod.topInstance; the
     * CommunitySquareViewModel is given user context 1 only at that moment, and later calls return
     * the cached instance. If the lookup yields null, the next call tries again.
     */
    private EasyClientViewModel safeEasyViewModel() {

        if (easyClientViewModel == null) {
            easyClientViewModel = ExtensionCoreMethod.topInstance(EasyClientViewModel.class, this);
            CommunitySquareViewModel vm = ExtensionCoreMethod.topInstance(CommunitySquareViewModel.class, this);
            if (vm != null) {
                vm.setUserContext(1);
            }
        }

        return easyClientViewModel;

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {


    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {


    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {


    }

    /**
     * Falls back to the current application when the wrapper returns no context, so state saving
     * always receives a Context.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        Context context = activity.getHolderContext();
        if (context == null) {
            context = ActivityThreadHelp.getCurrentApplication();
        }
        CommunitySquareActivity.saveOperateOnStop(context, this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    /**
     * Keeps the interface's default lookup unchanged.
     */
    @NonNull
    @Override
    public IUserCommunityDetailViewModel getUserCommunityDetailViewModel() {
        return ICommunitySquareClient.super.getUserCommunityDetailViewModel();
    }

    @Override
    public boolean disconnect() {
        return activity.disconnect();
    }

    @Override
    public boolean isRootProvider() {
        return activity.isRootProvider();
    }

    @Override
    public void changeMainIndex(int index) {

    }

    /**
     * This client ignores index changes and reports 0, so the main page index cannot be tracked
     * through it.
     */
    @Override
    public int getMainPageIndex() {
        return 0;
    }

    /**
     * Runs index ordering against the new intent first, then article handling with its extras,
     * which may be null, and the flag false.
     */
    public void onNewIntent(Intent intent) {
        CommunitySquareActivity.checkIndexOrderByIntent(this,getCommunitySquareViewModel(),intent);
        checkArticle(activity.getHolderActivity(),intent.getExtras(), false);
    }

    /**
     * Takes the activity explicitly, so any activity can be passed rather than the wrapped one;
     * the boolean is forwarded unchanged.
     */
    public void checkArticle(Activity activity, Bundle extras, boolean b) {
        CommunitySquareActivity.checkArticle(activity,this, extras,  b);
    }

    /**
     * The client stores no request codes itself; all three values are forwarded as they are.
     */
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        CommunitySquareActivity.checkRequestCode(this, requestCode,resultCode,data);
    }

    /**
     * These lifecycle accessors delegate to the wrapper, which answers with the host activity or
     * the holderLifecycle built in the constructor.
     */
    @Override
    public LifecycleOwner getThisLifecycle() {
        return activity.getThisLifecycle();
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    @Override
    public Context getHolderContext() {
        return activity.getHolderContext();
    }

    @Override
    public IHolderLifecycle getMainLifecycle() {
        return activity.getMainLifecycle();
    }
}
