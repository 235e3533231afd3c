/*
 * Shows one scene's content cards in a horizontal RecyclerView, with theme-dependent placeholder
 * colours, a loading panel and an empty-list image. initView reads the scene id and optional JSON
 * string that setArguments stored. It either parses that string straight into SceneCategoryItem
 * objects or, when the string is empty, asks the home API for the scene's cards. Server cards
 * arrive as BigCard objects, and processBigCardData turns each one into a SceneCategoryItem,
 * building pay products and a multi-track AudioBean where the card carries music. Both paths share
 * the adapter and mSceneCategoryItems, and each load clears that list before refilling it.
 */
package com.ixlanex.brainmusic.view.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.libmusic.BasePlayAudioAdapter;
import com.priteza.libmusic.model.AudioBean;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.home.SceneCategoryAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.dao.HumanMusicDao;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanTagModel;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.model.home.SceneCategoryItem;
import com.ixlanex.brainmusic.request.HomeApi;

import java.util.ArrayList;
import java.util.List;

public class SceneFragment extends BaseHandlerFragment {

    /**
     * Filled by SceneFragment$$ViewBinder.bind and set to null by its unbind, so these views are
     * only usable between the two.
     */
    RecyclerView mRecyclerView;
    ImageView mDefaultBgImageView;
    LinearLayout mLoadingLinearLayout;

    /**
     * Three placeholder cover frames; index i matches index i of mTitles and mSubTitles, and
     * initView walks all three lists together by that index.
     */
    List<RoundCornerRelativeLayout> mCoverRoundCornerRelativeLayouts;

    List<View> mTitles;

    List<View> mSubTitles;

    /**
     * Attached to the RecyclerView in initView; every load hands it mSceneCategoryItems, the same
     * list object that is cleared and refilled each time.
     */
    private SceneCategoryAdapter mSceneCategoryAdapter = new SceneCategoryAdapter();
    private List<SceneCategoryItem> mSceneCategoryItems = new ArrayList<>();

    private HumanMusicDao humanMusicDao;
    private int scene_id;
    /**
     * Read once in initView and reused by every later load for the adapter and placeholder
     * colours.
     */
    private boolean darkMode;
    private String evaluation_data;

    @Override
    public int initLayoutRes() {
        return R.layout.item_home_scene_vp;
    }

    /**
     * Copies the values out as soon as the arguments are set, so initView can read the fields
     * without the bundle; a null bundle leaves scene_id at 0 and evaluation_data null, and a
     * missing key gives the same defaults.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if(args == null) return;
        scene_id = args.getInt("scene_id",0);
        evaluation_data = args.getString("evaluation_data");
    }

    @Override
    protected void handler(int message) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Needs the bound view fields and the stored arguments, because the choice between local JSON
     * and a network request depends on evaluation_data.
     */
    @Override
    protected void initView() {
        darkMode = DarkThemeUtils.isDark();

        humanMusicDao = new HumanMusicDao(getContext());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        // LinearLayout.HORIZONTAL has the same value as the RecyclerView orientation constant, so
        // the list scrolls sideways.
        mLinearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mSceneCategoryAdapter);

