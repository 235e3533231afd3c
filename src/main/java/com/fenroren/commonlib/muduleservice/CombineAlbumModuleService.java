/*
 * Service contract, resolved as an ARouter IProvider, that opens the detail page or the comments
 * page of a combined album, given its resource id and a Context.
 */
package com.fenroren.commonlib.muduleservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类描述：合辑模块服务接口
 *
 */
public interface CombineAlbumModuleService extends IProvider {

    void goCombineAlbumDetail(Context context, String resId);

    void goCombineAlbumComments(Context context, String resId);

}
