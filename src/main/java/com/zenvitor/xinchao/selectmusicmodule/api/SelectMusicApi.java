/*
 * Declares the Retrofit endpoints for music lists: alarm and notice music take page, count and
 * category (sent as p, c and category), and help-sleep music takes a type and page. Each returns a
 * CoCall, run with call and a callback.
 */
package com.zenvitor.xinchao.selectmusicmodule.api;

import com.fenroren.commonlib.service.CoCall;
import com.zenvitor.xinchao.selectmusicmodule.alarm.MusicMsgModel;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmMusicModel;
import com.zenvitor.xinchao.selectmusicmodule.model.NoticeMusicModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SelectMusicApi {
    @GET("clock")
    CoCall<AlarmMusicModel> getAlarmMusicList(@Query("p") int page, @Query("c") int count, @Query("category") int category);


    @GET("newborn/sleep/better/recommend/rec")
    CoCall<List<MusicMsgModel>> getHelpSleepMusic(@Query("type") int type, @Query("p") int page);
  
    @GET("newborn/sleep/music/notice")
    CoCall<NoticeMusicModel> getNoticeMusicList(@Query("p") int page, @Query("c") int count, @Query("category") int category);

}