        mDefaultBgImageView.setImageResource(darkMode?R.mipmap.empty_list_dark:R.mipmap.empty_list_light);
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams)mDefaultBgImageView.getLayoutParams();
        // Leaves equal room on both sides of a 160dp span: with a 1080 px screen and dp2px(160)
        // returning 480, the margin is (1080 - 480) / 2 = 300 px. The cast requires the image's
        // parent to be a RelativeLayout.
        lps.leftMargin = (int)((ScreenUtils.getScreenWidth() - ConverUtils.dp2px(160))/2f);
        mDefaultBgImageView.setLayoutParams(lps);

        // Gives each cover, title and subtitle placeholder the same dark or light fill; the loop
        // bound comes from the cover list, so the title and subtitle lists need at least as many
        // entries, and the binder supplies three of each.
        for (int i = 0; i < mCoverRoundCornerRelativeLayouts.size(); i++) {
            mCoverRoundCornerRelativeLayouts.get(i).setBgColor(Color.parseColor(darkMode?"#242227":"#edf0fa"));
            mTitles.get(i).setBackgroundColor(Color.parseColor(darkMode?"#242227":"#edf0fa"));
            mSubTitles.get(i).setBackgroundColor(Color.parseColor(darkMode?"#242227":"#edf0fa"));
        }
        // 有传入的数据时直接展示，否则按场景 id 请求
        if(!TextUtils.isEmpty(evaluation_data)){
            // This JSON is already in SceneCategoryItem form, so processBigCardData is not needed;
            // clearing first keeps the shared list from holding items of an earlier load.
            mSceneCategoryItems.clear();
            mSceneCategoryItems.addAll(JSON.parseArray(evaluation_data, SceneCategoryItem.class));

            mSceneCategoryAdapter.setDarkMode(darkMode);
            mSceneCategoryAdapter.setData(mSceneCategoryItems);
            if (mDefaultBgImageView != null) {
                // No request runs on this path, so the loading panel is hidden straight away, and
                // the empty image appears only when the parsed array has no items.
                mLoadingLinearLayout.setVisibility(View.GONE);
                if (mSceneCategoryItems.size() > 0) {
                    mDefaultBgImageView.setVisibility(View.GONE);
                } else {
                    mDefaultBgImageView.setVisibility(View.VISIBLE);
                }
            }
        }else{
            getSceneInfo(scene_id);
        }
    }

    /**
     * Requests the scene's cards, cached under "Scene_" plus the id, so scene 7 uses "Scene_7".
     * onStart shows the loading panel and onComplete hides it. onCache and onSuccess run the same
     * rebuild, and because both clear the shared list first, whichever runs later replaces the
     * other's items instead of adding to them.
     */
    private void getSceneInfo(int scene_id) {
        CoHttp.api(HomeApi.class).getSceneData(scene_id).cache("Scene_"+scene_id).call(this, new CoCallBack<Object>() {
            @Override
            public void onStart() {
                mLoadingLinearLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Object data) {
                mSceneCategoryItems.clear();
                // The callback delivers an untyped Object, so it is written back to JSON text and
                // parsed again to get a typed BigCard list.
                List<BigCard> mBigCards = JSON.parseArray(JSON.toJSONString(data),BigCard.class);
                processBigCardData(mBigCards);

                mSceneCategoryAdapter.setDarkMode(darkMode);
                mSceneCategoryAdapter.setData(mSceneCategoryItems);
                // Only the empty image is toggled here; the loading panel is left for onComplete.
                if (mDefaultBgImageView != null) {
                    if (mSceneCategoryItems.size() > 0) {
                        mDefaultBgImageView.setVisibility(View.GONE);
                    } else {
                        mDefaultBgImageView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(CoApiError e) {
                // The list and adapter keep whatever they held before, and only the empty image is
                // shown.
                mDefaultBgImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCache(Object data) {
                // A null cache value is ignored, leaving the list as it is until onSuccess.
                if (data != null) {
                    mSceneCategoryItems.clear();
                    List<BigCard> mBigCards = JSON.parseArray(JSON.toJSONString(data),BigCard.class);
                    processBigCardData(mBigCards);

                    mSceneCategoryAdapter.setDarkMode(darkMode);
                    mSceneCategoryAdapter.setData(mSceneCategoryItems);
                    if (mSceneCategoryItems.size() > 0) {
                        mDefaultBgImageView.setVisibility(View.GONE);
                    } else {
                        mDefaultBgImageView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onComplete() {
                mLoadingLinearLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Appends one SceneCategoryItem per non-null card to mSceneCategoryItems without clearing it,
     * so callers clear first. Cards are tested in a fixed order: article, guide, dream,
     * meditation, broadcast, star, then music list or simple track. Only the first branch that
     * matches builds the item, and a card matching none adds nothing. Every item built carries the
     * card's title and meta.
     */
    private void processBigCardData(List<BigCard> mBigCards) {
        for (BigCard mBigCard : mBigCards) {
            if (mBigCard == null)
                continue;
            if (mBigCard.getArticle() != null) {
                // The article's music arrives as a JSON string; each parsed entry becomes one pay
                // product, built with the fixed value 2 and with its prices concatenated into
                // strings.
                List<BigCard.CardNoise> mCardNoises = JSON.parseArray(mBigCard.getArticle().getArticle_music(), BigCard.CardNoise.class);
                PayProduct[]  mPayProducts = new PayProduct[(mCardNoises).size()];
                for (int i = 0; i < (mCardNoises).size(); i++) {
                    mPayProducts[i] = new PayProduct((mCardNoises).get(i).getMusicdesc(), (mCardNoises).get(i).getColor_music_plus(), 2, (mCardNoises).get(i).getId(), "" + (mCardNoises).get(i).getPrice(), "" + (mCardNoises).get(i).getPrice_origin());
                    mPayProducts[i].setMusic_volume((mCardNoises).get(i).getMusic_volume());
                    mPayProducts[i].setPlaying((mCardNoises).get(i).getPlaying());
                }

                // Playback reads slots 0 to 2 of getBigCardMusic, not the parsed list above, so
                // that list must hold at least three entries; any further entries are not used
                // here.
                BigCard.CardNoise noise0 = mBigCard.getArticle().getBigCardMusic().get(0);
                BigCard.CardNoise noise1 = mBigCard.getArticle().getBigCardMusic().get(1);
                BigCard.CardNoise noise2 = mBigCard.getArticle().getBigCardMusic().get(2);

                AudioBean musicBean = new AudioBean();
                musicBean.setModuleType(5);
                musicBean.setModuleId(mBigCard.getArticle().getArticle_id());
                musicBean.setId((mBigCard.getArticle().getBigCardMusic().get(0)).getId());
                musicBean.setId2((mBigCard.getArticle().getBigCardMusic().get(1)).getId());
                musicBean.setId3((mBigCard.getArticle().getBigCardMusic().get(2)).getId());
                musicBean.setVolume1((mBigCard.getArticle().getBigCardMusic().get(0)).getMusic_volume());
                musicBean.setVolume2((mBigCard.getArticle().getBigCardMusic().get(1)).getMusic_volume());
                musicBean.setVolume3((mBigCard.getArticle().getBigCardMusic().get(2)).getMusic_volume());
                musicBean.setmUrl(BasePlayAudioAdapter.mp3Url(noise0.getMusicurl(),noise0.getMusicurl_m4a()));
                musicBean.setmUrl2(BasePlayAudioAdapter.mp3Url(noise1.getMusicurl(),noise1.getMusicurl_m4a()));
                musicBean.setmUrl3(BasePlayAudioAdapter.mp3Url(noise2.getMusicurl(),noise2.getMusicurl_m4a()));
                musicBean.setPlay1(noise0.isPlaying());
                musicBean.setPlay2(noise1.isPlaying());
                musicBean.setPlay3(noise2.isPlaying());
                // The URLs must be set before this, because each path is derived from the URL read
                // back from the bean.
                musicBean.setmPath(BasePlayAudioAdapter.getRealPath(noise0.getCurver(),musicBean.getmUrl(),noise0.getMusic_secret()));
                musicBean.setmPath2(BasePlayAudioAdapter.getRealPath(noise1.getCurver(),musicBean.getmUrl2(),noise1.getMusic_secret()));
                musicBean.setmPath3(BasePlayAudioAdapter.getRealPath(noise2.getCurver(),musicBean.getmUrl3(),noise2.getMusic_secret()));
                musicBean.setEtag(noise0.getMusicurl_etag());
                musicBean.setEtag2(noise1.getMusicurl_etag());
                musicBean.setEtag3(noise2.getMusicurl_etag());
                musicBean.setBrainName1(noise0.getMusicdesc());
                musicBean.setBrainName2(noise1.getMusicdesc());
                musicBean.setBrainName3(noise2.getMusicdesc());
                musicBean.setBrainIcon1(noise0.getResurl());
                musicBean.setBrainIcon2(noise1.getResurl());
                musicBean.setBrainIcon3(noise2.getResurl());
                musicBean.setBrainColor1(noise0.getColor_music_plus());
                musicBean.setBrainColor2(noise1.getColor_music_plus());
                musicBean.setBrainColor3(noise2.getColor_music_plus());
                musicBean.setName(mBigCard.getArticle().getArticle_title());
                // The function type is taken from the first track only, while volumes, secrets,
                // names, icons and colours are kept per track.
                musicBean.setFuncType(noise0.getFunc_type());
                musicBean.setAudioCount(3);
                musicBean.setSecret1(noise0.getMusic_secret());
                musicBean.setSecret2(noise1.getMusic_secret());
                musicBean.setSecret3(noise2.getMusic_secret());
                musicBean.setSpeed1(1);
                musicBean.setSpeed2(1);
                musicBean.setSpeed3(1);

                SceneCategoryItem mSceneCategoryItem = new SceneCategoryItem();
                mSceneCategoryItem.setPayProducts(mPayProducts);
                mSceneCategoryItem.setAudioBean(musicBean);
                mSceneCategoryItem.setFunc_type(5);
                mSceneCategoryItem.setTitle(mBigCard.getTitle());
                mSceneCategoryItem.setMetaBean(mBigCard.getMeta());
                mSceneCategoryItems.add(mSceneCategoryItem);

                //目标引导
            } else if (!TextUtils.isEmpty(mBigCard.getGuide())) {
                // The guide string is passed to the DAO, and the item is built from the
                // HumanListModel it returns. Subtitle minutes are rounded: a length of 150 gives
                // 150 / 60 = 2.5, which Math.round turns into 3, shown as "3分钟".
                HumanListModel humanListObject = humanMusicDao.insertOrUpdateObjectByString(mBigCard.getGuide());

                SceneCategoryItem mSceneCategoryItem = new SceneCategoryItem();
                mSceneCategoryItem.setFunc_id(humanListObject.getFunc_id());
                mSceneCategoryItem.setFunc_type(humanListObject.getFunc_type());
                mSceneCategoryItem.setImgUrl(humanListObject.getResurl());
                mSceneCategoryItem.setSubTitle(Math.round(humanListObject.getMusiclength() / (float) 60) + "分钟");
                mSceneCategoryItem.setTitle(mBigCard.getTitle());
                mSceneCategoryItem.setMetaBean(mBigCard.getMeta());
                mSceneCategoryItems.add(mSceneCategoryItem);

                //精梦的
            } else if (!TextUtils.isEmpty(mBigCard.getDream())) {
                // Same handling as the guide branch, applied to the dream string.
                HumanListModel humanListObject = humanMusicDao.insertOrUpdateObjectByString(mBigCard.getDream());

                SceneCategoryItem mSceneCategoryItem = new SceneCategoryItem();
                mSceneCategoryItem.setFunc_id(humanListObject.getFunc_id());
                mSceneCategoryItem.setFunc_type(humanListObject.getFunc_type());
                mSceneCategoryItem.setImgUrl(humanListObject.getResurl());
                mSceneCategoryItem.setSubTitle(Math.round(humanListObject.getMusiclength() / (float) 60) + "分钟");
                mSceneCategoryItem.setTitle(mBigCard.getTitle());
                mSceneCategoryItem.setMetaBean(mBigCard.getMeta());
                mSceneCategoryItems.add(mSceneCategoryItem);

                //冥想课程
            } else if (!TextUtils.isEmpty(mBigCard.getMeditation())) {
                // Meditation strings go through the DAO's category method, and the subtitle shows
                // a count rather than minutes, so 12 items read "12个课程".
                HumanTagModel mHumanTagModel = humanMusicDao.insertOrUpdateCategoryByString(mBigCard.getMeditation());

                SceneCategoryItem mSceneCategoryItem = new SceneCategoryItem();
                mSceneCategoryItem.setFunc_id(mHumanTagModel.getFunc_id());
                mSceneCategoryItem.setFunc_type(mHumanTagModel.getFunc_type());
                mSceneCategoryItem.setImgUrl(mHumanTagModel.getCategory_icon());
                mSceneCategoryItem.setSubTitle(mHumanTagModel.getCategory_item_count() + "个课程");
                mSceneCategoryItem.setTitle(mBigCard.getTitle());
                mSceneCategoryItem.setMetaBean(mBigCard.getMeta());
                mSceneCategoryItems.add(mSceneCategoryItem);

                //人工电台
            } else if (mBigCard.getBroadcast() != null) {
                SceneCategoryItem mSceneCategoryItem = new SceneCategoryItem();
                mSceneCategoryItem.setFunc_id(mBigCard.getBroadcast().getBroadcast_id());
                // Broadcast items always get function type 25 here instead of a value from the
                // card, and use the broadcast's own cover.
                mSceneCategoryItem.setFunc_type(25);
                mSceneCategoryItem.setImgUrl(mBigCard.getBroadcast().getBroadcast_cover());
                mSceneCategoryItem.setSubTitle(Math.round(mBigCard.getBroadcast().getBroadcast_audio_duration() / (float) 60) + "分钟");
                mSceneCategoryItem.setTitle(mBigCard.getTitle());
                mSceneCategoryItem.setMetaBean(mBigCard.getMeta());
                mSceneCategoryItems.add(mSceneCategoryItem);

                //星级音乐
            } else if (mBigCard.getStar() != null) {
                SceneCategoryItem mSceneCategoryItem = new SceneCategoryItem();
                mSceneCategoryItem.setFunc_id(mBigCard.getStar().getStar_id());
                mSceneCategoryItem.setFunc_type(mBigCard.getStar().getFunc_type());
                // Unlike the broadcast branch, the image comes from the card cover rather than
                // from the star object.
                mSceneCategoryItem.setImgUrl(mBigCard.getCover());
                mSceneCategoryItem.setSubTitle(Math.round(mBigCard.getStar().getStar_audio_duration() / (float) 60) + "分钟");
                mSceneCategoryItem.setTitle(mBigCard.getTitle());
                mSceneCategoryItem.setMetaBean(mBigCard.getMeta());
                mSceneCategoryItems.add(mSceneCategoryItem);

                //包含套餐
            } else if (mBigCard.getMusic_list() != null || mBigCard.getSimple() != null) {
                SceneCategoryItem mSceneCategoryItem = new SceneCategoryItem();
                mSceneCategoryItem.setFunc_id(mBigCard.getMeta().getFunc_id());
                mSceneCategoryItem.setFunc_type(mBigCard.getMeta().getFunc_type());
                mSceneCategoryItem.setImgUrl(mBigCard.getCover());
                // play_minute is shown as is, without the division by 60 the other branches apply,
                // so a value of 30 reads "30分钟".
                mSceneCategoryItem.setSubTitle(mBigCard.getPlay_minute()+"分钟");
                mSceneCategoryItem.setTitle(mBigCard.getTitle());
                mSceneCategoryItem.setMetaBean(mBigCard.getMeta());

                PayProduct[] mPayProducts;
                // When both are present the music list is used and the simple track is not read.
                if (mBigCard.getMusic_list() != null) {
                    mPayProducts = new PayProduct[mBigCard.getMusic_list().size()];
                    for (int i = 0; i < mBigCard.getMusic_list().size(); i++) {
                        mPayProducts[i] = new PayProduct((mBigCard.getMusic_list()).get(i).getMusicdesc(),
                                (mBigCard.getMusic_list()).get(i).getColor_music_plus(),
                                2,
                                (mBigCard.getMusic_list()).get(i).getId(),
                                "" + (mBigCard.getMusic_list()).get(i).getPrice(),
                                "" + (mBigCard.getMusic_list()).get(i).getPrice_origin());
                        mPayProducts[i].setMusic_volume((mBigCard.getMusic_list()).get(i).getMusic_volume());
                        mPayProducts[i].setPlaying((mBigCard.getMusic_list()).get(i).getPlaying());
                    }

                    // Only the first three list entries feed the player, so the list needs at
                    // least three; every entry still became a pay product above.
                    BigCard.CardNoise noise0 = mBigCard.getMusic_list().get(0);
                    BigCard.CardNoise noise1 = mBigCard.getMusic_list().get(1);
                    BigCard.CardNoise noise2 = mBigCard.getMusic_list().get(2);

                    AudioBean musicBean = new AudioBean();
                    musicBean.setModuleType(mBigCard.getMeta().getFunc_type());
                    musicBean.setModuleId(mBigCard.getMeta().getFunc_id());
                    musicBean.setId(noise0.getId());
                    musicBean.setId2(noise1.getId());
                    musicBean.setId3(noise2.getId());
                    musicBean.setVolume1(noise0.getMusic_volume());
                    musicBean.setVolume2(noise1.getMusic_volume());
                    musicBean.setVolume3(noise2.getMusic_volume());
                    musicBean.setAlbumPic(mBigCard.getCover());
                    musicBean.setmUrl(BasePlayAudioAdapter.mp3Url(noise0.getMusicurl(),noise0.getMusicurl_m4a()));
                    musicBean.setmUrl2(BasePlayAudioAdapter.mp3Url(noise1.getMusicurl(),noise1.getMusicurl_m4a()));
                    musicBean.setmUrl3(BasePlayAudioAdapter.mp3Url(noise2.getMusicurl(),noise2.getMusicurl_m4a()));
                    // The paths come after the URLs because getRealPath reads the stored URL back
                    // from the bean.
                    musicBean.setmPath(BasePlayAudioAdapter.getRealPath(noise0.getCurver(),musicBean.getmUrl(),noise0.getMusic_secret()));
                    musicBean.setmPath2(BasePlayAudioAdapter.getRealPath(noise1.getCurver(),musicBean.getmUrl2(),noise1.getMusic_secret()));
                    musicBean.setmPath3(BasePlayAudioAdapter.getRealPath(noise2.getCurver(),musicBean.getmUrl3(),noise2.getMusic_secret()));
                    musicBean.setEtag(noise0.getMusicurl_etag());
                    musicBean.setEtag2(noise1.getMusicurl_etag());
                    musicBean.setEtag3(noise2.getMusicurl_etag());
                    musicBean.setBrainName1(noise0.getMusicdesc());
                    musicBean.setBrainName2(noise1.getMusicdesc());
                    musicBean.setBrainName3(noise2.getMusicdesc());
                    musicBean.setBrainIcon1(noise0.getResurl());
                    musicBean.setBrainIcon2(noise1.getResurl());
                    musicBean.setBrainIcon3(noise2.getResurl());
                    musicBean.setBrainColor1(noise0.getColor_music_plus());
                    musicBean.setBrainColor2(noise1.getColor_music_plus());
                    musicBean.setBrainColor3(noise2.getColor_music_plus());
                    // Falls back to the card title when music_name is null or empty.
                    musicBean.setName(TextUtils.isEmpty(mBigCard.getMusic_name())?mBigCard.getTitle():mBigCard.getMusic_name());
                    musicBean.setFuncType(noise0.getFunc_type());
                    musicBean.setAudioCount(3);
                    musicBean.setSecret1(noise0.getMusic_secret());
                    musicBean.setSecret2(noise1.getMusic_secret());
                    musicBean.setSecret3(noise2.getMusic_secret());
                    musicBean.setSpeed1(1);
                    musicBean.setSpeed2(1);
                    musicBean.setSpeed3(1);
                    musicBean.setBrainPlayListTimerMinute(mBigCard.getPlay_minute());

                    mSceneCategoryItem.setAudioBean(musicBean);
                    mSceneCategoryItem.setPayProducts(mPayProducts);
                } else {
                    // A simple card has one track, so there is exactly one pay product and only
                    // the first-slot fields of the bean are filled.
                    mPayProducts = new PayProduct[1];
                    mPayProducts[0] = new PayProduct(mBigCard.getSimple().getMusicdesc(),mBigCard.getSimple().getColor_music_plus(),2,mBigCard.getSimple().getId(),""+mBigCard.getSimple().getPrice(),""+mBigCard.getSimple().getPrice_origin());
                    mPayProducts[0].setMusic_volume(mBigCard.getSimple().getMusic_volume());

                    AudioBean uAudioBean = new AudioBean();
                    // The name is a fixed label rather than the card title, and the volume is
                    // fixed at 1.
                    uAudioBean.setName("白噪音");
                    uAudioBean.setModuleType(mBigCard.getMeta().getFunc_type());
                    uAudioBean.setModuleId(mBigCard.getMeta().getFunc_id());
                    uAudioBean.setId(mBigCard.getSimple().getId());
                    uAudioBean.setVolume1(1);
                    uAudioBean.setmUrl(BasePlayAudioAdapter.mp3Url(mBigCard.getSimple().getMusicurl(),mBigCard.getSimple().getMusicurl_m4a()));
                    uAudioBean.setmPath(BasePlayAudioAdapter.getRealPath(mBigCard.getSimple().getCurver(),uAudioBean.getmUrl(),mBigCard.getSimple().getMusic_secret()));
                    uAudioBean.setAlbumPic("");
                    uAudioBean.setEtag(mBigCard.getSimple().getMusicurl_etag());
                    uAudioBean.setBrainName1(mBigCard.getSimple().getMusicdesc());
                    uAudioBean.setBrainIcon1(mBigCard.getSimple().getResurl());
                    uAudioBean.setBrainColor1(mBigCard.getSimple().getColor_music_plus());
                    uAudioBean.setFuncType(mBigCard.getSimple().getFunc_type());
                    uAudioBean.setAudioCount(3);
                    uAudioBean.setSecret1(mBigCard.getSimple().getMusic_secret());
                    uAudioBean.setSpeed1(1);
                    mSceneCategoryItem.setAudioBean(uAudioBean);
                    mSceneCategoryItem.setPayProducts(mPayProducts);
                }
                // Added once, after either sub-branch has attached its bean and products.
                mSceneCategoryItems.add(mSceneCategoryItem);
            }
        }
    }

}
