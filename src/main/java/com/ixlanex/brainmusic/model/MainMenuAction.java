/*
 * Wraps one integer action code. The constants list the codes this class defines.
 */
package com.ixlanex.brainmusic.model;

public class MainMenuAction {

    public static final int ACTION_SHARE = 0;       //分享
    public static final int ACTION_BRAIN_RANDOM = 1;        //随机播放
    public static final int ACTION_BRAIN_ADD_COLLECT = 2;   //添到自选列表
    public static final int ACTION_BRAIN_OPEN_COLLECT = 3;  //自选列表
    public static final int ACTION_BRAIN_RECOMMAND = 4;     //热门推荐
    public static final int ACTION_BRAIN_RANK_LIST = 5;     //排行榜
    public static final int ACTION_BRAIN_TAG = 6;           //标签云
    public static final int ACTION_BRAIN_3D = 7;            //3d模式
    public static final int ACTION_BRAIN_COMMUNITY = 8;     //社区
    /**
     * No constant uses 9; the codes jump from 8 to 10.
     */
    public static final int ACTION_BRAIN_LAB = 10;          //人类研究所

    public static final int ACTION_BRAIN_MANAGE = 11;          //管理界面
    public static final int ACTION_BRAIN_JUMP_HUMAN = 12;

    /**
     * A second block starts at 100, so its codes cannot collide with the 0 to 12 range above.
     */
    public final static int ACTION_BRAIN_PLAY_LIST = 100;         //播放列表
    public final static int ACTION_BRAIN_RECOMMEND_HOT = 101;         //推荐
    public final static int ACTION_BRAIN_RECOMMEND_NEW = 102;         //推荐
    public static final int ACTION_BRAIN_RECOMMEND_12 = 103;  //12条推荐


    private int actionType;

    /**
     * Any int is accepted; nothing checks that it matches one of the constants.
     */
    public MainMenuAction(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
