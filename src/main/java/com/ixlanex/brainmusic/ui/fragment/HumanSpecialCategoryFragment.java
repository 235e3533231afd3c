/*
 * Shows a pull-to-refresh list of voice categories that are fetched from the server, stored in
 * Realm and read back from Realm in category_index order. initView attaches the adapter to
 * humanSpecialList and starts getTagList, and a pull clears the list and calls getTagList again.
 * On a successful response the category list is upserted in a background transaction, and then
 * every stored tag is wrapped in a HomeHumanSpecialModel before the adapter is notified. Otto
 * events re-tint the visible rows for dark mode and open BrainMusicActivity for a tapped voice.
 * Callbacks that touch views check getView() first, because ButterKnife.unbind clears the bound
 * fields in onDestroyView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HomeHumanSpecialAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.HomeHumanSpecialModel;
import com.ixlanex.brainmusic.model.HumanListDataRaw;
import com.ixlanex.brainmusic.model.HumanRaw;
import com.ixlanex.brainmusic.model.HumanSpecialChildClickModel;
import com.ixlanex.brainmusic.model.HumanTagModel;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HumanSpecialCategoryFragment extends BaseHandlerFragment {
    @Bind(R.id.rv_special_category)
    MyRecyclerView rvSpecialCategory;
    @Bind(R.id.refresh_layout)
    StressRefreshLayout refreshLayout;

    private HomeHumanSpecialAdapter adapter;
    /**
     * This is the list passed to the adapter. It is only ever cleared and refilled in place, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<HomeHumanSpecialModel> humanSpecialList=new ArrayList<>();
    public static HumanSpecialCategoryFragment newInstance(){
        return new HumanSpecialCategoryFragment();
    }
    private boolean darkMode;

    @Override
    protected void handler(int msg) {

    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode){
        this.darkMode=darkMode.isDarkMode();
        toggleThemeSetting();
    }

    private void toggleThemeSetting(){
        // resolveAttribute with resolveRefs set to true follows attribute references, so each
        // resourceId below holds the final colour or drawable ID for the activity's current theme.
        TypedValue colorMenuBg2 = new TypedValue();
        TypedValue colorMainListIconStop = new TypedValue();
        TypedValue menuListTextColor = new TypedValue();
        TypedValue mainListBg = new TypedValue();
        TypedValue colorItemTop = new TypedValue();
        TypedValue itemTextColor = new TypedValue();
        TypedValue itemDividerColor = new TypedValue();
        TypedValue colorRadioCover = new TypedValue();
        TypedValue typedValueRadioProgress=new TypedValue();
        TypedValue radioTimerTextColor=new TypedValue();
        TypedValue typedValueRadioImgLogo=new TypedValue();
        TypedValue imgFenroRenSleep=new TypedValue();
        TypedValue imgFenroRenRadio=new TypedValue();
        TypedValue colorRadioControlButton=new TypedValue();
        TypedValue imgHomeTopbg=new TypedValue();
        TypedValue colorRadioVia=new TypedValue();
        TypedValue resHumanGradient=new TypedValue();
        Resources.Theme theme =getActivity().getTheme();
        theme.resolveAttribute(R.attr.shape_semi_round_gradient_special,resHumanGradient,true);
        theme.resolveAttribute(R.attr.color_radio_via_text,colorRadioVia,true);
        theme.resolveAttribute(R.attr.color_main_list_icon_stop,colorMainListIconStop,true);
        theme.resolveAttribute(R.attr.color_main_list_text, menuListTextColor, true);
        theme.resolveAttribute(R.attr.color_main_list_bg, mainListBg, true);
        theme.resolveAttribute(R.attr.color_menu_bg2, colorMenuBg2, true);
        theme.resolveAttribute(R.attr.article_list_top_color,colorItemTop,true);
        theme.resolveAttribute(R.attr.textSecondary, itemTextColor, true);
        theme.resolveAttribute(R.attr.nav_bar_divider_color, itemDividerColor, true);
        theme.resolveAttribute(R.attr.img_main_radio_cover, colorRadioCover, true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_progress_bar,typedValueRadioProgress,true);
        theme.resolveAttribute(R.attr.color_radio_grey,radioTimerTextColor,true);
        theme.resolveAttribute(R.attr.fenroren_cosradio_img_logo,typedValueRadioImgLogo,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_community_cn,imgFenroRenSleep,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_cosradio_cn,imgFenroRenRadio,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_sleep_cn,imgFenroRenSleep,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_nature_cn,imgFenroRenSleep,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_vip_cn,imgFenroRenSleep,true);
        theme.resolveAttribute(R.attr.fenroren_home_img_title_knowlege_cn,imgFenroRenSleep,true);
        theme.resolveAttribute(R.attr.color_radio_control_button,colorRadioControlButton,true);
        theme.resolveAttribute(R.attr.img_home_top_bg,imgHomeTopbg,true);

        // Re-tint the rows that are currently visible, including their nested recommend lists
        int count =rvSpecialCategory.getChildCount();
        // getChildCount covers only the row views currently attached, not every item in the
        // adapter.
        for(int i=0;i<count;i++){
            MyRecyclerView rvHumanRecommend;
            // If any lookup returns null or a view of another type, this block throws, and
            // continue skips that row so the remaining rows are still re-tinted.
            try {
                ViewGroup item= (ViewGroup) rvSpecialCategory.getChildAt(i);
                RoundCornerRelativeLayout layoutItem= (RoundCornerRelativeLayout) item.findViewById(R.id.layout_list);
                layoutItem.setBgColor(ContextCompat.getColor(getContext(),colorItemTop.resourceId));
                TextView tvHumanCategoryTitle= (TextView) item.findViewById(R.id.tv_human_category_title);
                tvHumanCategoryTitle.setTextColor(ContextCompat.getColor(getContext(),itemTextColor.resourceId));
                TextView tvHumanCategoryDesc= (TextView) item.findViewById(R.id.tv_human_category_desc);
                tvHumanCategoryDesc.setTextColor(ContextCompat.getColor(getContext(),itemTextColor.resourceId));
                SDRoundImageView imgGradient= (SDRoundImageView) item.findViewById(R.id.img_gradient);
                imgGradient.setImageResource(resHumanGradient.resourceId);

                rvHumanRecommend= (MyRecyclerView) item.findViewById(R.id.rv_human_recommend);
            } catch (Exception e) {
                continue;
            }
            // Each nested child is tinted inside its own try, so one failing child does not stop
            // the others. refreshRecyclerView then runs on this nested list.
            try {
                int c =rvHumanRecommend.getChildCount();
                for (int j=0;j<c;j++){
                    try {
                        ViewGroup child= (ViewGroup) rvHumanRecommend.getChildAt(j);
                        TextView tvTitle= (TextView) child.findViewById(R.id.tv_title);
                        tvTitle.setTextColor(ContextCompat.getColor(getContext(),itemTextColor.resourceId));
                        TextView tvPosition= (TextView) child.findViewById(R.id.tv_position);
                        tvPosition.setTextColor(ContextCompat.getColor(getContext(),itemTextColor.resourceId));
                    } catch (Exception e) {
                    }
                }
                refreshRecyclerView(rvHumanRecommend);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The outer list is passed to refreshRecyclerView last, after every visible row and its
        // nested list have been re-tinted.
        refreshRecyclerView(rvSpecialCategory);
    }


    @Override
    protected void initView() {
        // The adapter receives the same humanSpecialList field that the refresh handler and the
        // Realm success callback later clear and refill.
        adapter=new HomeHumanSpecialAdapter(getContext(),humanSpecialList);
        rvSpecialCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpecialCategory.setAdapter(adapter);

        // First load. Rows appear only after the Realm write in getTagList succeeds.
        getTagList();
    }

    @Override
    protected void setListener() {

        // Only onRefreshBegin is overridden. The pull animation is ended by refreshComplete inside
        // getTagList's onError and onNext.
        refreshLayout.setPtrHandler(new XinChaoRefreshHandler(){
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The rows disappear right away. If the request fails, or returns an empty voice
                // list, the list stays empty until the next successful load.
                humanSpecialList.clear();
                adapter.notifyDataSetChanged();
                getTagList();
            }
        });
    }
    @Subscribe
    public void onSubHumanItemClick(HumanSpecialChildClickModel clickModel){
        // Opens BrainMusicActivity with jumpPage 1, passing the clicked model's category_id and id
        // as category_id and voice_id.
        startActivity(new Intent(getContext(), BrainMusicActivity.class).putExtra("jumpPage", 1).putExtra("category_id",clickModel.getModel().getCategory_id()).putExtra("voice_id",clickModel.getModel().getId()));
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_human_special_category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from initLayoutRes through the base class. Binding then fills
        // rvSpecialCategory and refreshLayout, and throws if either ID is missing.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are nulled here, so asynchronous callbacks that arrive later must not
        // touch them without the getView() check.
        ButterKnife.unbind(this);
    }
    private void getTagList(){
        // The request is fixed to page p=0 and category_id=1, so every call fetches the same
        // category list.
        String url = FenroRenConfig.getReleaseServer(getContext()) + "music/voice/category";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("p",String.valueOf(0));
        content.put("category_id",String.valueOf(1));
        header.put("ver", "1");
        // If reading the member token throws, the header is left out and the request is still
        // sent.
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops the pull indicator on failure so it does not spin indefinitely.
                if(getView()!=null){
                    refreshLayout.refreshComplete();
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView()!=null) {
                    refreshLayout.refreshComplete();
                    // && binds tighter than ||, so every status except 3 and 4 is accepted. For
                    // example, status 1 is parsed and stored, status 2 is parsed but skips the
                    // Realm write below, and statuses 3 and 4 go to the tokenError branch.
                    if (jsonResult.getStatus() == 1 || jsonResult.getStatus() != 3 && jsonResult.getStatus() != 4) {
                        // The untyped data object is serialised back to JSON text so fastjson can
                        // map it onto HumanListDataRaw.
                        final HumanListDataRaw dataRaw = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HumanListDataRaw.class);
                        if (dataRaw != null) {
                            // voice_list holds JSON text that is parsed a second time. Here it
                            // only gates the write of category_list and is not stored itself.
                            List<HumanRaw> humanRawList = JSON.parseArray(dataRaw.getVoice_list(), HumanRaw.class);
                            if (!ListUtils.isEmpty(humanRawList) && jsonResult.getStatus()==1) {
                                // This instance is opened on the calling thread and closed in both
                                // onSuccess and onError, so it is released on either outcome.
                                final Realm realm = Realm.getDefaultInstance();
                                // execute runs on a background thread and receives its own Realm,
                                // which shadows the outer one. The outer instance is used only in
                                // the callbacks.
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        if(!TextUtils.isEmpty(dataRaw.getCategory_list())){
                                            // createOrUpdateAllFromJson updates stored tags that
                                            // share a primary key and inserts the rest. An empty
                                            // category_list writes nothing.
                                            realm.createOrUpdateAllFromJson(HumanTagModel.class, dataRaw.getCategory_list());
                                        }
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        if(getView()!=null){
                                            // copyFromRealm below returns detached objects, so the
                                            // models remain usable after realm.close() runs.
                                            RealmList<HumanTagModel> list = new RealmList<>();
                                            // This reads every stored tag, not just this
                                            // response's, ordered by category_index. The shown
                                            // rows are replaced by them rather than appended to.
                                            list.addAll(realm.copyFromRealm(realm.where(HumanTagModel.class).findAllSorted("category_index")));
                                            // Clearing before adding means repeated loads do not
                                            // duplicate rows.
                                            humanSpecialList.clear();
                                            for(HumanTagModel temp:list){
                                                humanSpecialList.add(new HomeHumanSpecialModel(temp));
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                        // The instance is closed even when the view is gone, so it
                                        // does not stay open after the fragment's view is
                                        // destroyed.
                                        realm.close();
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        realm.close();
                                    }
                                });
                            }
                        }
                    } else {
                        // Statuses 3 and 4 post the string tokenError on the shared Otto bus
                        // instead of updating the list.
                        OttoBus.getInstance().post("tokenError");
                    }
                }
            }
        });
    }
}
