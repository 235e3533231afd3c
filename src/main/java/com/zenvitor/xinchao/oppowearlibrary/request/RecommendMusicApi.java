/*
 * Declares one Retrofit GET call that sends p as a query parameter and is typed to return a CoCall
 * of a TagListBean list.
 */
package com.zenvitor.xinchao.oppowearlibrary.request;

import com.fenroren.commonlib.service.CoCall;
import com.zenvitor.xinchao.oppowearlibrary.model.TagListBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RecommendMusicApi {

    //推荐音乐
    //   参数：p
    @GET("music/recommend/category")
    CoCall<List<TagListBean>> getTagListBeans(@Query("p") String p);

}
