/*
 * Model for the ad slot in the recommended-article list; it adds no fields and reports itself as a
 * feed-ad bean.
 */
package com.ixlanex.brainmusic.view.article.model;

import com.fenroren.commonlib.ad.flowad.model.BaseFlowAdBean;

import java.io.Serializable;

public class RecommendArticleAdModel extends BaseFlowAdBean implements Serializable {
    private static final long serialVersionUID = 4631937656384639283L;

    @Override
    public boolean isFlowAdBean() {
        return true;
    }
}
