/*
 * Connects the widgets of the points-center screen to fields of a PointsCenterActivity and
 * attaches its click handlers. bind looks up each view by resource id on the given source, casts
 * it where the field needs a narrower type, and stores it in the target's field. Six of those
 * views also get a debounced click listener that calls back into the activity. unbind later sets
 * the same fields back to null. So bind must run after the layout exists and before the activity
 * touches any of these fields, and the fields hold nothing useful once unbind has run.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * Bounded by PointsCenterActivity so that a subclass of the activity can reuse this binder. The
 * binder writes the target's fields directly from a separate class in the same package, so those
 * fields and the handler methods it calls cannot be private.
 */
public class PointsCenterActivity$$ViewBinder<T extends PointsCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up views in the same order as the fields are cleared in unbind. The finder decides how
   * source is searched, for example as an activity's window or as a view tree. findRequiredView
   * fails with an error built from the description string if an id is absent from the inflated
   * layout. So a layout that lacks any one of these ids stops binding at that point, and later
   * fields stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each setOnClickListener below acts on whatever
    // view was found just before it, so a listener block must stay directly after its own lookup
    // or it will attach to the wrong widget.
    View view;
    // The six lineCheckInButton views are stored without castView, so the fields receive plain
    // View objects exactly as found. This binder only needs them as views, and no narrower type is
    // assumed.
    view = finder.findRequiredView(source, R.id.line_check_in_button1, "field 'lineCheckInButton1'");
    target.lineCheckInButton1 = view;
    view = finder.findRequiredView(source, R.id.line_check_in_button2, "field 'lineCheckInButton2'");
    target.lineCheckInButton2 = view;
    view = finder.findRequiredView(source, R.id.line_check_in_button3, "field 'lineCheckInButton3'");
    target.lineCheckInButton3 = view;
    view = finder.findRequiredView(source, R.id.line_check_in_button4, "field 'lineCheckInButton4'");
    target.lineCheckInButton4 = view;
    view = finder.findRequiredView(source, R.id.line_check_in_button5, "field 'lineCheckInButton5'");
    target.lineCheckInButton5 = view;
    view = finder.findRequiredView(source, R.id.line_check_in_button6, "field 'lineCheckInButton6'");
    target.lineCheckInButton6 = view;
    // Seven layoutPointCheckInButton views follow. Unlike the six line views above, each one goes
    // through castView. That cast throws, with the field named in the message, if the widget in
    // the layout is not assignable to the field's declared type.
    view = finder.findRequiredView(source, R.id.layout_point_check_in_button1, "field 'layoutPointCheckInButton1'");
    target.layoutPointCheckInButton1 = finder.castView(view, R.id.layout_point_check_in_button1, "field 'layoutPointCheckInButton1'");
    view = finder.findRequiredView(source, R.id.layout_point_check_in_button2, "field 'layoutPointCheckInButton2'");
    target.layoutPointCheckInButton2 = finder.castView(view, R.id.layout_point_check_in_button2, "field 'layoutPointCheckInButton2'");
    view = finder.findRequiredView(source, R.id.layout_point_check_in_button3, "field 'layoutPointCheckInButton3'");
    target.layoutPointCheckInButton3 = finder.castView(view, R.id.layout_point_check_in_button3, "field 'layoutPointCheckInButton3'");
    view = finder.findRequiredView(source, R.id.layout_point_check_in_button4, "field 'layoutPointCheckInButton4'");
    target.layoutPointCheckInButton4 = finder.castView(view, R.id.layout_point_check_in_button4, "field 'layoutPointCheckInButton4'");
    view = finder.findRequiredView(source, R.id.layout_point_check_in_button5, "field 'layoutPointCheckInButton5'");
    target.layoutPointCheckInButton5 = finder.castView(view, R.id.layout_point_check_in_button5, "field 'layoutPointCheckInButton5'");
    view = finder.findRequiredView(source, R.id.layout_point_check_in_button6, "field 'layoutPointCheckInButton6'");
    target.layoutPointCheckInButton6 = finder.castView(view, R.id.layout_point_check_in_button6, "field 'layoutPointCheckInButton6'");
    view = finder.findRequiredView(source, R.id.layout_point_check_in_button7, "field 'layoutPointCheckInButton7'");
    target.layoutPointCheckInButton7 = finder.castView(view, R.id.layout_point_check_in_button7, "field 'layoutPointCheckInButton7'");
    // These views hold the point display, the card layout, the task and exchange headers with
    // their lists, the scroll container and the content layout. Each is required and cast to its
    // field type.
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.tv_point_number, "field 'tvPointNumber'");
    target.tvPointNumber = finder.castView(view, R.id.tv_point_number, "field 'tvPointNumber'");
    view = finder.findRequiredView(source, R.id.tv_point_date, "field 'tvPointDate'");
    target.tvPointDate = finder.castView(view, R.id.tv_point_date, "field 'tvPointDate'");
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    view = finder.findRequiredView(source, R.id.tv_point_task_title, "field 'tvPointTaskTitle'");
    target.tvPointTaskTitle = finder.castView(view, R.id.tv_point_task_title, "field 'tvPointTaskTitle'");
    view = finder.findRequiredView(source, R.id.rv_point_task, "field 'rvPointTask'");
    target.rvPointTask = finder.castView(view, R.id.rv_point_task, "field 'rvPointTask'");
    view = finder.findRequiredView(source, R.id.tv_point_exchange_title, "field 'tvPointExchangeTitle'");
    target.tvPointExchangeTitle = finder.castView(view, R.id.tv_point_exchange_title, "field 'tvPointExchangeTitle'");
    view = finder.findRequiredView(source, R.id.rv_point_exchange, "field 'rvPointExchange'");
    target.rvPointExchange = finder.castView(view, R.id.rv_point_exchange, "field 'rvPointExchange'");
    // scrollView and layoutContent are bound like the others. Their types come only from the
    // activity's field declarations, which this code does not constrain.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    // This begins seven triplets, one per day from 1 to 7. Each triplet is a background view
    // stored uncast, a text view, and a fish background that is cast. All three follow the same
    // required lookup, so a layout must provide all 21 ids.
    view = finder.findRequiredView(source, R.id.bg_point_check_in_point_day1, "field 'bgPointCheckInPointDay1'");
    target.bgPointCheckInPointDay1 = view;
    view = finder.findRequiredView(source, R.id.tv_point_check_in_point_day1, "field 'tvPointCheckInPointDay1'");
    target.tvPointCheckInPointDay1 = finder.castView(view, R.id.tv_point_check_in_point_day1, "field 'tvPointCheckInPointDay1'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_fish1, "field 'bgPointCheckInFish1'");
    target.bgPointCheckInFish1 = finder.castView(view, R.id.bg_point_check_in_fish1, "field 'bgPointCheckInFish1'");
    // The day 2 triplet follows the same pattern as day 1: the background is left as a plain View,
    // and the text and fish views go through castView.
    view = finder.findRequiredView(source, R.id.bg_point_check_in_point_day2, "field 'bgPointCheckInPointDay2'");
    target.bgPointCheckInPointDay2 = view;
    view = finder.findRequiredView(source, R.id.tv_point_check_in_point_day2, "field 'tvPointCheckInPointDay2'");
    target.tvPointCheckInPointDay2 = finder.castView(view, R.id.tv_point_check_in_point_day2, "field 'tvPointCheckInPointDay2'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_fish2, "field 'bgPointCheckInFish2'");
    target.bgPointCheckInFish2 = finder.castView(view, R.id.bg_point_check_in_fish2, "field 'bgPointCheckInFish2'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_point_day3, "field 'bgPointCheckInPointDay3'");
    target.bgPointCheckInPointDay3 = view;
    view = finder.findRequiredView(source, R.id.tv_point_check_in_point_day3, "field 'tvPointCheckInPointDay3'");
    target.tvPointCheckInPointDay3 = finder.castView(view, R.id.tv_point_check_in_point_day3, "field 'tvPointCheckInPointDay3'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_fish3, "field 'bgPointCheckInFish3'");
    target.bgPointCheckInFish3 = finder.castView(view, R.id.bg_point_check_in_fish3, "field 'bgPointCheckInFish3'");
    // The day 4 triplet keeps the same order of background, text, then fish. Reordering within a
    // triplet is harmless because each lookup is independent.
    view = finder.findRequiredView(source, R.id.bg_point_check_in_point_day4, "field 'bgPointCheckInPointDay4'");
    target.bgPointCheckInPointDay4 = view;
    view = finder.findRequiredView(source, R.id.tv_point_check_in_point_day4, "field 'tvPointCheckInPointDay4'");
    target.tvPointCheckInPointDay4 = finder.castView(view, R.id.tv_point_check_in_point_day4, "field 'tvPointCheckInPointDay4'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_fish4, "field 'bgPointCheckInFish4'");
    target.bgPointCheckInFish4 = finder.castView(view, R.id.bg_point_check_in_fish4, "field 'bgPointCheckInFish4'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_point_day5, "field 'bgPointCheckInPointDay5'");
    target.bgPointCheckInPointDay5 = view;
    view = finder.findRequiredView(source, R.id.tv_point_check_in_point_day5, "field 'tvPointCheckInPointDay5'");
    target.tvPointCheckInPointDay5 = finder.castView(view, R.id.tv_point_check_in_point_day5, "field 'tvPointCheckInPointDay5'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_fish5, "field 'bgPointCheckInFish5'");
    target.bgPointCheckInFish5 = finder.castView(view, R.id.bg_point_check_in_fish5, "field 'bgPointCheckInFish5'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_point_day6, "field 'bgPointCheckInPointDay6'");
    target.bgPointCheckInPointDay6 = view;
    view = finder.findRequiredView(source, R.id.tv_point_check_in_point_day6, "field 'tvPointCheckInPointDay6'");
    target.tvPointCheckInPointDay6 = finder.castView(view, R.id.tv_point_check_in_point_day6, "field 'tvPointCheckInPointDay6'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_fish6, "field 'bgPointCheckInFish6'");
    target.bgPointCheckInFish6 = finder.castView(view, R.id.bg_point_check_in_fish6, "field 'bgPointCheckInFish6'");
    // The day 7 triplet is the last of the seven. After it come the separate per-day labels
    // tvPointCheckInDay1 to 7.
    view = finder.findRequiredView(source, R.id.bg_point_check_in_point_day7, "field 'bgPointCheckInPointDay7'");
    target.bgPointCheckInPointDay7 = view;
    view = finder.findRequiredView(source, R.id.tv_point_check_in_point_day7, "field 'tvPointCheckInPointDay7'");
    target.tvPointCheckInPointDay7 = finder.castView(view, R.id.tv_point_check_in_point_day7, "field 'tvPointCheckInPointDay7'");
    view = finder.findRequiredView(source, R.id.bg_point_check_in_fish7, "field 'bgPointCheckInFish7'");
    target.bgPointCheckInFish7 = finder.castView(view, R.id.bg_point_check_in_fish7, "field 'bgPointCheckInFish7'");
    // Seven tvPointCheckInDay text views match the seven day triplets above by their number
    // suffix. Each is required and cast.
    view = finder.findRequiredView(source, R.id.tv_point_check_in_day1, "field 'tvPointCheckInDay1'");
    target.tvPointCheckInDay1 = finder.castView(view, R.id.tv_point_check_in_day1, "field 'tvPointCheckInDay1'");
    view = finder.findRequiredView(source, R.id.tv_point_check_in_day2, "field 'tvPointCheckInDay2'");
    target.tvPointCheckInDay2 = finder.castView(view, R.id.tv_point_check_in_day2, "field 'tvPointCheckInDay2'");
    view = finder.findRequiredView(source, R.id.tv_point_check_in_day3, "field 'tvPointCheckInDay3'");
    target.tvPointCheckInDay3 = finder.castView(view, R.id.tv_point_check_in_day3, "field 'tvPointCheckInDay3'");
    view = finder.findRequiredView(source, R.id.tv_point_check_in_day4, "field 'tvPointCheckInDay4'");
    target.tvPointCheckInDay4 = finder.castView(view, R.id.tv_point_check_in_day4, "field 'tvPointCheckInDay4'");
    view = finder.findRequiredView(source, R.id.tv_point_check_in_day5, "field 'tvPointCheckInDay5'");
    target.tvPointCheckInDay5 = finder.castView(view, R.id.tv_point_check_in_day5, "field 'tvPointCheckInDay5'");
    view = finder.findRequiredView(source, R.id.tv_point_check_in_day6, "field 'tvPointCheckInDay6'");
    target.tvPointCheckInDay6 = finder.castView(view, R.id.tv_point_check_in_day6, "field 'tvPointCheckInDay6'");
    view = finder.findRequiredView(source, R.id.tv_point_check_in_day7, "field 'tvPointCheckInDay7'");
    target.tvPointCheckInDay7 = finder.castView(view, R.id.tv_point_check_in_day7, "field 'tvPointCheckInDay7'");
    // The container for the check-in list is bound here, after all of its per-day children.
    // Binding order does not depend on view nesting, because every lookup starts from source.
    view = finder.findRequiredView(source, R.id.layout_point_check_list, "field 'layoutPointCheckList'");
    target.layoutPointCheckList = finder.castView(view, R.id.layout_point_check_list, "field 'layoutPointCheckList'");
    // The description names both the field and onClickCheckIn. So if the id is missing, the error
    // shows that the handler binding would be lost as well as the field.
    view = finder.findRequiredView(source, R.id.tv_point_check_in_go, "field 'tvPointCheckInGo' and method 'onClickCheckIn'");
    target.tvPointCheckInGo = finder.castView(view, R.id.tv_point_check_in_go, "field 'tvPointCheckInGo'");
    // The listener goes on the found view itself, which is the same object just stored in
    // tvPointCheckInGo. DebouncingOnClickListener drops a repeat click that arrives before the
    // main thread has handled the previous one, so a double tap produces a single onClickCheckIn
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's handler with no arguments. The clicked view is not needed, because
        // only one widget routes here.
        target.onClickCheckIn();
      }
    });
    // These lookups cover the icon and point images, the mask layout shown around them, the banner
    // container, and the current and total task point labels.
    view = finder.findRequiredView(source, R.id.img_point_get_icon, "field 'imgPointGetIcon'");
    target.imgPointGetIcon = finder.castView(view, R.id.img_point_get_icon, "field 'imgPointGetIcon'");
    view = finder.findRequiredView(source, R.id.img_point_get_point, "field 'imgPointGetPoint'");
    target.imgPointGetPoint = finder.castView(view, R.id.img_point_get_point, "field 'imgPointGetPoint'");
    view = finder.findRequiredView(source, R.id.layout_point_get_mask, "field 'layoutPointGetMask'");
    target.layoutPointGetMask = finder.castView(view, R.id.layout_point_get_mask, "field 'layoutPointGetMask'");
    view = finder.findRequiredView(source, R.id.layout_banner_container, "field 'layoutBannerContainer'");
    target.layoutBannerContainer = finder.castView(view, R.id.layout_banner_container, "field 'layoutBannerContainer'");
    view = finder.findRequiredView(source, R.id.tv_current_task_point, "field 'tvCurrentTaskPoint'");
    target.tvCurrentTaskPoint = finder.castView(view, R.id.tv_current_task_point, "field 'tvCurrentTaskPoint'");
    view = finder.findRequiredView(source, R.id.tv_total_task_point, "field 'tvTotalTaskPoint'");
    target.tvTotalTaskPoint = finder.castView(view, R.id.tv_total_task_point, "field 'tvTotalTaskPoint'");
    // The top background image and the check-in, date, task-progress and task-list layouts are
    // required. Each is cast to whatever type the activity declares.
    view = finder.findRequiredView(source, R.id.img_top_bg, "field 'imgTopBg'");
    target.imgTopBg = finder.castView(view, R.id.img_top_bg, "field 'imgTopBg'");
    view = finder.findRequiredView(source, R.id.layout_check_in, "field 'layoutCheckIn'");
    target.layoutCheckIn = finder.castView(view, R.id.layout_check_in, "field 'layoutCheckIn'");
    view = finder.findRequiredView(source, R.id.layout_tv_point_date, "field 'layoutTvPointDate'");
    target.layoutTvPointDate = finder.castView(view, R.id.layout_tv_point_date, "field 'layoutTvPointDate'");
    view = finder.findRequiredView(source, R.id.layout_progress_task, "field 'layoutProgressTask'");
    target.layoutProgressTask = finder.castView(view, R.id.layout_progress_task, "field 'layoutProgressTask'");
    view = finder.findRequiredView(source, R.id.layout_rv_point_task, "field 'layoutRvPointTask'");
    target.layoutRvPointTask = finder.castView(view, R.id.layout_rv_point_task, "field 'layoutRvPointTask'");
    // Exchange sections come in three pairs of title text and list: equities, music and gift. Each
    // pair is bound title first, then list.
    view = finder.findRequiredView(source, R.id.tv_point_exchange_equities_title, "field 'tvPointExchangeEquitiesTitle'");
    target.tvPointExchangeEquitiesTitle = finder.castView(view, R.id.tv_point_exchange_equities_title, "field 'tvPointExchangeEquitiesTitle'");
    view = finder.findRequiredView(source, R.id.rv_point_equities_exchange, "field 'rvPointEquitiesExchange'");
    target.rvPointEquitiesExchange = finder.castView(view, R.id.rv_point_equities_exchange, "field 'rvPointEquitiesExchange'");
    view = finder.findRequiredView(source, R.id.tv_point_exchange_music_title, "field 'tvPointExchangeMusicTitle'");
    target.tvPointExchangeMusicTitle = finder.castView(view, R.id.tv_point_exchange_music_title, "field 'tvPointExchangeMusicTitle'");
    view = finder.findRequiredView(source, R.id.rv_point_music_exchange, "field 'rvPointMusicExchange'");
    target.rvPointMusicExchange = finder.castView(view, R.id.rv_point_music_exchange, "field 'rvPointMusicExchange'");
    view = finder.findRequiredView(source, R.id.tv_point_exchange_gift_title, "field 'tvPointExchangeGiftTitle'");
    target.tvPointExchangeGiftTitle = finder.castView(view, R.id.tv_point_exchange_gift_title, "field 'tvPointExchangeGiftTitle'");
    view = finder.findRequiredView(source, R.id.rv_point_gift_exchange, "field 'rvPointGiftExchange'");
    target.rvPointGiftExchange = finder.castView(view, R.id.rv_point_gift_exchange, "field 'rvPointGiftExchange'");
    // The back text view is bound together with onClickFinish. The iconBack view bound near the
    // end gets no listener from this binder.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickFinish'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // Debounced like the other listeners, so fast repeated taps on back produce one onClickFinish
    // call per main-thread turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    // The root id is a required lookup like any other, so the layout must contain a view with that
    // id, not just an inflated top-level view.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // This is the first of three "more" layouts that all route to onClickExchangeMore. Because all
    // three share one handler, the clicked view is passed through.
    view = finder.findRequiredView(source, R.id.layout_equities_exchange_more, "field 'layoutEquitiesExchangeMore' and method 'onClickExchangeMore'");
    target.layoutEquitiesExchangeMore = finder.castView(view, R.id.layout_equities_exchange_more, "field 'layoutEquitiesExchangeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so onClickExchangeMore can tell which of the three "more"
        // layouts fired, for example by comparing it with the bound fields or by checking its id.
        target.onClickExchangeMore(p0);
      }
    });
    // This is the music "more" layout. It has the same handler and the same debounced listener as
    // the equities one above, and only the id and the field differ.
    view = finder.findRequiredView(source, R.id.layout_music_exchange_more, "field 'layoutMusicExchangeMore' and method 'onClickExchangeMore'");
    target.layoutMusicExchangeMore = finder.castView(view, R.id.layout_music_exchange_more, "field 'layoutMusicExchangeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangeMore(p0);
      }
    });
    // This is the gift "more" layout. Its id is layout_exchange_gift_more and its field is
    // layoutExchangeGiftMore, a different word order from the equities and music ids. The lookup
    // uses the id exactly as spelled in resources.
    view = finder.findRequiredView(source, R.id.layout_exchange_gift_more, "field 'layoutExchangeGiftMore' and method 'onClickExchangeMore'");
    target.layoutExchangeGiftMore = finder.castView(view, R.id.layout_exchange_gift_more, "field 'layoutExchangeGiftMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangeMore(p0);
      }
    });
    // The refresh and recommend layouts, then the three exchange section containers (equities,
    // music, gift), are plain required bindings with no listeners.
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'");
    target.layoutRefresh = finder.castView(view, R.id.layout_refresh, "field 'layoutRefresh'");
    view = finder.findRequiredView(source, R.id.layout_recommend, "field 'layoutRecommend'");
    target.layoutRecommend = finder.castView(view, R.id.layout_recommend, "field 'layoutRecommend'");
    view = finder.findRequiredView(source, R.id.layout_point_exchange_equities, "field 'layoutPointExchangeEquities'");
    target.layoutPointExchangeEquities = finder.castView(view, R.id.layout_point_exchange_equities, "field 'layoutPointExchangeEquities'");
    view = finder.findRequiredView(source, R.id.layout_point_exchange_music, "field 'layoutPointExchangeMusic'");
    target.layoutPointExchangeMusic = finder.castView(view, R.id.layout_point_exchange_music, "field 'layoutPointExchangeMusic'");
    view = finder.findRequiredView(source, R.id.layout_point_exchange_gift, "field 'layoutPointExchangeGift'");
    target.layoutPointExchangeGift = finder.castView(view, R.id.layout_point_exchange_gift, "field 'layoutPointExchangeGift'");
    // The title bar widgets follow: title text, right image button and share text. Only the share
    // text gets a click handler.
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.imgTitleRightButton = finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    // tvWebviewShare is bound with onClickMenu. The handler takes no view argument, so nothing
    // here tells it which widget was tapped.
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickMenu'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    // The VIP check-in tips layout is bound without a listener. Its join button, bound next, is
    // the clickable part.
    view = finder.findRequiredView(source, R.id.layout_vip_check_in_tips, "field 'layoutVipCheckInTips'");
    target.layoutVipCheckInTips = finder.castView(view, R.id.layout_vip_check_in_tips, "field 'layoutVipCheckInTips'");
    // The description names both tvJoinVip and onClickJoinVip, so a missing id reports the lost
    // handler as well as the lost field.
    view = finder.findRequiredView(source, R.id.tv_join_vip, "field 'tvJoinVip' and method 'onClickJoinVip'");
    target.tvJoinVip = finder.castView(view, R.id.tv_join_vip, "field 'tvJoinVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoinVip();
      }
    });
    // The progress view and the title content container are required and cast like the rest.
    view = finder.findRequiredView(source, R.id.progress_task, "field 'progressTask'");
    target.progressTask = finder.castView(view, R.id.progress_task, "field 'progressTask'");
    view = finder.findRequiredView(source, R.id.layout_title_content, "field 'layoutTitleContent'");
    target.layoutTitleContent = finder.castView(view, R.id.layout_title_content, "field 'layoutTitleContent'");
    // iconBack is bound as a field only. Any click behaviour for it has to be set up by the
    // activity itself.
    view = finder.findRequiredView(source, R.id.icon_back, "field 'iconBack'");
    target.iconBack = finder.castView(view, R.id.icon_back, "field 'iconBack'");
    // The resource id is view_title_bg but the field is titleBg. The description string uses the
    // field name, so errors mention titleBg. The view is stored uncast as a plain View.
    view = finder.findRequiredView(source, R.id.view_title_bg, "field 'titleBg'");
    target.titleBg = view;
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops holding
   * references to these views. Listeners set in bind stay on the views themselves and are not
   * removed here. Any field added to bind needs a matching line here, or it keeps its view after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    // The uncast line views are cleared first, matching the start of bind. After this method, any
    // activity code that reads these fields gets null until bind runs again.
    target.lineCheckInButton1 = null;
    target.lineCheckInButton2 = null;
    target.lineCheckInButton3 = null;
    target.lineCheckInButton4 = null;
    target.lineCheckInButton5 = null;
    target.lineCheckInButton6 = null;
    target.layoutPointCheckInButton1 = null;
    target.layoutPointCheckInButton2 = null;
    target.layoutPointCheckInButton3 = null;
    target.layoutPointCheckInButton4 = null;
    target.layoutPointCheckInButton5 = null;
    target.layoutPointCheckInButton6 = null;
    target.layoutPointCheckInButton7 = null;
    target.tvPoint = null;
    target.tvPointNumber = null;
    target.tvPointDate = null;
    target.layoutCard = null;
    target.tvPointTaskTitle = null;
    target.rvPointTask = null;
    target.tvPointExchangeTitle = null;
    target.rvPointExchange = null;
    target.scrollView = null;
    target.layoutContent = null;
    // The seven day triplets are cleared in the same background, text, fish order used when
    // binding.
    target.bgPointCheckInPointDay1 = null;
    target.tvPointCheckInPointDay1 = null;
    target.bgPointCheckInFish1 = null;
    target.bgPointCheckInPointDay2 = null;
    target.tvPointCheckInPointDay2 = null;
    target.bgPointCheckInFish2 = null;
    target.bgPointCheckInPointDay3 = null;
    target.tvPointCheckInPointDay3 = null;
    target.bgPointCheckInFish3 = null;
    target.bgPointCheckInPointDay4 = null;
    target.tvPointCheckInPointDay4 = null;
    target.bgPointCheckInFish4 = null;
    target.bgPointCheckInPointDay5 = null;
    target.tvPointCheckInPointDay5 = null;
    target.bgPointCheckInFish5 = null;
    target.bgPointCheckInPointDay6 = null;
    target.tvPointCheckInPointDay6 = null;
    target.bgPointCheckInFish6 = null;
    target.bgPointCheckInPointDay7 = null;
    target.tvPointCheckInPointDay7 = null;
    target.bgPointCheckInFish7 = null;
    target.tvPointCheckInDay1 = null;
    target.tvPointCheckInDay2 = null;
    target.tvPointCheckInDay3 = null;
    target.tvPointCheckInDay4 = null;
    target.tvPointCheckInDay5 = null;
    target.tvPointCheckInDay6 = null;
    target.tvPointCheckInDay7 = null;
    target.layoutPointCheckList = null;
    // Clearing tvPointCheckInGo only drops the activity's reference. The debounced listener on
    // that view still calls target.onClickCheckIn if the view is clicked later.
    target.tvPointCheckInGo = null;
    target.imgPointGetIcon = null;
    target.imgPointGetPoint = null;
    target.layoutPointGetMask = null;
    target.layoutBannerContainer = null;
    target.tvCurrentTaskPoint = null;
    target.tvTotalTaskPoint = null;
    target.imgTopBg = null;
    target.layoutCheckIn = null;
    target.layoutTvPointDate = null;
    target.layoutProgressTask = null;
    target.layoutRvPointTask = null;
    target.tvPointExchangeEquitiesTitle = null;
    target.rvPointEquitiesExchange = null;
    target.tvPointExchangeMusicTitle = null;
    target.rvPointMusicExchange = null;
    target.tvPointExchangeGiftTitle = null;
    target.rvPointGiftExchange = null;
    // The back, root and three "more" layout references are released here. Their listeners stay on
    // the views, as with the others.
    target.tvTitleBack = null;
    target.root = null;
    target.layoutEquitiesExchangeMore = null;
    target.layoutMusicExchangeMore = null;
    target.layoutExchangeGiftMore = null;
    target.layoutRefresh = null;
    target.layoutRecommend = null;
    target.layoutPointExchangeEquities = null;
    target.layoutPointExchangeMusic = null;
    target.layoutPointExchangeGift = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    // The share view, whose listener calls onClickMenu, is cleared like the non-clickable fields.
    // Nothing is detached from the view itself.
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.layoutVipCheckInTips = null;
    target.tvJoinVip = null;
    target.progressTask = null;
    target.layoutTitleContent = null;
    target.iconBack = null;
    // titleBg is cleared last, matching the last lookup in bind, so both methods cover the same
    // set of fields.
    target.titleBg = null;
  }
}
