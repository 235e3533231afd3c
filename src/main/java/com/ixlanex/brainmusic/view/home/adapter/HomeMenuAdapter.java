/*
 * Drives the home feed list: each entry's type picks one of four row kinds, and onBindViewHolder
 * fills that row from the shared list, the dark mode flag, the playback state and a few page-level
 * values. A standard row keeps a horizontal child list whose adapter is built once and stored on
 * the entry itself, so it survives recycling and setPlayState can still reach it. Scene and
 * evaluation rows host pagers of fragments through the fragment manager passed in. Most setters
 * redraw through notifyDataSetChanged, but setDarkMode and the tab flags only store their value
 * until the next rebind.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.DecoratorViewPager;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.model.home.HomeMenuItem;
import com.ixlanex.brainmusic.model.home.SceneCategoryItem;
import com.ixlanex.brainmusic.view.home.SceneFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller and read on every bind, so the caller must follow any change to it
     * with a notify call.
     */
    private List<HomeMenuItem> data;
    private Context context;
    /**
     * Last playback state from setPlayState, pushed into each child adapter on bind so that rows
     * bound after a change still show it.
     */
    private boolean isPlay;
    private boolean isAuthOrDownloading;
    private int currentModuleType;
    private int currentModuleId;
    private int sumDx;
    /**
     * Set when the scene rows must rebuild their indicator and pager; the scene branch of
     * onBindViewHolder clears it again after a rebuild.
     */
    private boolean dataIsChange = false;
    private boolean darkMode;
    private ScrollPic scrollPic;
    /**
     * Passed to the top grid's adapter each time the top row is bound.
     */
    private int signDay = 0;
    /**
     * Used by every fragment pager adapter that the scene and evaluation rows create.
     */
    private FragmentManager fm;
    /**
     * Top padding in pixels, applied to the top row's item view on every bind.
     */
    private int closeMargin = 0;
    private boolean isDragToLeft = false;
    private boolean vipTab;
    private boolean voiceTab;

    /**
     * Keeps the list reference as given; no row is built until the RecyclerView asks for one.
     */
    public HomeMenuAdapter(Context context, List<HomeMenuItem> data, FragmentManager fm) {
        this.context = context;
        this.data = data;
        this.fm = fm;
    }

    /**
     * Only stores the mode and marks the scene rows for rebuilding; nothing is redrawn until a
     * notify call, for example through dataIsChange(Context).
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        this.dataIsChange();
    }

    /**
     * Flags the scene rows for rebuilding without redrawing anything.
     */
    public void dataIsChange() {
        this.dataIsChange = true;
    }

    /**
     * After the caller refilled the list: the scene rows rebuild and every row is drawn again,
     * with the host's current context (a null one keeps the old).
     */
    public void dataIsChange(Context context) {
        if (context != null) {
            this.context = context;
        }
        dataIsChange();
        notifyDataSetChanged();
    }

    /**
     * The membership row reads its description from this on bind. While it is null, that lookup
     * throws and the description is left unchanged.
     */
    public void setScrollPic(ScrollPic scrollPic) {
        this.scrollPic = scrollPic;
        this.notifyDataSetChanged();
    }

    /**
     * The membership page's vip and voice tabs reuse this feed; they mark themselves here.
     */
    public void setVipTab(boolean vipTab) {
        this.vipTab = vipTab;
    }

    public void setVoiceTab(boolean voiceTab) {
        this.voiceTab = voiceTab;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a standard row, 3 a scene row and 4 an evaluation row; every other type,
        // unknown ones included, gets the top menu layout. Inflating against the parent with
        // attach set to false gives correct layout params without adding the view to the parent.
        if (viewType == 1) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false));
        } else if (viewType == 3) {
            return new SceneViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_scene_menu, parent, false));
        } else if (viewType == 4) {
            return new EvalutionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_evalution, parent, false));
        }
        return new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_top_menu, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;

            myHolder.tvTitle.setText(data.get(i).getName());
            myHolder.tvMore.setText(data.get(i).getMore());

            myHolder.tvTitleVip.setText(data.get(i).getName());

            // Colors are set on every bind because a recycled holder may still carry the other
            // mode's colors.
            myHolder.tvTitle.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
            myHolder.tvTitleVip.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
            myHolder.tvDescVip.setTextColor(Color.parseColor(darkMode ? "#80ffffff" : "#80161731"));

            //会员栏目 显示UI区别
            if (data.get(i).getId() == 7) {

                // Per the note above, id 7 is the membership row: it hides the normal header and
                // shows the membership header. Every other row sets both back, which matters when
                // holders are recycled.
                myHolder.layoutNormal.setVisibility(View.GONE);
                myHolder.layoutVip.setVisibility(View.VISIBLE);
                //是否是会员
                if (BaseApplicationLike.getInstance().getMember() != null && BaseApplicationLike.getInstance().getMember().isVip()) {
                    // Members get one label and everyone else the other; a null member counts as
                    // not a member.
                    myHolder.tvVipGo.setText("立即续费");
                } else {
                    myHolder.tvVipGo.setText("开通会员");
                }

                //设置描述文字
                try {
                    // Any exception here, such as scrollPic still being null, leaves the previous
                    // description in place.
                    myHolder.tvDescVip.setText(scrollPic.getOnlinepara_list().getVip_pick_subtitle());
                } catch (Exception e) {
                }

                myHolder.tvVipGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/vip/main").navigation();
                    }
                });

            } else {
                myHolder.layoutNormal.setVisibility(View.VISIBLE);
                myHolder.layoutVip.setVisibility(View.GONE);
            }

            //梦境栏目 特殊处理背景颜色
            if (data.get(i).getId() == 3) {
                // Id 3 is the dream row: it gets a tinted background, 16dp of top padding, the
                // picture for the current mode and the "dream" tag.
                myHolder.layoutRoot.setTag("dream");
                myHolder.layoutRoot.setPadding(0, DensityUtils.dp2px(context, 16), 0, 0);
                myHolder.layoutRoot.setBackgroundColor(Color.parseColor(darkMode ? "#33514F5F" : "#33CBD1E1"));
                myHolder.imgDreamBg.setVisibility(View.VISIBLE);
                myHolder.imgDreamBg.setImageResource(darkMode ? R.mipmap.bg_home_dream_dark : R.mipmap.bg_home_dream_light);
            } else {
                myHolder.layoutRoot.setTag("normal");
                // A row right after the dream row gets 32dp of top padding, so with ids [3, 1] the
                // row at position 1 gets 32dp. Every row that is not the dream row gets 36dp at
                // the bottom.
                myHolder.layoutRoot.setPadding(0, i > 0 && data.get(i - 1).getId() == 3 ? DensityUtils.dp2px(context, 32) : 0, 0, DensityUtils.dp2px(context, 36));
                myHolder.layoutRoot.setBackgroundColor(Color.TRANSPARENT);
                myHolder.imgDreamBg.setVisibility(View.GONE);
            }
            //子列表为空时隐藏
            if (!ListUtils.isEmpty(data.get(i).getData())) {
                myHolder.rvChild.setVisibility(View.VISIBLE);
                // The child adapter lives on the entry, not on the holder. It is built only once
                // per entry and reused whenever that entry is bound into any holder.
                if (data.get(i).getAdapter() == null) {
                    data.get(i).setAdapter(new HomeMenuChildAdapter(context, data.get(i).getData(), data.get(i).getName(), data.get(i).isDetectData(), darkMode));
                }
                // Dark mode and the current playback state are pushed again on each bind, because
                // the stored adapter may have been created under other values.
                myHolder.rvChild.setAdapter(data.get(i).getAdapter().setDarkMode(darkMode));
                data.get(i).getAdapter().setPlayState(currentModuleType, currentModuleId, isPlay, isAuthOrDownloading);
                // A new horizontal layout manager is set on every bind.
                myHolder.rvChild.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                ((SimpleItemAnimator) myHolder.rvChild.getItemAnimator()).setSupportsChangeAnimations(false);
            } else {
                myHolder.rvChild.setVisibility(View.GONE);
            }

            // The listener reads data.get(i) when clicked, with i being the position this bind
            // used. The entry's id picks the route, and ids not listed below lead to no
            // navigation.
            myHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = null;
                    Bundle bundle = new Bundle();
                    switch (data.get(i).getId()) {
                        case 3:
                            path = "/sleeplist/dreams";
                            break;
                        case 8:
                            path = "/sleeplist/aiol";
                            break;
                        case 1:
                            path = "/sleeplist/whitenoise";
                            bundle.putInt("tag_id", 3);
                            break;
                        case 6:
                            path = "/sleeplist/meditation";
                            break;
                        case 4:
                            path = "/sleeplist/guides";
                            break;
                        case 9:
                            path = "/sleeplist/nightvideo";
                            break;
                        case 2:
                            path = "/community/main";
                            bundle.putInt("listType", 1);
                            break;
                        case 7:
                            path = "/vip/main";
                            break;
                    }
                    if (!TextUtils.isEmpty(path))
                        ARouter.getInstance().build(path).with(bundle).navigation();
                }
            });
        } else if (holder instanceof SceneViewHolder) {

            final SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;

            // The indicator and pager are rebuilt only on a holder's first bind or after
            // dataIsChange. Otherwise the existing navigator and fragment adapter are kept, and
            // this bind changes nothing in the row.
            if (sceneViewHolder.mMagicIndicator.getNavigator() == null || dataIsChange) {

                // The navigator is built with the item view's context rather than the adapter's
                // stored one.
                CommonNavigator commonNavigator = new CommonNavigator(holder.itemView.getContext());
                commonNavigator.setScrollPivotX(0.35f);
                ViewGroup.LayoutParams params = sceneViewHolder.mMagicIndicator.getLayoutParams();
                // Forces the indicator bar to 48dp high; the change takes effect when the params
                // are set back further down.
                params.height = ConverUtils.dp2px(48);
                commonNavigator.setLeftPadding(ConverUtils.dp2px(18));
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                    @Override
                    public int getCount() {
                        // Both the count and the titles read the entry's category list at call
                        // time, not a copy taken during the rebuild.
                        return data.get(i).getSceneCategories().size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(data.get(i).getSceneCategories().get(index).getName());
                        simplePagerTitleView.setTextSize(14f);

                        int selectedColor = Color.parseColor(darkMode ? "#e6ffffff" : "#161731");
                        simplePagerTitleView.setNormalColor(Color.parseColor(darkMode ? "#40ffffff" : "#4d161731"));
                        simplePagerTitleView.setSelectedColor(selectedColor);
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a title moves the pager, and the ViewPagerHelper binding
                                // below sends the pager's moves back to the indicator.
                                sceneViewHolder.mViewPager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                        indicator.setFillColor(Color.parseColor(darkMode ? "#302f33" : "#cbd1e1"));
                        return indicator;
                    }
                });
                sceneViewHolder.mMagicIndicator.setLayoutParams(params);
                sceneViewHolder.mMagicIndicator.setNavigator(commonNavigator);

                // Keeps up to four pages on each side of the current one, so moving among nearby
                // categories does not recreate their fragments.
                sceneViewHolder.mViewPager.setOffscreenPageLimit(4);
                // Each page is a new fragment whose only argument is the category id under
                // scene_id; FragmentStatePagerAdapter saves and restores fragment state through
                // fm.
                sceneViewHolder.mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
                    @Override
                    public Fragment getItem(int position) {
                        SceneFragment sceneFragment = new SceneFragment();
                        Bundle extras = new Bundle();
                        extras.putInt("scene_id", data.get(i).getSceneCategories().get(position).getId());
                        sceneFragment.setArguments(extras);
                        return sceneFragment;
                    }

                    @Override
                    public int getCount() {
                        return data.get(i).getSceneCategories().size();
                    }
                });

                // The previous listener is removed first, so a rebuild does not stack listeners
                // and report each page selection more than once.
                if (sceneViewHolder.mPageChangeListener != null) {
                    sceneViewHolder.mViewPager.removeOnPageChangeListener(sceneViewHolder.mPageChangeListener);
                }
                sceneViewHolder.mPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Reports the selected category's name, with a scene prefix, as a small
                        // card click event.
                        UMFactory.staticsEventBuilder(sceneViewHolder.itemView.getContext(), "v5_home_card_clicks")
                                .append("small_card_type", "场景-" + data.get(i).getSceneCategories().get(position).getName())
                                .commit();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                sceneViewHolder.mViewPager.addOnPageChangeListener(sceneViewHolder.mPageChangeListener);

                // Forwards the pager's scroll and selection events to the indicator.
                ViewPagerHelper.bind(sceneViewHolder.mMagicIndicator, sceneViewHolder.mViewPager);
                // Clearing the flag here means later binds of scene rows keep their existing pager
                // until the next dataIsChange.
                dataIsChange = false;
            }


        } else if (holder instanceof EvalutionViewHolder) {

            EvalutionViewHolder viewHolder = (EvalutionViewHolder) holder;
            // Unlike the scene row, this row gets a new pager adapter on every bind.
            viewHolder.mTitleTextView.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
            viewHolder.mMoreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extra = new Bundle();
                    // The page address depends on whether the app uses its release API, and it
                    // reaches the web view route under webViewUrl.
                    extra.putString("webViewUrl", BaseApplicationLike.getInstance().isApiRelease() ?
                            "https://www.assessment.example/common/wenjuan/#/list" :
                            "https://website-debug.assessment.example/professional-assessment/index.html#/list"
                    );
                    ARouter.getInstance().build("/web/webview").with(extra).navigation();
                }
            });

            viewHolder.mViewPager.setOffscreenPageLimit(4);
            viewHolder.mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {

                @Override
                public Fragment getItem(int position) {

                    // Page p shows cards 3p, 3p+1 and 3p+2 of the converted list, leaving out any
                    // past the end. With 7 cards, page 2 holds only card 6. Each
                    // processBigCardData call converts the whole list again.
                    List<SceneCategoryItem> eval = new ArrayList<>();
                    eval.add(processBigCardData(data.get(i).getData()).get(position * 3));
                    if (processBigCardData(data.get(i).getData()).size() > (position * 3 + 1))
                        eval.add(processBigCardData(data.get(i).getData()).get(position * 3 + 1));
                    if (processBigCardData(data.get(i).getData()).size() > (position * 3 + 2))
                        eval.add(processBigCardData(data.get(i).getData()).get(position * 3 + 2));

                    SceneFragment evalFragment = new SceneFragment();

                    Bundle bundle = new Bundle();
                    // The chosen cards reach the fragment as a JSON string under evaluation_data.
                    bundle.putString("evaluation_data", JSON.toJSONString(eval));
                    evalFragment.setArguments(bundle);
                    return evalFragment;
                }

                @Override
                public int getCount() {

                    // Three cards per page, rounded up: 7 cards give ceil(7/3f) = 3 pages and 6
                    // give 2. An empty list gives 0 pages, and null cards are left out of the
                    // count.
                    return (int) Math.ceil(processBigCardData(data.get(i).getData()).size() / 3f);
                }
            });


        } else {//顶部menu

            TopViewHolder topViewHolder = (TopViewHolder) holder;


            // The grid is set up only on a holder's first bind, because adding the spacing
            // decoration again would stack a second one onto the list.
            if (topViewHolder.topRecyclerView.getAdapter() == null) {

                // Five columns, matching the five label widths used in the spacing below.
                topViewHolder.topRecyclerView.setLayoutManager(new GridLayoutManager(topViewHolder.itemView.getContext(), 5));


                HomeTopChildMenuAdapter adapter = new HomeTopChildMenuAdapter();
                adapter.setDarkMode(darkMode);
                topViewHolder.topRecyclerView.setAdapter(adapter);

                // Measures a sample four-character label plus a space at 10sp to estimate the
                // width of one item.
                Paint paint = new Paint();
                paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, topViewHolder.itemView.getResources().getDisplayMetrics()));

                float textSize = paint.measureText("舒眠引导 ");

                // The spacing passed to the decoration is (screen width − 80dp − 5 × label width)
                // / 4, split across the four gaps between five columns. For example, a 1080px
                // screen with 80dp = 240px and 100px labels gives (1080 − 240 − 500) / 4 = 85px.
                topViewHolder.topRecyclerView.addItemDecoration(new GridSpaceItemDecoration(5, 0, (int) ((ScreenUtils.getScreenWidth() - DensityUtils.dp2px(topViewHolder.itemView.getContext(), 80) - textSize * 5) / 4)));

                adapter.setSignDay(this.signDay);
                adapter.setData(data.get(i).getHomeTopMenuItems());
            } else {
                ((HomeTopChildMenuAdapter) topViewHolder.topRecyclerView.getAdapter()).setDarkMode(darkMode);
                ((HomeTopChildMenuAdapter) topViewHolder.topRecyclerView.getAdapter()).setSignDay(signDay);
                ((HomeTopChildMenuAdapter) topViewHolder.topRecyclerView.getAdapter()).setData(data.get(i).getHomeTopMenuItems());
                // Later binds reuse the adapter, push the current mode, sign day and items into
                // it, then redraw the whole grid.
                topViewHolder.topRecyclerView.getAdapter().notifyDataSetChanged();

            }

            topViewHolder.mRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#201D22" : "#F9F9FD"));
            // Applied on every bind, so a new setCloseMargin value shows on the redraw that setter
            // triggers.
            topViewHolder.itemView.setPadding(0, closeMargin, 0, 0);
        }
    }

    public void setCloseMargin(int margin) {
        this.closeMargin = margin;
        notifyDataSetChanged();
    }

    public void setPlayState(int currentModuleType, int currentModuleId, boolean isPlay, boolean isAuthOrDownloading) {
        // The new values are compared with the stored ones before they are saved, so the child
        // adapters are updated only when one of the four values differs. Repeating the same call
        // twice updates them once.
        boolean changed = !(this.currentModuleType == currentModuleType && this.currentModuleId == currentModuleId && this.isPlay == isPlay && this.isAuthOrDownloading == isAuthOrDownloading);
        this.currentModuleType = currentModuleType;
        this.currentModuleId = currentModuleId;
        this.isPlay = isPlay;
        this.isAuthOrDownloading = isAuthOrDownloading;
        if (changed) {
            // Pushes the state to every entry's child adapter. An entry with no adapter yet throws
            // on the null and is skipped by the catch; it picks up the state when it is bound.
            for (HomeMenuItem item : data) {
                try {
                    item.getAdapter().setPlayState(currentModuleType, currentModuleId, isPlay, isAuthOrDownloading);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds a standard row's views. ButterKnife fills its fields in the constructor, so they can
     * be used as soon as the holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMore;
        RelativeLayout layoutNormal;
        //Vip
        TextView tvTitleVip;
        TextView tvDescVip;
        TextView tvVipGo;
        RelativeLayout layoutVip;

        RecyclerView rvChild;
        RelativeLayout layoutRoot;
        MyImageView imgDreamBg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the top row's grid and background, filled by ButterKnife when the holder is
     * constructed.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {

        RecyclerView topRecyclerView;
        RoundCornerRelativeLayout mRoundCornerRelativeLayout;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {
        MagicIndicator mMagicIndicator;
        DecoratorViewPager mViewPager;
        /**
         * The listener added by the last rebuild, kept so that the next rebuild can remove it.
         */
        ViewPager.OnPageChangeListener mPageChangeListener;

        public SceneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the evaluation row's pager, title and more link, filled by ButterKnife in the
     * constructor.
     */
    public class EvalutionViewHolder extends RecyclerView.ViewHolder {

        DecoratorViewPager mViewPager;
        TextView mTitleTextView;
        TextView mMoreTextView;

        public EvalutionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Converts big cards into scene items for the evaluation pages, skipping null cards and giving
     * each item func type 1. Order is kept, so the paging indices refer to this converted list
     * rather than to the raw one.
     */
    private List<SceneCategoryItem> processBigCardData(List<BigCard> bigCards) {
        List<SceneCategoryItem> processed = new ArrayList<>();
        for (BigCard card : bigCards) {
            if (card == null) continue;
            SceneCategoryItem item = new SceneCategoryItem();

            item.setTitle(card.getTitle());
            item.setSubTitle(card.getSubtitle());
            item.setMetaBean(card.getMeta());
            item.setImgUrl(card.getCover());

            item.setFunc_type(1);

            processed.add(item);
        }

        return processed;
    }

}
