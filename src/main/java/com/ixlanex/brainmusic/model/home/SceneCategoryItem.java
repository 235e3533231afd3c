package com.ixlanex.brainmusic.model.home;

import com.fenroren.commonlib.bean.PayProduct;
import com.priteza.libmusic.model.AudioBean;

/**
 * One card of a scene page, built from a home card (or passed in as JSON). func_type picks what a
 * tap opens; audioBean and payProducts are only set for the noise mix cards that play directly.
 */
public class SceneCategoryItem {

    private String title;
    private String subTitle;
    private String imgUrl;
    private int func_id;
    private int func_type;
    private BigCard.MetaBean metaBean;
    private AudioBean audioBean;
    private PayProduct[] payProducts;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public BigCard.MetaBean getMetaBean() {
        return metaBean;
    }

    public void setMetaBean(BigCard.MetaBean metaBean) {
        this.metaBean = metaBean;
    }

    public AudioBean getAudioBean() {
        return audioBean;
    }

    public void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    public PayProduct[] getPayProducts() {
        return payProducts;
    }

    public void setPayProducts(PayProduct[] payProducts) {
        this.payProducts = payProducts;
    }
}
