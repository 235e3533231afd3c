package com.fenroren.guidegoodsleep.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.guidegoodsleep.bean.BabyMusicDetailBean;
import com.fenroren.guidegoodsleep.bean.BreatheDetailBean;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.fenroren.guidegoodsleep.bean.MeditationDetailBean;
import com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CourseApi {

    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @GET("music/voice/detail")
    CoCall<CourseBean> getCourseBean(@Query("voice_id") long vid);

    /**
     * vid is sent as category_id.
     */
    @GET("newborn/meditations/detail")
    CoCall<MeditationDetailBean> getMeditationDetailBean(@Query("category_id") long vid);

    /**
     * One baby song (the baby-music detail presenter).
     */
    @GET("newborn/baby/musics/detail")
    CoCall<BabyMusicDetailBean> getBabyMusicDetail(@Query("music_id") long musicId);

    /**
     * One breathing exercise (the breathing detail presenter); the same detail as the breathing list's.
     */
    @GET("sleep/prepare/detail")
    CoCall<BreatheDetailBean> getBreatheDetailBean(@Query("prepare_id") int prepareId);

    /**
     * What goes with a detail page (the "more like this" panel): its article, community posts and
     * related content.
     */
    @GET("musics/detail/relate")
    CoCall<MusicDetailRelateBean> musicsDetailRelate(@Query("func_id") int funcId, @Query("func_type") int funcType);

    /**
     * A file at a full address (the cover page's save), read as it arrives.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

}
