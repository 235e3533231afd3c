/*
 * Supplies the pages of a banner ViewPager: each page is a new ImageView that loads one BannerInfo
 * picture and, on click, jumps using the banner's link metadata. With two or more banners the
 * reported count is huge, and instantiateItem maps each position back onto the list with a modulo,
 * so the pager can keep scrolling in one direction. Each page view is added in instantiateItem and
 * removed in destroyItem. The view itself is the page key that isViewFromObject compares.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenroren.commonlib.bean.BannerInfo;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.utils.AppCodeJumpUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.google.gson.Gson;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<BannerInfo> imgList;
    private boolean mIsDark;

    public BannerPagerAdapter(Context context, List<BannerInfo> list, boolean isDark) {
        this.context = context;
        imgList = list;
        mIsDark = isDark;
    }

    @Override
    public int getCount() {
        int num = 0;
        int size = imgList.size();
        // A list size is never negative, so this branch only sees an empty list and reports 0
        // pages; the pager then never calls instantiateItem, whose modulo by size would divide by
        // zero.
        if (size < 1) {
            num = size;
        } else if (size == 1) {
            num = 1;
        } else {
            // A near-endless count makes the banners loop; positions wrap in instantiateItem.
            num = Integer.MAX_VALUE - 100;
        }
        return num;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int size = imgList.size();
        ImageView img = new ImageView(context);
        if (mIsDark) {
            img.setAlpha(0.8f);
        }
        // For example, with 3 banners position 7 gives 7 % 3 = 1, the second banner.
        BannerInfo info = imgList.get(position % size);
        ImgUtils.load(context, img, info.getScrollpic_img(), ConverUtils.dp2px(8.0F), mIsDark);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageMetaData metaData = new Gson().fromJson(info.getLink_meta(), MessageMetaData.class);
                // Gson yields null when link_meta is null or empty; an empty object still carries
                // the link set below.
                if (metaData == null) {
                    metaData = new MessageMetaData();
                }
                metaData.setActivity_link(info.getScrollpic_link());
                AppCodeJumpUtils.jump(metaData, false);
            }
        });
        container.addView(img, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
