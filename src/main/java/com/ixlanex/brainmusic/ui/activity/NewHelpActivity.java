/*
 * Help screen that shows a paged list of help entries, with pull-to-refresh and load-more, plus
 * two actions. The list is loaded through FeedbackAPI, and the page counter is shared by all
 * loads: it goes up after each non-empty page and goes back to 0 on refresh. Sending a report
 * first needs write-storage permission, then zips the monitor logs on an IO thread and offers the
 * file in a share chooser. Feedback sends an email for non-Chinese languages; otherwise it opens a
 * feedback web page with a POST body built from the member's profile, or from guest values when
 * there is no member.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.NewHelpListAdapter;
import com.ixlanex.brainmusic.api.FeedbackAPI;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.HelpModel;
import com.ixlanex.brainmusic.utils.FenroRenFileUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewHelpActivity extends BaseHandlerActivity {


    @Bind(R.id.rv_help_list)
    RecyclerView rvHelpList;

    @Bind(R.id.refresh_view)
    StressRefreshLayout refreshView;

    /**
     * Request code for the permission dialog. onActivityResult starts upload only for this code
     * with RESULT_OK.
     */
    private static final int REQ_PMISION = 30;

    private NewHelpListAdapter adapter = new NewHelpListAdapter();

    /**
     * Collects the entries of every loaded page. The adapter is given this same list after each
     * successful page.
     */
    List<HelpModel> helpListModels = new ArrayList<HelpModel>();

    /**
     * Index of the next page to request. It starts at 0 and is reset to 0 by refresh.
     */
    private int page = 0;

    private boolean darkMode;

    /**
     * Kept so onDestroy can unsubscribe a log upload that has not finished.
     */
    private Subscription uploadSubscription;

    @OnClick(R.id.tv_send_sleep_report)
    public void sendReport(){
        // Without permission, the dialog activity is started with permission type 8. The upload
        // then only happens if it returns RESULT_OK.
        if (!checkSdPermission()) {
            startActivityForResult(new Intent(NewHelpActivity.this, PermissionRequestDialogActivity.class)
                    .putExtra("permissionType", 8), REQ_PMISION);
        } else {
            upload();
        }
    }

    @OnClick(R.id.itv_back)
    public void onClickFinish(){
        finish();
    }

    @OnClick(R.id.rcrl_go_feed_back)
    public void onClickFeedBack(){
        // For non-Chinese languages, feedback goes by email and the web page is never built.
        if(!Utils.isZhLanguage(this))
        {
            Utils.sendFeedBackEmail(this);
            return;
        }

        Member member = null;

        // A failure to get the member is only logged, and the user is treated as a guest.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String postData;
        // Guests get a fixed nickname, the default avatar, and the Android ID as both openid and
        // imei.
        if (member==null){
            postData = "nickname=游客";
            postData += "&openid="+ FenroRenConfig.getAndroidId(this);
            postData +=  "&avatar=https://tucao.qq.com/static/desktop/img/products/def-product-logo.png";
            postData += "&clientInfo=" + Build.BRAND + " " + Build.MODEL;
            try {
                postData += "&clientVersion=" + CommonUtils.getVersionName(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            postData += "&os=Android" ;
            postData += "&osVersion=" + Build.VERSION.RELEASE;
            postData += "&imei=" + FenroRenConfig.getAndroidId(this);
            Log.e("TAG", "loadWebView: "+postData );
        }else {
            // The member's name and avatar are URI-encoded for the form body. An empty avatar
            // falls back to the same default image that guests get.
            postData = "nickname=" + Uri.encode(member.getName());
            postData += "&openid="+ member.getId();
            if (TextUtils.isEmpty(member.getAvatar())){
                postData +=  "&avatar=https://tucao.qq.com/static/desktop/img/products/def-product-logo.png";
            }else {
                postData += "&avatar=" + Uri.encode(member.getAvatar());
            }
            postData += "&clientInfo=" + Build.BRAND + " " + Build.MODEL;
            try {
                postData += "&clientVersion=" + CommonUtils.getVersionName(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            postData += "&os=Android" ;
            postData += "&osVersion=" + Build.VERSION.RELEASE;
            postData += "&imei=" + FenroRenConfig.getAndroidId(this);
            Log.e("TAG", "loadWebView: "+postData );
        }

        // WebViewActivity receives the URL, the POST body and the title as extras.
        startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("webViewUrlPost", "https://support.qq.com/product/YOUR_PRODUCT_ID")
                        .putExtra("webViewUrlPostData",postData)
                        .putExtra("webViewTitle", "帮助与反馈")
                        .putExtra("webViewHideShare", false)
        );

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // The theme must be set before setContentView, so the layout is built with the dark or day
        // style.
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_new_help);
        ButterKnife.bind(this);
    }

    private static void checkFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private boolean checkSdPermission() {
        // Only checks whether the permission is already granted; it does not ask the user.
        RxPermissions rxPermissions = new RxPermissions(this);
        return rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void upload() {
        showLoadingDialog();
        // The zip is built on an IO thread and handed to the main thread, where the dialog and the
        // chooser are handled.
        uploadSubscription = Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                File monitorFile = FenroRenFileUtils.generateMonitorLogZip();
                subscriber.onNext(monitorFile);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
                dismissLoadingDialog();
                // A null zip means there were no logs to send, so a toast is shown instead of the
                // chooser.
                if (file != null) {
                    checkFileUriExposure();
                    Intent intentShareFile = new Intent(Intent.ACTION_SEND);
                    // NEW_TASK is set on the share intent.
                    intentShareFile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    intentShareFile.setType("*/*");
                    startActivity(Intent.createChooser(intentShareFile, "分享"));
                } else {
                    Utils.showToast(mContext, "无异常日志数据");
                }
            }
        }, new Action1<Throwable>() {
            // On failure the stack trace is printed and the loading dialog is dismissed, so the
            // screen does not stay blocked.
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQ_PMISION:
                    upload();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending result from dismissing dialogs or starting the chooser
        // after the activity is gone.
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        rvHelpList.setAdapter(adapter);
        rvHelpList.setLayoutManager(new LinearLayoutManager(this));
        // Loads the first page (page 0) when the view is set up.
        getList();

    }

    private void getList(){
        // Loads the page at the current index and appends its entries to the shared list.
        CoHttp.api(FeedbackAPI.class).getHelpList(page).call(this, new CoCallBack<List<HelpModel>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<HelpModel> data) {
                // An empty or null page leaves page unchanged, so the next load-more asks for the
                // same index again.
                if (ListUtils.isEmpty(data)) {
                    return;
                }
                helpListModels.addAll(data);
                adapter.setData(helpListModels);
                // The counter advances only after a non-empty page. For example, after pages 0 and
                // 1 have loaded, it is 2.
                page++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCache(List<HelpModel> data) {

            }

            @Override
            public void onComplete() {
                // Runs after a success or an error and ends the refresh indicator.
                refreshView.refreshComplete();
            }

            @Override
            public void onError(CoApiError error) {

            }
        });
    }

    @Override
    protected void setListener() {
        refreshView.setPtrHandler(refreshHandler);
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Requests the index that page holds at that moment.
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page already advanced after each successful load
                getList();
            }
        });
    }

    /**
     * A refresh goes back to page 0. It clears the shared list and redraws it empty before asking
     * for the first page again.
     */
    private XinChaoRefreshHandler refreshHandler=new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page = 0;
            helpListModels.clear();
            adapter.notifyDataSetChanged();
            getList();
        }
    };

}
