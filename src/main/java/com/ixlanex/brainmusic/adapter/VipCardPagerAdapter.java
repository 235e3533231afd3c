/*
 * Supplies the pages of a looping card pager over a list of cover items. getCount reports the list
 * size times mLooperCount, and getView maps each pager position back to a cover with a modulo, so
 * the same covers repeat along the pager. Each page shows the shared cardText as its title and
 * shows the selection mark only when its pager position equals currentPosition. Glide sets each
 * cover bitmap once its load finishes.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class VipCardPagerAdapter extends AbsDynamicPagerAdapter {
    private Context context;
    private List<VipPrice.CoverListBean> data;
    private String cardText;
    /**
     * Starts at -1, which no pager position equals, so no page shows the selection mark until
     * setCurrentPosition is called.
     */
    private int currentPosition = -1;
    /**
     * Repeat factor for the covers: with 3 covers, getCount reports 1500 pager positions.
     */
    public static final int mLooperCount = 500;

    public VipCardPagerAdapter(List<VipPrice.CoverListBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public String getCardText() {
        return cardText;
    }

    /**
     * Expects a raw pager position, not a cover index; only pages built after this call read the
     * new value.
     */
    public void setCurrentPosition(int currentPosition){
        this.currentPosition = currentPosition;
    }

    public void setCardText(String cardText) {
        this.cardText = cardText;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        final int realCurrentItem = getRealCurrentItem(position);
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_vip_card2, container, false);

        final SDRoundImageView imgHumanCategoryCover = (SDRoundImageView) itemView.findViewById(R.id.img_human_category_cover);
        SDRoundImageView imgHumanCategoryCoverUncheck = (SDRoundImageView) itemView.findViewById(R.id.img_human_category_cover_uncheck);

        ImageView imgSelect = (ImageView) itemView.findViewById(R.id.img_select);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

        // Compares the raw position, so of all the copies of one cover only the page at exactly
        // currentPosition is marked; every other page shows the unchecked cover view.
        if(currentPosition == position){
            imgSelect.setVisibility(View.VISIBLE);
            imgHumanCategoryCoverUncheck.setVisibility(View.GONE);
        }else{
            imgSelect.setVisibility(View.GONE);
            imgHumanCategoryCoverUncheck.setVisibility(View.VISIBLE);
        }
        imgHumanCategoryCover.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        imgHumanCategoryCover.setCurrMode(2);
        imgHumanCategoryCoverUncheck.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        imgHumanCategoryCoverUncheck.setCurrMode(2);

        // Null and empty text both give an empty title.
        if(TextUtils.isEmpty(cardText)) {
            tvTitle.setText("");
        }else{
            tvTitle.setText(cardText);
        }
        // The bitmap is set on the cover view in the callback, after this method has already
        // returned the page view.
        Glide.with(context)
                .asBitmap()
                .load(data.get(realCurrentItem).getCover_url())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new RoundedTransform(context,5)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                        imgHumanCategoryCover.setImageBitmap(resource);
                    }
                });

        return itemView;
    }

    /**
     * Example: with 3 covers, pager position 1000 gives 1000 % 3 = 1, which is the second cover.
     */
    public int getRealCurrentItem(int position) {
        return position % getRealCount();
    }

    @Override
    public int getCount() {
        return data.size()*mLooperCount;
    }

    /**
     * Returns 0 when no list was given.
     */
    public int getRealCount(){
        return data == null ? 0 : data.size();
    }
}
