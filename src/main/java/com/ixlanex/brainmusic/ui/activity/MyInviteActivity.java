/*
 * Lists the user's invitation records page by page. initView sets up a RecyclerView whose adapter
 * renders entries from dynamicsList and fetches the first page, and each load-more gesture fetches
 * the next one. page and dynamicsList are shared state: a non-empty response is appended and
 * advances page, while an empty one leaves both unchanged. When a request completes, the empty
 * view appears exactly when nothing has been loaded.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.InviteApi;
import com.ixlanex.brainmusic.model.user.UserInviteData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyInviteActivity extends BaseActivity {

    private StressRefreshLayout smartRefreshLayout;
    private TextView mTitleTextView;
    private RecyclerView recyclerView;
    /**
     * Backing list held by this activity and given to the adapter. It only grows, as each fetched
     * page is appended.
     */
    private List<UserInviteData.Dynamics> dynamicsList = new ArrayList<>();
    private CoBaseRecyleAdapter<UserInviteData.Dynamics,MyInviteViewHolder> mAdapter;
    /**
     * Day-precision pattern used to show activation times in list rows.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private View mEmptyView;
    /**
     * Next page number to request, starting at 0. It advances only after a page returns at least
     * one record, so an empty or failed request leaves the same page to be asked for next time.
     */
    private int page = 0;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());
        mTitleTextView = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        mEmptyView = findViewById(R.id.ll_empty);
        smartRefreshLayout = (StressRefreshLayout) findViewById(R.id.srf);

        mTitleTextView.setText("我的邀请");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new CoBaseRecyleAdapter<UserInviteData.Dynamics,MyInviteViewHolder>(this,dynamicsList,R.layout.view_my_invite_item) {

            @Override
            protected MyInviteViewHolder createViewHoler(View itemView, int type) {
                return new MyInviteViewHolder(itemView);
            }

            @Override
            protected void conver(MyInviteViewHolder holder, UserInviteData.Dynamics data, int position) {
                // activate_time is multiplied by 1000 as a long before formatting, because
                // SimpleDateFormat takes milliseconds; for example, 1500 becomes 1,500,000. An
                // invite_status of 1 picks the first label, and any other value picks the second.
                holder.mActiveDateTextView.setText(simpleDateFormat.format(data.getActivate_time() * 1000l) + "  " + (data.getInvite_status() == 1 ? "已激活" : "激活中"));
                // The avatar is cropped to a circle, and a failed load shows the default avatar
                // image.
                Glide.with(holder.itemView.getContext()).load(data.getInvite_user_avatar()).transform(new CircleCrop()).error(R.mipmap.icon_user_default_avatar).into(holder.mAvatarImageView);
                // INVISIBLE rather than GONE keeps the row's layout the same whether or not bonus
                // days exist. Text is set only for positive values; for example, 7 becomes "+7"
                // followed by a day suffix.
                holder.mVipDayTextView.setVisibility(data.getVip_day() > 0 ? View.VISIBLE:View.INVISIBLE);
                if (data.getVip_day() > 0) {
                    holder.mVipDayTextView.setText("+" + data.getVip_day() + "天");
                }
                holder.mPhoneNumberTextView.setText(data.getInvite_mobile());

            }
        };

        recyclerView.setAdapter(mAdapter);

        // Pull-to-refresh is off, so the list is only extended, never reloaded, and load-more is
        // the only way to fetch further pages.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);

        // Fetches page 0 once at creation.
        requestUserInviteData();
    }

    private void setListener(){
        findViewById(R.id.itv_back).setOnClickListener(v -> finish());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestUserInviteData());
    }

    private void requestUserInviteData(){
        CoHttp.api(InviteApi.class).getInviteRecords(page).call(this, new CoCallBack<List<UserInviteData.Dynamics>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                // Ends the load-more indicator and decides the empty view from the whole
                // dynamicsList, not from the latest response.
                smartRefreshLayout.finishLoadMore();
                mEmptyView.setVisibility(ListUtils.isEmpty(dynamicsList) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onCache(List<UserInviteData.Dynamics> cache) {

            }

            @Override
            public void onSuccess(List<UserInviteData.Dynamics> data) {
                // On page 0 an empty response only leaves the empty view to onComplete; on later
                // pages it also shows a no-more-data toast.
                if (ListUtils.isEmpty(data)) {
                    if (page != 0) {
                        ToastManager.show(new TopTextToast("暂无更多数据！"));
                    }
                    return;
                }
                // page is incremented between appending and notifying, so the next load-more asks
                // for the following page. For example, after pages 0 and 1 have loaded, page is 2.
                dynamicsList.addAll(data);
                page++;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the four row views so conver can set them without repeated lookups.
     */
    private class MyInviteViewHolder extends BaseViewHolder{

        private final TextView mVipDayTextView;
        private final ImageView mAvatarImageView;
        private final TextView mPhoneNumberTextView;
        private final TextView mActiveDateTextView;

        public MyInviteViewHolder(View itemView) {
            super(itemView);
            mVipDayTextView = itemView.findViewById(R.id.tv_vip_day);
            mAvatarImageView = itemView.findViewById(R.id.iv_avatar);
            mPhoneNumberTextView = itemView.findViewById(R.id.tv_number);
            mActiveDateTextView = itemView.findViewById(R.id.tv_active_day);
        }
    }

}
