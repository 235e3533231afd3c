/*
 * Decides whether the player ad slot may appear, using a new-user grace period and a per-ad
 * interval in days, both checked against values in the app's shared preferences. It also forwards
 * configuration and show or hide calls to an attached PlayerAdSlotView. isCanShowAd reads the
 * last-shown day that markPlayerAdShowed writes under a key built from the owner and the ad id, so
 * callers must mark each showing for the interval to apply. attachPlayerAdSlotView has to come
 * before configPlayerAdSlotView.
 */
package com.ixlanex.brainmusic.view.player.widget;

import com.fenroren.commonlib.utils.CoLogger;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.view.player.model.PlayerAdModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayerAdSlotViewController {

    private PlayerAdSlotView vPlayerAdSlotView;

    public void attachPlayerAdSlotView(PlayerAdSlotView playerAdSlotView) {
        this.vPlayerAdSlotView = playerAdSlotView;
    }

    /**
     * 是否可展示广告位
     * ownerId 作为上次展示日期记录键的前缀
     */
    public boolean isCanShowAd(long ownerId, PlayerAdModel playerAdModel) {
        if (playerAdModel == null) {
            return false;
        }
        // 新用户保护期还没过,不显示
        long firstLaunchAppTime = BaseApplicationLike.getInstance().sp.getLong("firstLaunchAppTime", 0L);
        long nowTime = getTimeYearMonthDay(System.currentTimeMillis());
        long newUserTime = System.currentTimeMillis() - firstLaunchAppTime;
        // 频率保护时间
        long frequencyTime = playerAdModel.getFrequency() * 24 * 60 * 60 * 1000L;
        // 新用户保护期
        long friendlyTime = playerAdModel.getFriendly_hour() * 60 * 60 * 1000L;
        CoLogger.d("播放页 => 广告位 => 频率：" + frequencyTime + "毫秒，新用户显示广告延时时间：" + friendlyTime + "毫秒");
        // 首次启动时间不为空，并且还在保护期间，不显示广告位
        if (firstLaunchAppTime != 0L && newUserTime < friendlyTime) {
            CoLogger.d("播放页 => 广告位 => 新用户还未过保护期，不显示广告");
            return false;
        }
        // A frequency of zero means no interval limit, and the stored last-shown day is not read.
        if (frequencyTime == 0L) {
            CoLogger.d("播放页 => 广告位 => 当前为不限制，显示广告");
            return true;
        }
        long lastTime = BaseApplicationLike.getInstance().sp.getLong(getAdLastOpenDateKey(ownerId, playerAdModel), 0L);
        // Both values are local midnights. If the ad was shown yesterday at 23:00 and it is now
        // 00:10, the difference is 86,400,000 ms, which is not below a one-day interval, so the ad
        // shows. An ad that was never marked reads 0 and passes.
        if (nowTime - lastTime < frequencyTime) {
            CoLogger.d("播放页 => 广告位 => 旧用户，显示广告间隔时间未到，不显示");
            return false;
        }
        CoLogger.d("播放页 => 广告位 => 到达显示广告间隔时间，显示广告");
        return true;
    }

    public void markPlayerAdShowed(long ownerId, PlayerAdModel playerAdModel) {
        if (playerAdModel == null) {
            return;
        }
        BaseApplicationLike.getInstance().sp.edit().putLong(
                getAdLastOpenDateKey(ownerId, playerAdModel),
                getTimeYearMonthDay(System.currentTimeMillis())
        ).commit();
    }

    /**
     * For example, owner 7 and ad id abc give the key 7_PlayerAdLastOpenDate_abc.
     */
    private static String getAdLastOpenDateKey(long ownerId, PlayerAdModel playerAdModel) {
        return ownerId + "_PlayerAdLastOpenDate_" + playerAdModel.getId();
    }

    /**
     * 获取年月日时间，失败返回 -1
     */
    private static long getTimeYearMonthDay(long time) {
        // The time is formatted to a day string and parsed back, which truncates it to local
        // midnight of that day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String simpleDate = sdf.format(time);
        try {
            Date date = sdf.parse(simpleDate);
            if (date == null) {
                return -1;
            }
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 配置播放页广告位：激励视频数据
     */
    public void configPlayerAdSlotViewByRewardVideo(long ownerId, long position) {
        PlayerAdModel playerAdModel = getRewardVideoPlayerAdModel(ownerId, position);
        configPlayerAdSlotView(playerAdModel, PlayerAdAnimationInfo.REWARD_VIDEO);
    }

    /**
     * 激励视频广告位数据
     */
    public PlayerAdModel getRewardVideoPlayerAdModel(long ownerId, long position) {
        // The id joins the owner and the position, so each position gets its own last-shown key.
        String id = ownerId + "_" + position;
        String title = "畅听将结束，免费续声音卡";
        String url = "";
        com.fenroren.commonlib.bean.LinkMetaBean content = null;
        int advertising = PlayerAdAnimationInfo.REWARD_VIDEO.getType();
        int frequency = 1;
        return new PlayerAdModel(id, title, url, content, advertising, frequency, 0);
    }

    /**
     * 配置播放页广告位：服务器数据
     *
     * @param playerAdModel
     * @param playerAdAnimationInfo 除了图片和文字以外的参数配置
     */
    public void configPlayerAdSlotView(PlayerAdModel playerAdModel, PlayerAdAnimationInfo playerAdAnimationInfo) {
        if (playerAdModel == null) {
            return;
        }
        vPlayerAdSlotView.config(new PlayerAdSlotView.Config(
                playerAdModel,
                playerAdAnimationInfo
        ));
    }

    public void showView() {
        if (vPlayerAdSlotView != null) {
            vPlayerAdSlotView.show();
        }
    }

    public void hideView() {
        if (vPlayerAdSlotView != null) {
            vPlayerAdSlotView.hide();
        }
    }
}
