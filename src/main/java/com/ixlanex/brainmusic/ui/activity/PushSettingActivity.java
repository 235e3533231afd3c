/*
 * Shows four push-notification switches, seeded from SharedPreferences, and saves them when the
 * user leaves the screen by the system back button or the title bar's back view. onCreate picks
 * the day or dark theme from the stored AppDarkMode flag before inflating the layout and binding
 * the views. initView reads the stored switch states and the current member. On back,
 * savePushConfig applies the tag subscriptions and preferences for two switches immediately and
 * posts all four values to the server. The other two switches' tags, their preferences and the
 * cached member's push config are updated only when the server answers with status 1.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.FenroRenPushUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

import java.util.HashMap;
import java.util.Map;

public class PushSettingActivity extends BaseHandlerActivity {


    // Views are bound by PushSettingActivity$$ViewBinder
    LinearLayout tvTitleClose;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    TextView tvTitleRightText;
    LinearLayout layoutAddShortcutAlarm;
    RelativeLayout layoutGeneralTitleBg;
    SwitchCompat switchPushMusicUpdate;
    SwitchCompat switchPushCommentReply;
    SwitchCompat switchPushLikeCollect;
    SwitchCompat switchPushHot;
    /**
     * Cached member from initView; it stays null when getMember throws, and the success handler
     * then skips the push-config update.
     */
    private Member member;
    /**
     * Read once in onCreate and reused in initView to choose the status bar style.
     */
    private boolean darkMode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views pick up its
        // attributes.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_push_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // Passes true on the day theme and false on the dark one.
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        tvTitleTitle.setText(R.string.str_set_push);

        // Each switch defaults to on when its key has never been written, so a fresh install shows
        // all four enabled; the hot switch is stored under config_article_recommend.
        switchPushMusicUpdate.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("config_music_update", true));
        switchPushHot.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("config_article_recommend", true));
        switchPushCommentReply.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("config_comment_reply", true));
        switchPushLikeCollect.setChecked(BaseApplicationLike.getInstance().sp.getBoolean("config_praise_collect", true));
        // A failure to fetch the member is only logged, which leaves member null.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No messages are handled on this screen.
     */
    @Override
    protected void handler(int where) {

    }

    /**
     * Nothing to register here; the only click is wired by the view binder.
     */
    @Override
    protected void setListener() {

    }

    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The save is started before super.onBackPressed finishes the activity; the request's
        // callbacks may run after the screen has begun closing.
        savePushConfig();
        super.onBackPressed();
    }

    private void savePushConfig() {
        FenroRenPushUtils.resetPushStr();

        // Each switch maps to 1 when checked and 0 when not. For example, music on, reply off,
        // like off and hot on gives 1, 0, 0, 1. These finals are also captured by the callback
        // below.
        final int config_music_update = switchPushMusicUpdate.isChecked() ? 1 : 0;
        final int config_comment_reply = switchPushCommentReply.isChecked() ? 1 : 0;
        final int config_praise_collect = switchPushLikeCollect.isChecked() ? 1 : 0;
        final int config_article_recommend = switchPushHot.isChecked() ? 1 : 0;

        // Music update and hot recommendation are written locally before the request is sent, so
        // they are kept even if the server call fails.
        if (config_music_update != 0) {
            FenroRenPushUtils.addSubscribePushTag(this, "config_music_update");
            BaseApplicationLike.getInstance().sp.edit().putBoolean("config_music_update", true).apply();
        } else {
            FenroRenPushUtils.addUnsubscribePushTag(this, "config_music_update");
            BaseApplicationLike.getInstance().sp.edit().putBoolean("config_music_update", false).apply();
        }
        if (config_article_recommend != 0) {
            FenroRenPushUtils.addSubscribePushTag(this, "config_article_recommend");
            BaseApplicationLike.getInstance().sp.edit().putBoolean("config_article_recommend", true).apply();
        } else {
            FenroRenPushUtils.addUnsubscribePushTag(this, "config_article_recommend");
            BaseApplicationLike.getInstance().sp.edit().putBoolean("config_article_recommend", false).apply();
        }

        // Subscribe runs before unsubscribe, and both run after every tag for this pass has been
        // added.
        FenroRenPushUtils.subscribeAllPushTag(this);
        FenroRenPushUtils.unSubscribeAllPushTag(this);

        // Posts all four flags as form fields to the user/push/config path on the release server.
        String apiUrl = FenroRenConfig.getReleaseServer(this) + "user/push/config";
        Map<String, String> mapData = new HashMap<>();

        Map<String, String> mapHeaders = new HashMap<>();
        mapData.put("config_music_update", String.valueOf(config_music_update));
        mapData.put("config_comment_reply", String.valueOf(config_comment_reply));
        mapData.put("config_praise_collect", String.valueOf(config_praise_collect));
        mapData.put("config_article_recommend", String.valueOf(config_article_recommend));

        mapHeaders.put("ver", "1");

        // When no member can be fetched, the token header is left out and the request is still
        // sent.
        try {
            mapHeaders.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.postFormDataAndSig(this, apiUrl, mapData, mapHeaders, new JsonResultSubscriber(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(JsonResult result) {
                // A null result is dropped. Any status other than 1 also changes nothing, so reply
                // and like-collect keep their previously stored values.
                if (result == null)
                    return;

                if (result.getStatus() == 1) {

                    // Starts a new batch for the two remaining tags, following the same steps as
                    // the earlier pass.
                    FenroRenPushUtils.resetPushStr();

                    if (config_comment_reply != 0) {
                        FenroRenPushUtils.addSubscribePushTag(PushSettingActivity.this, "config_comment_reply");
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("config_comment_reply", true).apply();
                    } else {
                        FenroRenPushUtils.addUnsubscribePushTag(PushSettingActivity.this, "config_comment_reply");
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("config_comment_reply", false).apply();
                    }
                    if (config_praise_collect != 0) {
                        FenroRenPushUtils.addSubscribePushTag(PushSettingActivity.this, "config_praise_collect");
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("config_praise_collect", true).apply();
                    } else {
                        FenroRenPushUtils.addUnsubscribePushTag(PushSettingActivity.this, "config_praise_collect");
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("config_praise_collect", false).apply();
                    }


                    // Each flag is re-derived as 0 or 1 and written into the cached member's push
                    // config.
                    if (member != null) {
                        member.getPush_config().setConfig_music_update(config_music_update != 0 ? 1 : 0);
                    }
                    if (member != null) {
                        member.getPush_config().setConfig_comment_reply(config_comment_reply != 0 ? 1 : 0);
                    }
                    if (member != null) {
                        member.getPush_config().setConfig_praise_collect(config_praise_collect != 0 ? 1 : 0);
                    }
                    if (member != null) {
                        member.getPush_config().setConfig_article_recommend(config_article_recommend != 0 ? 1 : 0);
                    }

                    // Applies the reply and like-collect tag changes collected just above.
                    FenroRenPushUtils.subscribeAllPushTag(PushSettingActivity.this);
                    FenroRenPushUtils.unSubscribeAllPushTag(PushSettingActivity.this);
                    // The success toast appears only for status 1.
                    Utils.showToast(PushSettingActivity.this, R.string.str_save_success);
                }
            }
        });
    }
}
