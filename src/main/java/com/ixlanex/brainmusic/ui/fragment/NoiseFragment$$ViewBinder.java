/*
 * Wires the views of a NoiseFragment's layout into that fragment's fields and connects click
 * handling to its handler methods. bind looks up each view by its resource id inside source with
 * findRequiredView, converts it with castView, stores it in the matching field of target, and for
 * clickable views then attaches a debouncing listener that calls a method on target. unbind later
 * sets every field that bind filled back to null. bind must run after the layout holding these ids
 * exists, and unbind after bind once the views are no longer wanted. Between the two calls the
 * fragment and its layout share the field values.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets one binder serve NoiseFragment and its subclasses. Its code writes the
 * fragment's fields and calls its handlers directly, so every field and handler named here must be
 * visible from this package, which means none of them can be private.
 */
public class NoiseFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.NoiseFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener call therefore applies to the
    // view found just before it, and has to come before the next reassignment of view.
    View view;
    // findRequiredView treats a missing id as an error rather than returning null, so bind can
    // dereference every field it sets, here and below.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    // castView converts the found View to the declared type of banner. If the layout's widget type
    // and the field's type disagree, the failure surfaces here, labelled with the given
    // description.
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.banner_center, "field 'bannerCenter'");
    target.bannerCenter = finder.castView(view, R.id.banner_center, "field 'bannerCenter'");
    view = finder.findRequiredView(source, R.id.layout_slide_bar, "field 'layoutSlideBar'");
    target.layoutSlideBar = finder.castView(view, R.id.layout_slide_bar, "field 'layoutSlideBar'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    view = finder.findRequiredView(source, R.id.rv_vip_recommend, "field 'rvVipRecommend'");
    target.rvVipRecommend = finder.castView(view, R.id.rv_vip_recommend, "field 'rvVipRecommend'");
    view = finder.findRequiredView(source, R.id.rv_recommend_article, "field 'rvRecommendArticle'");
    target.rvRecommendArticle = finder.castView(view, R.id.rv_recommend_article, "field 'rvRecommendArticle'");
    // The field name does not match the id here. The id is root and the field is layoutRoot, so
    // renaming either in the layout or the fragment means editing this pair of lines.
    view = finder.findRequiredView(source, R.id.root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.tv_home_brain, "field 'tvHomeBrain'");
    target.tvHomeBrain = finder.castView(view, R.id.tv_home_brain, "field 'tvHomeBrain'");
    view = finder.findRequiredView(source, R.id.tv_home_community, "field 'tvHomeCommunity'");
    target.tvHomeCommunity = finder.castView(view, R.id.tv_home_community, "field 'tvHomeCommunity'");
    view = finder.findRequiredView(source, R.id.tv_home_collect, "field 'tvHomeCollect'");
    target.tvHomeCollect = finder.castView(view, R.id.tv_home_collect, "field 'tvHomeCollect'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend, "field 'tvHomeRecommend'");
    target.tvHomeRecommend = finder.castView(view, R.id.tv_home_recommend, "field 'tvHomeRecommend'");
    view = finder.findRequiredView(source, R.id.tv_home_lab, "field 'tvHomeLab'");
    target.tvHomeLab = finder.castView(view, R.id.tv_home_lab, "field 'tvHomeLab'");
    view = finder.findRequiredView(source, R.id.sv_observable, "field 'svObservable'");
    target.svObservable = finder.castView(view, R.id.sv_observable, "field 'svObservable'");
    // Another case where the id (refresh_view) differs from the field name (refreshLayout). Search
    // by id, not by field name, when tracing this view.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.layout_touch1, "field 'layoutTouch1'");
    target.layoutTouch1 = finder.castView(view, R.id.layout_touch1, "field 'layoutTouch1'");
    view = finder.findRequiredView(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'");
    target.tvRecommendTitle = finder.castView(view, R.id.tv_recommend_title, "field 'tvRecommendTitle'");
    view = finder.findRequiredView(source, R.id.tv_dream_title, "field 'tvDreamTitle'");
    target.tvDreamTitle = finder.castView(view, R.id.tv_dream_title, "field 'tvDreamTitle'");
    view = finder.findRequiredView(source, R.id.tv_human_title, "field 'tvHumanTitle'");
    target.tvHumanTitle = finder.castView(view, R.id.tv_human_title, "field 'tvHumanTitle'");
    view = finder.findRequiredView(source, R.id.tv_vip_title, "field 'tvVipTitle'");
    target.tvVipTitle = finder.castView(view, R.id.tv_vip_title, "field 'tvVipTitle'");
    // The description names a method as well as the field, because this view both fills
    // tvRadioTitleTitle and triggers onClickCoaxOrRadioTitle.
    view = finder.findRequiredView(source, R.id.tv_radio_title_title, "field 'tvRadioTitleTitle' and method 'onClickCoaxOrRadioTitle'");
    target.tvRadioTitleTitle = finder.castView(view, R.id.tv_radio_title_title, "field 'tvRadioTitleTitle'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches doClick once. The anonymous class holds target, which
    // is why target is declared final in bind's signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on. The same handler is also attached to tv_coax_title
        // further down, so inside onClickCoaxOrRadioTitle the argument is the only way to tell the
        // two titles apart.
        target.onClickCoaxOrRadioTitle(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_baike_title, "field 'tvBaikeTitle'");
    target.tvBaikeTitle = finder.castView(view, R.id.tv_baike_title, "field 'tvBaikeTitle'");
    view = finder.findRequiredView(source, R.id.layout_list_bg, "field 'layoutListBg'");
    target.layoutListBg = finder.castView(view, R.id.layout_list_bg, "field 'layoutListBg'");
    view = finder.findRequiredView(source, R.id.tv_recommend_more, "field 'tvRecommendMore'");
    target.tvRecommendMore = finder.castView(view, R.id.tv_recommend_more, "field 'tvRecommendMore'");
    view = finder.findRequiredView(source, R.id.icon_arrow_recommend_more, "field 'iconArrowRecommendMore'");
    target.iconArrowRecommendMore = finder.castView(view, R.id.icon_arrow_recommend_more, "field 'iconArrowRecommendMore'");
    // The click goes on the layout_recommend_more container rather than on the text or arrow
    // inside it. tvRecommendMore and iconArrowRecommendMore get no listener of their own.
    view = finder.findRequiredView(source, R.id.layout_recommend_more, "field 'layoutRecommendMore' and method 'onClickBrain'");
    target.layoutRecommendMore = finder.castView(view, R.id.layout_recommend_more, "field 'layoutRecommendMore'");
    // onClickBrain takes no argument, so nothing about the clicked view reaches the fragment. A
    // handler that needs it would require this call and the method signature to change together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrain();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dream_more, "field 'tvDreamMore'");
    target.tvDreamMore = finder.castView(view, R.id.tv_dream_more, "field 'tvDreamMore'");
    view = finder.findRequiredView(source, R.id.icon_arrow_dream_more, "field 'iconArrowDreamMore'");
    target.iconArrowDreamMore = finder.castView(view, R.id.icon_arrow_dream_more, "field 'iconArrowDreamMore'");
    view = finder.findRequiredView(source, R.id.layout_dream_more, "field 'layoutDreamMore' and method 'onClickDream'");
    target.layoutDreamMore = finder.castView(view, R.id.layout_dream_more, "field 'layoutDreamMore'");
    // Same container pattern as the recommend row: only layout_dream_more is clickable, and the
    // text and arrow above it are bound as plain fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDream();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_human_more, "field 'tvHumanMore'");
    target.tvHumanMore = finder.castView(view, R.id.tv_human_more, "field 'tvHumanMore'");
    view = finder.findRequiredView(source, R.id.icon_arrow_human_more, "field 'iconArrowHumanMore'");
    target.iconArrowHumanMore = finder.castView(view, R.id.icon_arrow_human_more, "field 'iconArrowHumanMore'");
    view = finder.findRequiredView(source, R.id.layout_human_more, "field 'layoutHumanMore' and method 'onClickHuman'");
    target.layoutHumanMore = finder.castView(view, R.id.layout_human_more, "field 'layoutHumanMore'");
    // onClickHuman fires for taps on layout_human_more. The dream and human rows each call their
    // own handler instead of sharing one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHuman();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_article_more, "field 'tvArticleMore'");
    target.tvArticleMore = finder.castView(view, R.id.tv_article_more, "field 'tvArticleMore'");
    view = finder.findRequiredView(source, R.id.icon_arrow_article_more, "field 'iconArrowArticleMore'");
    target.iconArrowArticleMore = finder.castView(view, R.id.icon_arrow_article_more, "field 'iconArrowArticleMore'");
    view = finder.findRequiredView(source, R.id.layout_article_more, "field 'layoutArticleMore' and method 'onClickArticleMore'");
    target.layoutArticleMore = finder.castView(view, R.id.layout_article_more, "field 'layoutArticleMore'");
    // The article and baike rows follow the same layout: text, arrow, and a clickable container
    // that carries the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArticleMore();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baike_more, "field 'tvBaikeMore'");
    target.tvBaikeMore = finder.castView(view, R.id.tv_baike_more, "field 'tvBaikeMore'");
    view = finder.findRequiredView(source, R.id.icon_arrow_baike_more, "field 'iconArrowBaikeMore'");
    target.iconArrowBaikeMore = finder.castView(view, R.id.icon_arrow_baike_more, "field 'iconArrowBaikeMore'");
    view = finder.findRequiredView(source, R.id.layout_baike_more, "field 'layoutBaikeMore' and method 'onClickBaike'");
    target.layoutBaikeMore = finder.castView(view, R.id.layout_baike_more, "field 'layoutBaikeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBaike();
      }
    });
    // The id and field name disagree here. The id reads img_search_text_float but the field is
    // tvSearchText, and castView checks only the field's declared type against the actual widget.
    view = finder.findRequiredView(source, R.id.img_search_text_float, "field 'tvSearchText'");
    target.tvSearchText = finder.castView(view, R.id.img_search_text_float, "field 'tvSearchText'");
    // The floating noise-detect and play-history icons are clickable themselves, unlike the "more"
    // rows where the container takes the click.
    view = finder.findRequiredView(source, R.id.icon_noise_detect_float, "field 'iconNoiseDetectFloat' and method 'onClickNoiseDetect'");
    target.iconNoiseDetectFloat = finder.castView(view, R.id.icon_noise_detect_float, "field 'iconNoiseDetectFloat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoiseDetect();
      }
    });
    view = finder.findRequiredView(source, R.id.icon_play_history_float, "field 'iconPlayHistoryFloat' and method 'onClickPlayHistory'");
    target.iconPlayHistoryFloat = finder.castView(view, R.id.icon_play_history_float, "field 'iconPlayHistoryFloat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayHistory();
      }
    });
    // imgSearchFloat is bound without a listener. Search taps are routed through
    // layout_edit_text_search_float further down.
    view = finder.findRequiredView(source, R.id.img_search_float, "field 'imgSearchFloat'");
    target.imgSearchFloat = finder.castView(view, R.id.img_search_float, "field 'imgSearchFloat'");
    // This is the first of five top-menu containers (layout_brain, layout_community,
    // layout_collection, layout_recommend, layout_lab) that all call onViewTopFunction.
    view = finder.findRequiredView(source, R.id.layout_brain, "field 'layoutBrain' and method 'onViewTopFunction'");
    target.layoutBrain = finder.castView(view, R.id.layout_brain, "field 'layoutBrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onViewTopFunction can branch on which container was
        // tapped. Adding a sixth menu entry means binding it the same way and handling its id in
        // that method.
        target.onViewTopFunction(p0);
      }
    });
    // This is a separate listener instance from the one above, but it calls the same method. Only
    // the view argument differs between the five top-menu entries.
    view = finder.findRequiredView(source, R.id.layout_community, "field 'layoutCommunity' and method 'onViewTopFunction'");
    target.layoutCommunity = finder.castView(view, R.id.layout_community, "field 'layoutCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTopFunction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_collection, "field 'layoutCollection' and method 'onViewTopFunction'");
    target.layoutCollection = finder.castView(view, R.id.layout_collection, "field 'layoutCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTopFunction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_recommend, "field 'layoutRecommend' and method 'onViewTopFunction'");
    target.layoutRecommend = finder.castView(view, R.id.layout_recommend, "field 'layoutRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTopFunction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_lab, "field 'layoutLab' and method 'onViewTopFunction'");
    target.layoutLab = finder.castView(view, R.id.layout_lab, "field 'layoutLab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTopFunction(p0);
      }
    });
    // imgBrain, layoutDream and imgHuman are bound for reading and updating only, with no click
    // handling attached.
    view = finder.findRequiredView(source, R.id.img_brain, "field 'imgBrain'");
    target.imgBrain = finder.castView(view, R.id.img_brain, "field 'imgBrain'");
    view = finder.findRequiredView(source, R.id.layout_dream, "field 'layoutDream'");
    target.layoutDream = finder.castView(view, R.id.layout_dream, "field 'layoutDream'");
    view = finder.findRequiredView(source, R.id.img_human, "field 'imgHuman'");
    target.imgHuman = finder.castView(view, R.id.img_human, "field 'imgHuman'");
    // The VIP row takes its click on layout_vip_more. tvVipMore is bound much later in bind, but
    // it sits inside the same row by name only; the code does not link the two.
    view = finder.findRequiredView(source, R.id.layout_vip_more, "field 'layoutVipMore' and method 'onClickVip'");
    target.layoutVipMore = finder.castView(view, R.id.layout_vip_more, "field 'layoutVipMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVip();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_vip, "field 'layoutVip'");
    target.layoutVip = finder.castView(view, R.id.layout_vip, "field 'layoutVip'");
    view = finder.findRequiredView(source, R.id.layout_slide_bar_center, "field 'layoutSlideBarCenter'");
    target.layoutSlideBarCenter = finder.castView(view, R.id.layout_slide_bar_center, "field 'layoutSlideBarCenter'");
    // This is the second view wired to onClickCoaxOrRadioTitle, together with tv_radio_title_title
    // above. Both share one handler that receives the tapped view.
    view = finder.findRequiredView(source, R.id.tv_coax_title, "field 'tvCoaxTitle' and method 'onClickCoaxOrRadioTitle'");
    target.tvCoaxTitle = finder.castView(view, R.id.tv_coax_title, "field 'tvCoaxTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 here is the coax title view, which is how the shared handler sees a coax tap rather
        // than a radio tap.
        target.onClickCoaxOrRadioTitle(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coax_more, "field 'tvCoaxMore'");
    target.tvCoaxMore = finder.castView(view, R.id.tv_coax_more, "field 'tvCoaxMore'");
    view = finder.findRequiredView(source, R.id.icon_arrow_coax_more, "field 'iconArrowCoaxMore'");
    target.iconArrowCoaxMore = finder.castView(view, R.id.icon_arrow_coax_more, "field 'iconArrowCoaxMore'");
    // layout_coax_more has its own handler, onClickCoaxMore, separate from the shared title
    // handler. The coax section therefore has two distinct click targets.
    view = finder.findRequiredView(source, R.id.layout_coax_more, "field 'layoutCoaxMore' and method 'onClickCoaxMore'");
    target.layoutCoaxMore = finder.castView(view, R.id.layout_coax_more, "field 'layoutCoaxMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoaxMore();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_coax, "field 'layoutCoax'");
    target.layoutCoax = finder.castView(view, R.id.layout_coax, "field 'layoutCoax'");
    view = finder.findRequiredView(source, R.id.layout_article, "field 'layoutArticle'");
    target.layoutArticle = finder.castView(view, R.id.layout_article, "field 'layoutArticle'");
    view = finder.findRequiredView(source, R.id.layout_baike, "field 'layoutBaike'");
    target.layoutBaike = finder.castView(view, R.id.layout_baike, "field 'layoutBaike'");
    view = finder.findRequiredView(source, R.id.img_brain_share, "field 'imgBrainShare'");
    target.imgBrainShare = finder.castView(view, R.id.img_brain_share, "field 'imgBrainShare'");
    // onClickMenu fires for the share container, while imgBrainShare inside it is bound only as a
    // field.
    view = finder.findRequiredView(source, R.id.layout_menu_share, "field 'layoutMenuShare' and method 'onClickMenu'");
    target.layoutMenuShare = finder.castView(view, R.id.layout_menu_share, "field 'layoutMenuShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    // Taps on the floating search box go to onClickEditTextSearch. This is the only search-related
    // view here that gets a listener.
    view = finder.findRequiredView(source, R.id.layout_edit_text_search_float, "field 'layoutEditTextSearchFloat' and method 'onClickEditTextSearch'");
    target.layoutEditTextSearchFloat = finder.castView(view, R.id.layout_edit_text_search_float, "field 'layoutEditTextSearchFloat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditTextSearch();
      }
    });
    // vpCoaxRadio is bound as a plain field. The coax and radio title taps and the lineCoax and
    // lineRadio views below sit next to it in the layout, but any link between them is up to the
    // fragment.
    view = finder.findRequiredView(source, R.id.vp_coax_radio, "field 'vpCoaxRadio'");
    target.vpCoaxRadio = finder.castView(view, R.id.vp_coax_radio, "field 'vpCoaxRadio'");
    // lineCoax and lineRadio are stored straight from findRequiredView without castView. No type
    // check or cast happens for them, because the found value is already a View.
    view = finder.findRequiredView(source, R.id.line_coax, "field 'lineCoax'");
    target.lineCoax = view;
    view = finder.findRequiredView(source, R.id.line_radio, "field 'lineRadio'");
    target.lineRadio = view;
    // The id layout_tv_limit_time_coupon maps to the field layoutLimitTimeCoupon, which drops the
    // tv part.
    view = finder.findRequiredView(source, R.id.layout_tv_limit_time_coupon, "field 'layoutLimitTimeCoupon'");
    target.layoutLimitTimeCoupon = finder.castView(view, R.id.layout_tv_limit_time_coupon, "field 'layoutLimitTimeCoupon'");
    view = finder.findRequiredView(source, R.id.tv_limit_time_coupon, "field 'tvLimitTimeCoupon'");
    target.tvLimitTimeCoupon = finder.castView(view, R.id.tv_limit_time_coupon, "field 'tvLimitTimeCoupon'");
    view = finder.findRequiredView(source, R.id.tv_limit_time_coupon_prefix, "field 'tvLimitTimeCouponPrefix'");
    target.tvLimitTimeCouponPrefix = finder.castView(view, R.id.tv_limit_time_coupon_prefix, "field 'tvLimitTimeCouponPrefix'");
    view = finder.findRequiredView(source, R.id.layout_search_float, "field 'layoutSearchFloat'");
    target.layoutSearchFloat = finder.castView(view, R.id.layout_search_float, "field 'layoutSearchFloat'");
    view = finder.findRequiredView(source, R.id.tv_signed_day_float, "field 'tvSignedDayFloat'");
    target.tvSignedDayFloat = finder.castView(view, R.id.tv_signed_day_float, "field 'tvSignedDayFloat'");
    // The id spells unsign while the field spells UnSigned. The signed and unsigned day views are
    // two separate widgets bound independently.
    view = finder.findRequiredView(source, R.id.tv_unsign_day_float, "field 'tvUnSignedDayFloat'");
    target.tvUnSignedDayFloat = finder.castView(view, R.id.tv_unsign_day_float, "field 'tvUnSignedDayFloat'");
    view = finder.findRequiredView(source, R.id.rv_baike_jump, "field 'rvBaikeJump'");
    target.rvBaikeJump = finder.castView(view, R.id.rv_baike_jump, "field 'rvBaikeJump'");
    view = finder.findRequiredView(source, R.id.rv_human_voice, "field 'rvHumanVoice'");
    target.rvHumanVoice = finder.castView(view, R.id.rv_human_voice, "field 'rvHumanVoice'");
    view = finder.findRequiredView(source, R.id.rv_human_dream, "field 'rvHumanDream'");
    target.rvHumanDream = finder.castView(view, R.id.rv_human_dream, "field 'rvHumanDream'");
    view = finder.findRequiredView(source, R.id.tv_vip_more, "field 'tvVipMore'");
    target.tvVipMore = finder.castView(view, R.id.tv_vip_more, "field 'tvVipMore'");
    // The id is layout_top but the field is layoutTopMenu, and the views registered for
    // onViewTopFunction are bound separately under their own ids.
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTopMenu'");
    target.layoutTopMenu = finder.castView(view, R.id.layout_top, "field 'layoutTopMenu'");
    // The id img_slide_bar_baike maps to the field imgBaikeAD, another id and field pair whose
    // names differ.
    view = finder.findRequiredView(source, R.id.img_slide_bar_baike, "field 'imgBaikeAD'");
    target.imgBaikeAD = finder.castView(view, R.id.img_slide_bar_baike, "field 'imgBaikeAD'");
    // This is the last lookup, so a failure anywhere earlier in bind leaves this field unassigned.
    view = finder.findRequiredView(source, R.id.img_sleep_or_little_sleep, "field 'imgSleepOrLittleSleep'");
    target.imgSleepOrLittleSleep = finder.castView(view, R.id.img_sleep_or_little_sleep, "field 'imgSleepOrLittleSleep'");
  }

  @Override
  public void unbind(T target) {
    // Reading any of these fields after unbind yields null, so fragment code that can run after
    // unbind has to check for null first.
    target.banner = null;
    target.bannerCenter = null;
    target.layoutSlideBar = null;
    target.rvRecommend = null;
    target.rvVipRecommend = null;
    target.rvRecommendArticle = null;
    target.layoutRoot = null;
    target.tvHomeBrain = null;
    target.tvHomeCommunity = null;
    target.tvHomeCollect = null;
    target.tvHomeRecommend = null;
    target.tvHomeLab = null;
    target.svObservable = null;
    target.refreshLayout = null;
    target.layoutTouch1 = null;
    target.tvRecommendTitle = null;
    target.tvDreamTitle = null;
    target.tvHumanTitle = null;
    target.tvVipTitle = null;
    target.tvRadioTitleTitle = null;
    target.tvArticleTitle = null;
    target.tvBaikeTitle = null;
    target.layoutListBg = null;
    target.tvRecommendMore = null;
    target.iconArrowRecommendMore = null;
    target.layoutRecommendMore = null;
    target.tvDreamMore = null;
    target.iconArrowDreamMore = null;
    target.layoutDreamMore = null;
    target.tvHumanMore = null;
    target.iconArrowHumanMore = null;
    target.layoutHumanMore = null;
    target.tvArticleMore = null;
    target.iconArrowArticleMore = null;
    target.layoutArticleMore = null;
    target.tvBaikeMore = null;
    target.iconArrowBaikeMore = null;
    target.layoutBaikeMore = null;
    target.tvSearchText = null;
    target.iconNoiseDetectFloat = null;
    target.iconPlayHistoryFloat = null;
    target.imgSearchFloat = null;
    target.layoutBrain = null;
    target.layoutCommunity = null;
    target.layoutCollection = null;
    target.layoutRecommend = null;
    target.layoutLab = null;
    target.imgBrain = null;
    target.layoutDream = null;
    target.imgHuman = null;
    target.layoutVipMore = null;
    target.layoutVip = null;
    target.layoutSlideBarCenter = null;
    target.tvCoaxTitle = null;
    target.tvCoaxMore = null;
    target.iconArrowCoaxMore = null;
    target.layoutCoaxMore = null;
    target.layoutCoax = null;
    target.layoutArticle = null;
    target.layoutBaike = null;
    target.imgBrainShare = null;
    target.layoutMenuShare = null;
    target.layoutEditTextSearchFloat = null;
    target.vpCoaxRadio = null;
    // lineCoax and lineRadio are cleared like the rest, even though bind stored them without a
    // cast.
    target.lineCoax = null;
    target.lineRadio = null;
    target.layoutLimitTimeCoupon = null;
    target.tvLimitTimeCoupon = null;
    target.tvLimitTimeCouponPrefix = null;
    target.layoutSearchFloat = null;
    target.tvSignedDayFloat = null;
    target.tvUnSignedDayFloat = null;
    target.rvBaikeJump = null;
    target.rvHumanVoice = null;
    target.rvHumanDream = null;
    target.tvVipMore = null;
    target.layoutTopMenu = null;
    target.imgBaikeAD = null;
    // This matches the final assignment in bind. Any new binding added to bind needs a matching
    // reset here, or the fragment keeps that view after unbind.
    target.imgSleepOrLittleSleep = null;
  }
}
