/*
 * A Retrofit interface: each method maps to one backend path relative to the base URL and returns
 * a CoCall of the parsed body. @FormUrlEncoded POSTs send their arguments as form fields, and GETs
 * send them as query parameters. Retrofit requires at least one @Field on each form-encoded
 * method, and every POST here has one. Several calls take a JSON string built by the caller, such
 * as orders and funcs, or a comma-style id list, such as func_ids, passed through untouched.
 */
package com.fenroren.commonlib.api;

import com.fenroren.commonlib.bean.AudioInfo;
import com.fenroren.commonlib.bean.AuditionBean;
import com.fenroren.commonlib.bean.AuditionConfig;
import com.fenroren.commonlib.bean.AuthBean;
import com.fenroren.commonlib.bean.ButtonFloatAD;
import com.fenroren.commonlib.bean.FileUploadToken;
import com.fenroren.commonlib.bean.HResGrant;
import com.fenroren.commonlib.bean.MultipleType2Infos;
import com.fenroren.commonlib.bean.NoiseQuality;
import com.fenroren.commonlib.bean.PlayListAD;
import com.fenroren.commonlib.bean.PlayResource;
import com.fenroren.commonlib.bean.PriceInfo;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls shared by several parts: play auth, audition, play resources, prices, uploads, small ads.
 */
public interface CommonApi {

    /**
     * 播放鉴权
     */
    @FormUrlEncoded
    @POST("newborn/music/play")
    CoCall<AuthBean> authPlay(@Field("func_type") int funcType,
                              @Field("func_id") String funcId);

    /**
     * Second overload of the same POST path: it adds a screen form field, while the two-argument
     * form sends none. funcId is a String here but an int in getNoiseQualities, so callers convert
     * as each call needs.
     */
    @FormUrlEncoded
    @POST("newborn/music/play")
    CoCall<AuthBean> authPlay(@Field("func_type") int funcType,
                              @Field("func_id") String funcId,
                              @Field("screen") String screen);

    /**
     * 试听信息
     */
    @GET("audition/info")
    CoCall<List<AuditionBean>> getAuditionInfo(@Query("func_type") int funcType,
                                               @Query("func_ids") String funcIds);

    /**
     * type is sent as a query parameter, so type 1 requests audition/config?type=1.
     */
    @GET("audition/config")
    CoCall<AuditionConfig> getAuditionConfig(@Query("type") int type);

    /**
     * Hi-Res 试听授权
     */
    @FormUrlEncoded
    @POST("audition/grant")
    CoCall<HResGrant> grantAudition(@Field("func_type") int funcType,
                                    @Field("func_ids") String funcIds);

    /**
     * Both values go into the query, so func_type 2 with func_id 15 requests
     * qualities/usable?func_type=2&func_id=15.
     */
    @GET("qualities/usable")
    CoCall<List<NoiseQuality>> getNoiseQualities(@Query("func_type") int funcType,
                                                 @Query("func_id") int funcId);

    /**
     * 悬浮按钮广告
     */
    @GET("ad/float")
    CoCall<ButtonFloatAD> getFloatButtonAd(@Query("index") int index);

    /**
     * Takes the same index query as getFloatButtonAd, but uses its own path and parses into
     * PlayListAD instead.
     */
    @GET("like/ad")
    CoCall<PlayListAD> getPlayListAD(@Query("index") int index);

    /**
     * 播放资源(封面、背景等)
     */
    @GET("play/resource")
    CoCall<List<PlayResource>> playResource(@Query("func_id") String funcId,
                                            @Query("func_type") int funcType);

    /**
     * 歌单排序,json 为 [{id, index}]
     */
    @FormUrlEncoded
    @POST("playlist/items/order")
    CoCall<CoInfo> orderPlaylistItems(@Field("orders") String orders);

    /**
     * 商品价格,json 为 [{func_type, func_id}]
     */
    @FormUrlEncoded
    @POST("func/price")
    CoCall<List<PriceInfo>> price(@Field("funcs") String funcs);

    /**
     * 获取文件上传的 Token
     */
    @GET("user/uploadToken")
    CoCall<FileUploadToken> getUploadToken(@Query("type") String type);

    /**
     * 上传完成后登记音频
     */
    @FormUrlEncoded
    @POST("audio/create")
    CoCall<AudioInfo> createAudio(@Field("type") int type,
                                  @Field("key") String key,
                                  @Field("bucket") String bucket,
                                  @Field("md5") String md5,
                                  @Field("duration") long duration,
                                  @Field("filesize") int fileSize);

    /**
     * Items by "type:id" keys (type 2: a noise), e.g. "2:15".
     */
    @GET("newborn/multiple")
    CoCall<List<MultipleType2Infos>> multipleForType2(@Query("items") String items);
}
