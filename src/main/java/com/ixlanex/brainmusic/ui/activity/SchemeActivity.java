/*
 * Turns incoming links and message payloads into navigation to a screen of the app. When the
 * music-change callback fires, getScheme parses the Intent's data URI into metaData, and the
 * numeric code query parameter decides which other parameters are read. If the main activity is
 * not loaded yet, metaData is forwarded to SplashActivity and this activity finishes. Otherwise
 * loadMetaData runs once: it may fall back to a metaData extra, then hands the result to
 * AppJumpUtils or to the web-view route before finishing. onActivityResult maps request codes to
 * ARouter routes, most of them opened only on RESULT_OK.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.SplashActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.List;

public class SchemeActivity extends MusicActivity {

    /**
     * These are the request codes compared in onActivityResult; only these values are acted on.
     */
    private static final int LOGIN_BY_HEART_MESSAGE = 493;
    private static final int MY_FAV = 1027;
    private static final int NOISE_PLAY_LIST = 1028;
    private static final int COMMUNITY_DYNAMICS = 1039;
    private static final int COMMUNITY_SHARE = 1040;
    private static final int COMMUNITY_FAV = 1041;
    private static final int MY_PAY = 10057;
    private static final int SLEEP_PREPARE = 10003;
    private static final int MY_HEART = 10021;
    private static final int LOGIN_REQUEST_BY_SLEEP_DETECT = 555;
    int jumpId = -1;
    /**
     * code stays -1 until getScheme parses a positive value.
     */
    int code = -1;
    /**
     * Starts as an empty object so that getScheme can fill it; loadMetaData may replace it with
     * the Intent extra, which can be null.
     */
    private MessageMetaData metaData = new MessageMetaData();
    /**
     * Becomes true once loadMetaData has run, so a repeated music-change callback does not jump a
     * second time.
     */
    boolean isInit = false;

    @Override
    protected void handler(int what) {

    }

    /**
     * initView and setListener are empty here; the navigation work waits for onMusicChange.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onProgressChange(MusicPlayProgress e) {

    }

    @Override
    public boolean canStatics() {
        return false;
    }

    @Override
    public void onDownloadState(List<DownloadState> states) {

    }

    /**
     * Reads the code parameter and then, for each code, the ids that its screen needs. Each parse
     * has its own try, so a missing or non-numeric parameter leaves that field unset instead of
     * aborting. For example, ?code=1017&article_id=x sets code 1017 and no article id.
     */
    private void getScheme() {
        Uri uri = getIntent().getData();
        // A missing data URI or code parameter throws inside the try, leaving code at -1 so the
        // next check returns.
        try {
            code = Integer.parseInt(uri.getQueryParameter("code"));
        } catch (Exception e) {

        }
        // Only positive codes are stored; otherwise metaData is left untouched for loadMetaData to
        // judge.
        if (code <= 0) return;
        metaData.setCode(code);
        switch (code) {
            case 1017:
                try {
                    metaData.setArticle_id(Integer.parseInt(uri.getQueryParameter("article_id")));
                } catch (Exception e) {

                }
                break;
            case 1026:
                try {
                    metaData.setTag_id(Integer.parseInt(uri.getQueryParameter("tag_id")));
                } catch (Exception e) {

                }
                // The one id parameter is written to both id and brain_id; if it fails to parse,
                // neither is set.
                try {
                    metaData.setId(Integer.parseInt(uri.getQueryParameter("id")));
                    metaData.setBrain_id(Integer.parseInt(uri.getQueryParameter("id")));
                } catch (Exception e) {

                }
                break;
            case 1029:
            case 1030:
            case 1031:
            case 10007:
                // The two parses share one try, so a bad recommend_id also skips tag_id; the
                // paired parses for codes 10034 and 10051 work the same way.
                try {
                    metaData.setRecommend_id(Integer.parseInt(uri.getQueryParameter("recommend_id")));
                    metaData.setTag_id(Integer.parseInt(uri.getQueryParameter("tag_id")));
                } catch (Exception e) {

                }
                break;
            case 1047:
                try {
                    metaData.setId(Integer.parseInt(uri.getQueryParameter("alarm_id")));
                } catch (Exception e) {

                }
                break;
            case 1051:
                try {
                    metaData.setTopic_id(Integer.parseInt(uri.getQueryParameter("topic_id")));
                } catch (Exception e) {

                }
                break;
            case 1052:
            case 10042:
            case 10043:
                // category_id and voice_id are parsed in separate tries, so either one can be set
                // without the other.
                try {
                    metaData.setCategory_id(Integer.parseInt(uri.getQueryParameter("category_id")));
                } catch (Exception e) {

                }
                try {
                    metaData.setVoice_id(Integer.parseInt(uri.getQueryParameter("voice_id")));
                } catch (Exception e) {

                }
                break;
            case 10001:
                try {
                    metaData.setChoice_id(Integer.parseInt(uri.getQueryParameter("choice_id")));
                } catch (Exception e) {

                }
                break;
            case 10012:
                try {
                    metaData.setBroadcast_id(Integer.parseInt(uri.getQueryParameter("broadcast_id")));
                } catch (Exception e) {

                }
                break;
            case 10016:
                try {
                    metaData.setPrepare_id(Integer.parseInt(uri.getQueryParameter("prepare_id")));
                } catch (Exception e) {

                }
                break;
            case 10021:
                try {
                    metaData.setPassword(Integer.parseInt(uri.getQueryParameter("password")));
                } catch (Exception e) {

                }
                break;

            case 10023:
                try {
                    metaData.setId(Integer.parseInt(uri.getQueryParameter("id")));
                } catch (Exception e) {

                }
                break;
            case 10032:
            case 10024:
            case 10025:
                try {
                    metaData.setCategory_id(Integer.parseInt(uri.getQueryParameter("category_id")));
                } catch (Exception e) {

                }
                break;
            case 10037:
            case 10029:
                try {
                    metaData.setStar_id(Integer.parseInt(uri.getQueryParameter("star_id")));
                } catch (Exception e) {

                }
                break;
            case 10041:
                try {
                    metaData.setGift_id(Integer.parseInt(uri.getQueryParameter("gift_id")));
                } catch (Exception e) {

                }
                break;
            case 10034:
                try {
                    metaData.setBroadcast_id(Integer.parseInt(uri.getQueryParameter("broadcast_id")));
                    metaData.setTag_id(Integer.parseInt(uri.getQueryParameter("tag_id")));
                } catch (Exception e) {

                }
                break;
            case 10051:
                try {
                    metaData.setVoice_id(Integer.parseInt(uri.getQueryParameter("voice_id")));
                    metaData.setTag_id(Integer.parseInt(uri.getQueryParameter("tag_id")));
                } catch (Exception e) {

                }
                break;
            case 1053:
            case 10008:
            case 10009:
            case -1000:
                try {
                    // Link values are copied as strings through String.valueOf instead of being
                    // parsed.
                    metaData.setActivity_link(String.valueOf(uri.getQueryParameter("activity_link")));
                } catch (Exception e) {

                }
                break;
            case 10010:
                try {
                    metaData.setMusic_detail_code(String.valueOf(uri.getQueryParameter("music_detail_code")));
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * metaData from the scheme is used when it carries a nonzero code. When the code is 0 or
     * metaData is null, the metaData and needFinishAll extras are read instead.
     */
    private void loadMetaData() {
        boolean needFinishAll = true;
        if (metaData == null || metaData.getCode() == 0) {
            try {
                metaData = (MessageMetaData) getIntent().getSerializableExtra("metaData");
                needFinishAll = getIntent().getBooleanExtra("needFinishAll", true);
            } catch (Exception e) {
                metaData = new MessageMetaData();
            }
        }
        // MyActivityManager's finishAll runs before the jump, so the target screen is started
        // after the others are asked to finish; AppJumpUtils also receives the flag.
        if (needFinishAll) MyActivityManager.getInstance().finishAll();
        if (null != metaData) {
            // A positive code goes to AppJumpUtils; with no code, a non-empty activity_link opens
            // the web-view route; with neither, nothing opens.
            if (metaData.getCode() > 0) {
                AppJumpUtils.jump(SchemeActivity.this, metaData, needFinishAll);
            } else {
                if (!TextUtils.isEmpty(metaData.getActivity_link())) {
                    ARouter.getInstance().build("/web/webview").withString("webViewUrl", metaData.getActivity_link()).navigation();
                }

            }
            // Setting -1 marks the data as used: a later call sees a code that is neither 0 nor
            // positive, so it neither rereads the extras nor jumps again.
            metaData.setCode(-1);
        }
        // finish runs on every path, including a null metaData.
        finish();
    }

    /**
     * Most cases open their route only when resultCode is RESULT_OK. LOGIN_REQUEST_BY_SLEEP_DETECT
     * checks the login state instead, and MY_HEART and unknown codes do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOGIN_BY_HEART_MESSAGE:
                if (resultCode == RESULT_OK) {
                    // A successful result reruns loadMetaData with the current metaData; if that
                    // data was already used (code -1), nothing opens and the activity just
                    // finishes.
                    loadMetaData();
                }
                break;
            case LOGIN_REQUEST_BY_SLEEP_DETECT:
                if (FenroRenUtils.isLogin()) {
                    // The result code is ignored here; only a logged-in state opens
                    // NewSleepRunActivity.
                    startActivity(new Intent(this, NewSleepRunActivity.class));
                }
                break;
            case SLEEP_PREPARE:
                if (resultCode == RESULT_OK) {
                    ARouter.getInstance().build("/activity/SleepPrepareActivity").navigation();
                }
                break;
            case MY_HEART:
                break;
            case MY_PAY:
                if (resultCode == RESULT_OK) {
                    ARouter.getInstance().build("/mys/purchase").navigation();
                }
                break;
            case MY_FAV:
                if (resultCode == RESULT_OK) {
                    ARouter.getInstance().build("/mys/favourite").navigation();
                }
                break;
            case NOISE_PLAY_LIST:
                if (resultCode == RESULT_OK) {
                    ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                }
                break;
            case COMMUNITY_DYNAMICS:
                if (resultCode == RESULT_OK) {
                    ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity").navigation();
                }
                break;
            case COMMUNITY_SHARE:
                if (resultCode == RESULT_OK) {
                    // This is the same route as COMMUNITY_DYNAMICS, told apart only by listType 1;
                    // COMMUNITY_FAV passes 2 and dynamics passes none.
                    ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity")
                            .withInt("listType", 1)
                            .navigation();
                }
                break;
            case COMMUNITY_FAV:
                if (resultCode == RESULT_OK) {
                    ARouter.getInstance().build("/activity/CommunityMemberHomePageActivity")
                            .withInt("listType", 2)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onMusicChange(PlayStateCurrent e) {
        // Parsing happens on every callback, but the jump below is guarded by isInit.
        getScheme();
        // While the main activity is not loaded, metaData goes to SplashActivity under the same
        // "metaData" key that loadMetaData reads, and this activity finishes without jumping
        // itself.
        if (!BaseApplicationLike.getInstance().isMainActivityLoaded()) {
            Bundle bundle = new Bundle();   //创建Bundle对象
            bundle.putSerializable("metaData", metaData);
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            if (!isInit) {
                isInit = true;
                loadMetaData();
            }
        }
    }
}
