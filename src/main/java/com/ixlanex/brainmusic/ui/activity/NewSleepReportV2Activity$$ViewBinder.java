/*
 * Connects the views of a sleep report screen to fields of a NewSleepReportV2Activity instance,
 * routes their clicks to its handler methods, and can clear those fields again. bind works through
 * a fixed list of layout ids in order. For each id it asks the ButterKnife finder for the required
 * view, casts it to the field's type where the field is narrower than View, and writes it straight
 * onto the target. Twenty-four views also get a DebouncingOnClickListener, and each listener
 * forwards to one of eight target methods. unbind nulls the view fields again but leaves every
 * listener in place. Target code may read these fields only between a completed bind and the next
 * unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The bound T lets one binder serve NewSleepReportV2Activity or any subclass of it. Every field is
 * written as target.field from this package, so none of the target's bound fields can be private.
 * ButterKnife.ViewBinder requires exactly the two methods below: bind fills the fields and
 * installs listeners, and unbind undoes only the field half of that work.
 */
public class NewSleepReportV2Activity$$ViewBinder<T extends NewSleepReportV2Activity> implements ButterKnife.ViewBinder<T>
{
    /**
     * source is passed to the finder unchanged; the finder alone decides how to search it for ids.
     * There is no try/catch, so the first missing or wrongly typed view throws out of bind with
     * the target half bound. For example, if R.id.risk2 were absent, fields from vRoot through
     * mTvTfTitle would already be set, vRisk2 onward would keep their old values, and the
     * listeners on the first two info icons would already be installed. target is final because
     * the anonymous listeners below capture it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Scratch reference used only where a view needs a click listener, whether or not it also
        // fills a field. Each listener block is preceded by a fresh findRequiredView into this
        // variable, so setOnClickListener always acts on the view just looked up and never on the
        // previous one. Reordering a block so the listener comes before the lookup would attach it
        // to the wrong view.
        View view;
        // vRoot is stored without castView, so its declared type must accept the plain View that
        // findRequiredView returns. The quoted description is used only to build the exception
        // message when R.id.root is not in the searched hierarchy. It has no effect on a
        // successful lookup, so a stale description compiles and runs silently.
        target.vRoot = finder.findRequiredView(source, R.id.root, "field 'vRoot'");
        // Two-step pattern used for most fields. findRequiredView throws if the id is missing.
        // castView then casts to the type the assignment expects and throws with the same
        // description if the view is of another class. The id is passed to both calls so either
        // error can name it. Changing a view's class in the layout therefore fails here at bind
        // time, not later at first use.
        target.vTitleBackIcon = finder.castView(finder.findRequiredView(source, R.id.tv_title_back_icon, "field 'vTitleBackIcon'"), R.id.tv_title_back_icon, "field 'vTitleBackIcon'");
        target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
        // Field names and ids are paired only by this line: mProgressContainer is filled from
        // R.id.smhj_container. Renaming the id or the field means editing this line, and the
        // description string also needs changing by hand, because it is plain text the compiler
        // never checks against the field name.
        target.mProgressContainer = finder.castView(finder.findRequiredView(source, R.id.smhj_container, "field 'mProgressContainer'"), R.id.smhj_container, "field 'mProgressContainer'");
        target.imageContainer = finder.castView(finder.findRequiredView(source, R.id.image_container, "field 'imageContainer'"), R.id.image_container, "field 'imageContainer'");
        target.vSleepImgContent = finder.findRequiredView(source, R.id.sleep_img_content, "field 'vSleepImgContent'");
        target.vImageTitle = finder.castView(finder.findRequiredView(source, R.id.image_title, "field 'vImageTitle'"), R.id.image_title, "field 'vImageTitle'");
        // When a view both fills a field and has a click handler, the lookup description names
        // both, as in "field 'vImageInfo' and method 'onViewItemInfo'". The cast on the next line
        // uses only "field 'vImageInfo'". So a missing imge_info view produces an error naming the
        // field and the handler, while a wrong view class produces one naming only the field.
        view = finder.findRequiredView(source, R.id.imge_info, "field 'vImageInfo' and method 'onViewItemInfo'");
        target.vImageInfo = finder.castView(view, R.id.imge_info, "field 'vImageInfo'");
        // The listener goes on the same object stored in vImageInfo. ButterKnife's debouncing
        // listener lets one click through to doClick. It then ignores clicks on all such listeners
        // until a runnable it posts to the view has run. Two different info icons tapped within
        // that window therefore produce a single handler call, not two.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                // onViewItemInfo receives the clicked view. Nine different views in bind route to
                // this same method, so the view passed in, for instance its id, is the only thing
                // that tells the handler which icon was tapped. A new info icon can reuse this
                // handler without any change here beyond its own lookup-and-listener block.
                target.onViewItemInfo(v);
            }
        });
        target.vImageTip = finder.castView(finder.findRequiredView(source, R.id.image_tip, "field 'vImageTip'"), R.id.image_tip, "field 'vImageTip'");
        // mCatContainer is cast to the field's declared type. What follows are three rows of one
        // shape: a plain-View container vRiskN, a cast symbol, a value text from tv_t3_vN and a
        // title text from tv_t3_tN. A fourth row would need four more lookups here and four more
        // null assignments in unbind.
        target.mCatContainer = finder.castView(finder.findRequiredView(source, R.id.cat_imgs, "field 'mCatContainer'"), R.id.cat_imgs, "field 'mCatContainer'");
        target.vRisk1 = finder.findRequiredView(source, R.id.risk1, "field 'vRisk1'");
        target.vRiskSymbol1 = finder.castView(finder.findRequiredView(source, R.id.risk_symbol_1, "field 'vRiskSymbol1'"), R.id.risk_symbol_1, "field 'vRiskSymbol1'");
        target.mTvTfVal = finder.castView(finder.findRequiredView(source, R.id.tv_t3_v1, "field 'mTvTfVal'"), R.id.tv_t3_v1, "field 'mTvTfVal'");
        target.mTvTfTitle = finder.castView(finder.findRequiredView(source, R.id.tv_t3_t1, "field 'mTvTfTitle'"), R.id.tv_t3_t1, "field 'mTvTfTitle'");
        // Second row of the same shape as vRisk1. Its value and title come from tv_t3_v2 and
        // tv_t3_t2. Only the numeric suffix of each id tells the rows apart, so copying a row and
        // forgetting to bump a suffix would bind two fields to one view without any error.
        target.vRisk2 = finder.findRequiredView(source, R.id.risk2, "field 'vRisk2'");
        target.vRiskSymbol2 = finder.castView(finder.findRequiredView(source, R.id.risk_symbol_2, "field 'vRiskSymbol2'"), R.id.risk_symbol_2, "field 'vRiskSymbol2'");
        target.mTvFzVal = finder.castView(finder.findRequiredView(source, R.id.tv_t3_v2, "field 'mTvFzVal'"), R.id.tv_t3_v2, "field 'mTvFzVal'");
        target.mTvFzTitle = finder.castView(finder.findRequiredView(source, R.id.tv_t3_t2, "field 'mTvFzTitle'"), R.id.tv_t3_t2, "field 'mTvFzTitle'");
        // Third and last risk row. The value comes from tv_t3_v3 and the title from tv_t3_t3.
        // Field names are used as they stand and do not follow a shared pattern across the three
        // rows, so the id suffix is the reliable way to match a field to its row.
        target.vRisk3 = finder.findRequiredView(source, R.id.risk3, "field 'vRisk3'");
        target.vRiskSymbol3 = finder.castView(finder.findRequiredView(source, R.id.risk_symbol_3, "field 'vRiskSymbol3'"), R.id.risk_symbol_3, "field 'vRiskSymbol3'");
        target.mTvHyqVal = finder.castView(finder.findRequiredView(source, R.id.tv_t3_v3, "field 'mTvHyqVal'"), R.id.tv_t3_v3, "field 'mTvHyqVal'");
        target.mTvHyqTitle = finder.castView(finder.findRequiredView(source, R.id.tv_t3_t3, "field 'mTvHyqTitle'"), R.id.tv_t3_t3, "field 'mTvHyqTitle'");
        // mTvImageAdv and imgBlu are cast to their declared types. Among the empty-state views
        // below, vNoneDataImg is cast while vSleepImgEmpty is kept as a plain View. The second
        // therefore only supports View-level calls such as visibility unless target code casts it
        // itself.
        target.mTvImageAdv = finder.castView(finder.findRequiredView(source, R.id.tv_image_adv, "field 'mTvImageAdv'"), R.id.tv_image_adv, "field 'mTvImageAdv'");
        target.imgBlu = finder.castView(finder.findRequiredView(source, R.id.img_blu, "field 'imgBlu'"), R.id.img_blu, "field 'imgBlu'");
        target.vNoneDataImg = finder.castView(finder.findRequiredView(source, R.id.none_data_img, "field 'vNoneDataImg'"), R.id.none_data_img, "field 'vNoneDataImg'");
        target.vSleepImgEmpty = finder.findRequiredView(source, R.id.sleep_img_empty, "field 'vSleepImgEmpty'");
        target.mTvNoiseval = finder.castView(finder.findRequiredView(source, R.id.noiseval, "field 'mTvNoiseval'"), R.id.noiseval, "field 'mTvNoiseval'");
        // Start of the group around R.id.rem_container. vLayoutSleepRemContent is a plain View and
        // the title views are cast. Empty-state views for this group come later: vNoneDataRemIcon,
        // vNoneDataRem and vSleepRemEmpty. The order of lookups follows this list only, so views
        // of one group need not be adjacent.
        target.mRemdContainer = finder.castView(finder.findRequiredView(source, R.id.rem_container, "field 'mRemdContainer'"), R.id.rem_container, "field 'mRemdContainer'");
        target.vLayoutSleepRemTitle = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_rem_title, "field 'vLayoutSleepRemTitle'"), R.id.layout_sleep_rem_title, "field 'vLayoutSleepRemTitle'");
        target.vLayoutSleepRemContent = finder.findRequiredView(source, R.id.layout_sleep_rem_content, "field 'vLayoutSleepRemContent'");
        target.vSleepRemTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_rem_title, "field 'vSleepRemTitle'"), R.id.tv_sleep_rem_title, "field 'vSleepRemTitle'");
        // Second view routed to onViewItemInfo. The description again names the field
        // iconSleepFeatureInfo together with the handler. The cast on the next line stores the
        // same object into iconSleepFeatureInfo before the listener is attached, so the field and
        // the click source are always one view.
        view = finder.findRequiredView(source, R.id.icon_sleep_feature_info, "field 'iconSleepFeatureInfo' and method 'onViewItemInfo'");
        target.iconSleepFeatureInfo = finder.castView(view, R.id.icon_sleep_feature_info, "field 'iconSleepFeatureInfo'");
        // Same debouncing wrapper as the first info icon. A tap here and a tap on vImageInfo in
        // quick succession count as one click for the shared suppression window. The later tap is
        // dropped, not queued.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onViewItemInfo(v);
            }
        });
        // Views for feature text and a recommendation list, including two wave views on either
        // side and a list view, rvFeatureRecommend. Each is cast to its field's declared type, so
        // layout and field types must match or bind stops at that line.
        target.tvSleepFeature = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_feature, "field 'tvSleepFeature'"), R.id.tv_sleep_feature, "field 'tvSleepFeature'");
        target.vLayoutFeatureRecommendList = finder.castView(finder.findRequiredView(source, R.id.layout_feature_recommend_list, "field 'vLayoutFeatureRecommendList'"), R.id.layout_feature_recommend_list, "field 'vLayoutFeatureRecommendList'");
        target.vFeatureRecommendWaveLeft = finder.castView(finder.findRequiredView(source, R.id.feature_recommend_wave_left, "field 'vFeatureRecommendWaveLeft'"), R.id.feature_recommend_wave_left, "field 'vFeatureRecommendWaveLeft'");
        target.vFeatureRecommendWaveRight = finder.castView(finder.findRequiredView(source, R.id.feature_recommend_wave_right, "field 'vFeatureRecommendWaveRight'"), R.id.feature_recommend_wave_right, "field 'vFeatureRecommendWaveRight'");
        target.rvFeatureRecommend = finder.castView(finder.findRequiredView(source, R.id.rv_feature_recommend, "field 'rvFeatureRecommend'"), R.id.rv_feature_recommend, "field 'rvFeatureRecommend'");
        // Three cast views for a "more" row: a title, a text and a symbol. None of them gets a
        // listener in bind, so any click behaviour for this row has to be installed by target code
        // after bind returns.
        target.vSleepAnalyzeRecommendMoreTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_analyze_recommend_more_title, "field 'vSleepAnalyzeRecommendMoreTitle'"), R.id.tv_sleep_analyze_recommend_more_title, "field 'vSleepAnalyzeRecommendMoreTitle'");
        target.tvSleepAnalyzeRecommendMore = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_analyze_recommend_more, "field 'tvSleepAnalyzeRecommendMore'"), R.id.tv_sleep_analyze_recommend_more, "field 'tvSleepAnalyzeRecommendMore'");
        target.tvSleepAnalyzeRecommendMoreSymbol = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_analyze_recommend_more_symbol, "field 'tvSleepAnalyzeRecommendMoreSymbol'"), R.id.tv_sleep_analyze_recommend_more_symbol, "field 'tvSleepAnalyzeRecommendMoreSymbol'");
        target.vNoneDataRemIcon = finder.castView(finder.findRequiredView(source, R.id.none_data_rem_icon, "field 'vNoneDataRemIcon'"), R.id.none_data_rem_icon, "field 'vNoneDataRemIcon'");
        target.vNoneDataRem = finder.castView(finder.findRequiredView(source, R.id.none_data_rem, "field 'vNoneDataRem'"), R.id.none_data_rem, "field 'vNoneDataRem'");
        target.vSleepRemEmpty = finder.findRequiredView(source, R.id.sleep_rem_empty, "field 'vSleepRemEmpty'");
        // Score views. mTVScore, vScoreTitle and vScoreProgress are cast to their declared types.
        // The next lookup pairs R.id.qua_info with vQuaInfo and with onViewItemInfo.
        target.mTVScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'mTVScore'"), R.id.tv_score, "field 'mTVScore'");
        target.vScoreTitle = finder.castView(finder.findRequiredView(source, R.id.score_title, "field 'vScoreTitle'"), R.id.score_title, "field 'vScoreTitle'");
        target.vScoreProgress = finder.castView(finder.findRequiredView(source, R.id.score_progress, "field 'vScoreProgress'"), R.id.score_progress, "field 'vScoreProgress'");
        view = finder.findRequiredView(source, R.id.qua_info, "field 'vQuaInfo' and method 'onViewItemInfo'");
        target.vQuaInfo = finder.castView(view, R.id.qua_info, "field 'vQuaInfo'");
        // Third info icon on the shared handler. Like the others it passes the clicked view, so
        // the handler still gets a distinct argument even though the listener code is the same for
        // all nine icons.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onViewItemInfo(v);
            }
        });
        // Bedtime block: date text, time text, a comparison text, a plain-View layout and a
        // symbol. The wake-up block on the lines after it repeats the same five roles with wake
        // and end ids. Both blocks are bound with no listener.
        target.tvSleepDate = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_date, "field 'tvSleepDate'"), R.id.tv_sleep_date, "field 'tvSleepDate'");
        target.tvSleepTime = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_time, "field 'tvSleepTime'"), R.id.tv_sleep_time, "field 'tvSleepTime'");
        target.tvStartCompareYesterday = finder.castView(finder.findRequiredView(source, R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'"), R.id.tv_start_compare_yesterday, "field 'tvStartCompareYesterday'");
        // vBedtimeTimeLayout skips castView, so it is typed as a View-compatible field.
        // vWakeupTimeLayout a few lines below is bound the same way. Any change to a narrower
        // field type would need a castView call added here, or the assignment would not compile.
        target.vBedtimeTimeLayout = finder.findRequiredView(source, R.id.bedtime_time_layout, "field 'vBedtimeTimeLayout'");
        target.vBedtimeTimeSymbol = finder.castView(finder.findRequiredView(source, R.id.bedtime_time_symbol, "field 'vBedtimeTimeSymbol'"), R.id.bedtime_time_symbol, "field 'vBedtimeTimeSymbol'");
        target.tvWakeDate = finder.castView(finder.findRequiredView(source, R.id.tv_wake_date, "field 'tvWakeDate'"), R.id.tv_wake_date, "field 'tvWakeDate'");
        target.tvWakeTime = finder.castView(finder.findRequiredView(source, R.id.tv_wake_time, "field 'tvWakeTime'"), R.id.tv_wake_time, "field 'tvWakeTime'");
        target.tvEndCompareYesterday = finder.castView(finder.findRequiredView(source, R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'"), R.id.tv_end_compare_yesterday, "field 'tvEndCompareYesterday'");
        target.vWakeupTimeLayout = finder.findRequiredView(source, R.id.wakeup_time_layout, "field 'vWakeupTimeLayout'");
        target.vWakeupTimeSymbol = finder.castView(finder.findRequiredView(source, R.id.wakeup_time_symbol, "field 'vWakeupTimeSymbol'"), R.id.wakeup_time_symbol, "field 'vWakeupTimeSymbol'");
        target.tvSleepAnalyzeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_analyze_title, "field 'tvSleepAnalyzeTitle'"), R.id.tv_sleep_analyze_title, "field 'tvSleepAnalyzeTitle'");
        // Fourth view on onViewItemInfo, found by R.id.period_info and stored in vPeriodInfo. It
        // comes right after tvSleepAnalyzeTitle and before the analysis items it sits above.
        view = finder.findRequiredView(source, R.id.period_info, "field 'vPeriodInfo' and method 'onViewItemInfo'");
        target.vPeriodInfo = finder.castView(view, R.id.period_info, "field 'vPeriodInfo'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onViewItemInfo(v);
            }
        });
        // sleepAnalyze and columnarView are cast to their declared types. Five analysis items
        // follow, each bound as a plain-View symbol, then cast title, value, unit and compare
        // views. A sixth item, the ratio block, repeats the pattern without a symbol view.
        target.sleepAnalyze = finder.castView(finder.findRequiredView(source, R.id.sleep_analyze, "field 'sleepAnalyze'"), R.id.sleep_analyze, "field 'sleepAnalyze'");
        target.columnarView = finder.castView(finder.findRequiredView(source, R.id.columnar_view, "field 'columnarView'"), R.id.columnar_view, "field 'columnarView'");
        target.vAnalyzeDeepSleepSymbol = finder.findRequiredView(source, R.id.analyze_deep_sleep_symbol, "field 'vAnalyzeDeepSleepSymbol'");
        target.vAnalyzeDeepSleepTitle = finder.castView(finder.findRequiredView(source, R.id.analyze_deep_sleep_title, "field 'vAnalyzeDeepSleepTitle'"), R.id.analyze_deep_sleep_title, "field 'vAnalyzeDeepSleepTitle'");
        target.vAnalyzeDeepSleep = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_deep_sleep, "field 'vAnalyzeDeepSleep'"), R.id.tv_analyze_deep_sleep, "field 'vAnalyzeDeepSleep'");
        target.tvAnalyzeDeepSleepUnit = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_deep_sleep_unit, "field 'tvAnalyzeDeepSleepUnit'"), R.id.tv_analyze_deep_sleep_unit, "field 'tvAnalyzeDeepSleepUnit'");
        target.tvAnalyzeDeepSleepCompare = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_deep_sleep_compare, "field 'tvAnalyzeDeepSleepCompare'"), R.id.tv_analyze_deep_sleep_compare, "field 'tvAnalyzeDeepSleepCompare'");
        // Second analysis item. Its title id is prefixed tv_ while the first item's title id,
        // analyze_deep_sleep_title, is not. Ids here are not derived from field names, so each
        // must be copied exactly from the layout.
        target.vAnalyzeLowSleepSymbol = finder.findRequiredView(source, R.id.analyze_low_sleep_symbol, "field 'vAnalyzeLowSleepSymbol'");
        target.vAnalyzeLowSleepTitle = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_low_sleep_title, "field 'vAnalyzeLowSleepTitle'"), R.id.tv_analyze_low_sleep_title, "field 'vAnalyzeLowSleepTitle'");
        target.vAnalyzeLowSleep = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_low_sleep, "field 'vAnalyzeLowSleep'"), R.id.tv_analyze_low_sleep, "field 'vAnalyzeLowSleep'");
        target.vAnalyzeLowSleepUnit = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_low_sleep_unit, "field 'vAnalyzeLowSleepUnit'"), R.id.tv_analyze_low_sleep_unit, "field 'vAnalyzeLowSleepUnit'");
        target.vAnalyzeLowSleepCompare = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_low_sleep_compare, "field 'vAnalyzeLowSleepCompare'"), R.id.tv_analyze_low_sleep_compare, "field 'vAnalyzeLowSleepCompare'");
        target.vAnalyzeSleepOrDreamSymbol = finder.findRequiredView(source, R.id.analyze_sleep_or_dream_symbol, "field 'vAnalyzeSleepOrDreamSymbol'");
        target.vAnalyzeSleepOrDreamTitle = finder.castView(finder.findRequiredView(source, R.id.analyze_sleep_or_dream_title, "field 'vAnalyzeSleepOrDreamTitle'"), R.id.analyze_sleep_or_dream_title, "field 'vAnalyzeSleepOrDreamTitle'");
        target.vAnalyzeSleepOrDream = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_sleep_or_dream, "field 'vAnalyzeSleepOrDream'"), R.id.tv_analyze_sleep_or_dream, "field 'vAnalyzeSleepOrDream'");
        target.vAnalyzeSleepOrDreamUnit = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_sleep_or_dream_unit, "field 'vAnalyzeSleepOrDreamUnit'"), R.id.tv_analyze_sleep_or_dream_unit, "field 'vAnalyzeSleepOrDreamUnit'");
        target.vAnalyzeSleepOrDreamCompare = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_sleep_or_dream_compare, "field 'vAnalyzeSleepOrDreamCompare'"), R.id.tv_analyze_sleep_or_dream_compare, "field 'vAnalyzeSleepOrDreamCompare'");
        // Sleep-time item. Unlike the three items above, it has no symbol view and its ids carry
        // no tv_ or analyze_ prefix. All four views are cast.
        target.vSleepTimeTitle = finder.castView(finder.findRequiredView(source, R.id.sleep_time_title, "field 'vSleepTimeTitle'"), R.id.sleep_time_title, "field 'vSleepTimeTitle'");
        target.vSleepTime = finder.castView(finder.findRequiredView(source, R.id.sleep_time, "field 'vSleepTime'"), R.id.sleep_time, "field 'vSleepTime'");
        target.vSleepTimeUnit = finder.castView(finder.findRequiredView(source, R.id.sleep_time_unit, "field 'vSleepTimeUnit'"), R.id.sleep_time_unit, "field 'vSleepTimeUnit'");
        target.vSleepTimeCompare = finder.castView(finder.findRequiredView(source, R.id.sleep_time_compare, "field 'vSleepTimeCompare'"), R.id.sleep_time_compare, "field 'vSleepTimeCompare'");
        target.vAnalyzeFallSleepTimeTitle = finder.castView(finder.findRequiredView(source, R.id.analyze_fall_sleep_time_title, "field 'vAnalyzeFallSleepTimeTitle'"), R.id.analyze_fall_sleep_time_title, "field 'vAnalyzeFallSleepTimeTitle'");
        target.vAnalyzeFallSleepTime = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_fall_sleep_time, "field 'vAnalyzeFallSleepTime'"), R.id.tv_analyze_fall_sleep_time, "field 'vAnalyzeFallSleepTime'");
        target.vAnalyzeFallSleepTimeUnit = finder.castView(finder.findRequiredView(source, R.id.tv_analyze_fall_sleep_time_unit, "field 'vAnalyzeFallSleepTimeUnit'"), R.id.tv_analyze_fall_sleep_time_unit, "field 'vAnalyzeFallSleepTimeUnit'");
        // The compare view of the fall-asleep item uses R.id.analyze_fall_sleep_time_compare,
        // while its value and unit use tv_-prefixed ids. The mix is taken from the layout as it
        // stands.
        target.vAnalyzeFallSleepTimeCompare = finder.castView(finder.findRequiredView(source, R.id.analyze_fall_sleep_time_compare, "field 'vAnalyzeFallSleepTimeCompare'"), R.id.analyze_fall_sleep_time_compare, "field 'vAnalyzeFallSleepTimeCompare'");
        target.vSleepRatioTitle = finder.castView(finder.findRequiredView(source, R.id.sleep_ratio_title, "field 'vSleepRatioTitle'"), R.id.sleep_ratio_title, "field 'vSleepRatioTitle'");
        target.vSleepRatio = finder.castView(finder.findRequiredView(source, R.id.sleep_ratio, "field 'vSleepRatio'"), R.id.sleep_ratio, "field 'vSleepRatio'");
        target.vSleepRatioUnit = finder.castView(finder.findRequiredView(source, R.id.sleep_ratio_unit, "field 'vSleepRatioUnit'"), R.id.sleep_ratio_unit, "field 'vSleepRatioUnit'");
        // vSleepRatioCompare is filled from R.id.sleep_ratio_unit_compare. The id says
        // unit_compare while the field says Compare, so the separate vSleepRatioUnit field on the
        // line above is a different view despite the overlapping names.
        target.vSleepRatioCompare = finder.castView(finder.findRequiredView(source, R.id.sleep_ratio_unit_compare, "field 'vSleepRatioCompare'"), R.id.sleep_ratio_unit_compare, "field 'vSleepRatioCompare'");
        target.tvSleepOrientationTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_orientation_title, "field 'tvSleepOrientationTitle'"), R.id.tv_sleep_orientation_title, "field 'tvSleepOrientationTitle'");
        // Fifth view on onViewItemInfo: the orientation info icon, stored in
        // iconSleepOrientationInfo. It precedes the orientation total-time views and the charts.
        view = finder.findRequiredView(source, R.id.icon_sleep_orientation_info, "field 'iconSleepOrientationInfo' and method 'onViewItemInfo'");
        target.iconSleepOrientationInfo = finder.castView(view, R.id.icon_sleep_orientation_info, "field 'iconSleepOrientationInfo'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onViewItemInfo(v);
            }
        });
        // Orientation section. These lines bind a total-time title, value and unit, two wake-phone
        // texts, circle-chart and line-chart layouts, an orientation layout, an empty-item layout
        // and sleepOrientation, each cast to its declared type.
        target.tvSleepOrientationTotalTimeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_orientation_total_time_title, "field 'tvSleepOrientationTotalTimeTitle'"), R.id.tv_sleep_orientation_total_time_title, "field 'tvSleepOrientationTotalTimeTitle'");
        target.tvSleepOrientationTotalTime = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_orientation_total_time, "field 'tvSleepOrientationTotalTime'"), R.id.tv_sleep_orientation_total_time, "field 'tvSleepOrientationTotalTime'");
        target.tvSleepOrientationTotalTimeUnit = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_orientation_total_time_unit, "field 'tvSleepOrientationTotalTimeUnit'"), R.id.tv_sleep_orientation_total_time_unit, "field 'tvSleepOrientationTotalTimeUnit'");
        target.vWakePhoneTime = finder.castView(finder.findRequiredView(source, R.id.wake_phone_time, "field 'vWakePhoneTime'"), R.id.wake_phone_time, "field 'vWakePhoneTime'");
        target.vWakePhoneDuration = finder.castView(finder.findRequiredView(source, R.id.wake_phone_duration, "field 'vWakePhoneDuration'"), R.id.wake_phone_duration, "field 'vWakePhoneDuration'");
        target.layoutSleepOrientationCircleChart = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_orientation_circle_chart, "field 'layoutSleepOrientationCircleChart'"), R.id.layout_sleep_orientation_circle_chart, "field 'layoutSleepOrientationCircleChart'");
        target.layoutSleepOrientationLineChart = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_orientation_line_chart, "field 'layoutSleepOrientationLineChart'"), R.id.layout_sleep_orientation_line_chart, "field 'layoutSleepOrientationLineChart'");
        target.layoutOrientation = finder.castView(finder.findRequiredView(source, R.id.layout_orientation, "field 'layoutOrientation'"), R.id.layout_orientation, "field 'layoutOrientation'");
        target.layoutSleepOrientationItemEmpty = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_orientation_item_empty, "field 'layoutSleepOrientationItemEmpty'"), R.id.layout_sleep_orientation_item_empty, "field 'layoutSleepOrientationItemEmpty'");
        target.sleepOrientation = finder.castView(finder.findRequiredView(source, R.id.sleep_orientation, "field 'sleepOrientation'"), R.id.sleep_orientation, "field 'sleepOrientation'");
        // vIconWakePhoneContainer is assigned the raw view with no castView, so the field must
        // accept a plain View. Its listener calls onClickMore with no argument, so the clicked
        // view is not passed on. Another view added to this handler would be indistinguishable
        // from this one.
        view = finder.findRequiredView(source, R.id.icon_wake_phone_container, "field 'vIconWakePhoneContainer' and method 'onClickMore'");
        target.vIconWakePhoneContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickMore();
            }
        });
        // iconWakePhoneMore sits next to the container above but gets no listener of its own. Only
        // taps that reach the container's listener call onClickMore.
        target.iconWakePhoneMore = finder.castView(finder.findRequiredView(source, R.id.icon_wake_phone_more, "field 'iconWakePhoneMore'"), R.id.icon_wake_phone_more, "field 'iconWakePhoneMore'");
        target.vReportNoLookPhoneEmptyIcon = finder.castView(finder.findRequiredView(source, R.id.report_no_look_phone_icon, "field 'vReportNoLookPhoneEmptyIcon'"), R.id.report_no_look_phone_icon, "field 'vReportNoLookPhoneEmptyIcon'");
        target.vReportNoLookPhoneEmptyTip = finder.castView(finder.findRequiredView(source, R.id.report_no_look_phone_tip, "field 'vReportNoLookPhoneEmptyTip'"), R.id.report_no_look_phone_tip, "field 'vReportNoLookPhoneEmptyTip'");
        target.sleepFeature = finder.castView(finder.findRequiredView(source, R.id.sleep_feature, "field 'sleepFeature'"), R.id.sleep_feature, "field 'sleepFeature'");
        target.tvSleepFeatureTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_feature_title, "field 'tvSleepFeatureTitle'"), R.id.tv_sleep_feature_title, "field 'tvSleepFeatureTitle'");
        // Sixth view on onViewItemInfo, found by R.id.sleep_noise_info and stored in vNoiseInfo.
        // The cast happens before the listener is set, so a wrong view class stops bind before any
        // listener is added for this id.
        view = finder.findRequiredView(source, R.id.sleep_noise_info, "field 'vNoiseInfo' and method 'onViewItemInfo'");
        target.vNoiseInfo = finder.castView(view, R.id.sleep_noise_info, "field 'vNoiseInfo'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onViewItemInfo(v);
            }
        });
        // Two plain-View layouts, record-voices content and feature-empty. Then come the empty
        // symbol, tip and "why" texts, which are cast. The record-voices empty views appear much
        // later, together with the voice list.
        target.vLayoutSleepRecordVoicesContent = finder.findRequiredView(source, R.id.layout_sleep_record_voices_content, "field 'vLayoutSleepRecordVoicesContent'");
        target.vLayoutSleepFeatureEmpty = finder.findRequiredView(source, R.id.layout_sleep_feature_empty, "field 'vLayoutSleepFeatureEmpty'");
        target.vLayoutSleepFeatureEmptySymbol = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_feature_empty_symbol, "field 'vLayoutSleepFeatureEmptySymbol'"), R.id.layout_sleep_feature_empty_symbol, "field 'vLayoutSleepFeatureEmptySymbol'");
        target.vTvSleepFeatureEmptyTip = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_feature_empty_tip, "field 'vTvSleepFeatureEmptyTip'"), R.id.tv_sleep_feature_empty_tip, "field 'vTvSleepFeatureEmptyTip'");
        target.vTvSleepFeatureEmptyWhy = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_feature_empty_why, "field 'vTvSleepFeatureEmptyWhy'"), R.id.tv_sleep_feature_empty_why, "field 'vTvSleepFeatureEmptyWhy'");
        // audioChart is filled from R.id.view_audio_detect. The comfort-level title, value and
        // emoji follow, then max and average level views, each as title, value and unit. All are
        // cast and none is clickable from bind.
        target.audioChart = finder.castView(finder.findRequiredView(source, R.id.view_audio_detect, "field 'audioChart'"), R.id.view_audio_detect, "field 'audioChart'");
        target.vComfortLevelTitle = finder.castView(finder.findRequiredView(source, R.id.comfort_level_title, "field 'vComfortLevelTitle'"), R.id.comfort_level_title, "field 'vComfortLevelTitle'");
        target.vComfortLevel = finder.castView(finder.findRequiredView(source, R.id.comfort_level, "field 'vComfortLevel'"), R.id.comfort_level, "field 'vComfortLevel'");
        target.vComfortLevelEmoji = finder.castView(finder.findRequiredView(source, R.id.comfort_level_emoji, "field 'vComfortLevelEmoji'"), R.id.comfort_level_emoji, "field 'vComfortLevelEmoji'");
        target.vMaxDbTitle = finder.castView(finder.findRequiredView(source, R.id.max_db_title, "field 'vMaxDbTitle'"), R.id.max_db_title, "field 'vMaxDbTitle'");
        target.vMaxDb = finder.castView(finder.findRequiredView(source, R.id.max_db, "field 'vMaxDb'"), R.id.max_db, "field 'vMaxDb'");
        target.vMaxDbUnit = finder.castView(finder.findRequiredView(source, R.id.max_db_unit, "field 'vMaxDbUnit'"), R.id.max_db_unit, "field 'vMaxDbUnit'");
        target.vAverageDbTitle = finder.castView(finder.findRequiredView(source, R.id.average_db_title, "field 'vAverageDbTitle'"), R.id.average_db_title, "field 'vAverageDbTitle'");
        target.vAverageDb = finder.castView(finder.findRequiredView(source, R.id.average_db, "field 'vAverageDb'"), R.id.average_db, "field 'vAverageDb'");
        target.vAverageDbUnit = finder.castView(finder.findRequiredView(source, R.id.average_db_unit, "field 'vAverageDbUnit'"), R.id.average_db_unit, "field 'vAverageDbUnit'");
        // rvWakePhoneList and the process text, title and level image are cast to their declared
        // types. They are placed here in lookup order, apart from the wake-phone views bound
        // earlier.
        target.rvWakePhoneList = finder.castView(finder.findRequiredView(source, R.id.rv_wake_phone_list, "field 'rvWakePhoneList'"), R.id.rv_wake_phone_list, "field 'rvWakePhoneList'");
        target.tvSleepReportProcessText = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_report_process_text, "field 'tvSleepReportProcessText'"), R.id.tv_sleep_report_process_text, "field 'tvSleepReportProcessText'");
        target.tvSleepReportProcessTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_report_process_title, "field 'tvSleepReportProcessTitle'"), R.id.tv_sleep_report_process_title, "field 'tvSleepReportProcessTitle'");
        target.imgSleepProcessLevel = finder.castView(finder.findRequiredView(source, R.id.img_sleep_process_level, "field 'imgSleepProcessLevel'"), R.id.img_sleep_process_level, "field 'imgSleepProcessLevel'");
        // Orientation detail views: a circle progress view, a level title and value, a count title
        // and value, a percent value, unit and title, and the line chart view. Every one goes
        // through castView.
        target.circleProgressOrientation = finder.castView(finder.findRequiredView(source, R.id.circle_progress_orientation, "field 'circleProgressOrientation'"), R.id.circle_progress_orientation, "field 'circleProgressOrientation'");
        target.tvOrientationBrokenLevelTitle = finder.castView(finder.findRequiredView(source, R.id.tv_orientation_broken_level_title, "field 'tvOrientationBrokenLevelTitle'"), R.id.tv_orientation_broken_level_title, "field 'tvOrientationBrokenLevelTitle'");
        target.tvOrientationBrokenLevel = finder.castView(finder.findRequiredView(source, R.id.tv_orientation_broken_level, "field 'tvOrientationBrokenLevel'"), R.id.tv_orientation_broken_level, "field 'tvOrientationBrokenLevel'");
        target.tvOrientationCountTitle = finder.castView(finder.findRequiredView(source, R.id.tv_orientation_count_title, "field 'tvOrientationCountTitle'"), R.id.tv_orientation_count_title, "field 'tvOrientationCountTitle'");
        target.tvOrientationCount = finder.castView(finder.findRequiredView(source, R.id.tv_orientation_count, "field 'tvOrientationCount'"), R.id.tv_orientation_count, "field 'tvOrientationCount'");
        target.tvSleepOrientationPercent = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_orientation_percent, "field 'tvSleepOrientationPercent'"), R.id.tv_sleep_orientation_percent, "field 'tvSleepOrientationPercent'");
        target.tvSleepOrientationPercentUnit = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_orientation_percent_unit, "field 'tvSleepOrientationPercentUnit'"), R.id.tv_sleep_orientation_percent_unit, "field 'tvSleepOrientationPercentUnit'");
        target.tvSleepOrientationPercentTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_orientation_percent_title, "field 'tvSleepOrientationPercentTitle'"), R.id.tv_sleep_orientation_percent_title, "field 'tvSleepOrientationPercentTitle'");
        target.viewSleepOrientationLineChart = finder.castView(finder.findRequiredView(source, R.id.view_sleep_orientation_line_chart, "field 'viewSleepOrientationLineChart'"), R.id.view_sleep_orientation_line_chart, "field 'viewSleepOrientationLineChart'");
        // Music section. vSleepMusicLayout and its title are cast, then the seventh onViewItemInfo
        // view, vMusicInfo, comes from R.id.music_info.
        target.vSleepMusicLayout = finder.castView(finder.findRequiredView(source, R.id.sleep_music_layout, "field 'vSleepMusicLayout'"), R.id.sleep_music_layout, "field 'vSleepMusicLayout'");
        target.tvSleepMusicTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_music_title, "field 'tvSleepMusicTitle'"), R.id.tv_sleep_music_title, "field 'tvSleepMusicTitle'");
        view = finder.findRequiredView(source, R.id.music_info, "field 'vMusicInfo' and method 'onViewItemInfo'");
        target.vMusicInfo = finder.castView(view, R.id.music_info, "field 'vMusicInfo'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onViewItemInfo(v);
            }
        });
        // rvPlayList and the total-time title, value and unit are cast. vSleepMusicTotalTimeLayout
        // is left as a plain View.
        target.rvPlayList = finder.castView(finder.findRequiredView(source, R.id.rv_play_list, "field 'rvPlayList'"), R.id.rv_play_list, "field 'rvPlayList'");
        target.vSleepMusicTotalTimeLayout = finder.findRequiredView(source, R.id.sleep_music_total_time_layout, "field 'vSleepMusicTotalTimeLayout'");
        target.tvSleepMusicTotalTimeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_music_total_time_title, "field 'tvSleepMusicTotalTimeTitle'"), R.id.tv_sleep_music_total_time_title, "field 'tvSleepMusicTotalTimeTitle'");
        target.tvSleepMusicTotalTime = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_music_total_time, "field 'tvSleepMusicTotalTime'"), R.id.tv_sleep_music_total_time, "field 'tvSleepMusicTotalTime'");
        target.tvSleepMusicTotalTimeUnit = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_music_total_time_unit, "field 'tvSleepMusicTotalTimeUnit'"), R.id.tv_sleep_music_total_time_unit, "field 'tvSleepMusicTotalTimeUnit'");
        // Empty state of the music section. The item list and four numbered item views are plain
        // Views, looked up from item4 down to item1. That order affects only which missing id is
        // reported first when several are absent.
        target.layoutSleepMusicItemEmpty = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_music_item_empty, "field 'layoutSleepMusicItemEmpty'"), R.id.layout_sleep_music_item_empty, "field 'layoutSleepMusicItemEmpty'");
        target.vSleepMusicItemEmptyIcon = finder.castView(finder.findRequiredView(source, R.id.sleep_music_item_empty_icon, "field 'vSleepMusicItemEmptyIcon'"), R.id.sleep_music_item_empty_icon, "field 'vSleepMusicItemEmptyIcon'");
        target.vSleepMusicItemEmptyItemList = finder.findRequiredView(source, R.id.sleep_music_item_empty_item_list, "field 'vSleepMusicItemEmptyItemList'");
        target.vSleepMusicItemEmptyItem4 = finder.findRequiredView(source, R.id.sleep_music_item_empty_item4, "field 'vSleepMusicItemEmptyItem4'");
        target.vSleepMusicItemEmptyItem3 = finder.findRequiredView(source, R.id.sleep_music_item_empty_item3, "field 'vSleepMusicItemEmptyItem3'");
        target.vSleepMusicItemEmptyItem2 = finder.findRequiredView(source, R.id.sleep_music_item_empty_item2, "field 'vSleepMusicItemEmptyItem2'");
        target.vSleepMusicItemEmptyItem1 = finder.findRequiredView(source, R.id.sleep_music_item_empty_item1, "field 'vSleepMusicItemEmptyItem1'");
        target.vSleepMusicItemEmptyIconCount = finder.castView(finder.findRequiredView(source, R.id.sleep_music_item_empty_icon_count, "field 'vSleepMusicItemEmptyIconCount'"), R.id.sleep_music_item_empty_icon_count, "field 'vSleepMusicItemEmptyIconCount'");
        // Week report block: a container, a background image, an image, a title and a description,
        // all cast. The layout that follows holds the only click route to onClickedJumpWeekReport.
        target.vWeekReportContainer = finder.castView(finder.findRequiredView(source, R.id.week_report_container, "field 'vWeekReportContainer'"), R.id.week_report_container, "field 'vWeekReportContainer'");
        target.vImageWeekReportBg = finder.castView(finder.findRequiredView(source, R.id.img_week_report_bg, "field 'vImageWeekReportBg'"), R.id.img_week_report_bg, "field 'vImageWeekReportBg'");
        target.imgWeekReport = finder.castView(finder.findRequiredView(source, R.id.img_week_report, "field 'imgWeekReport'"), R.id.img_week_report, "field 'imgWeekReport'");
        target.tvWeekReportTitle = finder.castView(finder.findRequiredView(source, R.id.tv_week_report_title, "field 'tvWeekReportTitle'"), R.id.tv_week_report_title, "field 'tvWeekReportTitle'");
        target.tvWeekReportDesc = finder.castView(finder.findRequiredView(source, R.id.tv_week_report_desc, "field 'tvWeekReportDesc'"), R.id.tv_week_report_desc, "field 'tvWeekReportDesc'");
        // layoutJumpWeekReport is both stored and clickable. onClickedJumpWeekReport takes no
        // argument, so nothing from the clicked view reaches it.
        view = finder.findRequiredView(source, R.id.layout_jump_week_report, "field 'layoutJumpWeekReport' and method 'onClickedJumpWeekReport'");
        target.layoutJumpWeekReport = finder.castView(view, R.id.layout_jump_week_report, "field 'layoutJumpWeekReport'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickedJumpWeekReport();
            }
        });
        // Sleep-prepare section. The eighth onViewItemInfo view, iconSleepPrepareInfo, comes from
        // R.id.icon_sleep_prepare_info right after the section title.
        target.sleepPrepare = finder.castView(finder.findRequiredView(source, R.id.sleep_prepare, "field 'sleepPrepare'"), R.id.sleep_prepare, "field 'sleepPrepare'");
        target.tvSleepPrepareTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_title, "field 'tvSleepPrepareTitle'"), R.id.tv_sleep_prepare_title, "field 'tvSleepPrepareTitle'");
        view = finder.findRequiredView(source, R.id.icon_sleep_prepare_info, "field 'iconSleepPrepareInfo' and method 'onViewItemInfo'");
        target.iconSleepPrepareInfo = finder.castView(view, R.id.icon_sleep_prepare_info, "field 'iconSleepPrepareInfo'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onViewItemInfo(v);
            }
        });
        // Total-time layout is a plain View. Its head, value, unit and result texts are cast.
        // Three steps follow, each with icon, title, time, progress and cover views, suffixed 1 to
        // 3 in both field names and ids.
        target.vSleepPrepareTotalTimeLayout = finder.findRequiredView(source, R.id.sleep_prepare_total_time_layout, "field 'vSleepPrepareTotalTimeLayout'");
        target.tvSleepPrepareTotalTimeHead = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_total_time_head, "field 'tvSleepPrepareTotalTimeHead'"), R.id.tv_sleep_prepare_total_time_head, "field 'tvSleepPrepareTotalTimeHead'");
        target.tvSleepPrepareTotalTime = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_total_time, "field 'tvSleepPrepareTotalTime'"), R.id.tv_sleep_prepare_total_time, "field 'tvSleepPrepareTotalTime'");
        target.tvSleepPrepareTotalTimeUnit = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_total_time_unit, "field 'tvSleepPrepareTotalTimeUnit'"), R.id.tv_sleep_prepare_total_time_unit, "field 'tvSleepPrepareTotalTimeUnit'");
        target.tvSleepPrepareResult = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_result, "field 'tvSleepPrepareResult'"), R.id.tv_sleep_prepare_result, "field 'tvSleepPrepareResult'");
        target.tvSleepPrepareIcon1 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_1, "field 'tvSleepPrepareIcon1'"), R.id.tv_sleep_prepare_icon_1, "field 'tvSleepPrepareIcon1'");
        target.tvSleepPrepareIcon2 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_2, "field 'tvSleepPrepareIcon2'"), R.id.tv_sleep_prepare_icon_2, "field 'tvSleepPrepareIcon2'");
        target.tvSleepPrepareIcon3 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_3, "field 'tvSleepPrepareIcon3'"), R.id.tv_sleep_prepare_icon_3, "field 'tvSleepPrepareIcon3'");
        target.tvSleepPrepareTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_title_1, "field 'tvSleepPrepareTitle1'"), R.id.tv_sleep_prepare_title_1, "field 'tvSleepPrepareTitle1'");
        target.tvSleepPrepareTitle2 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_title_2, "field 'tvSleepPrepareTitle2'"), R.id.tv_sleep_prepare_title_2, "field 'tvSleepPrepareTitle2'");
        target.tvSleepPrepareTitle3 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_title_3, "field 'tvSleepPrepareTitle3'"), R.id.tv_sleep_prepare_title_3, "field 'tvSleepPrepareTitle3'");
        target.tvSleepPrepareTime1 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_time_1, "field 'tvSleepPrepareTime1'"), R.id.tv_sleep_prepare_time_1, "field 'tvSleepPrepareTime1'");
        target.tvSleepPrepareTime2 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_time_2, "field 'tvSleepPrepareTime2'"), R.id.tv_sleep_prepare_time_2, "field 'tvSleepPrepareTime2'");
        target.tvSleepPrepareTime3 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_time_3, "field 'tvSleepPrepareTime3'"), R.id.tv_sleep_prepare_time_3, "field 'tvSleepPrepareTime3'");
        target.progressSleepPrepare1 = finder.castView(finder.findRequiredView(source, R.id.progress_sleep_prepare_1, "field 'progressSleepPrepare1'"), R.id.progress_sleep_prepare_1, "field 'progressSleepPrepare1'");
        target.progressSleepPrepare2 = finder.castView(finder.findRequiredView(source, R.id.progress_sleep_prepare_2, "field 'progressSleepPrepare2'"), R.id.progress_sleep_prepare_2, "field 'progressSleepPrepare2'");
        target.progressSleepPrepare3 = finder.castView(finder.findRequiredView(source, R.id.progress_sleep_prepare_3, "field 'progressSleepPrepare3'"), R.id.progress_sleep_prepare_3, "field 'progressSleepPrepare3'");
        target.tvSleepPrepareIconCover1 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_cover_1, "field 'tvSleepPrepareIconCover1'"), R.id.tv_sleep_prepare_icon_cover_1, "field 'tvSleepPrepareIconCover1'");
        target.tvSleepPrepareIconCover2 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_cover_2, "field 'tvSleepPrepareIconCover2'"), R.id.tv_sleep_prepare_icon_cover_2, "field 'tvSleepPrepareIconCover2'");
        target.tvSleepPrepareIconCover3 = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_prepare_icon_cover_3, "field 'tvSleepPrepareIconCover3'"), R.id.tv_sleep_prepare_icon_cover_3, "field 'tvSleepPrepareIconCover3'");
        // Two arrow views, suffixed 1 and 2, sit among the three numbered steps. After them come
        // the prepare layout and its empty-item layout, icon and text, all cast.
        target.vProgressSleepPrepareArrow1 = finder.castView(finder.findRequiredView(source, R.id.progress_sleep_prepare_arrow_1, "field 'vProgressSleepPrepareArrow1'"), R.id.progress_sleep_prepare_arrow_1, "field 'vProgressSleepPrepareArrow1'");
        target.vProgressSleepPrepareArrow2 = finder.castView(finder.findRequiredView(source, R.id.progress_sleep_prepare_arrow_2, "field 'vProgressSleepPrepareArrow2'"), R.id.progress_sleep_prepare_arrow_2, "field 'vProgressSleepPrepareArrow2'");
        target.layoutSleepPrepare = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_prepare, "field 'layoutSleepPrepare'"), R.id.layout_sleep_prepare, "field 'layoutSleepPrepare'");
        target.layoutSleepPrepareItemEmpty = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_prepare_item_empty, "field 'layoutSleepPrepareItemEmpty'"), R.id.layout_sleep_prepare_item_empty, "field 'layoutSleepPrepareItemEmpty'");
        target.vSleepPrepareItemEmptyIcon = finder.castView(finder.findRequiredView(source, R.id.sleep_prepare_item_empty_icon, "field 'vSleepPrepareItemEmptyIcon'"), R.id.sleep_prepare_item_empty_icon, "field 'vSleepPrepareItemEmptyIcon'");
        target.vSleepPrepareItemEmptyText = finder.castView(finder.findRequiredView(source, R.id.sleep_prepare_item_empty_text, "field 'vSleepPrepareItemEmptyText'"), R.id.sleep_prepare_item_empty_text, "field 'vSleepPrepareItemEmptyText'");
        // Recorded-audio statistics. The title is followed by the ninth and last onViewItemInfo
        // view, vIconSleepAudioStaticsInfo.
        target.vRecordAudioStatics = finder.castView(finder.findRequiredView(source, R.id.record_audio_statics, "field 'vRecordAudioStatics'"), R.id.record_audio_statics, "field 'vRecordAudioStatics'");
        target.vRecordAudioStaticsTitle = finder.castView(finder.findRequiredView(source, R.id.record_audio_statics_title, "field 'vRecordAudioStaticsTitle'"), R.id.record_audio_statics_title, "field 'vRecordAudioStaticsTitle'");
        view = finder.findRequiredView(source, R.id.icon_sleep_audio_statics_info, "field 'vIconSleepAudioStaticsInfo' and method 'onViewItemInfo'");
        target.vIconSleepAudioStaticsInfo = finder.castView(view, R.id.icon_sleep_audio_statics_info, "field 'vIconSleepAudioStaticsInfo'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onViewItemInfo(v);
            }
        });
        // A device-only tip and a plain-View divider. Then come count, time and max-level views,
        // each as title, value and unit, all cast.
        target.vAudioFileOnlyDeviceTip = finder.castView(finder.findRequiredView(source, R.id.audio_file_only_device_tip, "field 'vAudioFileOnlyDeviceTip'"), R.id.audio_file_only_device_tip, "field 'vAudioFileOnlyDeviceTip'");
        target.vAudioStaticsNumDivider = finder.findRequiredView(source, R.id.audio_statics_num_divider, "field 'vAudioStaticsNumDivider'");
        target.vDreamTalkCountTitle = finder.castView(finder.findRequiredView(source, R.id.dream_talk_count_title, "field 'vDreamTalkCountTitle'"), R.id.dream_talk_count_title, "field 'vDreamTalkCountTitle'");
        target.vDreamTalkCount = finder.castView(finder.findRequiredView(source, R.id.dream_talk_count, "field 'vDreamTalkCount'"), R.id.dream_talk_count, "field 'vDreamTalkCount'");
        target.vDreamTalkCountUnit = finder.castView(finder.findRequiredView(source, R.id.dream_talk_count_unit, "field 'vDreamTalkCountUnit'"), R.id.dream_talk_count_unit, "field 'vDreamTalkCountUnit'");
        target.vSnoringTimeTitle = finder.castView(finder.findRequiredView(source, R.id.snoring_time_title, "field 'vSnoringTimeTitle'"), R.id.snoring_time_title, "field 'vSnoringTimeTitle'");
        target.vSnoringTime = finder.castView(finder.findRequiredView(source, R.id.snoring_time, "field 'vSnoringTime'"), R.id.snoring_time, "field 'vSnoringTime'");
        target.vSnoringTimeUnit = finder.castView(finder.findRequiredView(source, R.id.snoring_time_unit, "field 'vSnoringTimeUnit'"), R.id.snoring_time_unit, "field 'vSnoringTimeUnit'");
        target.vSnoringMaxDbTitle = finder.castView(finder.findRequiredView(source, R.id.snoring_max_db_title, "field 'vSnoringMaxDbTitle'"), R.id.snoring_max_db_title, "field 'vSnoringMaxDbTitle'");
        target.vSnoringMaxDb = finder.castView(finder.findRequiredView(source, R.id.snoring_max_db, "field 'vSnoringMaxDb'"), R.id.snoring_max_db, "field 'vSnoringMaxDb'");
        target.vSnoringMaxDbUnit = finder.castView(finder.findRequiredView(source, R.id.snoring_max_db_unit, "field 'vSnoringMaxDbUnit'"), R.id.snoring_max_db_unit, "field 'vSnoringMaxDbUnit'");
        // Three tabs, each a cast title-and-count text plus a plain-View indicator. The tab
        // layouts themselves are bound near the end of bind, where each gets a listener for
        // onAudioTabsClicked.
        target.tvRecordAudioDreamTitleAndCount = finder.castView(finder.findRequiredView(source, R.id.tv_record_audio_dream_title_and_count, "field 'tvRecordAudioDreamTitleAndCount'"), R.id.tv_record_audio_dream_title_and_count, "field 'tvRecordAudioDreamTitleAndCount'");
        target.vRecordAudioDreamTabIndicator = finder.findRequiredView(source, R.id.record_audio_dream_tab_indicator, "field 'vRecordAudioDreamTabIndicator'");
        target.tvRecordAudioSnoreTitleAndCount = finder.castView(finder.findRequiredView(source, R.id.tv_record_audio_snore_title_and_count, "field 'tvRecordAudioSnoreTitleAndCount'"), R.id.tv_record_audio_snore_title_and_count, "field 'tvRecordAudioSnoreTitleAndCount'");
        target.vRecordAudioSnoreIndicator = finder.findRequiredView(source, R.id.record_audio_snore_indicator, "field 'vRecordAudioSnoreIndicator'");
        target.vOtherVoiceTitleAndCount = finder.castView(finder.findRequiredView(source, R.id.other_voice_title_and_count, "field 'vOtherVoiceTitleAndCount'"), R.id.other_voice_title_and_count, "field 'vOtherVoiceTitleAndCount'");
        target.vOtherVoiceIndicator = finder.findRequiredView(source, R.id.other_voice_indicator, "field 'vOtherVoiceIndicator'");
        // rvRecordVoices and the voice-list empty views. vReportVoiceListEmpty is a plain View,
        // while its icon and tip are cast.
        target.rvRecordVoices = finder.castView(finder.findRequiredView(source, R.id.rv_record_voices, "field 'rvRecordVoices'"), R.id.rv_record_voices, "field 'rvRecordVoices'");
        target.vReportVoiceListEmpty = finder.findRequiredView(source, R.id.report_voice_list_empty, "field 'vReportVoiceListEmpty'");
        target.vReportVoiceListEmptyIcon = finder.castView(finder.findRequiredView(source, R.id.report_voice_list_empty_icon, "field 'vReportVoiceListEmptyIcon'"), R.id.report_voice_list_empty_icon, "field 'vReportVoiceListEmptyIcon'");
        target.vReportVoiceListEmptyTip = finder.castView(finder.findRequiredView(source, R.id.report_voice_list_empty_tip, "field 'vReportVoiceListEmptyTip'"), R.id.report_voice_list_empty_tip, "field 'vReportVoiceListEmptyTip'");
        // vIconRecordVoiceContainer is stored raw, like the wake-phone container. It calls
        // onClickRecordVoiceMore with no argument.
        view = finder.findRequiredView(source, R.id.icon_record_voice_container, "field 'vIconRecordVoiceContainer' and method 'onClickRecordVoiceMore'");
        target.vIconRecordVoiceContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickRecordVoiceMore();
            }
        });
        // iconRecordVoiceMore also gets its own listener to the same no-argument handler. Unlike
        // the wake-phone pair, both the container and the icon here call the handler on their own.
        // Because the listeners debounce, a tap that fires both within the suppression window
        // still produces one call.
        view = finder.findRequiredView(source, R.id.icon_record_voice_more, "field 'iconRecordVoiceMore' and method 'onClickRecordVoiceMore'");
        target.iconRecordVoiceMore = finder.castView(view, R.id.icon_record_voice_more, "field 'iconRecordVoiceMore'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickRecordVoiceMore();
            }
        });
        // Audio content and count layouts, then the record-voices empty views: a layout, a symbol,
        // a tip and a "why" text. Only vAudioStaticsContent skips castView.
        target.vAudioStaticsContent = finder.findRequiredView(source, R.id.audio_statics_content, "field 'vAudioStaticsContent'");
        target.vAudioStaticsNumLayout = finder.castView(finder.findRequiredView(source, R.id.audio_statics_num_layout, "field 'vAudioStaticsNumLayout'"), R.id.audio_statics_num_layout, "field 'vAudioStaticsNumLayout'");
        target.layoutSleepRecordVoicesEmpty = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_record_voices_empty, "field 'layoutSleepRecordVoicesEmpty'"), R.id.layout_sleep_record_voices_empty, "field 'layoutSleepRecordVoicesEmpty'");
        target.vLayoutSleepRecordVoicesEmptySymbol = finder.castView(finder.findRequiredView(source, R.id.layout_sleep_record_voices_empty_symbol, "field 'vLayoutSleepRecordVoicesEmptySymbol'"), R.id.layout_sleep_record_voices_empty_symbol, "field 'vLayoutSleepRecordVoicesEmptySymbol'");
        target.tvSleepRecordVoicesEmptyTip = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_record_voices_empty_tip, "field 'tvSleepRecordVoicesEmptyTip'"), R.id.tv_sleep_record_voices_empty_tip, "field 'tvSleepRecordVoicesEmptyTip'");
        target.vSleepRecordVoicesEmptyWhy = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_record_voices_empty_why, "field 'vSleepRecordVoicesEmptyWhy'"), R.id.tv_sleep_record_voices_empty_why, "field 'vSleepRecordVoicesEmptyWhy'");
        // Three plain-View fields whose names match their ids exactly, pre1_cotainer through
        // pre3_cotainer, spelling included. Correcting either the field name or the id alone would
        // break the pairing.
        target.pre1_cotainer = finder.findRequiredView(source, R.id.pre1_cotainer, "field 'pre1_cotainer'");
        target.pre2_cotainer = finder.findRequiredView(source, R.id.pre2_cotainer, "field 'pre2_cotainer'");
        target.pre3_cotainer = finder.findRequiredView(source, R.id.pre3_cotainer, "field 'pre3_cotainer'");
        // Challenge tip: a plain-View layout, then cast background, text, close layout and close
        // button. The close button gets no listener in bind, so dismissal has to be wired by
        // target code.
        target.vSleepChallengeTipLayout = finder.findRequiredView(source, R.id.sleep_challenge_tip_layout, "field 'vSleepChallengeTipLayout'");
        target.vSleepChallengeTipBg = finder.castView(finder.findRequiredView(source, R.id.sleep_challenge_tip_bg, "field 'vSleepChallengeTipBg'"), R.id.sleep_challenge_tip_bg, "field 'vSleepChallengeTipBg'");
        target.vSleepChallengeTipText = finder.castView(finder.findRequiredView(source, R.id.sleep_challenge_tip_text, "field 'vSleepChallengeTipText'"), R.id.sleep_challenge_tip_text, "field 'vSleepChallengeTipText'");
        target.vSleepChallengeTipCloseLayout = finder.castView(finder.findRequiredView(source, R.id.sleep_challenge_tip_close_layout, "field 'vSleepChallengeTipCloseLayout'"), R.id.sleep_challenge_tip_close_layout, "field 'vSleepChallengeTipCloseLayout'");
        target.vSleepChallengeTipCloseBtn = finder.castView(finder.findRequiredView(source, R.id.sleep_challenge_tip_close_btn, "field 'vSleepChallengeTipCloseBtn'"), R.id.sleep_challenge_tip_close_btn, "field 'vSleepChallengeTipCloseBtn'");
        // Two tags, each a plain View plus a cast description. snoreView is the last field bound,
        // and after it come listeners only.
        target.tagSnore = finder.findRequiredView(source, R.id.tag_snore, "field 'tagSnore'");
        target.tagSnoreDesc = finder.castView(finder.findRequiredView(source, R.id.tag_snore_desc, "field 'tagSnoreDesc'"), R.id.tag_snore_desc, "field 'tagSnoreDesc'");
        target.tagUnknow = finder.findRequiredView(source, R.id.tag_unknow, "field 'tagUnknow'");
        target.tagUnknowDesc = finder.castView(finder.findRequiredView(source, R.id.tag_unknow_desc, "field 'tagUnknowDesc'"), R.id.tag_unknow_desc, "field 'tagUnknowDesc'");
        target.snoreView = finder.castView(finder.findRequiredView(source, R.id.snore_view, "field 'snoreView'"), R.id.snore_view, "field 'snoreView'");
        // The back view is looked up only to receive a listener. No field holds it, so unbind
        // cannot clear it and target code cannot reach it through a field. Its description names
        // only the method.
        view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickBack();
            }
        });
        // Three tab layouts share onAudioTabsClicked, and each call passes the clicked layout.
        // Together with the debounce, taps on two tabs within one suppression window yield one
        // call, carrying the first tab tapped.
        view = finder.findRequiredView(source, R.id.layout_record_audio_dream_title_and_count, "method 'onAudioTabsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onAudioTabsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_record_audio_snore_title_and_count, "method 'onAudioTabsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onAudioTabsClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_other_voice_title_and_count, "method 'onAudioTabsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onAudioTabsClicked(v);
            }
        });
        // The share view, like the back view, is held by no field. onClickShare takes no argument.
        view = finder.findRequiredView(source, R.id.tv_webview_share, "method 'onClickShare'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickShare();
            }
        });
        // Six analysis layouts route to onClickSleepReportAnalyzeItemTip, and each passes its own
        // view. These are the enclosing layouts, distinct from the symbol, title and value fields
        // bound earlier. A tap on a child view therefore reaches this handler only if the child
        // does not consume the click itself.
        view = finder.findRequiredView(source, R.id.analyze_deep_sleep_layout, "method 'onClickSleepReportAnalyzeItemTip'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickSleepReportAnalyzeItemTip(v);
            }
        });
        view = finder.findRequiredView(source, R.id.analyze_low_sleep_layout, "method 'onClickSleepReportAnalyzeItemTip'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickSleepReportAnalyzeItemTip(v);
            }
        });
        view = finder.findRequiredView(source, R.id.analyze_sleep_or_dream_layout, "method 'onClickSleepReportAnalyzeItemTip'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickSleepReportAnalyzeItemTip(v);
            }
        });
        // The sleep-time and fall-asleep layouts use the same handler as the three before them.
        // Their ids, sleep_time_layout and analyze_fall_sleep_layout, follow no shared pattern.
        view = finder.findRequiredView(source, R.id.sleep_time_layout, "method 'onClickSleepReportAnalyzeItemTip'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickSleepReportAnalyzeItemTip(v);
            }
        });
        view = finder.findRequiredView(source, R.id.analyze_fall_sleep_layout, "method 'onClickSleepReportAnalyzeItemTip'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickSleepReportAnalyzeItemTip(v);
            }
        });
        // Last listener in bind. If this lookup throws, the target has every field set and every
        // earlier listener installed; only the sleep_ratio_layout listener is missing.
        view = finder.findRequiredView(source, R.id.sleep_ratio_layout, "method 'onClickSleepReportAnalyzeItemTip'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View v
            )
            {
                target.onClickSleepReportAnalyzeItemTip(v);
            }
        });
    }

    /**
     * Assigns null to the view fields bind filled, so the target stops holding those views. It
     * removes no listener and touches neither the view local nor the eleven listener-only views. A
     * debounced click arriving after unbind still calls the target, whose fields are now null.
     * Calling unbind before bind just writes nulls, and bind may refill the fields afterwards.
     */
    @Override public void unbind(T target) {
        // The order of these assignments follows the order of lookups in bind. This keeps a field
        // added to one list easy to match in the other, since nothing checks that the two lists
        // agree.
        target.vRoot = null;
        target.vTitleBackIcon = null;
        target.tvTitleTitle = null;
        target.imgTitleRightButton = null;
        target.mProgressContainer = null;
        target.imageContainer = null;
        target.vSleepImgContent = null;
        target.vImageTitle = null;
        target.vImageInfo = null;
        target.vImageTip = null;
        target.mCatContainer = null;
        // The risk-row fields are cleared together, four per row across three rows, matching the
        // twelve lookups in bind.
        target.vRisk1 = null;
        target.vRiskSymbol1 = null;
        target.mTvTfVal = null;
        target.mTvTfTitle = null;
        target.vRisk2 = null;
        target.vRiskSymbol2 = null;
        target.mTvFzVal = null;
        target.mTvFzTitle = null;
        target.vRisk3 = null;
        target.vRiskSymbol3 = null;
        target.mTvHyqVal = null;
        target.mTvHyqTitle = null;
        target.mTvImageAdv = null;
        target.imgBlu = null;
        target.vNoneDataImg = null;
        target.vSleepImgEmpty = null;
        target.mTvNoiseval = null;
        target.mRemdContainer = null;
        target.vLayoutSleepRemTitle = null;
        target.vLayoutSleepRemContent = null;
        target.vSleepRemTitle = null;
        // iconSleepFeatureInfo is nulled, but its listener still forwards to onViewItemInfo. After
        // unbind that handler may be passed a view that no field refers to any more.
        target.iconSleepFeatureInfo = null;
        target.tvSleepFeature = null;
        target.vLayoutFeatureRecommendList = null;
        target.vFeatureRecommendWaveLeft = null;
        target.vFeatureRecommendWaveRight = null;
        target.rvFeatureRecommend = null;
        target.vSleepAnalyzeRecommendMoreTitle = null;
        target.tvSleepAnalyzeRecommendMore = null;
        target.tvSleepAnalyzeRecommendMoreSymbol = null;
        target.vNoneDataRemIcon = null;
        target.vNoneDataRem = null;
        target.vSleepRemEmpty = null;
        target.mTVScore = null;
        target.vScoreTitle = null;
        target.vScoreProgress = null;
        target.vQuaInfo = null;
        target.tvSleepDate = null;
        target.tvSleepTime = null;
        target.tvStartCompareYesterday = null;
        target.vBedtimeTimeLayout = null;
        target.vBedtimeTimeSymbol = null;
        target.tvWakeDate = null;
        target.tvWakeTime = null;
        target.tvEndCompareYesterday = null;
        target.vWakeupTimeLayout = null;
        target.vWakeupTimeSymbol = null;
        target.tvSleepAnalyzeTitle = null;
        target.vPeriodInfo = null;
        target.sleepAnalyze = null;
        target.columnarView = null;
        // The five analysis items and the ratio block are cleared in the same field order bind
        // used, from the symbol views through the compare texts.
        target.vAnalyzeDeepSleepSymbol = null;
        target.vAnalyzeDeepSleepTitle = null;
        target.vAnalyzeDeepSleep = null;
        target.tvAnalyzeDeepSleepUnit = null;
        target.tvAnalyzeDeepSleepCompare = null;
        target.vAnalyzeLowSleepSymbol = null;
        target.vAnalyzeLowSleepTitle = null;
        target.vAnalyzeLowSleep = null;
        target.vAnalyzeLowSleepUnit = null;
        target.vAnalyzeLowSleepCompare = null;
        target.vAnalyzeSleepOrDreamSymbol = null;
        target.vAnalyzeSleepOrDreamTitle = null;
        target.vAnalyzeSleepOrDream = null;
        target.vAnalyzeSleepOrDreamUnit = null;
        target.vAnalyzeSleepOrDreamCompare = null;
        target.vSleepTimeTitle = null;
        target.vSleepTime = null;
        target.vSleepTimeUnit = null;
        target.vSleepTimeCompare = null;
        target.vAnalyzeFallSleepTimeTitle = null;
        target.vAnalyzeFallSleepTime = null;
        target.vAnalyzeFallSleepTimeUnit = null;
        target.vAnalyzeFallSleepTimeCompare = null;
        target.vSleepRatioTitle = null;
        target.vSleepRatio = null;
        target.vSleepRatioUnit = null;
        target.vSleepRatioCompare = null;
        target.tvSleepOrientationTitle = null;
        target.iconSleepOrientationInfo = null;
        target.tvSleepOrientationTotalTimeTitle = null;
        target.tvSleepOrientationTotalTime = null;
        target.tvSleepOrientationTotalTimeUnit = null;
        target.vWakePhoneTime = null;
        target.vWakePhoneDuration = null;
        target.layoutSleepOrientationCircleChart = null;
        target.layoutSleepOrientationLineChart = null;
        target.layoutOrientation = null;
        target.layoutSleepOrientationItemEmpty = null;
        target.sleepOrientation = null;
        // The raw wake-phone container is nulled here. Its listener and onClickMore stay reachable
        // through a tap.
        target.vIconWakePhoneContainer = null;
        target.iconWakePhoneMore = null;
        target.vReportNoLookPhoneEmptyIcon = null;
        target.vReportNoLookPhoneEmptyTip = null;
        target.sleepFeature = null;
        target.tvSleepFeatureTitle = null;
        target.vNoiseInfo = null;
        target.vLayoutSleepRecordVoicesContent = null;
        target.vLayoutSleepFeatureEmpty = null;
        target.vLayoutSleepFeatureEmptySymbol = null;
        target.vTvSleepFeatureEmptyTip = null;
        target.vTvSleepFeatureEmptyWhy = null;
        target.audioChart = null;
        target.vComfortLevelTitle = null;
        target.vComfortLevel = null;
        target.vComfortLevelEmoji = null;
        target.vMaxDbTitle = null;
        target.vMaxDb = null;
        target.vMaxDbUnit = null;
        target.vAverageDbTitle = null;
        target.vAverageDb = null;
        target.vAverageDbUnit = null;
        target.rvWakePhoneList = null;
        target.tvSleepReportProcessText = null;
        target.tvSleepReportProcessTitle = null;
        target.imgSleepProcessLevel = null;
        target.circleProgressOrientation = null;
        target.tvOrientationBrokenLevelTitle = null;
        target.tvOrientationBrokenLevel = null;
        target.tvOrientationCountTitle = null;
        target.tvOrientationCount = null;
        target.tvSleepOrientationPercent = null;
        target.tvSleepOrientationPercentUnit = null;
        target.tvSleepOrientationPercentTitle = null;
        target.viewSleepOrientationLineChart = null;
        // The music section fields, including the four numbered empty items, are released in the
        // same item4-to-item1 order as their lookups.
        target.vSleepMusicLayout = null;
        target.tvSleepMusicTitle = null;
        target.vMusicInfo = null;
        target.rvPlayList = null;
        target.vSleepMusicTotalTimeLayout = null;
        target.tvSleepMusicTotalTimeTitle = null;
        target.tvSleepMusicTotalTime = null;
        target.tvSleepMusicTotalTimeUnit = null;
        target.layoutSleepMusicItemEmpty = null;
        target.vSleepMusicItemEmptyIcon = null;
        target.vSleepMusicItemEmptyItemList = null;
        target.vSleepMusicItemEmptyItem4 = null;
        target.vSleepMusicItemEmptyItem3 = null;
        target.vSleepMusicItemEmptyItem2 = null;
        target.vSleepMusicItemEmptyItem1 = null;
        target.vSleepMusicItemEmptyIconCount = null;
        target.vWeekReportContainer = null;
        target.vImageWeekReportBg = null;
        target.imgWeekReport = null;
        target.tvWeekReportTitle = null;
        target.tvWeekReportDesc = null;
        target.layoutJumpWeekReport = null;
        target.sleepPrepare = null;
        target.tvSleepPrepareTitle = null;
        target.iconSleepPrepareInfo = null;
        target.vSleepPrepareTotalTimeLayout = null;
        target.tvSleepPrepareTotalTimeHead = null;
        target.tvSleepPrepareTotalTime = null;
        target.tvSleepPrepareTotalTimeUnit = null;
        target.tvSleepPrepareResult = null;
        // The three numbered prepare steps are cleared field by field, icon, title, time, progress
        // and cover, each in order 1 to 3.
        target.tvSleepPrepareIcon1 = null;
        target.tvSleepPrepareIcon2 = null;
        target.tvSleepPrepareIcon3 = null;
        target.tvSleepPrepareTitle1 = null;
        target.tvSleepPrepareTitle2 = null;
        target.tvSleepPrepareTitle3 = null;
        target.tvSleepPrepareTime1 = null;
        target.tvSleepPrepareTime2 = null;
        target.tvSleepPrepareTime3 = null;
        target.progressSleepPrepare1 = null;
        target.progressSleepPrepare2 = null;
        target.progressSleepPrepare3 = null;
        target.tvSleepPrepareIconCover1 = null;
        target.tvSleepPrepareIconCover2 = null;
        target.tvSleepPrepareIconCover3 = null;
        target.vProgressSleepPrepareArrow1 = null;
        target.vProgressSleepPrepareArrow2 = null;
        target.layoutSleepPrepare = null;
        target.layoutSleepPrepareItemEmpty = null;
        target.vSleepPrepareItemEmptyIcon = null;
        target.vSleepPrepareItemEmptyText = null;
        target.vRecordAudioStatics = null;
        target.vRecordAudioStaticsTitle = null;
        target.vIconSleepAudioStaticsInfo = null;
        target.vAudioFileOnlyDeviceTip = null;
        target.vAudioStaticsNumDivider = null;
        target.vDreamTalkCountTitle = null;
        target.vDreamTalkCount = null;
        target.vDreamTalkCountUnit = null;
        target.vSnoringTimeTitle = null;
        target.vSnoringTime = null;
        target.vSnoringTimeUnit = null;
        target.vSnoringMaxDbTitle = null;
        target.vSnoringMaxDb = null;
        target.vSnoringMaxDbUnit = null;
        // Tab text and indicator fields are nulled here. The tab layouts themselves were never
        // stored, so onAudioTabsClicked can still be called with a tab layout after these fields
        // are gone.
        target.tvRecordAudioDreamTitleAndCount = null;
        target.vRecordAudioDreamTabIndicator = null;
        target.tvRecordAudioSnoreTitleAndCount = null;
        target.vRecordAudioSnoreIndicator = null;
        target.vOtherVoiceTitleAndCount = null;
        target.vOtherVoiceIndicator = null;
        target.rvRecordVoices = null;
        target.vReportVoiceListEmpty = null;
        target.vReportVoiceListEmptyIcon = null;
        target.vReportVoiceListEmptyTip = null;
        // Both record-voice "more" views are cleared, but each keeps its own listener to
        // onClickRecordVoiceMore.
        target.vIconRecordVoiceContainer = null;
        target.iconRecordVoiceMore = null;
        target.vAudioStaticsContent = null;
        target.vAudioStaticsNumLayout = null;
        target.layoutSleepRecordVoicesEmpty = null;
        target.vLayoutSleepRecordVoicesEmptySymbol = null;
        target.tvSleepRecordVoicesEmptyTip = null;
        target.vSleepRecordVoicesEmptyWhy = null;
        // The names are used as they stand, matching the fields assigned in bind.
        target.pre1_cotainer = null;
        target.pre2_cotainer = null;
        target.pre3_cotainer = null;
        target.vSleepChallengeTipLayout = null;
        target.vSleepChallengeTipBg = null;
        target.vSleepChallengeTipText = null;
        target.vSleepChallengeTipCloseLayout = null;
        target.vSleepChallengeTipCloseBtn = null;
        target.tagSnore = null;
        target.tagSnoreDesc = null;
        target.tagUnknow = null;
        target.tagUnknowDesc = null;
        // Last field cleared. After this line the target holds none of the views that bind
        // assigned.
        target.snoreView = null;
    }
}
