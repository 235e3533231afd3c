/*
 * Hosts the community article list fragment inside the shared fragment activity. It adds a
 * floating write button and a title-bar message button with an unread red dot. It listens on
 * OttoBus for ArticleShareModel posts and starts sharing, acting as its own UMShareListener to
 * toast the result. Writing an article requires a logged-in member with a bound phone, unless the
 * member is marked as another area. Results from the writing and login screens are rebroadcast on
 * the bus as refresh strings. Bus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.sleeplist.ui.CommonFragmentActivity;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.ArticleApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.ArticleShareModel;
import com.ixlanex.brainmusic.model.MessageModel;
import com.ixlanex.brainmusic.ui.fragment.ArticleListTabFragment;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.CollectShare;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ArticleListV2Activity extends CommonFragmentActivity implements UMShareListener {


    /**
     * Request codes that tell results apart in onActivityResult and in the flows started from this
     * screen.
     */
    private static final int LOGIN_REQUEST = 484;
    private static final int REQUEST_SEND_ARTICLE = 207;
    private static final int REQUEST_BIND_PHONE = 189;
    private View viewRedPoint;

    private int listType;

    @Override
    protected int darkTheme() {
        return R.style.ArticleFenroRenThemeDark;
    }

    @Override
    protected int initTheme() {
        return R.style.ArticleFenroRenThemeLight;
    }

    @Override
    protected String titleStr() {
        return "声音社区";
    }

    @Override
    protected Fragment initFragment() {


        // Defaults to 0 when the caller gives no listType. The value reaches the fragment as
        // "default_tag_id".
        listType = getIntent().getIntExtra("listType",0);
        Fragment fragment = new ArticleListTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("default_tag_id",listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtils.statusBarLightMode(this,!DarkThemeUtils.isDark());
        // Registration is required for the @Subscribe method shareArticle to receive posts.
        OttoBus.getInstance().register(this);

        final ImageView imageView = new ImageView(this);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createArticle();
            }
        });
        imageView.setBackgroundResource(R.mipmap.fenroren_social_buttom_write);
        // Kept invisible until the posted runnable has measured the container and positioned the
        // button.
        imageView.setVisibility(View.INVISIBLE);
        mMainContainer.addView(imageView, ConverUtils.dp2px(72), ConverUtils.dp2px(72));

        // Posted so that the container has its laid-out size. A 72dp button placed at width - 89dp
        // and height - 106dp sits 17dp from the right edge and 34dp from the bottom.
        mMainContainer.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) imageView.getLayoutParams();
                params.topMargin = mMainContainer.getHeight() - ConverUtils.dp2px(106);
                params.leftMargin = mMainContainer.getWidth() - ConverUtils.dp2px(89);
                imageView.setLayoutParams(params);
                imageView.setVisibility(View.VISIBLE);


                // viewRedPoint is created only inside this runnable. loadUnReadMessage is called
                // after it exists, so the success callback can set its visibility.
                viewRedPoint = new View(ArticleListV2Activity.this);
                viewRedPoint.setVisibility(View.INVISIBLE);
                viewRedPoint.setBackgroundResource(R.drawable.shape_circle_red_point);
                // A 5dp dot aligned to the title bar's end, 62dp in from the right and 22dp from
                // the top, placed over the message button.
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ConverUtils.dp2px(5), ConverUtils.dp2px(5));
                params2.rightMargin = ConverUtils.dp2px(62);
                params2.topMargin = ConverUtils.dp2px(22);
                params2.addRule(RelativeLayout.ALIGN_PARENT_END);
                mTitleBarMain.addView(viewRedPoint, params2);
                enableOprButton(R.string.iconf_message, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(ArticleListV2Activity.this, CommunityMessageActivity.class));
                        // Opening the messages screen hides the dot.
                        viewRedPoint.setVisibility(View.GONE);
                    }
                });
                loadUnReadMessage();
            }
        });
        // With action 1 the writing flow starts at once, before the posted layout runnable runs.
        int action = getIntent().getIntExtra("action",0);
        if (action==1)
            createArticle();

        NavigationBarUtils.isNavigationBarExist(this, (isShowing, navigationHeightDp) -> {

        });

    }


    private void loadUnReadMessage() {
        // Only a successful response is used. The cache, error and lifecycle callbacks do nothing,
        // so a failed request leaves the dot hidden.
        CoHttp.api(ArticleApi.class).getUnReadMessage(String.valueOf(2), "0", "10").call(this, new CoCallBack<MessageModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MessageModel data) {
                if (data.getUnread_count() > 0) {
                    viewRedPoint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCache(MessageModel data) {

            }

            @Override
            public void onError(CoApiError e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Subscribe
    public void shareArticle(ArticleShareModel model) {
        // Targets 0 and 1 both start a share through CollectShare, which reports back through this
        // activity's share callbacks and the loading-dialog hooks. Any other target is ignored.
        switch (model.getTarget()) {
            case 0:
            case 1:
                new CollectShare(this, model.getArticleListBean(), this, new CollectShare.LoadingRequestListener() {
                    @Override
                    public void requestShowLoadingDialog() {
                        showLoadingDialog();
                    }

                    @Override
                    public void requestDismissLoadingDialog() {
                        dismissLoadingDialog();
                    }
                }).startShare();
                break;
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Share success and error each show a toast. Cancel and start do nothing.
        Utils.showToast(this, getString(R.string.str_share_success));

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Utils.showToast(this, getString(R.string.str_share_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }


    /**
     * Modal prompt that cannot be dismissed by tapping outside. Its confirm button opens the
     * bind-phone screen with the member serialised as JSON, for result REQUEST_BIND_PHONE.
     */
    private void showBindPhoneDialog() {
        final View layout = View.inflate(this, R.layout.dialog_need_bind_phone, null);
        final Dialog dialog = new Dialog(this, R.style.loading_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(layout, layoutParams);

        layout.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        layout.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/NewBindPhoneActivity")
                        .withString("member", JSON.toJSONString(BaseApplicationLike.getInstance().getMember()))
                        .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(ArticleListV2Activity.this, REQUEST_BIND_PHONE);
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SEND_ARTICLE:
                if (resultCode == RESULT_OK) {
                    // After an article is sent successfully, the list is told to refresh over the
                    // bus and FenroRenUtils.openSystemPushDialog is called.
                    OttoBus.getInstance().post("ArticleListRefresh");
                    FenroRenUtils.openSystemPushDialog(this);
                }
                break;
            case LOGIN_REQUEST:
                if (resultCode == RESULT_OK) {
                    // A successful login result is rebroadcast so that subscribers can reload.
                    OttoBus.getInstance().post("loginSuccessAndRefresh");
                }
                break;


        }
    }

    private void createArticle() {
        // Any exception while reading the member's mobile or area is treated as needing login.
        // Login starts with LOGIN_REQUEST, and the method returns without opening the writing
        // flow.
        try {
            // A member with no mobile must bind a phone first, unless isOtherArea is true.
            if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile())&&!BaseApplicationLike.getInstance().getMember().isOtherArea()){
                showBindPhoneDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {

                @Override
                public void needShowLoadingDialog() {
                    showLoadingDialog();
                }

                @Override
                public void needDismissLoadingDialog() {
                    dismissLoadingDialog();
                }

                @Override
                public void loginSuccess() {
                    OttoBus.getInstance().post("loginSuccessAndRefresh");
                }

                @Override
                public void loginFail() {

                }
            }, LOGIN_REQUEST);
            return;
        }
        // Once the checks pass, the music selection screen opens for result REQUEST_SEND_ARTICLE,
        // which onActivityResult handles.
        Intent intent = new Intent(ArticleListV2Activity.this, ArticleSelectMusicActivity.class);
        startActivityForResult(intent,REQUEST_SEND_ARTICLE);
    }
}
