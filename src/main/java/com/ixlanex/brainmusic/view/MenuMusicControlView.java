/*
 * Shows a bar with a player-state view and a music-menu button. Tapping the menu first reports 0
 * to the listener, then navigates to the "/music/menu" route with the stored status and menu type.
 * Installing a listener also hooks the player-state jump so that it reports 1. Status and type are
 * read at click time, so their setters can be called at any point before a tap.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.PlayerStateView;
import com.ixlanex.brainmusic.R;

public class MenuMusicControlView extends LinearLayout{

    /**
     * Public type constants; this class itself never reads them.
     */
    public static final int HOME_TYPE=1;
    public static final int SEARCH_TYPE=2;
    public static final int SLEEP_TYPE =3;
    public static final int NAP_TYPE =4;
    public static final int PLAYER_TYPE =5;
    public static final int RITE_TYPE =6;

    private IconTextView mMusicMenuIconTextView;
    private PlayerStateView mNapPlayerStateView;
    private int status;//为0时按200传给音乐菜单
    private int musicMenuType;
    public interface ClickMenuItemListener{
        void clickMenuItem(int type);//0是点击音乐菜单 1是点击播放器
    }

    public ClickMenuItemListener mClickMenuItemListener;

    public MenuMusicControlView(Context context) {
        this(context,null);
    }

    public MenuMusicControlView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MenuMusicControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(final Context context){
        // Inflated with attachToRoot false and then added, so the layout's own root parameters are
        // kept.
        View v= LayoutInflater.from(context).inflate(R.layout.layout_menu_music,this,false);
        mNapPlayerStateView = v.findViewById(R.id.npsv);
        mNapPlayerStateView.initMenuMusicLayout();
        mMusicMenuIconTextView=v.findViewById(R.id.itv_music_menu);
        addView(v);
        mMusicMenuIconTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickMenuItemListener!=null){
                    mClickMenuItemListener.clickMenuItem(0);
                }
                // A status of 0 is sent as 200, and any other value is sent unchanged, so 5 stays
                // 5.
                ARouter.getInstance().build("/music/menu")
                        .withInt("aid.status",status==0?200:status)
                        .withInt("musicMenuType",musicMenuType)
                        .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                        .navigation(context);
            }
        });
    }

    /**
     * Private, so it is reached only through setClickMenuItemListener.
     */
    private void setJumpPlayerListener(final PlayerStateView.JumpListener jumpListener){
        mNapPlayerStateView.setJumpListener(jumpListener);
    }


    public void setMusicMenuType(int musicMenuType) {
        this.musicMenuType = musicMenuType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setClickMenuItemListener(final ClickMenuItemListener clickMenuItemListener) {
        this.mClickMenuItemListener = clickMenuItemListener;
        // The lambda reads the field when it fires, so a later replacement listener is used, and a
        // null listener turns the jump into a no-op.
        setJumpPlayerListener(() -> {
            if(mClickMenuItemListener!=null){
                mClickMenuItemListener.clickMenuItem(1);
            }
        });
    }

}
