/*
 * Shows a paged grid of background pictures from MemberApi, lets the user pick one, and on confirm
 * reports the choice to the server and returns its id and url as the activity result. onCreate
 * reads the current picture id and an optional extra picture from the Intent, builds the views,
 * then requests page 0; each load-more requests the next page through the shared mPage counter.
 * Each page may get the extra picture appended, is reordered so the current picture comes first,
 * and is appended to mData, the list the adapter displays. The selection lives in mSelectData and
 * is only acted on when the title bar's action button is pressed.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.BaseRefreshLayout;
import com.fenroren.commonlib.view.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.PictureAdapter;
import com.ixlanex.brainmusic.api.MemberApi;
import com.ixlanex.brainmusic.model.PictureBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 背景图片选择
 */
public class PictureSelectorActivity extends BaseActivity {

    /**
     * 在线背景图传入id
     */
    public static final String IMAGE_ID_BUNDLE_KEY="img_id";

    /**
     * 为 1 时把传入的在线背景图追加到列表
     */
    public static final String IMAGE_OTHER_HAD_BUNDLE_KEY = "img_id_had";

    /**
     * 追加到列表的在线背景图 url
     */
    public static final String IMAGE_OTHER_HAD_URL_BUNDLE_KEY = "img_limit_bg";

    private static final String TAG = "PictureSelector";

    /**
     * Url from the Intent used to build the extra picture entry when img_id_had is 1.
     */
    private String img_limit_bg;

    RecyclerView mPictureRecyView;
    BaseRefreshLayout refreshLayout;

    /**
     * Backing list shared with mAdapter; loaded pages are only appended to it, never cleared.
     */
    List<PictureBean.Data> mData = new ArrayList<>();
    PictureAdapter mAdapter;
    /**
     * Item last reported by the adapter's selection callback; stays null until the user taps an
     * item.
     */
    PictureBean.Data mSelectData;
    /**
     * Extra picture entry built once from imgId and img_limit_bg and reused, so the contains check
     * in loadPicture can find the same instance in mData on later pages.
     */
    PictureBean.Data imagData;
    /**
     * Next page to request; callers post-increment it, so the first request is page 0 and the
     * first load-more asks for page 1.
     */
    int mPage;
    int mTotalCount = -1;
    /**
     * Id of the background currently in use, -1 when the Intent has none; it is preselected, moved
     * to the front of its page, and choosing it again returns no result.
     */
    long imgId = -1;

    int img_id_had = -1;


    /**
     * Sends the chosen id to updatePicture; the success callback ignores the response, and the
     * confirm handler finishes without waiting for it.
     */
    private static void update(PictureBean.Data pictureBean) {
        CoHttp.api(MemberApi.class)
                .updatePicture(pictureBean.getId())
                .call(new SimpleCallBack<CoInfo>() {
                    @Override
                    public void onSuccess(CoInfo coInfo) {

                    }
                });
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_pictureseltor;
    }

    /**
     * Wires a load-more-only list, the title bar's cancel and confirm buttons, and the picture
     * grid with the current id preselected.
     */
    private void initView(final long imgId, final int imgHad) {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh is off because pages are only appended; more data comes only through
        // load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes the current page number and then advances it for the next load.
                loadPicture(mPage++);
            }
        });
        TitleBar titleBar = findViewById(R.id.titlebar);

        titleBar.title("选择背景图");
        titleBar.cancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.oprBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A result is set only when a picture other than the current one is chosen;
                // otherwise the activity finishes without setResult, so the caller gets the
                // default RESULT_CANCELED.
                if (mSelectData != null&&mSelectData.getId() != imgId){
                    update(mSelectData);
                    Intent resData = new Intent();
                    resData.putExtra("bg_id", mSelectData.getId());
                    resData.putExtra("bg_url", mSelectData.getImg());
                    setResult(Activity.RESULT_OK, resData);
                }
                finish();
            }
        });

        mPictureRecyView= findViewById(R.id.piclist);
        // Four columns on a fold device, two otherwise.
        mPictureRecyView.setLayoutManager(new GridLayoutManager(this, ExtensionCommon.isFoldDevice(this) ? 4 : 2));
        mAdapter = new PictureAdapter(mData, new PictureAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(PictureBean.Data data, int adapterPosition) {
                // Only records the choice; nothing is sent until the confirm button is pressed.
                mSelectData = data;

            }
        });
        mAdapter.setSelectedId(imgId);
        mPictureRecyView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgId = getIntent().getLongExtra(IMAGE_ID_BUNDLE_KEY, -1);
        img_id_had = getIntent().getIntExtra(IMAGE_OTHER_HAD_BUNDLE_KEY, -1);
        img_limit_bg = getIntent().getStringExtra(IMAGE_OTHER_HAD_URL_BUNDLE_KEY);
        Log.i(TAG,"onCreate: imgId = " + imgId + " , img_id_had = " + img_id_had
            + " , img_limit_bg = " + img_limit_bg);
        initView(imgId, img_id_had);
        // First load uses page 0 and leaves mPage at 1.
        loadPicture(mPage++);
    }


    private void loadPicture(int page) {
        CoHttp.api(MemberApi.class)
                .getPictures(page)
                .call(this, new SimpleCallBack<PictureBean>() {
                    @Override
                    public void onSuccess(PictureBean pictureBean) {
                        // Appends the extra picture once: on the first page imagData is null, so
                        // it is built and added; on later pages it is already in mData from the
                        // earlier page, so the check skips it.
                        if (img_id_had == 1 &&(imagData == null || !mData.contains(imagData))){
                            if (imagData == null) {
                                imagData = new PictureBean.Data(imgId, img_limit_bg);
                            }
                            pictureBean.getList().add(imagData);
                            // The count is overwritten as the new list size plus one, e.g. 10
                            // server items plus the extra picture gives 11 and a count of 12, so
                            // this page never disables load-more.
                            pictureBean.setCount(pictureBean.getList().size() + 1);
                            mTotalCount = pictureBean.getCount();
                        }
                        // Reorders the page so the current picture comes first before it joins
                        // mData.
                        mData.addAll(checkTopIndex(pictureBean.getList()));
                        refreshLayout.finishLoadMore();
                        // Load-more is turned off once a response reports a count of zero or less.
                        if (pictureBean.getCount() <= 0) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Moves the first item whose id equals imgId to the front of this page, e.g. ids [5, 7, 9]
     * with imgId 7 give [7, 5, 9]; the passed list loses that item. With imgId -1 the list is
     * returned unchanged, and only the page holding the match is reordered, not the whole of
     * mData.
     */
    private List<PictureBean.Data> checkTopIndex(List<PictureBean.Data> data) {
        if (imgId != -1) {
            List<PictureBean.Data> result = new ArrayList<>(data.size());
            for (PictureBean.Data datum : data) {
                if (datum.getId() == imgId) {
                    data.remove(datum);
                    result.add(datum);
                    // Stopping right after remove keeps the for-each iterator from being used on
                    // the modified list, which would throw ConcurrentModificationException.
                    break;
                }
            }
            if (!data.isEmpty()) {
                result.addAll(data);
            }
            return result;
        }
        return data;
    }
}
