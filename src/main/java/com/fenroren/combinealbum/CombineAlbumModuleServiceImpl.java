/*
 * Opens combine-album screens through ARouter. The detail route gets the id as a string extra. The
 * comments route gets resId under the same "id" key, plus a fade-in enter animation. init does
 * nothing.
 */
package com.fenroren.combinealbum;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.CombineAlbumModuleService;

public class CombineAlbumModuleServiceImpl implements CombineAlbumModuleService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void goCombineAlbumDetail(Context context, String id) {
        ARouter.getInstance()
                .build("/combine_album/detail")
                .withString("id", id)
                .navigation(context);
    }

    @Override
    public void goCombineAlbumComments(Context context, String resId) {
        ARouter.getInstance()
                .build("/combine_album/comments")
                .withString("id", resId)
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(context);
    }
}
