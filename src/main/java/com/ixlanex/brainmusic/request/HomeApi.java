/*
 * Declares the Retrofit GET endpoints for the home screen. Each method returns a CoCall wrapping
 * either an untyped Object body or a parsed model. Where a method takes a HeaderMap, the headers
 * are supplied per call. getMenuItem builds its entire relative URL from four path segments, so
 * callers choose the whole route.
 */
package com.ixlanex.brainmusic.request;

import com.fenroren.commonlib.service.CoCall;
import com.ixlanex.brainmusic.model.HomeSignData;
import com.ixlanex.brainmusic.model.sleep.alarm.SelectMusicModel;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @describe:首页/家界面相关接口
 */
public interface HomeApi
{
    /**
     * 获取大图数据
     */
    @GET("newborn/bigcard")
    CoCall<Object> getBigCard(@HeaderMap Map<String, String> header);

    /**
     * 获取首页菜单，路径由四段组成
     */
    @GET("{request}/{request2}/{request3}/{request4}")
    CoCall<Object> getMenuItem(@Path("request") String request, @Path("request2") String requst2, @Path("request3") String requst3, @Path("request4") String requst4);

    /**
     * 获取首页推荐
     */
    @GET("newborn/scenarios/rec")
    CoCall<Object> getSceneData(@Query("scene_id") int sceneId);


    /**
     * 签到接口
     */
    @GET("user/sign")
    CoCall<HomeSignData> getSignData();

    /**
     * Overload of the same user/sign request that also sends the given headers; Retrofit adds each
     * map entry as a request header.
     */
    @GET("user/sign")
    CoCall<HomeSignData> getSignData(@HeaderMap Map<String, String> header);

    /**
     * 助眠推荐音乐 of one scene, one page
     */
    @GET("newborn/helpsleep/music")
    CoCall<List<SelectMusicModel>> getHelpSleepMusic(@Query("scene") int scene, @Query("p") int p);
}
