/*
 * Shows a help screen whose list starts with two fixed local rows, followed by rows fetched page
 * by page from the release server. The screen also offers a feedback entry and a log-sharing
 * action. onCreate picks a day or dark theme from a stored flag before inflating the layout and
 * binding views. getList appends each returned page to the shared list and advances the page
 * counter, while pull-to-refresh resets both to the two fixed rows and page 0. Log sharing checks
 * the storage permission first, going through a permission dialog whose OK result triggers the
 * upload if needed. Feedback sends an email for non-Chinese locales; otherwise it opens a web view
 * with user and device form data.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.HelpListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.HelpListModel;
import com.ixlanex.brainmusic.utils.FenroRenFileUtils;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HelpActivity extends BaseHandlerActivity {

    /**
     * Request code that links the permission dialog's result back to onActivityResult.
     */
    private static final int REQ_PMISION = 30;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LottieAnimationView animPlayState;
    LinearLayout layoutTitleMusicPlaying;
    RelativeLayout layoutGeneralTitleBg;
    RecyclerView rvHelpList;
    LinearLayout layoutMore;
    StressRefreshLayout refreshView;
    /**
     * Backing list shared with the adapter. The rows with ids -2 and -3 are local, are re-added on
     * every refresh, and server rows are appended after them.
     */
    List<HelpListModel> helpListModels = new ArrayList<>();
    private HelpListAdapter adapter;
    /**
     * Next page to request. It starts at 0, is reset by refresh, and is incremented only when a
     * page returns at least one item.
     */
    private int page = 0;
    private boolean darkMode;

    public void onClickFinish() {
        finish();
    }

    /**
     * Non-Chinese locales use email feedback and return early; otherwise this builds a form body
     * for the web feedback page.
     */
    public void onClickFeedBack() {
        //反馈邮箱
        if (!Utils.isZhLanguage(this)) {
            Utils.sendFeedBackEmail(this);
            return;
        }
        // member stays null if the lookup throws, which is then treated the same as a guest.
        Member member = null;
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //反馈企鹅
        String webViewUrlPostData;
        String webViewUrlPost = "https://support.qq.com/product/83038";
        // Guest branch: the Android id is used as both openid and imei, and the default avatar is
        // sent.
        if (member == null) { //游客
            String webViewUrlPostBodyOther = "nickname=" + "游客" + "&openid=" + FenroRenConfig.getAndroidId(this);
            String webViewUrlPostBodyOther2 = webViewUrlPostBodyOther + "&avatar=https://tucao.qq.com/static/desktop/img/products/def-product-logo.png";
            String webViewUrlPostBodyOther3 = webViewUrlPostBodyOther2 + "&clientInfo=" + android.os.Build.BRAND + " " + android.os.Build.MODEL;
            // If the version lookup fails, the clientVersion pair is left out and the remaining
            // fields are still appended.
            try {
                webViewUrlPostBodyOther3 += "&clientVersion=" + CommonUtils.getVersionName(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String webViewUrlPostBodyOther5 = webViewUrlPostBodyOther3 + "&os=Android";
            String webViewUrlPostBodyOther6 = webViewUrlPostBodyOther5 + "&osVersion=" + Build.VERSION.RELEASE;
            webViewUrlPostData = webViewUrlPostBodyOther6 + "&imei=" + FenroRenConfig.getAndroidId(this);
            Log.e("TAG", "loadWebView: " + webViewUrlPostData);
        } else {
            // Name and avatar are Uri-encoded because they are user data placed inside a form
            // body; brand and model are appended as they are.
            String webViewUrlPostBodyOther = "nickname=" + Uri.encode(member.getName()) + "&openid=" + member.getId();
            String webViewUrlPostBodyOther2;
            // A null or empty avatar falls back to the default image.
            if (TextUtils.isEmpty(member.getAvatar())) {
                webViewUrlPostBodyOther2 = webViewUrlPostBodyOther + "&avatar=https://tucao.qq.com/static/desktop/img/products/def-product-logo.png";
            } else {
                webViewUrlPostBodyOther2 = webViewUrlPostBodyOther + "&avatar=" + Uri.encode(member.getAvatar());
            }
            String webViewUrlPostBodyOther3 = webViewUrlPostBodyOther2 + "&clientInfo=" + android.os.Build.BRAND + " " + android.os.Build.MODEL;
            try {
                webViewUrlPostBodyOther3 += "&clientVersion=" + CommonUtils.getVersionName(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String webViewUrlPostBodyOther5 = webViewUrlPostBodyOther3 + "&os=Android";
            String webViewUrlPostBodyOther6 = webViewUrlPostBodyOther5 + "&osVersion=" + Build.VERSION.RELEASE;
            webViewUrlPostData = webViewUrlPostBodyOther6 + "&imei=" + FenroRenConfig.getAndroidId(this);
            Log.e("TAG", "loadWebView: " + webViewUrlPostData);
        }

        // The URL and the form body travel as separate extras, together with a page title and a
        // flag that hides sharing.
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("webViewUrlPost", webViewUrlPost)
                .putExtra("webViewUrlPostData", webViewUrlPostData)
                .putExtra("webViewTitle", "用户反馈")
                .putExtra("webViewHideShare", true)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views use it; when the flag
        // is absent, the day theme is used.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode)
            setTheme(R.style.AppTheme_Dark);
        else
            setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.activity_help);
        // Fills the view fields through the generated ViewBinder; code that touches those fields
        // must run after this call.
        ButterKnife.bind(this);
    }

    /**
     * Installs a VM policy built from a fresh builder, replacing any earlier policy before a file
     * Uri is shared; it runs only on API 18 and above.
     */
    private static void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * Only checks the permission and never requests it; requesting goes through
     * PermissionRequestDialogActivity.
     */
    private boolean checkSdPermission() {
        return new RxPermissions(this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows the loading dialog and builds the log zip on an IO thread. Back on the main thread it
     * dismisses the dialog, then either shares the file or shows a toast saying there is no log
     * data when the result is null.
     */
    private void upload() {
        showLoadingDialog();
        Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                subscriber.onNext(FenroRenFileUtils.generateMonitorLogZip());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
                dismissLoadingDialog();
                if (file != null) {
                    checkFileUriExposure();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    intent.setType("*/*");
                    startActivity(Intent.createChooser(intent, "分享"));
                } else {
                    Utils.showToast(mContext, "无异常日志数据");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Upload only when the permission dialog reports success for this
        // request.
        if (RESULT_OK == resultCode && REQ_PMISION == requestCode) {
            upload();
        }
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent and uses dark status-bar icons in day mode.
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        layoutMore.setVisibility(View.INVISIBLE);
        layoutGeneralTitleBg.setBackgroundResource(R.color.transparent);
        // Seeds the two fixed rows before the adapter is created, so they always sit above the
        // server rows.
        helpListModels.add(new HelpListModel(-2, getString(R.string.str_help_play_permission)));
        helpListModels.add(new HelpListModel(-3, "发送记录睡眠异常信息"));
        // The uploadLog callback checks the storage permission. Without it, the callback opens the
        // dialog for a result with permission type 8 and returns; with it, the callback uploads
        // directly.
        adapter = new HelpListAdapter(this, helpListModels, new HelpListAdapter.Listener() {
            @Override
            public void uploadLog() {
                if (!checkSdPermission()) {
                    startActivityForResult(new Intent(HelpActivity.this,
                            PermissionRequestDialogActivity.class)
                            .putExtra("permissionType", 8), REQ_PMISION);
                    return;
                }
                upload();
            }
        });
        rvHelpList.setAdapter(adapter);
        rvHelpList.setLayoutManager(new LinearLayoutManager(this));
        tvTitleTitle.setText(R.string.str_help_title);
        getList();

    }

    /**
     * Clears the list and notifies first so it empties at once, then re-adds the fixed rows and
     * reloads from page 0.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout frame) {
            page = 0;
            helpListModels.clear();
            adapter.notifyDataSetChanged();
            helpListModels.add(new HelpListModel(-2, getString(R.string.str_help_play_permission)));
            helpListModels.add(new HelpListModel(-3, "发送记录睡眠异常信息"));
            getList();
        }
    };

    private void getList() {
        // Requests the help endpoint with the page number in p and the header ver=1.
        String url = FenroRenConfig.getReleaseServer(this) + "help";
        Map<String, String> parameters = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("ver", "1");
        parameters.put("p", String.valueOf(page));
        HttpUtils.getByMap(this, url, parameters, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // refreshComplete is called on both error and success, so the refresh indicator
                // stops in either case.
                refreshView.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                refreshView.refreshComplete();
                // A status other than 1, or an empty page, leaves the list and page unchanged.
                // Example: on page 0, three returned items give 2 + 3 = 5 rows and set page to 1.
                if (1 != jsonResult.getStatus()) return;
                // Round-trips the data through a JSON string to turn it into typed HelpListModel
                // items.
                List<HelpListModel> models = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), HelpListModel.class);
                if (ListUtils.isEmpty(models)) return;
                helpListModels.addAll(models);
                page++;
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void setListener() {
        // The refresh handler's onRefresh uses adapter, which is created in initView.
        refreshView.setPtrHandler(refreshHandler);
    }

    /**
     * This screen sends itself no messages, so the body is empty.
     */
    @Override
    protected void handler(int msgWhat) {
    }
}
