/*
 * Shows one advertising card image described by a VipRightModel that arrives as a JSON string in
 * the arguments. setArguments parses it, and initView loads its image with rounded corners once
 * the view exists.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.utils.ImgUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.VipRightModel;

public class AdvCardFragment extends BaseFragment {
    public static final String ADV_CARD_JSON = "adv.card.json";
    private VipRightModel mVipRightModel;
    private ImageView mImageView;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if(args == null){
            return;
        }
        // Any exception from parsing is swallowed, leaving mVipRightModel null, so initView then
        // skips the image load.
        try{
            mVipRightModel = JSON.parseObject(args.getString(ADV_CARD_JSON), VipRightModel.class);
        }catch (Exception e){}
    }

    @Override
    protected void initView(View rootView) {
        mImageView = rootView.findViewById(R.id.iv_ad);
        if(mVipRightModel != null){
            // 16 is passed to loadRound along with the model's image address.
            ImgUtils.loadRound(getContext(), mImageView, 16,mVipRightModel.getImg());
        }
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_vip_ad;
    }
}
