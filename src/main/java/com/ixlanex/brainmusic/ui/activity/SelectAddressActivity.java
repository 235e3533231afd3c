/*
 * Shows the user's delivery addresses as a paged, pull-to-refresh list and hands a chosen address
 * id back to the caller through setResult. onCreate picks the day or dark theme from a stored
 * flag. initView styles the title bar and starts the first load. loadAddress fetches page
 * pageIndex, then replaces or extends mUserDeliveries, stores the list in Realm off the main
 * thread and sets a default result. The refresh, load-more and activity-result paths all share
 * pageIndex, mUserDeliveries and mAddAddressId, and they reset these before reloading.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.AddressListSelectAdapter;
import com.ixlanex.brainmusic.api.AddressAndGoodApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.user.UserDelivery;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseHandlerActivity {
    /**
     * These view fields are filled by the generated view binder and are null after unbind.
     */
    TextView mTitleTextView;
    TextView mAddAddressTextView;
    LinearLayout mEmptyLinearLayout;
    RecyclerView mAddressListRecyclerView;
    StressRefreshLayout mPtrClassicFrameLayout;

    /**
     * The same key is read from the launching intent and from AddAddressActivity's result intent.
     */
    public static final String ADD_ADDRESS_ID = "add_address_id";
    public static final String EDIT_ADDRESS_ID = "edit_address_id";
    public static final String ADDRESS_NUM = "address_num";
    /**
     * The request codes tell onActivityResult whether an add screen or an edit screen has
     * returned.
     */
    public static final int REQUEST_ADD_ADDRESS = 0x65;
    public static final int REQUEST_EDIT_ADDRESS = 0x66;

    private boolean mDarkMode;
    /**
     * This holds a delivery id to preselect in the list; -1 matches no item, so nothing is
     * preselected.
     */
    private int mAddAddressId = -1;
    /**
     * This is the zero-based page to request next. It is reset to 0 before every reload and
     * advanced only after a non-empty page.
     */
    private int pageIndex = 0;
    /**
     * This is the list handed to the adapter through setData, so adapter positions index straight
     * into it.
     */
    private List<UserDelivery> mUserDeliveries = new ArrayList<>();
    private AddressListSelectAdapter mAddressListSelectAdapter = new AddressListSelectAdapter();

    public void goBack() {
        finish();
    }

    public void addAddress() {
        // The count is the adapter's current size, which is 0 until the first page has loaded.
        Intent addAddressIntent = new Intent(this, AddAddressActivity.class).putExtra(ADDRESS_NUM, mAddressListSelectAdapter.getItemCount());
        startActivityForResult(addAddressIntent, REQUEST_ADD_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that the inflated layout resolves the day
        // or dark attributes.
        mDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (mDarkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_select_address);
    }

    @Override
    protected void handler(int msgId) {
    }

    @Override
    protected void initView() {
        // The attributes resolve against the theme chosen in onCreate, so the colours follow the
        // dark or day setting.
        TypedValue bgColorTypedValue = new TypedValue();
        TypedValue textColorTypedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.color_setting_bg, bgColorTypedValue, true);
        theme.resolveAttribute(R.attr.color_mode_text, textColorTypedValue, true);

        // The status bar uses dark icons only in day mode, where the background is light.
        StatusBarUtils.statusBarLightMode(this, !mDarkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, bgColorTypedValue.resourceId));

        // If the extra is absent, the id stays -1 and no item is preselected.
        if (getIntent() != null) {
            mAddAddressId = getIntent().getIntExtra(ADD_ADDRESS_ID, -1);
        }
        mTitleTextView.setText("收货地址");
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen36px));
        mTitleTextView.setAlpha(0.8f);
        mTitleTextView.setTextColor(ContextCompat.getColor(this, textColorTypedValue.resourceId));

        mAddAddressTextView.setVisibility(View.VISIBLE);
        mAddAddressTextView.setText("添加");
        mAddAddressTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen28px));
        mAddAddressTextView.setTextColor(ContextCompat.getColor(this, textColorTypedValue.resourceId));
        mAddAddressTextView.setAlpha(0.8f);

        mAddressListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAddressListRecyclerView.setAdapter(mAddressListSelectAdapter);
        loadAddress(true);
    }

    @Override
    protected void setListener() {
        mPtrClassicFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pageIndex before reloading makes the refresh fetch page 0 again;
                // isRefresh true then clears the old list.
                pageIndex = 0;
                loadAddress(true);
            }
        });
        // Load-more keeps pageIndex and appends the next page to the list.
        mPtrClassicFrameLayout.setOnLoadMoreListener(refreshLayout -> loadAddress(false));
        mAddressListSelectAdapter.setOnAddressListener(new AddressListSelectAdapter.OnAddressListener() {
            @Override
            public void editItem(int position) {
                startActivityForResult(new Intent(SelectAddressActivity.this, EditAddressActivity.class)
                        .putExtra(EDIT_ADDRESS_ID, mUserDeliveries.get(position).getDelivery_id()), REQUEST_EDIT_ADDRESS);
            }

            @Override
            public void selectItem(int position) {
                // A negative position marks the result as cancelled but leaves the screen open.
                if (position > -1) {
                    Intent intent = new Intent();
                    intent.putExtra("address_id", mUserDeliveries.get(position).getDelivery_id());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    setResult(RESULT_CANCELED);
                }
            }
        });
    }

    private void loadAddress(boolean isRefresh) {
        CoHttp.api(AddressAndGoodApi.class).getUserDeliveries(String.valueOf(pageIndex)).call(this, new CoCallBack<List<UserDelivery>>() {
            @Override
            public void onSuccess(List<UserDelivery> userDeliveries) {
                // The list is cleared only once a response arrives, so the old entries stay
                // visible while a refresh is in flight.
                if (isRefresh) {
                    mUserDeliveries.clear();
                }
                // An empty page after a load-more shows a "no more data" toast. An empty refresh
                // leaves the list empty, shows the empty view and sets RESULT_CANCELED.
                if (ListUtils.isEmpty(userDeliveries)) {
                    if (mUserDeliveries.size() == 0) {
                        setResult(RESULT_CANCELED);
                    }
                    mAddressListSelectAdapter.notifyDataSetChanged();
                    mEmptyLinearLayout.setVisibility(mUserDeliveries.size() == 0 ? View.VISIBLE : View.GONE);
                    if (!isRefresh) {
                        Utils.showToast(SelectAddressActivity.this, R.string.str_no_more_data);
                    }
                    return;
                }
                // pageIndex advances only after real data arrives, so an empty page is asked for
                // again on the next load-more.
                pageIndex++;
                mUserDeliveries.addAll(userDeliveries);
                // The loop walks the whole accumulated list, not just the new page. For example,
                // member id 7 and delivery 12 give the key "7_12". A failure for one entry is
                // printed and the loop moves on to the next.
                for (UserDelivery userDelivery : mUserDeliveries) {
                    try {
                        userDelivery.setHid(BaseApplicationLike.getInstance().getMember().getId());
                        userDelivery.setKey(BaseApplicationLike.getInstance().getMember().getId() + "_" + userDelivery.getDelivery_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The copy fixes what the background transaction writes, even if mUserDeliveries
                // changes later on the main thread. The Realm instance is closed in both the
                // success callback and the error callback.
                Realm realm = Realm.getDefaultInstance();
                List<UserDelivery> deliveriesToSave = new ArrayList<>(mUserDeliveries);
                realm.executeTransactionAsync(r -> r.insertOrUpdate(deliveriesToSave), realm::close, error -> realm.close());
                // The first entry is the default result. Each entry with is_choose == 1 then
                // overwrites it, so the last flagged entry wins: for entries A(0), B(1), C(1), the
                // result is C.
                int addAddressPosition = -1;
                if (mUserDeliveries.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("address_id", mUserDeliveries.get(0).getDelivery_id());
                    setResult(RESULT_OK, intent);
                    for (int i = 0; i < mUserDeliveries.size(); i++) {
                        if (mUserDeliveries.get(i).getIs_choose() == 1) {
                            Intent intentDefault = new Intent();
                            intentDefault.putExtra("address_id", mUserDeliveries.get(i).getDelivery_id());
                            setResult(RESULT_OK, intentDefault);
                        }
                        // When mAddAddressId matches an entry, that entry's position is
                        // preselected; with no match, -1 is passed to the adapter.
                        if (mUserDeliveries.get(i).getDelivery_id() == mAddAddressId) {
                            addAddressPosition = i;
                        }
                    }
                }
                mEmptyLinearLayout.setVisibility(mUserDeliveries.size() > 0 ? View.GONE : View.VISIBLE);
                mPtrClassicFrameLayout.setVisibility(mUserDeliveries.size() > 0 ? View.VISIBLE : View.GONE);
                mAddressListSelectAdapter.setSelectPosition(addAddressPosition);
                mAddressListSelectAdapter.setData(mUserDeliveries);
            }

            @Override
            public void onCache(List<UserDelivery> userDeliveries) {

            }

            @Override
            public void onError(CoApiError error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                // The null check guards against view fields already cleared by unbind. Both
                // finishing calls run because either a refresh or a load-more may be in progress.
                if (mPtrClassicFrameLayout != null) {
                    mPtrClassicFrameLayout.refreshComplete();
                    mPtrClassicFrameLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the list was empty before the add, the new id is returned at once and the screen
        // closes. Otherwise the list reloads from page 0 with the new address preselected.
        if (requestCode == REQUEST_ADD_ADDRESS) {
            if (resultCode == RESULT_OK) {
                mAddAddressId = data.getIntExtra(ADD_ADDRESS_ID, -1);
                if (mAddressListSelectAdapter.getItemCount() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("address_id", mAddAddressId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    pageIndex = 0;
                    loadAddress(true);
                }
            }
        } else if (requestCode == REQUEST_EDIT_ADDRESS) {
            pageIndex = 0;
            mAddAddressId = -1;
            loadAddress(true);
        }
    }
}
