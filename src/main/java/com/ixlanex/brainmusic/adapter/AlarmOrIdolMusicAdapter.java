/*
 * Shows alarm music entries in a RecyclerView list, built from Realm records that setDataMusic
 * copies into plain AlarmMusic objects. selectPos is shared state: it marks the selected row,
 * updateProgress sets it when a download reaches 100, and setSelectPos or initSelectPos set it
 * directly. Progress updates travel as an Integer payload, so only the progress bar and selection
 * mark are redrawn, while empty payloads fall back to a full bind. Tapping a row wraps its entry
 * in a SelectMusicModel for the play listener, and tapping the star opens a share screen or a web
 * page for that entry.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.TagInfo;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.TagUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.TagTextView;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.MusicBaseFragment;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.ixlanex.brainmusic.model.sleep.alarm.SelectMusicModel;
import com.ixlanex.brainmusic.ui.activity.AlarmStarMusicShareActivity;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class AlarmOrIdolMusicAdapter extends RecyclerView.Adapter<AlarmOrIdolMusicAdapter.MyMusicHolder> {

    /**
     * Replaced whole by setDataMusic, and positions in selectPos index into this list.
     */
    private List<SelectMusicModel.AlarmMusic> dataMusic = new ArrayList<>();
    /**
     * Read once in the constructor, so a theme change later is not seen by rows bound after it.
     */
    private boolean darkMode = false;
    /**
     * May stay null, and row clicks then only refresh the list.
     */
    private MusicBaseFragment.PlayMusicListener playMusicListener;
    private int selectPos = -1;//选择的单品，如果是-1就是没选中单品

    public AlarmOrIdolMusicAdapter() {
        darkMode = DarkThemeUtils.isDark();
    }

    public void setPlayMusicListener(MusicBaseFragment.PlayMusicListener playMusicListener) {
        this.playMusicListener = playMusicListener;
    }

    /**
     * Holds the per-row views for a music entry, and the fields are filled by the holder's
     * ViewBinder.
     */
    public class MyMusicHolder extends MyViewHolder {

        MyImageView imgAlarmMusicCover;//封面
        IconTextView imgPlayListSelect;//是否选中
        ImageView avatarImageView;//偶像头像
        RoundCornerProgressBar progressDownload;
        IconTextView imgAlarmStar;

        TextView tvPlayCount;
        LinearLayout layoutRate;
        TagTextView mTagTextView;
        View mBottomView;

        public MyMusicHolder(View itemView) {
            super(itemView);
            // progressDownload is already bound here, because the superclass constructor calls
            // ButterKnife.bind, which picks the binder for the holder's runtime class.
            progressDownload.setRadius(0);
            progressDownload.setProgressBackgroundColor(0);
            progressDownload.setProgressColor(Color.parseColor("#996F80A2"));
        }
    }

    /**
     * Sends the progress as a payload so only the progress bar is redrawn. Reaching 100 also
     * selects the row and redraws the previously selected row.
     */
    public void updateProgress(int position, int progress) {
        notifyItemChanged(position, progress);
        if (progress == 100) {//更新完成选中此单品
            int oldPos = selectPos;
            selectPos = position;
            // Redraws the old row only when it was a real, different row, e.g. oldPos -1 (nothing
            // selected) or an index past the list end is skipped.
            if (oldPos != position && oldPos >= 0 && oldPos < getItemCount()) {
                notifyItemChanged(oldPos);
            }
        }
    }

    public void setDataMusic(RealmList<AlarmMusicRealm> dataRealms) {
        // selectPos is not reset, so after new data it may point at a different entry or past the
        // end until setSelectPos or initSelectPos is called.
        this.dataMusic = alarmMusicRealms2AlarmMusics(dataRealms);
        notifyDataSetChanged();
    }

    @Override
    public MyMusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyMusicHolder holder = new MyMusicHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_select_alarm_music, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyMusicHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, and RecyclerView's default routes this to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payloads queued before a bind are merged, so only the newest counts, e.g. [40, 70]
            // draws 70. Any payload that is not an Integer fails this cast.
            int progress = (int) payloads.get(payloads.size() - 1);
            if (progress == 100) {
                holder.progressDownload.setVisibility(View.GONE);
                // At 100 the selection mark follows selectPos, which updateProgress has already
                // moved to this row.
                holder.imgPlayListSelect.setVisibility(selectPos == position ? View.VISIBLE : View.GONE);
            } else {
                holder.progressDownload.setVisibility(View.VISIBLE);
                holder.progressDownload.setMax(100);
                holder.progressDownload.setProgress(progress);
            }
        }
    }

    @Override
    public void onBindViewHolder(final MyMusicHolder holder, int i) {
        // The selected row keeps whatever visibility the payload bind gave its progress bar, so a
        // running download stays visible across full rebinds.
        if (selectPos != i) {
            holder.progressDownload.setVisibility(View.GONE);
        }

        holder.layoutShadowUp.setVisibility(View.GONE);
        holder.layoutShadowDown.setVisibility(View.GONE);
        final SelectMusicModel.AlarmMusic dataM = dataMusic.get(i);
        holder.tvItemPlayList.setText(dataM.getMusicdesc());
        // An empty play count hides the view, but the text is still set, e.g. a count "12" gives
        // "12人听过".
        holder.tvPlayCount.setVisibility(TextUtils.isEmpty(dataM.getMusic_play_count()) ? View.GONE : View.VISIBLE);
        holder.tvPlayCount.setText(dataM.getMusic_play_count() + "人听过");
        // The entry with id 124 hides its rate layout, while every other id shows it.
        holder.layoutRate.setVisibility(dataM.getId() == 124 ? View.GONE : View.VISIBLE);

        // Resets padding that a recycled holder may carry from the -100 branch below.
        holder.imgAlarmMusicCover.setPadding(0, 0, 0, 0);
        if (!ListUtils.isEmpty(dataM.getOnline_tag())) {
            holder.mTagTextView.setVisibility(View.VISIBLE);
            TagUtils.initTagView(holder.mTagTextView, dataM.getOnline_tag().get(0), darkMode);
        } else {
            holder.mTagTextView.setVisibility(View.GONE);
        }
        // music_star 1 swaps the cover for a rounded avatar loaded from resurl, and any other
        // value shows the cover.
        if (dataM.getMusic_star() == 1) {//偶像闹钟
            holder.avatarImageView.setVisibility(View.VISIBLE);
            holder.imgAlarmMusicCover.setVisibility(View.GONE);
            ImgUtils.loadRound(holder.itemView.getContext(), holder.avatarImageView, 8, dataM.getResurl());
        } else {//普通闹钟
            holder.avatarImageView.setVisibility(View.GONE);
            holder.imgAlarmMusicCover.setVisibility(View.VISIBLE);

            // func_id -100 shows the local ic_mute icon with 5dp padding. Glide is cleared first
            // so that a cover load still pending from this view's earlier row cannot overwrite the
            // icon.
            if (dataM.getFunc_id() == -100) {
                holder.imgAlarmMusicCover.setPadding(ConverUtils.dp2px(5f), ConverUtils.dp2px(5f),
                        ConverUtils.dp2px(5f), ConverUtils.dp2px(5f));
                Glide.with(holder.itemView.getContext()).clear(holder.imgAlarmMusicCover);
                holder.imgAlarmMusicCover.setImageResource(R.mipmap.ic_mute);
            } else {//加载音乐封面
                Glide.with(holder.itemView.getContext())
                        .load(dataM.getResurlTrue())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(8f))))
                        .into(holder.imgAlarmMusicCover);
            }
        }
        // The tint depends on the darkMode value captured at construction.
        holder.imgAlarmMusicCover.setColorFilter(Color.parseColor(darkMode ? "#D3D2D3" : "#615F6E"));
        // Repeats the progress styling from the holder constructor on every full bind.
        holder.progressDownload.setRadius(0);
        holder.progressDownload.setProgressBackgroundColor(0);
        holder.progressDownload.setProgressColor(Color.parseColor("#996F80A2"));
        holder.imgPlayListSelect.setVisibility(selectPos == i ? View.VISIBLE : View.GONE);
        // dataM is captured per bind, so the listener always reports the entry the row currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMusicModel selectSleepMusicModel = new SelectMusicModel();
                selectSleepMusicModel.setFunc_id(dataM.getFunc_id());
                selectSleepMusicModel.setFunc_type(dataM.getFunc_type());
                selectSleepMusicModel.setTitle(dataM.getMusicdesc());
                selectSleepMusicModel.setCover(dataM.getResurl());
                selectSleepMusicModel.setAlarmMusic(dataM);
                if (playMusicListener != null) {
                    playMusicListener.playMusic(selectSleepMusicModel);
                }
                // Only refreshes rows. selectPos is not changed here, so selection moves only
                // through updateProgress, setSelectPos or initSelectPos.
                notifyDataSetChanged();
            }
        });

        holder.imgAlarmStar.setVisibility(dataM.getMusic_star() == 1 ? View.VISIBLE : View.GONE);
        // Only the last row shows the bottom spacer view.
        holder.mBottomView.setVisibility(i == dataMusic.size() - 1 ? View.VISIBLE : View.GONE);
        holder.imgAlarmStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An intro image takes precedence over an intro link. If both are empty, the tap
                // does nothing.
                if (!TextUtils.isEmpty(dataM.getIntro_img())) {
                    Bundle bundle = new Bundle();
                    AlarmStarMusicShareModel model = new AlarmStarMusicShareModel(dataM.getId(), dataM.getIntro_img(),
                            dataM.getShare_title(), dataM.getShare_desc(), dataM.getShare_img(), dataM.getIntro_link(), dataM.getShare_link());
                    bundle.putSerializable("alarm.star.music.share.model", model);
                    // The share model goes in as a Serializable extra under the key
                    // "alarm.star.music.share.model", followed by a fade-in transition.
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), AlarmStarMusicShareActivity.class).putExtras(bundle));
                    ((Activity) holder.itemView.getContext()).overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
                } else if (!TextUtils.isEmpty(dataM.getIntro_link())) {
                    // Logs the tap with the entry id before opening the intro link in
                    // WebViewActivity.
                    UMFactory.staticsEventBuilder(holder.itemView.getContext(), "alarm_music_star_intro_click_count")
                            .append("alarm_music_id", String.valueOf(dataM.getId()))
                            .commit();
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), WebViewActivity.class)
                            .putExtra("webViewUrl", dataM.getIntro_link()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataMusic.size();
    }


    /**
     * Copies each Realm record field by field into a new AlarmMusic, in list order. online_tags is
     * stored as a JSON string and is parsed into TagInfo objects with fastjson.
     */
    private List<SelectMusicModel.AlarmMusic> alarmMusicRealms2AlarmMusics(RealmList<AlarmMusicRealm> AlarmMusicRealms) {
        List<SelectMusicModel.AlarmMusic> alarmMusics = new ArrayList<>();
        // Iterating a null list throws here, so callers must pass a list, and an empty one yields
        // an empty result.
        for (AlarmMusicRealm realm : AlarmMusicRealms) {
            SelectMusicModel.AlarmMusic alarmMusic = new SelectMusicModel.AlarmMusic();
            alarmMusic.setCheck(realm.isCheck());
            alarmMusic.setIntro_link(realm.getIntro_link());
            alarmMusic.setIndex(realm.getIndex());
            alarmMusic.setMusicurl(realm.getMusicurl());
            alarmMusic.setCurver(realm.getCurver());
            alarmMusic.setMusic_star(realm.getMusic_star());
            alarmMusic.setMusic_secret(realm.getMusic_secret());
            alarmMusic.setMusicdesc(realm.getMusicdesc());
            alarmMusic.setFunc_id(realm.getFunc_id());
            alarmMusic.setMusicurlRaw(realm.getMusicurlRaw());
            alarmMusic.setMusic_play_count(realm.getMusic_play_count());
            alarmMusic.setMusicurl_etag(realm.getMusicurl_etag());
            alarmMusic.setCurverRaw(realm.getCurverRaw());
            alarmMusic.setFunc_type(realm.getFunc_type());
            alarmMusic.setHuawei_only(realm.getHuawei_only());
            alarmMusic.setIndex(realm.getIndex());
            alarmMusic.setIntro_img(realm.getIntro_img());
            alarmMusic.setNeedcoin(realm.getNeedcoin());
            alarmMusic.setPrice(realm.getPrice());
            alarmMusic.setPrice_origin(realm.getPrice_origin());
            alarmMusic.setShare_desc(realm.getShare_desc());
            alarmMusic.setShare_img(realm.getShare_img());
            alarmMusic.setShare_link(realm.getShare_link());
            alarmMusic.setShare_title(realm.getShare_title());
            alarmMusic.setSingle_auth(realm.getSingle_auth());
            alarmMusic.setResurl(realm.getResurl());
            alarmMusic.setId(realm.getId());
            alarmMusic.setResurlRaw(realm.getResurlRaw());
            alarmMusic.setOnline_tag(com.alibaba.fastjson.JSON.parseArray(realm.getOnline_tags(), TagInfo.class));
            alarmMusics.add(alarmMusic);
        }
        return alarmMusics;
    }

    /**
     * Takes any index without checks. -1 clears the selection, and every row is redrawn.
     */
    public void setSelectPos(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    /**
     * Selects the first entry matching both func_id and func_type. With no match, selectPos and
     * the display stay as they were. Call it after setDataMusic, since it searches the current
     * list.
     */
    public void initSelectPos(int music_id, int music_funcType) {
        for (int i = 0; i < dataMusic.size(); i++) {
            if (dataMusic.get(i).getFunc_id() == music_id && dataMusic.get(i).getFunc_type() == music_funcType) {
                selectPos = i;
                notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Holds the name and shadow views shared by every row. Its constructor binds all annotated
     * views, including those of subclasses.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemPlayList;//声音名称
        RelativeLayout layoutShadowUp;
        RelativeLayout layoutShadowDown;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
