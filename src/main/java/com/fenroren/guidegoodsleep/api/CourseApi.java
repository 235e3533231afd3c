package com.fenroren.guidegoodsleep.api;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.guidegoodsleep.bean.CourseBean;
import com.fenroren.guidegoodsleep.bean.MeditationDetailBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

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

}
