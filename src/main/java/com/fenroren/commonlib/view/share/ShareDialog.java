/*
 * Bottom share dialog that reads a JSON list of share targets and a more-button flag from its
 * arguments. It shows the targets in a horizontal list through ShareAdapter and forwards taps as
 * share type codes to a callback. setArguments has to supply the data before initView parses it.
 * setListener then wires the adapter, the cancel button and the more button.
 */
package com.fenroren.commonlib.view.share;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends CoBaseDialog {

    /**
     * Argument key for the JSON array of ShareBean entries; the "more" key read in setArguments is
     * a boolean that shows or hides the more button.
     */
    public static final String DATA_JSON = "data.json";
    private List<ShareBean> mShareBeans = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ShareAdapter mShareAdapter = new ShareAdapter();
    private ShareAdapter.OnClickTypeCallBack onClickTypeCallBack;
    private RoundCornerRelativeLayout mRelativeLayout;

    private String json;

    /**
     * Defaults to showing the more button when no arguments or no "more" value are given.
     */
    private boolean flagMore = true;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // With no arguments, json stays null and the more button stays visible.
        if (args == null) {
            return;
        }
        // A missing key yields an empty string.
        json = args.getString(DATA_JSON, "");
        flagMore = args.getBoolean("more", true);
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) bindID(R.id.rv_menu);
        mRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.layout_main_bottom_bg_shadow);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mShareAdapter);

        // Each JSON entry becomes one ShareBean, in array order, and so one list item.
        List<ShareBean> shareBeanList = JsonConvert.parseJsonArray(json, ShareBean.class);
        mShareBeans = shareBeanList;
        mShareAdapter.setData(shareBeanList);

        // Lifts the bottom panel above the navigation bar by using navigationBarHeight as its
        // bottom margin; the cast requires the panel's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelativeLayout.getLayoutParams();
        layoutParams.bottomMargin = navigationBarHeight;
        mRelativeLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void setListener() {
        // The adapter only gets a callback that was set before this runs. A callback set later
        // still reaches the more button, which reads the field at click time, but not the list
        // items.
        if (onClickTypeCallBack != null) {
            mShareAdapter.setOnClickTypeCallBack(onClickTypeCallBack);
        }

        bindID(R.id.rcrl_cancel).setOnClickListener(v -> {
            ShareDialog.this.dismiss();
        });
        bindID(R.id.rcrl_more).setVisibility(flagMore ? View.VISIBLE : View.GONE);
        bindID(R.id.rcrl_more).setOnClickListener(v -> {
            if (onClickTypeCallBack != null) {
                onClickTypeCallBack.onTypeCallback(ShareBean.SHARE_TYPE_MORE);
            }
        });

    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_common_share;
    }

    private void shareWeb(SHARE_MEDIA share_media, UMWeb web) {
        new ShareAction(getActivity()).setPlatform(share_media)
                .withMedia(web)
                .share();
    }

    /**
     * Call this before the dialog's views are set up, so the list items receive the callback as
     * well as the more button.
     */
    public void setOnClickTypeCallBack(ShareAdapter.OnClickTypeCallBack onClickTypeCallBack) {
        this.onClickTypeCallBack = onClickTypeCallBack;
    }


}
