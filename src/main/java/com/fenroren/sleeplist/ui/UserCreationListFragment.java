/*
 * Shows a paged list of user-made sound mixes and lets the user play or pause a mix from its card.
 * Rows are only fully shown when they carry exactly three tracks. The base list class fetches
 * pages through callOfData and binds each row in conver. conver tints the card from the three
 * tracks and picks a stop, loading or play icon from the last playback state. That state comes
 * from a remote music callback registered in onCreate and removed in onDestroy. The callback keeps
 * the state in fields and posts a full adapter refresh to the main thread. The host activity feeds
 * title bar offsets to onScrollChange, which moves the bottom panel, and detail screen results
 * update an article's collect state.
 */
package com.fenroren.sleeplist.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.sleeplist.R;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.CreationInfo;
import com.fenroren.sleeplist.bean.CreationInfoCp;
import com.fenroren.sleeplist.ui.adapter.UserCreationAdapter;
import com.google.gson.Gson;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;

import java.util.List;

/**
 *
 * 用户创作列表
 */
public class UserCreationListFragment extends BaseListFragment<CreationInfo,UserCreationListFragment.CreationViewHoler> implements WhiteNoiseActivity.TitleBarScrollListener {

    /**
     * The music callback can run off the main thread, so adapter refreshes are posted through this
     * main-looper handler.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Base bottom margin of the bottom panel; onScrollChange adds the title bar offset to it.
     */
    private int mDp64 = ConverUtils.dp2px(64);


