/*
 * Shows rows of voice categories, each with a cover, a title, a description and an embedded child
 * list of items that can be opened. onBindViewHolder fills a row from its HomeHumanSpecialModel,
 * reuses the child adapter cached on that model and installs a click listener. On click, paid
 * categories open HumanSpecialActivity and free ones toggle open or closed, fetching a page when
 * an empty row is opened. getList requests one page from the server, stores it in the default
 * Realm asynchronously, reads the stored items back by id into the row's list and refreshes the
 * child list. The row models hold the open state, page number, item list and adapter for each row,
 * while a single isLoading flag is shared by all rows.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.HumanVoiceType;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HomeHumanSpecialModel;
import com.ixlanex.brainmusic.model.HumanListDataRaw;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanRaw;
import com.ixlanex.brainmusic.model.HumanTagModel;
import com.ixlanex.brainmusic.ui.activity.HumanSpecialActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHumanSpecialAdapter extends RecyclerView.Adapter<HomeHumanSpecialAdapter.MyHolder> {

    private Context context;
    private List<HomeHumanSpecialModel> data;
    /**
     * Guards getList so that only one request runs at a time for the whole adapter, not one per
     * row. It is set before the connectivity check and cleared on each early return and in both
     * Realm callbacks.
     */
    private boolean isLoading = false;

    /**
     * The list is stored by reference, so rows the caller adds or removes change what getItemCount
     * and binding see.
     */
    public HomeHumanSpecialAdapter(Context context, List<HomeHumanSpecialModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_human_special, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Cover, title and subtitle come from the row's category; the description set here is
        // overwritten below according to the open state.
        Glide.with(context).load(data.get(position).getCategory().getCategory_cover()).transition(new DrawableTransitionOptions().crossFade()).into(holder.imgHumanCategoryCover);
        holder.tvHumanCategoryTitle.setText(data.get(position).getCategory().getCategory_name());
        holder.tvHumanCategoryDesc.setText(data.get(position).getCategory().getCategory_subtitle());
        // The child adapter is cached on the row model, so the row's items and adapter survive
        // holder recycling. On the first bind an adapter is created over the model's list and
        // category id, then stored on the model.
        if(data.get(position).getAdapter() == null){
            HumanSpecialChildAdapter adapter =  new HumanSpecialChildAdapter(context,data.get(position).getList(),data.get(position).getCategory().getCategory_id());
            holder.rvHumanRecommend.setAdapter(adapter);
            holder.rvHumanRecommend.setLayoutManager(new LinearLayoutManager(context));
            data.get(position).setAdapter(adapter);
        }else {
            // A recycled holder may still carry another row's adapter. If its id matches this
            // category, only a refresh is needed. Example: a holder last bound to category 5 and
            // bound again to category 5 is just refreshed; bound to category 8 instead, it gets
            // the cached adapter of the row for category 8.
            if(holder.rvHumanRecommend.getAdapter() != null && ((HumanSpecialChildAdapter)holder.rvHumanRecommend.getAdapter()).getId() == data.get(position).getCategory().getCategory_id()){
                holder.rvHumanRecommend.getAdapter().notifyDataSetChanged();
            }else {
                // Any layout manager set on this view by an earlier bind is kept; one is created
                // only when none exists.
                if(holder.rvHumanRecommend.getLayoutManager() == null){
                    holder.rvHumanRecommend.setLayoutManager(new LinearLayoutManager(context));
                }
                holder.rvHumanRecommend.setAdapter(data.get(position).getAdapter());
            }
        }
        // Open rows use ratio 0.2f, show the child list and replace the subtitle with a count line
        // built from category_count. Closed rows use 0.2769231f, hide the list and show the
        // subtitle. The click handler repeats these three settings, so both places must change
        // together.
        if(data.get(position).isOpen()){
            holder.layoutHumanSpecialBg.setLayoutRatio(0.2f);
            holder.tvHumanCategoryDesc.setText("包含" + data.get(position).getCategory().getCategory_count() + "个音频");
            holder.layoutList.setVisibility(View.VISIBLE);
        }else {
            holder.layoutHumanSpecialBg.setLayoutRatio(0.2769231f);
            holder.tvHumanCategoryDesc.setText(data.get(position).getCategory().getCategory_subtitle());
            holder.layoutList.setVisibility(View.GONE);
        }
        // The listener captures the bind-time position and holder and looks up the model again
        // through data.get(position) on each click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with no category, or with an empty price, ignores the click; otherwise the
                // price chooses between the paid path and the free path.
                if(data.get(position).getCategory() == null || TextUtils.isEmpty(data.get(position).getCategory().getPrice())){
                    return;
                }
                // A price above zero, such as "9.9", opens HumanSpecialActivity; "0" or a negative
                // price toggles the row. The category is turned into a HumanVoiceType by
                // serialising it to JSON and parsing the result, then passed as a Serializable
                // extra under the key HumanVoiceType.
                if(Double.parseDouble(data.get(position).getCategory().getPrice()) > 0){
                    //收费
                    HumanVoiceType voiceType = JSON.parseObject(JSON.toJSONString(data.get(position).getCategory()),HumanVoiceType.class);
                    if(voiceType != null){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("HumanVoiceType",voiceType);
                        Intent buyIntent = new Intent(context, HumanSpecialActivity.class);

                        buyIntent.putExtras(bundle);
                        context.startActivity(buyIntent);
                    }
                }else {
                    //非收费
                    if(!data.get(position).isOpen()){
                        data.get(position).setOpen(true);
                        holder.layoutHumanSpecialBg.setLayoutRatio(0.2f);
                        holder.layoutList.setVisibility(View.VISIBLE);
                        holder.tvHumanCategoryDesc.setText("包含" + data.get(position).getCategory().getCategory_count() + "个音频");
                        if(data.get(position).getList().isEmpty()){
                            getList(data.get(position).getCategory().getCategory_id(),position,holder);
                        }
                    }else {
                        data.get(position).setOpen(false);
                        holder.layoutHumanSpecialBg.setLayoutRatio(0.2769231f);
                        holder.layoutList.setVisibility(View.GONE);
                        holder.tvHumanCategoryDesc.setText(data.get(position).getCategory().getCategory_subtitle());
                    }
                }

            }
        });
        // Load-more fetches the next page for this row's category. The data check keeps data.get
        // off an empty list, and getList drops the call while another request is pending.
        holder.rvHumanRecommend.setOnLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(!ListUtils.isEmpty(data)){
                    getList(data.get(position).getCategory().getCategory_id(),position,holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.img_human_category_cover)
        SDRoundImageView imgHumanCategoryCover;
        @Bind(R.id.tv_human_category_title)
        TextView tvHumanCategoryTitle;
        @Bind(R.id.tv_human_category_desc)
        TextView tvHumanCategoryDesc;
        @Bind(R.id.rv_human_recommend)
        MyRecyclerView rvHumanRecommend;
        @Bind(R.id.layout_list)
        RoundCornerRelativeLayout layoutList;
        @Bind(R.id.img_gradient)
        SDRoundImageView imgGradient;
        @Bind(R.id.layout_human_special_bg)
        MyRelativeLayout layoutHumanSpecialBg;
        /**
         * ButterKnife.bind has to run first because it assigns the annotated fields used below. As
         * an inner class, the holder reads the adapter's context for the dimen10px radius, and
         * both images get mode 2 with that radius.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            imgHumanCategoryCover.setCurrMode(2);
            imgHumanCategoryCover.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            imgGradient.setCurrMode(2);
            imgGradient.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            rvHumanRecommend.setInterceptTouch(true);
        }
    }

    /**
     * Requests one page for a row from music/voice/category, sending the row model's current page
     * as p and tag_id as category_id. It also sends ver and token headers. The position and holder
     * are kept for use when the response and the Realm write have finished.
     */
    private void getList(final int tag_id, final int position, final MyHolder holder){
        if(!isLoading){
            isLoading = true;
            // With no connection, a toast is shown and the flag is released so that a later call
            // can try again.
            if(!NetUtils.isConnected(context)){
                Utils.showToast(context, R.string.str_tips_disconnect);
                isLoading = false;
                return;
            }
            String url = FenroRenConfig.getReleaseServer(context) + "music/voice/category";
            final Map<String, String> content = new HashMap<>();
            Map<String,String> header = new HashMap<>();
            content.put("p", String.valueOf(data.get(position).getPage()));
            content.put("category_id",String.valueOf(tag_id));
            header.put("ver","1");
            // If reading the member's token throws, the stack trace is printed and the request is
            // sent without a token header.
            try {
                header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
            }catch (Exception e){
                e.printStackTrace();
            }
            HttpUtils.getByMap(context, url, content,header, new JsonResultSubscriber(context) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isLoading = false;
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    // Status 3 or 4 posts tokenError on the OttoBus and stops; any other status
                    // goes on to the parsing below.
                    if(jsonResult.getStatus() != 1 && (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4)){
                        OttoBus.getInstance().post("tokenError");
                        isLoading = false;
                        return;
                    }

                    // The data payload is converted by a JSON round trip. Its voice_list is itself
                    // a JSON string, parsed into HumanRaw objects here only to learn the returned
                    // ids and whether the page is empty.
                    final HumanListDataRaw dataRaw = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HumanListDataRaw.class);
                    if (dataRaw == null) {
                        isLoading = false;
                        return;
                    }
                    final List<HumanRaw> humanRawList = JSON.parseArray(dataRaw.getVoice_list(), HumanRaw.class);
                    if (ListUtils.isEmpty(humanRawList)) {
                        isLoading = false;
                        return;
                    }
                    // Only status 1 gets past this point, so the status check after the page
                    // increment always holds. A status such as 2 stops here even when items came
                    // back, without storing them or advancing the page.
                    if(jsonResult.getStatus() != 1){
                        isLoading = false;
                        return;
                    }
                    // The page advances before the Realm write, while the request map still holds
                    // the old value. The "0" check below therefore refers to the page just
                    // fetched. Example: p=0 is sent, the page becomes 1, and on success the row's
                    // list is cleared and refilled.
                    data.get(position).setPage(data.get(position).getPage() + 1);
                    if(jsonResult.getStatus() == 1){
                        final Realm realm = Realm.getDefaultInstance();
                        // Items and, when present, categories are created or updated directly from
                        // the raw JSON strings on Realm's background thread.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.createOrUpdateAllFromJson(HumanListModel.class, dataRaw.getVoice_list());
                                if(!TextUtils.isEmpty(dataRaw.getCategory_list())){
                                    realm.createOrUpdateAllFromJson(HumanTagModel.class, dataRaw.getCategory_list());
                                }
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // The flag is released here and in OnError, so a request counts as
                                // finished only once the write has ended either way.
                                isLoading = false;

                                // The ids from this response select the stored items, which come
                                // back ordered ascending by their index field rather than by their
                                // order in the response.
                                Integer[] ids = new Integer[humanRawList.size()];
                                for(int i=0; i<humanRawList.size(); i++){
                                    ids[i] = humanRawList.get(i).getId();
                                }
                                // The realm used here is the default instance obtained before the
                                // transaction, not the transaction's own parameter.
                                RealmResults<HumanListModel> realmResult = realm.where(HumanListModel.class).in("id", ids).findAllSorted("index", Sort.ASCENDING);

                                // A request for page 0 replaces the row's items; any later page is
                                // appended to them.
                                if ("0".equals(content.get("p"))) {
                                    data.get(position).getList().clear();
                                }
                                data.get(position).getList().addAll(realmResult);


                                // Same attach-or-refresh rule as in onBindViewHolder, applied to
                                // the holder captured at request time, except that a holder now
                                // showing another category only has this row's adapter refreshed.
                                if(data.get(position).getAdapter() == null){
                                    HumanSpecialChildAdapter adapter =  new HumanSpecialChildAdapter(context,data.get(position).getList(),data.get(position).getCategory().getCategory_id());
                                    holder.rvHumanRecommend.setAdapter(adapter);
                                    holder.rvHumanRecommend.setLayoutManager(new LinearLayoutManager(context));
                                    data.get(position).setAdapter(adapter);
                                }else {
                                    if(((HumanSpecialChildAdapter)holder.rvHumanRecommend.getAdapter()).getId() == data.get(position).getCategory().getCategory_id()){
                                        holder.rvHumanRecommend.getAdapter().notifyDataSetChanged();
                                    }else {
                                        data.get(position).getAdapter().notifyDataSetChanged();
                                    }
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                isLoading = false;
                            }
                        });
                    }
                }
            });
        }
    }
}
