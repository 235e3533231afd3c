/*
 * Lets a member write a title and body for a forum article about a saved music favourite, pick a
 * topic, and post it. The favourite arrives in the launching intent and drives a colour preview
 * and the track labels. A topic can come from the intent, from a picker started for result, or
 * from an Otto event, and each of these paths ends in checkTopic to refresh its label. Sending
 * first passes onViewClicked's local checks, then sendArticle's account, network and topic checks,
 * then a signed form POST; a success status finishes the screen.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.bean.TopicModel;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.NameLengthFilter;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.TriangleView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SendArticleTopicTagAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.SendArticleMusicModel;
import com.ixlanex.brainmusic.model.TopicSelectModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendArticleActivity extends BaseHandlerActivity {

    public static final String TAG = "SendArticleActivity";
    /**
     * The three request codes must stay distinct so onActivityResult's switch can tell the results
     * apart.
     */
    private static final int REQUEST_SELECT_TOPICS = 344;
    private static final int LOGIN_REQUEST = 813;//登录请求码
    private static final int REQUEST_BIND_PHONE = 189;

    /**
     * These package-visible view fields are filled by the view binder during ButterKnife.bind in
     * onCreate and set to null by its unbind, so they hold views only between those two calls.
     */
    View divider;
    EditText etSendTitle;
    EditText etSendContent;
    KPSwitchPanelLinearLayout mPanelRoot;
    KPSwitchRootLinearLayout rootView;
    View viewNone;
    TextView tvCommentSend;
    TriangleView triangleView;
    RelativeLayout layoutCoverBg;
    TextView tvCollectTitle;
    TextView tvCollectMusic1;
    TextView tvCollectMusic2;
    TextView tvCollectMusic3;
    RecyclerView rvTopicTag;
    /**
     * Favourite read from the sharebean extra. initView closes the screen when it is null. setData
     * and sendArticle read items 0, 1 and 2, so it must hold at least three items, or get throws
     * IndexOutOfBoundsException.
     */
    private FavouriteBean mCollectModel;

    private long mFavId;

    /**
     * True once the body holds 8 or more characters. The body TextWatcher keeps it in step with
     * the send button background, and onViewClicked checks it before sending.
     */
    private boolean sendButtonEnable=false;
    /**
     * Index 0 is the enabled send background and index 1 the disabled one, chosen by
     * sendButtonEnable ? 0 : 1.
     */
    private Drawable[] sendButtonDrawables;
    /**
     * Topic the article is posted under. Null means none is chosen, which sendArticle refuses. Set
     * from the intent, the picker result or a TopicSelectModel event.
     */
    private TopicModel currentTopic;
    /**
     * The same list object is handed to topicTagAdapter, so loadTopicList clears and refills it in
     * place and then notifies the adapter rather than replacing it.
     */
    private List<TopicModel> listTopic = new ArrayList<>();
    private SendArticleTopicTagAdapter topicTagAdapter;

    LinearLayout tvTitleBack;
    TextView tvTitleBackText;
    TextView tvTitleTitle;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvSelectMusicNext;

    TextView tvTopic;

    /**
     * Read once in onCreate. It picks the theme, the root background and the status bar icon mode.
     */
    private boolean darkMode;

    /**
     * Closes the screen whatever has been typed, then posts the string event sendArticleCancel to
     * Otto subscribers.
     */
    public void onClickCancel(){
        if(!TextUtils.isEmpty(etSendContent.getText().toString())
                || !TextUtils.isEmpty(etSendTitle.getText().toString())){
        }
        finish();
        OttoBus.getInstance().post("sendArticleCancel");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference defaults to false, giving the day theme. setTheme must come before
        // setContentView so the layout inflates with the chosen theme's attributes.
        this.darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if(darkMode){
            setTheme(R.style.AppTheme_Dark);
        }else{
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_send_article);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it the bus would keep this destroyed
        // activity and still deliver TopicSelectModel events to it.
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Builds the favourite preview from items 0 to 2. Color.parseColor throws on a malformed
     * colour string. ColorUtils.countColor folds the three colours, their playing flags and their
     * volumes into one tint, which is used for both the cover background and the triangle centre.
     */
    private void setData() {
        List<FavouriteBean.Item> items = mCollectModel.getItems();
        int music1Color = Color.parseColor(items.get(0).getColor_music_plus());
        int music2Color = Color.parseColor(items.get(1).getColor_music_plus());
        int music3Color = Color.parseColor(items.get(2).getColor_music_plus());
        int color = ColorUtils.countColor(music1Color, music2Color, music3Color,
                items.get(0).getPlaying() > 0,
                items.get(1).getPlaying() > 0,
                items.get(2).getPlaying() > 0,
                items.get(0).getVolume(),
                items.get(1).getVolume(),
                items.get(2).getVolume());

        // A state list with a single empty state array matches every view state, so the cover
        // shows the same tint in all states.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{}
        }, new int[]{color});

        ViewCompat.setBackgroundTintList(layoutCoverBg, colorStateList);

        // A track counts as playing only when getPlaying() is above 0; otherwise its corner shows
        // 0 whatever its stored volume. For example, playing 1 with volume 0.6 gives 0.6, and
        // playing 0 with volume 0.6 gives 0.
        triangleView.setProgress1(items.get(0).getPlaying() > 0 ? items.get(0).getVolume() : 0f);
        triangleView.setProgress2(items.get(1).getPlaying() > 0 ? items.get(1).getVolume() : 0f);
        triangleView.setProgress3(items.get(2).getPlaying() > 0 ? items.get(2).getVolume() : 0f);
        triangleView.setCenterColor(color);

        tvCollectMusic1.setText(items.get(0).getName());
        tvCollectMusic2.setText(items.get(1).getName());
        tvCollectMusic3.setText(items.get(2).getName());

        // A null or empty favourite name falls back to the default title string. The title watcher
        // in setListener uses the same fallback when the field is cleared.
        tvCollectTitle.setText(TextUtils.isEmpty(mCollectModel.getFav_name()) ? getStringRes(R.string.str_hint_collect_default_title) : mCollectModel.getFav_name());

    }

    @Override
    protected void initView() {
        // subTopicSelect receives TopicSelectModel events only from here until onDestroy
        // unregisters.
        OttoBus.getInstance().register(this);

        // A caller may pass a topic under topic.info; checkTopic shows it, or shows the no-topic
        // text when the extra is absent.
        currentTopic = (TopicModel) getIntent().getSerializableExtra("topic.info");
        checkTopic();

        topicTagAdapter = new SendArticleTopicTagAdapter(this, listTopic);

        rvTopicTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTopicTag.setAdapter(topicTagAdapter);

        mFavId = getIntent().getLongExtra("article.music.collect.local.id", -1);

        mCollectModel = (FavouriteBean) getIntent().getSerializableExtra("sharebean");
        // Without a favourite there is nothing to preview or post, so the screen closes with a
        // toast. The return also skips setData, which would otherwise dereference the null model,
        // and skips loadTopicList.
        if(mCollectModel==null){
            Utils.showToast(this,R.string.str_post_article_load_music_fail_tips);
            finish();
            return;
        }
        // In dark mode the root keeps the theme's background; only day mode forces white.
        if(!darkMode){
            rootView.setBackgroundColor(Color.WHITE);
        }
        sendButtonDrawables = new Drawable[]{
                ContextCompat.getDrawable(this,R.drawable.shape_semi_round_article_comment_send_button),
                ContextCompat.getDrawable(this,R.drawable.shape_semi_round_article_comment_send_button_disable)
        };
        // Applies the same 8-character rule as the body watcher to whatever text the field holds
        // now, so the button starts in the right state.
        sendButtonEnable = etSendContent.getText().toString().length()>=8;
        tvCommentSend.setBackground(sendButtonDrawables[sendButtonEnable ? 0 : 1]);


        // Resolving the theme attribute yields the colour resource for the active theme, so the
        // status bar colour follows day or dark mode.
        TypedValue colorBackgroundTV = new TypedValue();
        TypedValue colorTextTV = new TypedValue();
        Resources.Theme theme = this.getTheme();
        theme.resolveAttribute(R.attr.color_setting_bg,colorBackgroundTV,true);
        theme.resolveAttribute(R.attr.color_setting_text,colorTextTV,true);
        int intColorBackGround = ContextCompat.getColor(this,colorBackgroundTV.resourceId);
        // Light status bar mode is requested only in day mode.
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        Utils.setStatusBarColor(this,intColorBackGround);

        tvTitleTitle.setText(R.string.str_post_article_title_default);
        // The title bar's right-hand view serves as the cancel action; the binder routes its click
        // to onClickCancel.
        tvSelectMusicNext.setText(R.string.str_cancel_with_gap);
        tvSelectMusicNext.setTextColor(Color.parseColor("#E2646E"));
        tvTitleBackText.setText(R.string.str_post_article_toggle_music);

        // KeyboardUtil is attached with mPanelRoot so the panel can take the keyboard's height;
        // the listener only logs the keyboard state.
        KeyboardUtil.attach(this, mPanelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                Log.d(TAG, String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
            }
        });

        // viewNone is the switch view for the body. Switching to the panel clears the field's
        // focus, and switching back requests it again so typing resumes in the body.
        KPSwitchConflictUtil.attach(mPanelRoot, viewNone, etSendContent, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View v, boolean switchToPanel) {
                if (switchToPanel) {
                    etSendContent.clearFocus();
                } else {
                    etSendContent.requestFocus();
                }
            }
        });

        // The title field gets its own attachment with the same panel and switch view, so it also
        // loses or regains focus when the panel toggles.
        KPSwitchConflictUtil.attach(mPanelRoot, viewNone, etSendTitle, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View v, boolean switchToPanel) {
                if (switchToPanel) {
                    etSendTitle.clearFocus();
                } else {
                    etSendTitle.requestFocus();
                }
            }
        });

        // setData runs only after the null check above has passed.
        setData();

        loadTopicList();
    }

    @Override
    protected void setListener() {
        etSendTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(mCollectModel!=null){

                    }
                }
            }
        });
        etSendContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(mCollectModel!=null){

                    }
                }
            }
        });

        etSendTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live preview: the favourite's title label mirrors the typed title. When the
                // field is emptied, the label falls back to the same name or default string that
                // setData uses.
                if(TextUtils.isEmpty(s)){
                    tvCollectTitle.setText(TextUtils.isEmpty(mCollectModel.getFav_name()) ?
                            getStringRes(R.string.str_hint_collect_default_title) : mCollectModel.getFav_name());
                }else {
                    tvCollectTitle.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSendContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count includes every character as typed. onViewClicked separately rejects a
                // body that is empty after Utils.replaceAllBlank.
                sendButtonEnable = s.length()>=8;
                tvCommentSend.setBackground(sendButtonDrawables[sendButtonEnable ? 0 : 1]);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // NameLengthFilter caps the title at 30 and the body at 200 by its own count. setFilters
        // replaces any filters the field already had.
        InputFilter[] filtersTitle = new InputFilter[1];
        filtersTitle[0] = new NameLengthFilter(30);
        etSendTitle.setFilters(filtersTitle);

        InputFilter[] filtersContent = new InputFilter[1];
        filtersContent[0] = new NameLengthFilter(200);
        etSendContent.setFilters(filtersContent);
    }

    /**
     * Handles the send button and both back views by id. For sending, the checks run in order and
     * stop at the first failure with a toast: favourite loaded, at least 8 body characters, title
     * not empty after Utils.replaceAllBlank, body not empty after it. Only then does sendArticle
     * run its own checks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_send:
                if(mCollectModel==null){
                    Utils.showToast(this,R.string.str_post_article_load_music_fail_tips);
                    finish();
                    return;
                }else if(!sendButtonEnable) {
                    Utils.showToast(this,R.string.str_post_article_content_less_than_8);
                    return;
                }else if(TextUtils.isEmpty(Utils.replaceAllBlank(etSendTitle.getText().toString()))){
                    Utils.showToast(this,R.string.str_post_article_title_empty_tips);
                    return;
                }else if(TextUtils.isEmpty(Utils.replaceAllBlank(etSendContent.getText().toString()))){
                    Utils.showToast(this,R.string.str_post_article_content_empty_tips);
                    return;
                }
                sendArticle();
                break;
            case R.id.tv_title_back:
            case R.id.tv_title_back_text:
                finish();
                break;

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On key-up, Back first hides a visible panel and keyboard and consumes the event. So with
        // the panel open, one press hides it and the next reaches the normal back handling.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mPanelRoot.getVisibility() == View.VISIBLE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Login results come back to onActivityResult under LOGIN_REQUEST. The listener shows and
     * hides the loading dialog around the attempt and posts loginSuccessAndRefresh on success.
     */
    private void loginRequest() {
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
    }


    /**
     * Any exception while reading the member's mobile number starts login instead of posting. A
     * member with an empty mobile number who is not flagged isOtherArea gets the bind-phone
     * dialog. The checks run in order: member, connectivity, topic.
     */
    private void sendArticle(){
        try {
            if(!TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) || BaseApplicationLike.getInstance().getMember().isOtherArea()){//手机号不为空
            }else {
                showBindPhoneDialog();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loginRequest();
            return;
        }

        if (!NetUtils.isConnected(this)) {
            Utils.showToast(this, R.string.str_tips_disconnect);
            return;
        }

        if (currentTopic==null) {
            Utils.showToast(this,getString(R.string.str_please_select_topic));
            return;
        }
        // The loading dialog shown here is dismissed in onError or onNext.
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "forum/article/create";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headMaps = new HashMap<>();

        // The title is sent as typed, while the body first goes through Utils.replaceBlank.
        params.put("article_title", etSendTitle.getText().toString());
        params.put("article_content", Utils.replaceBlank(etSendContent.getText().toString()));
        // Each of items 0 to 2 becomes id, playing and volume, and fastjson writes the three as
        // one JSON array string under article_music.
        List<SendArticleMusicModel> list = new ArrayList<>();
        List<FavouriteBean.Item> items = mCollectModel.getItems();
        list.add(new SendArticleMusicModel(items.get(0).getId(),items.get(0).getPlaying(),items.get(0).getVolume()));
        list.add(new SendArticleMusicModel(items.get(1).getId(),items.get(1).getPlaying(),items.get(1).getVolume()));
        list.add(new SendArticleMusicModel(items.get(2).getId(),items.get(2).getPlaying(),items.get(2).getVolume()));
        params.put("article_music", JSON.toJSONString(list));
        if(currentTopic!=null){
            params.put("article_topic_id", String.valueOf(currentTopic.getTopic_id()));
        }

        // Both requests in this class send header ver 1. If reading the token throws, the error is
        // printed and the request goes out without a token header.
        headMaps.put("ver", "1");
        try {
            headMaps.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUtils.postFormDataAndSig(this, url, params, headMaps, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                // Status 3 or 4 signs the member out and starts login. Status 1 shows the success
                // toast, closes the screen and posts sendArticleSuccess. Other statuses get only
                // the superclass handling.
                super.onNext(jsonResult);
                dismissLoadingDialog();
                if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {//token过期
                    FenroRenUtils.signOut(SendArticleActivity.this, false);
                    loginRequest();
                }

                if (jsonResult.getStatus() == 1) {
                    Utils.showToast(SendArticleActivity.this,R.string.str_tips_post_success);
                    finish();
                    OttoBus.getInstance().post("sendArticleSuccess");
                }
            }
        });
    }

    /**
     * Shows a centred dialog on a transparent background that touching outside won't dismiss.
     * Close only dismisses it. Commit opens the bind-phone screen through ARouter, with the member
     * as JSON and request code REQUEST_BIND_PHONE, then dismisses it.
     */
    private void showBindPhoneDialog() {
        View layout = View.inflate(this, R.layout.dialog_need_bind_phone, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        final Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(layout, lp);
        layout.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();

            }
        });
        layout.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/NewBindPhoneActivity")
                        .withString("member", JSON.toJSONString(BaseApplicationLike.getInstance().getMember()))
                        .withTransition(R.anim.login_push_up_in,R.anim.anim_activity_no_anim)
                        .navigation(SendArticleActivity.this,REQUEST_BIND_PHONE);
                loadingDialog.dismiss();
            }
        });

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_SELECT_TOPICS:
                // A null data intent leaves the current topic as it was.
                if (data == null) {
                    return;
                }
                // A result whose data lacks topic.info sets currentTopic to null, which checkTopic
                // then shows as no topic.
                currentTopic = (TopicModel) data.getSerializableExtra("topic.info");
                checkTopic();
                break;
            case LOGIN_REQUEST:
                // A non-OK result still counts as a login if FenroRenUtils.isLogin() is true.
                // Otherwise the screen closes, since posting needs a member.
                if(resultCode==RESULT_OK){
                    OttoBus.getInstance().post("loginSuccessAndRefresh");
                }else {
                    if(!FenroRenUtils.isLogin()) {
                        finish();
                    }else {
                        OttoBus.getInstance().post("loginSuccessAndRefresh");
                    }
                }
                break;
        }
    }

    /**
     * The topic name is formatted into the resource string, and the whole string goes through
     * Html.fromHtml, so markup in either is rendered. The overload with flags is used from API 24
     * (N); the older one is used below that.
     */
    private void checkTopic() {
        if(currentTopic==null){
            tvTopic.setText(R.string.str_select_no_any_topic);
            return;
        }
        String topicStr = getResources().getString(R.string.str_select_current_topic, currentTopic.getTopic_name());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTopic.setText(Html.fromHtml(topicStr,Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvTopic.setText(Html.fromHtml(topicStr));
        }
    }

    public void onClickSelectTopics() {
        // The picker's result arrives in onActivityResult under REQUEST_SELECT_TOPICS.
        startActivityForResult(new Intent(this,ArticleSelectTopicsActivity.class),REQUEST_SELECT_TOPICS);
    }

    @Subscribe
    public void subTopicSelect(TopicSelectModel topicSelectModel){
        // An event without a topic is ignored, so the current choice is kept; a picker result
        // without a topic, by contrast, clears it.
        if(topicSelectModel.getTopicModel()==null){

            return;
        }
        currentTopic = topicSelectModel.getTopicModel();
        checkTopic();
    }


    /**
     * Requests the topic list with p set to 0 and c set to 20, and shows at most the first three
     * topics as tags. An error, an empty list or a status other than 1 leaves listTopic and the
     * adapter unchanged.
     */
    private void loadTopicList() {
        String url = FenroRenConfig.getReleaseServer(this) + "forum/topic";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headMaps = new HashMap<>();
        headMaps.put("ver", "1");

        params.put("p", "0");
        params.put("c", "20");
        HttpUtils.getByMap(this, url, params, headMaps, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                switch (jsonResult.getStatus()) {
                    case 1:
                        // The data is written back to JSON and reparsed so fastjson yields typed
                        // TopicModel objects whatever form getData returns.
                        List<TopicModel> temp = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), TopicModel.class);
                        if (ListUtils.isEmpty(temp)) {
                            return;
                        }

                        listTopic.clear();
                        // For example, 5 topics become the first 3, while 2 topics are kept whole.
                        if (temp.size() <= 3) {
                            listTopic.addAll(temp);
                        } else {
                            listTopic.addAll(getTop3Topic(temp));
                        }
                        topicTagAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Copies the first three entries in order. The only caller passes a list of more than three,
     * since a shorter non-empty list would make get throw.
     */
    private List<TopicModel> getTop3Topic(List<TopicModel> temp) {
        List<TopicModel> listTop = new ArrayList<>();
        if (ListUtils.isEmpty(temp)) {
            return listTop;
        }
        for (int i = 0; i < 3; i++) {
            listTop.add(temp.get(i));
        }
        return listTop;
    }

    /**
     * BaseHandlerActivity requires this callback; this screen does nothing with any message.
     */
    @Override
    protected void handler(int message) {

    }
}
