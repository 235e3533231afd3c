/*
 * Shows a day's played-music entries as RecyclerView rows, each with a type label and icon, a play
 * count and four colored slots. onBindViewHolder reads the item at the position for the label, the
 * colors, and either count triangles or cover images. It also sets a click listener on each slot
 * that dispatches by item type to one of the play helpers, passing the slot index. Those helpers
 * either start PushClickIntentService with a code and an id from the item's id array, or open a
 * route through ARouter. The holder binds its views with ButterKnife and then sets the rounding of
 * its covers from the adapter's context.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportMusicPlayItem;
import com.ixlanex.brainmusic.service.PushClickIntentService;

import java.util.List;

public class SleepReportDayMusicPlayListAdapter extends RecyclerView.Adapter<SleepReportDayMusicPlayListAdapter.MyHolder> {
    /**
     * Context used to inflate rows, load images, read dimensions and start the service; the inner
     * holder reads it too.
     */
    private Context context;
    /**
     * Backing list, held as passed in; getItemCount, every bind and every click read it directly.
     */
    private List<SleepReportMusicPlayItem> data;

    public SleepReportDayMusicPlayListAdapter(Context context, List<SleepReportMusicPlayItem> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public SleepReportDayMusicPlayListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_record_music_play, parent, false));
    }

    @Override
    public void onBindViewHolder(SleepReportDayMusicPlayListAdapter.MyHolder holder, final int position) {
        holder.tvCount.setText(String.valueOf(data.get(position).getCount()));

        // Types 0, 2, 4 and 5 each get a fixed label and icon-font text.
        switch (data.get(position).getType()){
            case 0:
                holder.tvType.setText("氛围");
                holder.iconType.setIconText("&#xe62e;");
                break;
            case 2:
                holder.tvType.setText("助眠");
                holder.iconType.setIconText("&#xe62d;");
                break;
            case 4:
                holder.tvType.setText("电台");
                holder.iconType.setIconText("&#xe615;");
                break;
            case 5:
                holder.tvType.setText("哄睡");
                holder.iconType.setIconText("&#xe698;");
                break;
        }

        // Each item's color array must hold at least four entries, one per slot from slot 1 to
        // slot 4; fewer throws an index error.
        holder.layout1.setBgColor(data.get(position).getColors()[0]);
        holder.layout2.setBgColor(data.get(position).getColors()[1]);
        holder.layout3.setBgColor(data.get(position).getColors()[2]);
        holder.layout4.setBgColor(data.get(position).getColors()[3]);
        // Triangles are gathered in slot order so the loops below can address slot i+1 as index i.
        ImageView[] imageViews= new ImageView[]{holder.imgTriangle1,holder.imgTriangle2,holder.imgTriangle3,holder.imgTriangle4};
        // Type 0 rows show no covers. Instead, slot i+1 shows its triangle only when count exceeds
        // i. A count of 2 shows triangles 1 and 2 and hides 3 and 4; a count of 4 or more shows
        // all four.
        if(data.get(position).getType() == 0){
            holder.imgCover4.setVisibility(View.GONE);
            holder.imgCover3.setVisibility(View.GONE);
            holder.imgCover2.setVisibility(View.GONE);
            holder.imgCover1.setVisibility(View.GONE);
            for(int i=0 ; i<4 ; i++){
                imageViews[i].setVisibility(data.get(position).getCount() > i ? View.VISIBLE : View.GONE);
            }
        }else{
            // Every other type hides all triangles and shows all four covers; the image array,
            // like the colors, must have four entries.
            for(int i=0 ; i<4 ;i++){
                imageViews[i].setVisibility(View.GONE);
            }
            holder.imgCover4.setVisibility(View.VISIBLE);
            holder.imgCover3.setVisibility(View.VISIBLE);
            holder.imgCover2.setVisibility(View.VISIBLE);
            holder.imgCover1.setVisibility(View.VISIBLE);
            // A non-empty image address is loaded center-cropped. The thumbnail query suffix is
            // appended for every type except 4, whose addresses load unchanged. An empty or null
            // address sets a transparent color instead, so a recycled cover does not keep an
            // earlier picture.
            if(!TextUtils.isEmpty(data.get(position).getImgs()[0])){
                Glide.with(context)
                        .load(data.get(position).getImgs()[0]+(data.get(position).getType() == 4?"":"?imageMogr2/thumbnail/200x"))
                        .apply(new RequestOptions()
                        .centerCrop())
                        .into(holder.imgCover1);
            }else{
                holder.imgCover1.setImageResource(R.color.transparent);
            }
            if(!TextUtils.isEmpty(data.get(position).getImgs()[1])){
                Glide.with(context).load(data.get(position).getImgs()[1]+(data.get(position).getType() == 4?"":"?imageMogr2/thumbnail/200x"))
                        .apply(new RequestOptions()
                        .centerCrop())
                        .into(holder.imgCover2);
            }else{
                holder.imgCover2.setImageResource(R.color.transparent);
            }
            if(!TextUtils.isEmpty(data.get(position).getImgs()[2])){
                Glide.with(context).load(data.get(position).getImgs()[2]+(data.get(position).getType() == 4?"":"?imageMogr2/thumbnail/200x"))
                        .apply(new RequestOptions()
                        .centerCrop())
                        .into(holder.imgCover3);
            }else{
                holder.imgCover3.setImageResource(R.color.transparent);
            }
            if(!TextUtils.isEmpty(data.get(position).getImgs()[3])){
                Glide.with(context).load(data.get(position).getImgs()[3]+(data.get(position).getType() == 4?"":"?imageMogr2/thumbnail/200x"))
                        .apply(new RequestOptions()
                        .centerCrop())
                        .into(holder.imgCover4);
            }else{
                holder.imgCover4.setImageResource(R.color.transparent);
            }
        }

        // Each slot listener captures the bound position and reads the item's type again at click
        // time. It then passes slot index 0 to 3 to the helper for that type; types other than 0,
        // 2, 4 and 5 do nothing.
        holder.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (data.get(position).getType()){
                    case 0:
                        playBrain(position,0);
                        break;
                    case 2:
                        playHuman(position,0);
                        break;
                    case 4:
                        playRadio(position,0);
                        break;
                    case 5:
                        playCoax(position,0);
                        break;
                }
            }
        });
        holder.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (data.get(position).getType()){
                    case 0:
                        playBrain(position,1);
                        break;
                    case 2:
                        playHuman(position,1);
                        break;
                    case 4:
                        playRadio(position,1);
                        break;
                    case 5:
                        playCoax(position,1);
                        break;
                }
            }
        });
        holder.layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (data.get(position).getType()){
                    case 0:
                        playBrain(position,2);
                        break;
                    case 2:
                        playHuman(position,2);
                        break;
                    case 4:
                        playRadio(position,2);
                        break;
                    case 5:
                        playCoax(position,2);
                        break;
                }
            }
        });
        holder.layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (data.get(position).getType()){
                    case 0:
                        playBrain(position,3);
                        break;
                    case 2:
                        playHuman(position,3);
                        break;
                    case 4:
                        playRadio(position,3);
                        break;
                    case 5:
                        playCoax(position,3);
                        break;
                }
            }
        });
    }

    /**
     * Starts the service with code 10029 and the slot's id under coax_id. The guard returns when
     * ids is null or idIndex is past its end: with three ids, idIndex 3 gives 2 < 3 and nothing
     * starts.
     */
    private void playCoax(int position, int idIndex) {
        int[] ids = data.get(position).getIds();
        if(ids == null || ids.length-1 < idIndex)
            return;
        context.startService(new Intent(context, PushClickIntentService.class).putExtra("code", 10029).putExtra("coax_id", ids[idIndex]));
    }

    /**
     * Uses the same guard as playCoax, then starts the service with code 10012 and the slot's id
     * under broadcast_id.
     */
    private void playRadio(int position, int idIndex) {
        int[] ids = data.get(position).getIds();
        if(ids == null || ids.length-1 < idIndex)
            return;
        context.startService(new Intent(context, PushClickIntentService.class).putExtra("code", 10012).putExtra("broadcast_id", ids[idIndex]));
    }

    /**
     * Uses the same guard, then navigates to the item detail route, passing the slot's id widened
     * to long as voice_id.
     */
    private void playHuman(int position, int idIndex) {
        int[] ids = data.get(position).getIds();
        if(ids == null || ids.length-1 < idIndex)
            return;
        ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepItemDetailActivity")
                .withLong("voice_id", ids[idIndex])
                .navigation();
    }

    /**
     * Opens the whitenoise list route with tag_id 1 whatever the position or slot. It reads no
     * ids, so it runs even when the item has none.
     */
    private void playBrain(int position, int idIndex) {
        ARouter.getInstance().build("/sleeplist/whitenoise")
                .withInt("tag_id", 1)
                .navigation();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Not static, so each holder can reach the adapter's context for its cover radius.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        IconTextView iconType;
        TextView tvType;
        LinearLayout layoutType;
        ImageView imgTriangle4;
        SDRoundImageView imgCover4;
        RoundCornerRelativeLayout layout4;
        ImageView imgTriangle3;
        SDRoundImageView imgCover3;
        RoundCornerRelativeLayout layout3;
        ImageView imgTriangle2;
        SDRoundImageView imgCover2;
        RoundCornerRelativeLayout layout2;
        ImageView imgTriangle1;
        SDRoundImageView imgCover1;
        RoundCornerRelativeLayout layout1;
        TextView tvCount;

        public MyHolder(View itemView) {
            super(itemView);
            // Must run before the lines below, which dereference the cover fields this call fills.
            ButterKnife.bind(this, itemView);
            // Each cover gets mode 2 and a corner radius equal to the dimen10px resource in
            // pixels.
            imgCover1.setCurrMode(2);
            imgCover1.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            imgCover2.setCurrMode(2);
            imgCover2.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            imgCover3.setCurrMode(2);
            imgCover3.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            imgCover4.setCurrMode(2);
            imgCover4.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }
    }
}
