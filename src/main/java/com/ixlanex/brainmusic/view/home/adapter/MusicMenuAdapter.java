/*
 * Feeds the home screen's vertical list. Each HomeMenuItem's type picks one of four row layouts: a
 * top grid pager, a titled section with a horizontal child list, a tabbed scene pager, or a paged
 * evaluation carousel. Pager rows build FragmentStatePagerAdapter instances on the shared
 * FragmentManager and turn item data into fragment arguments such as JSON strings, dark-mode flags
 * and ids. dataIsChange raises three adapter-wide flags together, and these force the pagers to be
 * rebuilt on the next bind; otherwise existing pagers are only notified. Play state and dark mode
 * are pushed into each section's cached child adapter.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.bean.ScrollPic;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.DecoratorViewPager;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HomeTopMenuItem;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.model.home.HomeMenuItem;
import com.ixlanex.brainmusic.model.home.SceneCategory;
import com.ixlanex.brainmusic.model.home.SceneCategoryItem;
import com.ixlanex.brainmusic.view.home.SceneFragment;
import com.ixlanex.brainmusic.view.home.TopFunctionFragment;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MusicMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The backing list is held by reference. Item count, view types and every bind read it
     * directly, and the pager adapters read it again lazily when they create fragments.
     */
    private List<HomeMenuItem> data;
    /**
     * Shared by every pager this adapter creates, so the scene, evaluation and top pages are all
     * fragments of the same manager.
     */
    private FragmentManager fm;
    /**
     * Read at bind time and when fragments are created. It picks dark or light colors and is
     * passed on to child adapters and fragment arguments.
     */
    private boolean darkMode;
    /**
     * One rebuild flag per pager row kind. A bind that rebuilds its pager clears its own flag, so
     * only the first matching bind after dataIsChange sees it set.
     */
    private boolean mSceneDataIsChange = false;
    private boolean mEvaluateDataIsChange = false;
    private boolean mTopDataIsChange = false;

    /**
     * Snapshot of the member, taken only in dataIsChange. The VIP section text depends on it, and
     * it stays null until dataIsChange first runs.
     */
    private Member member;

    /**
     * This does not notify the list itself. New colors appear on the next bind, when the raised
     * flags also rebuild the pagers so their fragments get the new force.dark argument.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        dataIsChange();
    }

    /**
     * Raises all three rebuild flags and re-reads the member. It requests no redraw, so it only
     * takes effect once rows are bound again.
     */
    public void dataIsChange() {
        mSceneDataIsChange = true;
        mEvaluateDataIsChange = true;
        mTopDataIsChange = true;
        member = BaseApplicationLike.getInstance().getMember();
    }

    /**
     * Only read for the VIP section subtitle. A null value leaves that subtitle unchanged, because
     * the lookup's exception is caught.
     */
    private ScrollPic scrollPic;
    public void setScrollPic(ScrollPic scrollPic) {
        this.scrollPic = scrollPic;
        notifyDataSetChanged();
    }

    /**
     * Passed to each top page fragment as an argument when the top pager creates that page.
     */
    private int signDay = 0;

    public void setSignDay(int signDay) {
        this.signDay = signDay;
        notifyDataSetChanged();
    }

    /**
     * Top padding applied to the top item.
     */
    private int closeMargin = 0;

    /**
     * Applied as the top padding of the top row on every bind, even when that row's pager is
     * reused.
     */
    public void setCloseMargin(int margin) {
        this.closeMargin = margin;
        notifyDataSetChanged();
    }

    public MusicMenuAdapter(Context context, List<HomeMenuItem> data, FragmentManager fm) {
        this.context = context;
        this.data = data;
        this.fm = fm;
    }

    /**
     * Types 1, 3 and 4 select the section, scene and evaluation rows; onCreateViewHolder maps any
     * other value to the top row.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each branch inflates with attachToRoot false, because RecyclerView attaches the row
        // itself.
        if (i == 1) {
            return new MyViewHolder(LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_home_menu, viewGroup, false));
        } else if (i == 3) {
            return new SceneViewHolder(LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_home_scene_menu, viewGroup, false));
        } else if (i == 4) {
            return new EvalutionViewHolder(LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_home_evalution, viewGroup, false));
        }
        // Fallback for every other type, including values that have no dedicated layout.
        return new TopViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_home_top_vp, viewGroup, false));
    }


    /**
     * Dispatches on the holder's class rather than on the view type, so a row's look comes from
     * the holder created for its type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tvTitle.setText(data.get(position).getName());
            myViewHolder.tvMore.setText(data.get(position).getMore());
            myViewHolder.tvTitleVip.setText(data.get(position).getName());

            // Colors are reset on every bind because holders are reused across rows and across
            // dark-mode changes.
            myViewHolder.tvTitle.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
            myViewHolder.tvTitleVip.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
            myViewHolder.tvDescVip.setTextColor(Color.parseColor(darkMode ? "#80ffffff" : "#80161731"));

            // id 7: VIP pick section
            if (data.get(position).getId() == 7)
            {
                // The VIP header replaces the normal one. The else branch below restores the
                // normal header, because a reused holder may have shown this one.
                myViewHolder.layoutNormal.setVisibility(View.GONE);
                myViewHolder.layoutVip.setVisibility(View.VISIBLE);

                // Title and button text follow member state. A VIP with a sound card gets the 会员精选
                // title, and a non-VIP with a sound card gets 声音卡精选; anyone else keeps the item
                // name. VIPs and both sound-card cases show the same fixed description. With a
                // null member, the item name, the open button text and the subtitle from scrollPic
                // are used.
                if (member != null) {
                    if (member.isVip()) {
                        if (member.getSound() != null && member.getSound().getIs_sound() == 1) {
                            myViewHolder.tvTitleVip.setText("会员精选");
                        } else {
                            myViewHolder.tvTitleVip.setText(data.get(position).getName());
                        }
                        myViewHolder.tvDescVip.setText("听一个，值回票价");
                        myViewHolder.tvVipGo.setText("续费");
                    } else {
                        if (member.getSound() != null && member.getSound().getIs_sound() == 1) {
                            myViewHolder.tvTitleVip.setText("声音卡精选");
                            myViewHolder.tvDescVip.setText("听一个，值回票价");
                            myViewHolder.tvVipGo.setText("续费");
                        } else {
                            myViewHolder.tvTitleVip.setText(data.get(position).getName());
                            try {
                                // The catch covers a null scrollPic or a null nested object. In
                                // that case the description keeps whatever text the reused holder
                                // last had.
                                myViewHolder.tvDescVip.setText(scrollPic.getOnlinepara_list().getVip_pick_subtitle());
                            } catch (Exception ignore) {
                            }
                            myViewHolder.tvVipGo.setText("开通会员");
                        }
                    }
                }
                else
                {
                    myViewHolder.tvTitleVip.setText(data.get(position).getName());
                    myViewHolder.tvVipGo.setText("开通会员");
                    try {
                        myViewHolder.tvDescVip.setText(scrollPic.getOnlinepara_list().getVip_pick_subtitle());
                    }
                    catch (Exception e)
                    {
                        Log.e("TAG", "onBindViewHolder: " + e.getMessage());
                    }
                }
                // The VIP page tab index comes from the title shown: it is 1 when the title reads
                // the sound-card text set in the non-VIP sound-card branch, and 0 otherwise.
                myViewHolder.tvVipGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance()
                                .build("/vip/main")
                                .withInt("vip.index.tab", myViewHolder.tvTitleVip.getText().equals("声音卡精选") ? 1 : 0)
                                .navigation();
                    }
                });
            }
            else {
                myViewHolder.layoutNormal.setVisibility(View.VISIBLE);
                myViewHolder.layoutVip.setVisibility(View.GONE);
            }
            // id 3: dream section
            if (data.get(position).getId() == 3) {
                // This setPadding also replaces the 36dp bottom padding that a reused holder may
                // carry from a normal row, leaving it at 0.
                myViewHolder.layoutRoot.setTag("dream");
                myViewHolder.layoutRoot.setPadding(0, DensityUtils.dp2px(context, 16), 0, 0);
                myViewHolder.layoutRoot.setBackgroundColor(Color.parseColor(darkMode ? "#33514F5F" : "#33CBD1E1"));
                myViewHolder.imgDreamBg.setVisibility(View.VISIBLE);
                myViewHolder.imgDreamBg.setImageResource(darkMode ? R.mipmap.bg_home_dream_dark : R.mipmap.bg_home_dream_light);
            } else {
                myViewHolder.layoutRoot.setTag("normal");
                // Normal rows get 36dp bottom padding. They get 32dp top padding only when the
                // previous item is the dream section. For example, with ids [3, 1] the row at
                // position 1 gets 32dp on top, while position 0 never looks backwards.
                myViewHolder.layoutRoot.setPadding(0, (position > 0 && data.get(position - 1).getId() == 3) ? DensityUtils.dp2px(context, 32) : 0, 0, DensityUtils.dp2px(context, 36));
                myViewHolder.layoutRoot.setBackgroundColor(Color.TRANSPARENT);
                myViewHolder.imgDreamBg.setVisibility(View.GONE);
            }
            // The child adapter is created once and cached on the HomeMenuItem, so rebinding or
            // recycling the row reuses it with its state. Its setDarkMode returns the adapter,
            // which is passed straight to setAdapter.
            if (!ListUtils.isEmpty(data.get(position).getData())) {
                myViewHolder.rvChild.setVisibility(View.VISIBLE);
                if (data.get(position).getAdapter() == null) {
                    data.get(position).setAdapter(new HomeMenuChildAdapter(context, data.get(position).getData(), data.get(position).getName(), data.get(position).isDetectData(), darkMode));
                }
                myViewHolder.rvChild.setAdapter(data.get(position).getAdapter().setDarkMode(darkMode));

                // Brings the child list up to date with the last play state stored by
                // setPlayState, since that method cannot reach an adapter created after its call.
                data.get(position).getAdapter().setPlayState(currentModuleType, currentModuleId, isPlay, isAuthOrDownloading);
                // A new LinearLayoutManager is set on each bind. Turning off change animations
                // makes item change notifications redraw in place, without the cross-fade.
                myViewHolder.rvChild.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                ((SimpleItemAnimator) myViewHolder.rvChild.getItemAnimator()).setSupportsChangeAnimations(false);
            } else {
                myViewHolder.rvChild.setVisibility(View.GONE);
            }

            // The route is chosen at click time from the item at the captured position. Ids with
            // no case, such as 5, leave path null, and the click does nothing.
            myViewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    String path = null;
                    // Ids 1, 3, 4, 6, 8 and 9 open the same drawer page with different menu.code
                    // values; id 1 also passes a tag_id.
                    switch (data.get(position).getId()) {
                        case 1:
                            path = "/activity/DrawerMenuPageActivity";
                            bundle.putInt("tag_id", 3);
                            bundle.putInt("menu.code", 1026);
                            break;
                        case 2:
                            path = "/activity/MainActivity";
                            bundle.putInt("listType", 1);
                            break;
                        case 3:
                            path = "/activity/DrawerMenuPageActivity";
                            bundle.putInt("menu.code", 10043);
                            break;
                        case 4:
                            path = "/activity/DrawerMenuPageActivity";
                            bundle.putInt("menu.code", 10042);
                            break;
                        case 6:
                            path = "/activity/DrawerMenuPageActivity";
                            bundle.putInt("menu.code", 10052);
                            break;
                        case 7:
                            path = "/vip/main";
                            break;
                        case 8:
                            path = "/activity/DrawerMenuPageActivity";
                            bundle.putInt("menu.code", 10037);
                            break;
                        case 9:
                            path = "/activity/DrawerMenuPageActivity";
                            bundle.putInt("menu.code", 10012);
                            break;
                        default:
                            break;
                    }
                    if (!TextUtils.isEmpty(path)) {
                        ARouter.getInstance()
                                .build(path)
                                .with(bundle)
                                .navigation();
                    }
                }
            });
        } else if (holder instanceof SceneViewHolder) {
            final SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;
            // Reuse path: when a navigator exists and no rebuild is flagged, the existing
            // navigator and pager are only told to refresh, instead of being replaced.
            if (sceneViewHolder.mMagicIndicator.getNavigator() != null && !mSceneDataIsChange) {
                sceneViewHolder.mMagicIndicator.getNavigator().notifyDataSetChanged();
                if (sceneViewHolder.mViewPager.getAdapter() != null) {
                    sceneViewHolder.mViewPager.getAdapter().notifyDataSetChanged();
                }
            } else {
                // The tab count is captured here. Both getCount methods keep returning this size
                // until the next rebuild, even if the category list changes.
                final int size = data.get(position).getSceneCategories().size();
                CommonNavigator commonNavigator = new CommonNavigator(holder.itemView.getContext());
                commonNavigator.setScrollPivotX(0.35f);
                // The indicator's height is fixed at 48dp on its existing layout params, which are
                // set back on the view before the navigator is attached.
                ViewGroup.LayoutParams lp = sceneViewHolder.mMagicIndicator.getLayoutParams();
                lp.height = ConverUtils.dp2px(48);
                commonNavigator.setLeftPadding(ConverUtils.dp2px(18));
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return size;
                    }

                    @Override
                    public IPagerTitleView getTitleView(final Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(data.get(position).getSceneCategories().get(index).getName());
                        simplePagerTitleView.setTextSize(14);
                        int normalColor = Color.parseColor(darkMode ? "#e6ffffff" : "#161731");
                        simplePagerTitleView.setNormalColor(Color.parseColor(darkMode ? "#40ffffff" : "#4d161731"));
                        simplePagerTitleView.setSelectedColor(normalColor);
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sceneViewHolder.mViewPager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                        indicator.setFillColor(Color.parseColor(darkMode ? "#302f33" : "#FFFFFF"));
                        return indicator;
                    }
                });
                sceneViewHolder.mMagicIndicator.setLayoutParams(lp);
                sceneViewHolder.mMagicIndicator.setNavigator(commonNavigator);
                sceneViewHolder.mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
                    @Override
                    public Fragment getItem(int position1) {
                        SceneFragment fragment = new SceneFragment();
                        if (data != null
                                && data.size() > position
                                && data.get(position) != null
                                && data.get(position).getSceneCategories() != null
                                && data.get(position).getSceneCategories().size() > position1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("scene_id", data.get(position).getSceneCategories().get(position1).getId());
                            bundle.putBoolean("force.dark", darkMode);
                            fragment.setArguments(bundle);
                        }
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return size;
                    }
                });
                // The old listener is removed before a new one is added, because the holder may be
                // rebound. Without this, each rebuild would stack another listener and log the
                // event several times per page change.
                sceneViewHolder.mViewPager.removeOnPageChangeListener(sceneViewHolder.mPageChangeListener);
                sceneViewHolder.mPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int index) {
                        SceneCategory sceneCategory = null;
                        if (data != null
                                && data.size() > position
                                && data.get(position) != null
                                && data.get(position).getSceneCategories() != null
                                && data.get(position).getSceneCategories().size() > index) {
                            sceneCategory = data.get(position).getSceneCategories().get(index);
                        }
                        if (sceneCategory == null) {
                            return;
                        }
                        UMFactory.staticsEventBuilder(sceneViewHolder.itemView.getContext(),"v5_home_card_clicks")
                                .append("small_card_type","场景-"+sceneCategory.getName())
                                .commit();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                sceneViewHolder.mViewPager.addOnPageChangeListener(sceneViewHolder.mPageChangeListener);
                // Links the indicator to the pager so that swipes move the tab highlight.
                net.lucode.hackware.magicindicator.ViewPagerHelper.bind(sceneViewHolder.mMagicIndicator, sceneViewHolder.mViewPager);
                // The flag is cleared after the first rebuild, so later binds take the reuse path
                // until dataIsChange raises it again.
                mSceneDataIsChange = false;
            }
        } else if (holder instanceof EvalutionViewHolder) {
            final EvalutionViewHolder evalutionHolder = (EvalutionViewHolder) holder;
            evalutionHolder.mTitleTextView.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
            // The more link opens a web page at the list path of the configured host.
            evalutionHolder.mMoreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webViewUrl", ApiHost.CP_WEBHOST + "list");
                    ARouter.getInstance()
                            .build("/web/webview")
                            .with(bundle)
                            .navigation();
                }
            });
            // The pager is rebuilt when it has no adapter yet or when the evaluate flag is raised;
            // otherwise the existing pages are only notified.
            if (evalutionHolder.mViewPager.getAdapter() == null || mEvaluateDataIsChange) {
                // three cards per page
                int size = (int)Math.ceil((float) processBigCardData(data.get(position).getData()).size() / 3);
                // The page count includes only non-null cards, because processBigCardData skips
                // nulls. For example, 7 cards give ceil(7 / 3.0) = 3 pages, and the last page
                // holds only the card at index 6.
                evalutionHolder.mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
                    @Override
                    public Fragment getItem(int position1) {
                        List<SceneCategoryItem> sceneCategoryItems = new ArrayList<>();
                        if (data != null
                                && data.size() > position
                                && data.get(position) != null
                                && data.get(position).getData() != null
                                && data.get(position).getData().size() > 0) {
                            // Each page converts a copy of the full card list and takes the item
                            // at position1 * 3, then up to two more only if they exist. Page 1 of
                            // 7 cards gets indices 3, 4 and 5.
                            List<BigCard> bigCards = new ArrayList<>(data.get(position).getData());
                            sceneCategoryItems.add(processBigCardData(bigCards).get(position1 * 3));
                            if (processBigCardData(bigCards).size() > position1 * 3 + 1) {
                                sceneCategoryItems.add(processBigCardData(bigCards).get(position1 * 3 + 1));
                            }
                            if (processBigCardData(bigCards).size() > position1 * 3 + 2) {
                                sceneCategoryItems.add(processBigCardData(bigCards).get(position1 * 3 + 2));
                            }
                        }
                        SceneFragment fragment = new SceneFragment();
                        Bundle bundle = new Bundle();
                        try {
                            // The page's cards reach SceneFragment as a JSON string under
                            // evaluation_data. If serializing fails, the fragment is returned with
                            // no arguments.
                            bundle.putString("evaluation_data", JSON.toJSONString(sceneCategoryItems));
                            bundle.putBoolean("force.dark", darkMode);
                            fragment.setArguments(bundle);
                        } catch (Exception ignore) {

                        }
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return size;
                    }
                });
                mEvaluateDataIsChange = false;
            } else {
                evalutionHolder.mViewPager.getAdapter().notifyDataSetChanged();
            }
        } else {
            // Any holder that is not one of the other three kinds is the top row.
            final TopViewHolder topViewHolder = (TopViewHolder) holder;
            topViewHolder.mPageIndicatorView.setSelectedColor(Color.parseColor(darkMode ? "#A2A0A3" : "#767583"));
            topViewHolder.mPageIndicatorView.setUnselectedColor(Color.parseColor(darkMode ? "#363439" : "#E3E2E8"));
            topViewHolder.mRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#201D22" : "#F9F9FD"));

            // Top padding is reset on every bind, so a new closeMargin shows after
            // setCloseMargin's refresh even when the pager itself is kept.
            topViewHolder.itemView.setPadding(0, closeMargin, 0, 0);

            // The pager is rebuilt only when it has no adapter or the top flag is raised. Unlike
            // the other rows, nothing is notified otherwise.
            if (topViewHolder.mTopViewPager.getAdapter() == null || mTopDataIsChange) {
                topViewHolder.mTopViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
                    // ten items per page
                    @Override
                    public int getCount() {
                        // Unlike the other pagers, this count is read live from the data. For
                        // example, 23 menu items give ceil(23 / 10.0) = 3 pages, and a missing
                        // list gives 0.
                        if (data != null
                                && data.size() > position
                                && data.get(position).getHomeTopMenuItems() != null) {
                            return (int) Math.ceil((float) data.get(position).getHomeTopMenuItems().size() / 10);
                        }
                        return 0;
                    }

                    @Override
                    public Fragment getItem(int index) {
                        TopFunctionFragment fragment = new TopFunctionFragment();
                        List<HomeTopMenuItem> items = new ArrayList<>();
                        if (data != null
                                && data.size() > position
                                && data.get(position) != null
                                && data.get(position).getHomeTopMenuItems() != null) {
                            List<HomeTopMenuItem> topMenuItems = new ArrayList<>(data.get(position).getHomeTopMenuItems());
                            // Copies the slice from index * 10 up to, but not including, the
                            // smaller of the list size and (index + 1) * 10. Page 2 of 23 items
                            // takes indices 20 to 22.
                            for (int i = index * 10; i < Math.min(topMenuItems.size(), (index + 1) * 10); i++) {
                                items.add(topMenuItems.get(i));
                            }
                        }
                        Bundle bundle = new Bundle();
                        // Each page fragment receives its items as JSON, plus the dark flag, the
                        // sign days and its own page index.
                        bundle.putString(TopFunctionFragment.HOME_TOP_FUNCTION_JSON, JSON.toJSONString(items));
                        bundle.putBoolean(TopFunctionFragment.DARK_MODE, darkMode);
                        bundle.putInt(TopFunctionFragment.SIGN_DAY, signDay);
                        bundle.putInt(TopFunctionFragment.PAGE, index);
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                });
                // The dots are attached to the new pager, and their count is set separately using
                // the same ten-per-page rule.
                topViewHolder.mPageIndicatorView.setViewPager(topViewHolder.mTopViewPager);
                if (data.get(position).getHomeTopMenuItems() != null) {
                    int count = (int) Math.ceil((float) data.get(position).getHomeTopMenuItems().size() / 10);
                    topViewHolder.mPageIndicatorView.setCount(count);
                    // INVISIBLE rather than GONE keeps the dots' space when there is only one
                    // page; for example, 9 items give a count of 1.
                    topViewHolder.mPageIndicatorView.setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
                }
                mTopDataIsChange = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Maps each non-null BigCard to a new SceneCategoryItem, copying title, subtitle, meta and
     * cover, with func_type fixed at 32. Null cards are dropped, so the result can be shorter than
     * the input, and an empty input gives an empty list.
     */
    private List<SceneCategoryItem> processBigCardData(List<BigCard> bigCards) {
        List<SceneCategoryItem> sceneCategory = new ArrayList<>();
        for (BigCard bigCard : bigCards) {
            if (bigCard == null) {
                continue;
            }
            SceneCategoryItem sceneCategoryItem = new SceneCategoryItem();
            sceneCategoryItem.setTitle(bigCard.getTitle());
            sceneCategoryItem.setSubTitle(bigCard.getSubtitle());
            sceneCategoryItem.setMetaBean(bigCard.getMeta());
            sceneCategoryItem.setImgUrl(bigCard.getCover());
            sceneCategoryItem.setFunc_type(32);
            sceneCategory.add(sceneCategoryItem);
        }
        return sceneCategory;
    }

    /**
     * The last play state reported through setPlayState; each section bind forwards it to its
     * child adapter.
     */
    private int currentModuleType, currentModuleId;
    private boolean isPlay, isAuthOrDownloading;

    /**
     * Always stores the new state, but forwards it to existing child adapters only when at least
     * one value differs from the stored one, so repeated identical calls do no forwarding.
     */
    public void setPlayState(int currentModuleType, int currentModuleId, boolean isPlay, boolean isAuthOrDownloading) {
        boolean isChanged = this.currentModuleType != currentModuleType
                || this.currentModuleId != currentModuleId
                || this.isPlay != isPlay
                || this.isAuthOrDownloading != isAuthOrDownloading;

        this.currentModuleType = currentModuleType;
        this.currentModuleId = currentModuleId;
        this.isPlay = isPlay;
        this.isAuthOrDownloading = isAuthOrDownloading;

        if (isChanged) {
            for (HomeMenuItem datum : data) {
                try {
                    // For items whose child adapter has not been created yet, getAdapter returns
                    // null. The resulting exception is caught so the loop continues, and those
                    // items get the state when they are bound.
                    datum.getAdapter().setPlayState(currentModuleType, currentModuleId, isPlay, isAuthOrDownloading);
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Holder for the evaluation row; ButterKnife.bind fills its fields from the row's view.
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
     * Holder for the top row; ButterKnife.bind fills its pager, dots and background fields from
     * the row's view.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        ViewPager mTopViewPager;
        PageIndicatorView mPageIndicatorView;
        RoundCornerRelativeLayout mRoundCornerRelativeLayout;
        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {
        DecoratorViewPager mViewPager;
        MagicIndicator mMagicIndicator;
        /**
         * Kept so that the next rebuild can remove this listener from the pager before adding a
         * new one.
         */
        ViewPager.OnPageChangeListener mPageChangeListener;

        public SceneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a titled section row; ButterKnife.bind fills both header variants, the dream
     * background, the child list and the root from the row's view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        MyImageView imgDreamBg;
        TextView tvTitle;
        TextView tvMore;
        RelativeLayout layoutNormal;
        TextView tvTitleVip;
        TextView tvDescVip;
        TextView tvVipGo;
        RelativeLayout layoutVip;
        RecyclerView rvChild;
        RelativeLayout layoutRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
