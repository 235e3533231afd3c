/*
 * Sets up the shared audio-picking screen for choosing one track to share. It fills the view with
 * title, icons and dark or light colours. It links the favourites and history fragments so that
 * selecting in one clears the other, and it dims the complete button until something is selected.
 * It loads the last seven days of sleep reports to show per-type audio counts, and it builds a
 * two-tab navigator. Buttons open playlist or dream screens through ARouter. A successful playlist
 * result with request code 102 is passed back as this activity's result before it closes. release
 * disposes the sleep-report load.
 */
package com.ixlanex.brainmusic.presenter.add2playlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.sleepreport.SleepReport;
import com.fenroren.commonlib.service.SleepReportRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ResourceUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.fragment.FavouritesFragment;
import com.ixlanex.brainmusic.view.HistoryFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SelectMusicDecoration extends BaseDecoration {

    /**
     * Default button text when the intent gives none; comparing against it also picks which close
     * icon is shown.
     */
    private static final String NEXT_TXT = "下一步";
    /**
     * Tab titles; their length is the navigator's tab count and the index maps to the pager page.
     */
    private static final String[] TAB_TITLE = new String[]{"我喜欢的", "播放历史"};
    /**
     * Request code used when opening the dream list.
     */
    private static final int REQUEST_DREAM_CODE = 103;
    /**
     * Extra keys: BUTTON_TEXT is read from the incoming intent and forwarded, and HAS_SELECT tells
     * the playlist screen whether a selection already exists.
     */
    private static final String HAS_SELECT = "has.select", BUTTON_TEXT = "button.text";
    /**
     * Result code set at start-up, so leaving without picking anything reports this value instead
     * of RESULT_OK.
     */
    private static final int NO_SELECT_MUSIC = 3;
    /**
     * Voice type values counted from sleep reports; any other value is ignored.
     */
    private static final int AUDIO_TYPE_SNORE = 1;
    private static final int AUDIO_TYPE_DREAM = 2;
    private static final int AUDIO_TYPE_OTHER = 3;

    private String btnText;

    public SelectMusicDecoration(SelectMusicView selectMusicView, Intent intent, FavouritesFragment favouritesFragment, HistoryFragment historyFragment) {
        super(selectMusicView, intent, favouritesFragment, historyFragment);
        btnText = intent.getStringExtra(BUTTON_TEXT);
        if (TextUtils.isEmpty(btnText)) {
            btnText = NEXT_TXT;
        }

        // A nonzero total in favourites clears the history selection, keeping one selection across
        // both tabs; the complete button is fully opaque only while total is above 0, else 0.4.
        favouritesFragment.setEditListener(new FavouritesFragment.EditListener() {

            @Override
            public void selectChange(int total, int count) {
                if (total != 0) {
                    historyFragment.selectNone();
                }
                selectMusicView.setCompleteViewAlpha(total > 0 ? 1.0f : 0.4f);
            }

            @Override
            public void eidt() {

            }

            @Override
            public void disableEditMode(boolean canEdit) {

            }
        });
        // Mirrors the favourites listener: a history selection cancels all favourites selections.
        historyFragment.setOnSelectChangeListener((total, music) -> {
            if (total != 0) {
                favouritesFragment.cancelSelectAll();
            }
            selectMusicView.setCompleteViewAlpha(total > 0 ? 1.0f : 0.4f);
        });

        // Runs after both listeners are attached, so the fragments are already linked when
        // single-select mode is set.
        initView();
    }

    private void initView() {
        selectMusicView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        selectMusicView.setLeftVisibility(View.GONE);
        selectMusicView.setCloseIconVisibility(View.VISIBLE);
        // The draft icon is shown only if this user's draft entry, keyed by user id, is non-empty.
        SPHelper spHelper = new SPHelper("new.community.file");
        String draftData = spHelper.getString("new.community.draft_" + UserInfoRepository.instance().getUserId());
        selectMusicView.setRightIconVisibility(TextUtils.isEmpty(draftData) ? View.GONE : View.VISIBLE);
        selectMusicView.setRightVisibility(View.GONE);
        selectMusicView.setTitle("选择音频分享");
        selectMusicView.setButtonText(btnText);
        if (NEXT_TXT.equals(btnText)) {
            // Icon-font code shown when the default button text is in use; any custom text gets
            // the other glyph.
            selectMusicView.setCloseIcon("&#xe6ce;");
        } else {
            selectMusicView.setCloseIcon("&#xe61f;");
        }
        selectMusicView.setTitleColor(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731"));
        selectMusicView.setLineViewColor(Color.parseColor(darkMode ? "#09FFFFFF" : "#F6F7FC"));

        selectMusicView.setCreatedRoundCornerRelativeLayoutColor(Color.parseColor(darkMode ? "#0DFFFFFF" : "#F6F7FC"));
        selectMusicView.setOfficialRoundCornerRelativeLayoutColor(Color.parseColor(darkMode ? "#0DFFFFFF" : "#F6F7FC"));
        selectMusicView.setRecentSleepTalkRoundCornerRelativeLayoutColor(Color.parseColor(darkMode ? "#0DFFFFFF" : "#F6F7FC"));

        selectMusicView.setRecentSleepTalkRoundCornerRelativeLayoutVisibility(View.VISIBLE);
        selectMusicView.loadRecentSleepTalkIcon();
        selectMusicView.setLine1Bg(darkMode ? R.mipmap.ic_select_music_line_dark : R.mipmap.ic_select_music_line_light);
        selectMusicView.setLine1Visibility(View.VISIBLE);
        selectMusicView.setRightIcon(darkMode ? R.mipmap.ic_draft_dark : R.mipmap.ic_draft_light);
        selectMusicView.setLine2Bg(darkMode ? R.mipmap.ic_select_music_line_dark : R.mipmap.ic_select_music_line_light);

        selectMusicView.setCompleteViewVisibility(View.VISIBLE);
        selectMusicView.setCompleteRoundCornerRelativeLayoutColor(Color.parseColor(darkMode ? "#2D9262" : "#7CE4B2"));
        // Starts dimmed because nothing is selected yet; the selection listeners raise it to 1.0.
        selectMusicView.setCompleteViewAlpha(0.4F);

        // Asynchronous load; the returned Disposable is kept so release can cancel it. For reports
        // of types 2, 2, 1 and 3 the text reads 2 dream talk, 1 snore and 1 other, in the view's
        // own wording.
        disposable = SleepReportRepository.getRecent7DaySleepReportList(selectMusicView.getActivity(), (success, sleepReportList) -> {
            int dreamCount = 0, snoreCount = 0, otherCount = 0;
            if (success && ListUtils.isNotEmpty(sleepReportList)) {
                for (SleepReport report : sleepReportList) {
                    if (report.getVoiceType() == AUDIO_TYPE_OTHER) {
                        otherCount++;
                    } else if (report.getVoiceType() == AUDIO_TYPE_DREAM) {
                        //梦话
                        dreamCount++;
                    } else if (report.getVoiceType() == AUDIO_TYPE_SNORE) {
                        //鼾声
                        snoreCount++;
                    }
                }
                selectMusicView.setRecentSleepTalkText(dreamCount + " 梦话 | " + snoreCount + " 呼噜声 | " + otherCount + " 神秘音");
            } else {
                // On failure or an empty list, all three counts show as zero.
                selectMusicView.setRecentSleepTalkText("0 梦话 | 0 呼噜声 | 0 神秘音");
            }
        });
        // Both fragments allow one item at a time, matching the one-track share flow.
        favouritesFragment.setSelectSingleMode();
        historyFragment.setSelectSingleMode();
        // Replaced by RESULT_OK only in onActivityResult when a track comes back.
        selectMusicView.getActivity().setResult(NO_SELECT_MUSIC);
    }

    @Override
    public CommonNavigator customizeCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(selectMusicView.getActivity());
        commonNavigator.setLeftPadding(ConverUtils.dp2px(10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two tabs, one per title.
                return TAB_TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(TAB_TITLE[index]);
                simplePagerTitleView.setmNormalSize(18);
                simplePagerTitleView.setmSelectedSize(18);
                simplePagerTitleView.setNormalColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_b5b1a33));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_bl5_bl1_aCC));
                // Tapping a title switches the view's page, which in turn calls setCurrentIndex.
                simplePagerTitleView.setOnClickListener((v) -> selectMusicView.setCurrentIndex(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ConverUtils.dp2px(18));
                indicator.setYOffset(ConverUtils.dp2px(2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Both colours are fully transparent, so the indicator line is hidden; line1 and
                // line2 images mark the active tab instead.
                indicator.setColors(Color.parseColor("#00000000"), Color.parseColor("#00000000"));
                return indicator;
            }
        });
        return commonNavigator;
    }

    @Override
    public void setCurrentIndex(int currentIndex) {
        super.setCurrentIndex(currentIndex);
        // Index 0 shows line1; any other index shows line2.
        if (currentIndex == 0) {
            selectMusicView.setLine1Visibility(View.VISIBLE);
            selectMusicView.setLine2Visibility(View.GONE);
        } else {
            selectMusicView.setLine1Visibility(View.GONE);
            selectMusicView.setLine2Visibility(View.VISIBLE);
        }
    }

    @Override
    public void buriedPoint(Activity v) {
        super.buriedPoint(v);
        // Skips the analytics event when there is no activity, after the base handling has run.
        if (null == v) return;
        UMFactory.staticsEventBuilder(v.getApplicationContext(), "new_community_post")
                .append("post_step_2", "选择音频下一步")
                .commit();
    }

    @Override
    public void go2MyCreated(Activity v) {
        super.go2MyCreated(v);
        // Opens the playlist screen with type 2 here and type 1 in go2MyOfficial. Request code 102
        // routes its answer to onActivityResult.
        ARouter.getInstance()
                .build("/activity/PlayListListAndDetailActivity")
                .withInt("type", 2)
                .withInt("music.mode", 100)
                .withString(BUTTON_TEXT, btnText)
                .withBoolean(HAS_SELECT, !TextUtils.isEmpty(getSelectCoMediaItemJson()))
                .navigation(v, 102);
    }

    @Override
    public void go2MyOfficial(Activity v) {
        super.go2MyOfficial(v);
        ARouter.getInstance()
                .build("/activity/PlayListListAndDetailActivity")
                .withInt("type", 1)
                .withInt("music.mode", 100)
                .withString(BUTTON_TEXT, btnText)
                .withBoolean(HAS_SELECT, !TextUtils.isEmpty(getSelectCoMediaItemJson()))
                .navigation(v, 102);
    }

    @Override
    public void go2RecentSleepTalk(Activity v) {
        super.go2RecentSleepTalk(v);
        // Opens the dream list with REQUEST_DREAM_CODE.
        ARouter.getInstance()
                .build("/community2/dream/list")
                .navigation(v, REQUEST_DREAM_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the playlist screens is handled; other codes and cancellations
        // leave the earlier NO_SELECT_MUSIC result in place.
        if (resultCode == Activity.RESULT_OK && (requestCode == 102)) {
            String musicJson = data.getStringExtra("select.music.json");
            Intent intent = new Intent();
            // If the playlist screen returned no JSON, the selection made on this screen is sent
            // back instead.
            if (TextUtils.isEmpty(musicJson)) {
                intent.putExtra("select.music.json", getSelectCoMediaItemJson());
            } else {
                intent.putExtra("select.music.json", musicJson);
            }
            selectMusicView.getActivity().setResult(Activity.RESULT_OK, intent);
            // Closes the screen right after setting the result, so the caller receives it at once.
            selectMusicView.getActivity().onBackPressed();
        }
    }

    /**
     * Set in initView from the sleep-report load; held until release.
     */
    private Disposable disposable;

    @Override
    public void release() {
        super.release();
        // Guards against the load having returned no Disposable.
        if (null != disposable) {
            disposable.dispose();
        }
    }
}