    @Override
    protected CoCall<List<CreationInfo>> callOfData(int offset) {
        // The offset chosen by the base list class is passed straight to the API as the page
        // position.
        return CoHttp.api(SleepListApi.class).creation(offset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // this.toString() is the registration key, and onDestroy removes with the same key, so
            // both calls must use it. Exceptions are only logged, so the screen still opens
            // without playback updates.
            XinChaoMusicHelper.musicController.addIMusicPlayState(musicStateCallback,this.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        try {
            // Unregistering before super.onDestroy stops the remote side from calling into a
            // destroyed fragment.
            XinChaoMusicHelper.musicController.removeIMusicPlayState(musicStateCallback,this.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.item_creation;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.frgmen_usercreation;
    }

    private ViewGroup mBotPanel;
    @Override
    protected void initView(View view) {
        super.initView(view);
        mBotPanel = view.findViewById(R.id.bot_panel);
        mBotPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/community/main").navigation();
            }
        });
        // 94dp of bottom padding with clipToPadding off lets the last card scroll above the
        // floating bottom panel while rows still draw under it.
        mRecyclerView.setPadding(0,0,0,ConverUtils.dp2px(94));
        mRecyclerView.setClipToPadding(false);
    }

    @Override
    protected void onItemClick(int position, final CreationInfo item) {
        // Converts the item to the route's article type with a JSON round trip through
        // CreationInfoCp, so fields whose names match are carried over. article_music is then set
        // to the JSON text of the music list.
        String content = mGson.toJson(item);
        CreationInfoCp creationInfoCp = mGson.fromJson(content,CreationInfoCp.class);
        String tmp = mGson.toJson(creationInfoCp);
        ArticleListBeanWithOutRealm realm = mGson.fromJson(tmp,ArticleListBeanWithOutRealm.class);
        realm.setArticle_music(mGson.toJson(item.getArticle_music()));

        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleListBean",realm);
        // Request code 3 is the one onActivityResult checks, and the host activity forwards code 3
        // results to this fragment.
        ARouter.getInstance()
                .build("/article/info")
                .with(bundle)
                .navigation(getActivity(),3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results for request code 3 are handled. Missing extras default to id 0, status 0
        // and a null count.
        if ( 3==requestCode && Activity.RESULT_OK == resultCode)
        {
            int articelId = data.getIntExtra("articelId",0);
            int statu = data.getIntExtra("status",0);
            String count = data.getStringExtra("artice_count");
            List<CreationInfo> fragmentDataList = getListData();
            // Every item whose id matches is updated, and notifyDataSetChanged runs once for each
            // match.
            for(CreationInfo item : fragmentDataList){
                if(item.getArticle_id() == articelId){
                    item.setHas_collected(statu);
                    item.setArticle_collect(count);
                    getmAdapter().notifyDataSetChanged();
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Paid tracks (needcoin > 0) are tinted with color S3 and free tracks with BL1.
     */
    private int colorIcon(MusicInfo musicInfo){
        int color = musicInfo.getNeedcoin() >0 ? getResources().getColor(R.color.S3) : getResources().getColor(R.color.BL1);
        return color;
    }

    @Override
    protected void conver(int position, final CreationInfo itemObj, final CreationViewHoler viewHolder) {
        final List<MusicInfo> musicInfoList=itemObj.getArticle_music();
        // Rows without exactly three tracks get a masked name, cleared icons and no play listener.
        // Without this, a recycled view would keep the previous row's listener.
        if(musicInfoList==null || musicInfoList.size()!= 3){
            viewHolder.name.setText("******");
            viewHolder.icon1.setImageDrawable(null);
            viewHolder.icon2.setImageDrawable(null);
            viewHolder.icon3.setImageDrawable(null);
            viewHolder.opr.setOnClickListener(null);
            return;
        }
        ImgUtils.load(getContext(),viewHolder.icon1, musicInfoList.get(0).getResurl());
        ImgUtils.load(getContext(),viewHolder.icon2, musicInfoList.get(1).getResurl());
        ImgUtils.load(getContext(),viewHolder.icon3, musicInfoList.get(2).getResurl());


        viewHolder.icon1.setColorFilter(colorIcon(musicInfoList.get(0)));
        viewHolder.icon2.setColorFilter(colorIcon(musicInfoList.get(1)));
        viewHolder.icon3.setColorFilter(colorIcon(musicInfoList.get(2)));

        viewHolder.listener_count.setText(itemObj.getArticle_music_play_count());
        ImgUtils.loadCircle(getContext(),viewHolder.head,itemObj.getArticle_author_info().getAvatar());
        viewHolder.name.setText(itemObj.getArticle_author_info().getName());
        viewHolder.desc.setText(itemObj.getArticle_content());
        // Age in seconds, with created_at in epoch seconds. For example, now 1000000 and created
        // 996400 give 3600, which shows as "1小时前".
        long sub = (System.currentTimeMillis()/1000 - itemObj.getCreated_at());
        String agoStr = timeAgo(sub);
        viewHolder.ago.setText(agoStr);

        // The card background must be a GradientDrawable, and its color is set in place.
        GradientDrawable bgCardDrawable = (GradientDrawable) viewHolder.bgCard.getBackground();
        String[] colors=new String[3];
        boolean[] b=new boolean[3];
        float[] volumes = new float[3];
        for(int i=0;i<3;i++){
            colors[i]=musicInfoList.get(i).getColor_music_plus();
            b[i]=musicInfoList.get(i).getPlaying()>0;
            volumes[i] = musicInfoList.get(i).getMusic_volume();
        }
        // The blend uses each track's color_music_plus string, whether it is playing (playing >
        // 0), and its volume.
        int bgColor = bgColor(colors[0],colors[1],colors[2],b[0],b[1],b[2],volumes[0],volumes[1],volumes[2]);
        bgCardDrawable.setColor(bgColor);



        //这里用半透明
        ((GradientDrawable)viewHolder.iconBg1.getBackground()).setColor(getResources().getColor(R.color.black_a33));
        ((GradientDrawable)viewHolder.iconBg2.getBackground()).setColor(getResources().getColor(R.color.black_a33));
        ((GradientDrawable)viewHolder.iconBg3.getBackground()).setColor(getResources().getColor(R.color.black_a33));

        ((GradientDrawable) viewHolder.opr.getBackground()).setColor(getResources().getColor(R.color.black_a33));

        boolean isPlay = false;
        boolean isLoad = false;
        // Module type 5 is the type the callback tracks for this list. Only the card whose article
        // id equals the tracked module id shows live play or loading state; every other card shows
        // the play icon.
        if (mMouduleType == 5 && mMouduleId == itemObj.getArticle_id()) {
            isPlay = mIsPlay;
            isLoad = mIsLoading;
        }

        // Playing wins over loading when both flags are set.
        if (isPlay){
            viewHolder.opr.clearAnimation();
            viewHolder.opr.setText(getResources().getString(R.string.sl_icon_stop));
        }
        else if(isLoad){
            viewHolder.opr.setText(getResources().getString(R.string.sl_icon_load));
            viewHolder.opr.setAnimation(animLoad());
            viewHolder.opr.animate();
        }
        else {
            viewHolder.opr.clearAnimation();
            viewHolder.opr.setText(getResources().getString(R.string.sl_icon_play));
        }
        // The flags are stored on the holder so the click listener acts on the state from the
        // latest bind.
        viewHolder.isPlay = isPlay;
        viewHolder.isLoad = isLoad;
        viewHolder.opr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a card that is playing and not loading pauses; a loading or idle card
                // starts playback.
                if( viewHolder.isPlay && !viewHolder.isLoad){
                    PlayAudioHelper.pause();
                }
                else {
                    // The mix counts as free only when every track's price parses to 0 or less. A
                    // non-numeric price makes Float.parseFloat throw NumberFormatException.
                    boolean isFree=true;
                    // One PayProduct per track carries its description, color, function, price,
                    // volume and playing flag to the audition check.
                    PayProduct[] pay = new PayProduct[3];
                    for (int i = 0; i < pay.length; i++) {
                        MusicInfo info = musicInfoList.get(i);
                        if (Float.parseFloat(info.getPrice())>0)
                            isFree=false;
                        pay[i] = new PayProduct(info.getMusicdesc(), info.getColor_music_plus(), info.getFunc_type(), info.getFunc_id(), info.getPrice(), info.getPrice_origin());
                        pay[i].setMusic_volume(info.getMusic_volume());
                        pay[i].setPlaying(info.getPlaying());
                    }
                    // VIP users and free mixes play at once. Otherwise the audition check runs and
                    // starts playback only on a positive result.
                    if (UserInfoRepository.instance().isVip() || isFree) {
                        // Playback is keyed by the article id and gets an adapter over the current
                        // list data.
                        PlayAudioHelper.play(itemObj.getArticle_id(), new UserCreationAdapter(getListData()));
                    } else {
                        AudioAuthHelper.authAudition(getContext(), "白噪音组", new AudioAuthHelper.Listener() {
                            @Override
                            public void auth(int result, String message, List<MusicMeta> list) {
                                if(result > 0){
                                    PlayAudioHelper.play(itemObj.getArticle_id(), new UserCreationAdapter(getListData()));
                                }
                            }
                        }, pay);
                    }
                }
            }
        });
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every track
     * color must be a valid color string.
     */
    private static int bgColor(String c1,String c2,String c3,boolean i1,boolean i2,boolean i3,float v1,float v2,float v3){
        return ColorUtils.countColor(
                Color.parseColor(c1),
                Color.parseColor(c2),
                Color.parseColor(c3),
                    i1,i2,i3,v1,v2,v3);
    }

    /**
     * Picks the largest whole unit. 90000 seconds gives "1天前", 7200 gives "2小时前", and 59 or a
     * negative value gives "刚刚".
     */
    private static String timeAgo(long secont){
        if(secont >= 24*3600){
            long day = secont/(24*3600);
            return day+"天前";
        }
        if(secont >= 3600){
            long hour = secont/3600;
            return hour+"小时前";
        }
        if(secont>= 60){
            long min = secont/60;
            return min+"分钟前";
        }
        return "刚刚";
    }

    @Override
    protected CreationViewHoler initViewHolder(View itemView) {
        return new CreationViewHoler(itemView);
    }

    /**
     * Holds one row's views. isPlay and isLoad are written by conver and read by the play button
     * listener.
     */
    static class CreationViewHoler extends BaseViewHolder{
        private TextView listener_count;
        private TextView desc;
        private ImageView head;
        private TextView name;
        private View bgCard;
        private TextView ago;

        private View iconBg1,iconBg2,iconBg3;
        private ImageView icon1,icon2,icon3;

        private IconFontTextView opr;
        private boolean isLoad;
        private boolean isPlay;

        public CreationViewHoler(View itemView) {
            super(itemView);
            listener_count =itemView.findViewById(R.id.tv_listener_num);
            desc = itemView.findViewById(R.id.tv_desc);
            head = itemView.findViewById(R.id.img_head);
            bgCard = itemView.findViewById(R.id.bg_card);
            name = itemView.findViewById(R.id.tv_name);
            ago = itemView.findViewById(R.id.time_ago);

            iconBg1 =itemView.findViewById(R.id.viconbg_1);
            iconBg2 =itemView.findViewById(R.id.viconbg_2);
            iconBg3 =itemView.findViewById(R.id.viconbg_3);

            icon1 = itemView.findViewById(R.id.iv_icon1);
            icon2 = itemView.findViewById(R.id.iv_icon2);
            icon3 = itemView.findViewById(R.id.iv_icon3);
            opr = itemView.findViewById(R.id.bg_opr);
        }
    }

    private Gson mGson = new Gson();

    /**
     * The last applied offset; an unchanged offset is skipped so the panel is not laid out again.
     */
    private int mOffset;
    @Override
    public void onScrollChange(int offset) {
        // Offsets that arrive before initView has found the panel are ignored.
        if(null == mBotPanel || mOffset == offset){
            return;
        }
        mOffset = offset;
        RelativeLayout.LayoutParams  layoutParams = (RelativeLayout.LayoutParams) mBotPanel.getLayoutParams();
        // The panel's parent must give RelativeLayout params. For example, at density 3, 64dp is
        // 192px, and an offset of 30 gives a 222px margin.
        layoutParams.bottomMargin = mDp64+offset;
        mBotPanel.setLayoutParams(layoutParams);
    }

    /**
     * The last playback state seen by the callback. Type and id stay 0 when something other than
     * module type 5 is playing.
     */
    private int mMouduleType;
    private int mMouduleId;
    private boolean mIsPlay;
    private boolean mIsLoading;
    private IMusicStateCallback musicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent state) throws RemoteException {
            int moduleId = 0;
            int moduleType = 0;
            boolean isPlay = false;

            // For any other module type, id, type and play stay 0/false, so no card shows as
            // playing.
            if (5 == state.moduleType) {
                moduleId = state.moduleId;
                moduleType = state.moduleType;
                // The mix counts as playing if any of its three channels plays.
                isPlay =  state.isPlay1() || state.isPlay2()|| state.isPlay3()?true:false;
            }

            // The adapter is refreshed only when a tracked value changed. downloading is copied
            // whatever the module type.
            if (moduleType != mMouduleType || moduleId != mMouduleId || mIsPlay != isPlay || mIsLoading != state.downloading) {
                mIsLoading = state.downloading;
                mMouduleType = moduleType;
                mMouduleId = moduleId;
                mIsPlay = isPlay;

                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getmAdapter().notifyDataSetChanged();
                    }
                });
            }
        }
    };

    /**
     * Makes one full turn around the view's center over 5000 ms, starting after 10 ms. No repeat
     * count is set, so it turns once.
     */
    private Animation animLoad(){
        Animation anim=new RotateAnimation(0f,360f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        anim.setDuration(5000);
        anim.setStartOffset(10);
        return anim;
    }

    @Override
    protected String emptyStr() {
        return "咦，空的。刷新一下？";
    }


    @Override
    protected boolean isLazy() {
        return true;
    }


}
