package com.ixlanex.brainmusic.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;
import com.priteza.fenroren.library.model.FileUploadToken;
import com.priteza.fenroren.library.model.Member;
import com.ixlanex.brainmusic.model.AreaHash;
import com.ixlanex.brainmusic.model.CityArea;
import com.ixlanex.brainmusic.model.MineAd;
import com.ixlanex.brainmusic.model.PictureBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Member profile, area data, upload token and the "my" page ad.
 */
public interface MemberApi {

    /**
     * 检查省市县地址数据
     */
    @GET("user/deliveries/pca-code")
    CoCall<AreaHash> checkPca(@Query("is_hash") String hash);



    /*-------------- 会员中心相关 --------------*/

    /**
     * 推送订阅设置
     */
    @FormUrlEncoded
    @POST("user/push/config")
    CoCall<CoInfo> pushConfig(@Field("config_music_update") String music_update,
                              @Field("config_comment_reply") String comment_reply,
                              @Field("config_praise_collect") String praise_collect,
                              @Field("config_article_recommend") String article_recommend);

    /**
     * 更新会员资料
     */

    @FormUrlEncoded
    @POST("user/updateInfo")
    CoCall<CoInfo> updateUserInfo(@FieldMap Map<String, String> data);

    /**
     * 更新个人简介 (the profile's "intro", sent as one field of the member update)
     */
    @FormUrlEncoded
    @POST("user/updateInfo")
    CoCall<CoInfo> updateUserIntro(@Field("intro") String intro);

    /**
     * 获取区域信息
     */
    @GET("user/deliveries/pca-code")
    CoCall<String> getArea(@Query("is_hash") String hash);


    /**
     * 获取区域信息
     */
    @GET("common/area")
    CoCall<List<CityArea>> getArea();

    /**
     * 获取文件上传的 Token
     */
    @GET("user/uploadToken")
    CoCall<FileUploadToken> getFileUploadToken();


    /**
     * 刷新用户信息
     */
    @GET("user/info")
    CoCall<Member> refreshMember(@Query("member") String member, @Header("token") String token);

    @GET("user/info")
    CoCall<Member> refreshMember(@Query("member") String member);


    /**
     * 获取 "我的" 页面 广告坑
     */
    @GET("my/ad")
    CoCall<MineAd> getMineAd();

    /**
     * Sends one form field, content, to the path shown; the reply is a CoInfo.
     */
    @FormUrlEncoded
    @POST("sucide")
    CoCall<CoInfo> clearCache(@Field("content") String content);

    /**
     * Uploads sleep spans: data is a JSON array of {"st": start s, "et": end s}.
     */
    @FormUrlEncoded
    @POST("user/sleep/record")
    CoCall<CoInfo> uploadSleepRecord(@Field("data") String data);

    /**
     * The background pictures the member can choose, one page at a time (pages count from 0).
     */
    @GET("user/backgrounds")
    CoCall<PictureBean> getPictures(@Query("page") int page);

    /**
     * Sets the member's background to the picture with this id.
     */
    @FormUrlEncoded
    @POST("user/background/update")
    CoCall<CoInfo> updatePicture(@Field("bg_id") long bgId);


}
