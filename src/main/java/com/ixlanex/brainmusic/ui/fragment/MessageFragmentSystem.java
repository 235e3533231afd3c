/*
 * Shows one paged message list whose server category depends on the tab: position 0 maps to
 * category 1 and position 1 to category 4. Each request sends page, page size and category, plus a
 * stored install time for category 1. Results are appended to a list shared with the adapter.
 * Pull-to-refresh resets the page to 0, and load-more continues from the counter, which advances
 * only on non-empty responses. The disconnect and empty views switch on network state and list
 * contents. Status 3 or 4 triggers re-login on tab 0, and the Realm instance opened with the
 * fragment is closed in onDestroy.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.MessageSystemAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.MessageModel;
import com.ixlanex.brainmusic.model.MessageUnreadModel;
import com.ixlanex.brainmusic.model.SystemMessageRealm;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.SPHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//消息页面
public class MessageFragmentSystem extends BaseHandlerFragment {
    /**
     * Request code that ties LoginUtils.doLogin to the result handled in onActivityResult.
     */
    private static final int LOGIN_REQUEST = 334;
    private int pagePosition;//当前page
    /**
     * Server category chosen in onCreate: 0 becomes 1 and 1 becomes 4, and any other position
     * keeps the default 0.
     */
    private int message_category;

    /**
     * Assigned by the view binder when the view is created and cleared when it is destroyed; they
     * are null outside that span.
     */
    MyRecyclerView rvMessage;//消息列表
    StressRefreshLayout refreshView;//下拉刷新
    LinearLayout layoutDisconnect;//断网容错View
    TextView tvEmptyViewAddNew;//空ViewtvNew
    LinearLayout layoutEmptyView;//空ViewLayout

    private MessageSystemAdapter adapter;
    /**
     * Page counter sent as "p". Refresh sets it to 0, and each non-empty response adds one.
     */
    private int page = 0;//当前页码
    private int size = 10;//每页数量
    /**
     * Shared with the adapter and mutated in place, so every change is followed by
     * notifyDataSetChanged.
     */
    private List<MessageModel.MessageListBean> listMessage = new ArrayList<>();//消息列表
    /**
     * Lives from construction until onDestroy closes it.
     */
    private Realm realm = Realm.getDefaultInstance();//本地数据库

    public static MessageFragmentSystem newInstance(int position) {
        MessageFragmentSystem fragment = new MessageFragmentSystem();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Unlike position plus one, the adapter here receives the mapped category directly.
        adapter = new MessageSystemAdapter(getContext(), listMessage, pagePosition, message_category);
        rvMessage.setAdapter(adapter);
        rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvMessage.getItemAnimator()).setSupportsChangeAnimations(false);
        loadList();
    }

    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        refreshView.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout frame) {
                // Page 0 tells onNext to clear the old list before adding results.
                page = 0;
                loadList();
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the counter, so the request continues after the last loaded page.
                loadList();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment acts as tab 0, that is, category 1.
        pagePosition = getArguments() != null ? getArguments().getInt("position") : 0;
        if (pagePosition == 0) {
            message_category = 1;
        } else if (pagePosition == 1) {
            message_category = 4;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the inflated view; unbind in onDestroyView clears them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void requestLogin() {
        // Only tab 0 (category 1) signs out and starts login; other tabs ignore an expired-login
        // status.
        if (pagePosition == 0) {
            FenroRenUtils.signOut(getContext(), false);
            LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
                @Override
                public void needShowLoadingDialog() {
                    showLoadingDialog();
                }

                @Override
                public void needDismissLoadingDialog() {
                    dismissLoadingDialog();
                }

                @Override
                public void loginFail() {

                }

                @Override
                public void loginSuccess() {
                    refreshView.autoRefresh();
                }
            }, LOGIN_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOGIN_REQUEST:
                if (resultCode == Activity.RESULT_OK) {//登录成功
                    // A successful login reloads the list through the refresh layout.
                    refreshView.autoRefresh();
                } else if (resultCode == Activity.RESULT_CANCELED) {//用户取消登录
                    // Cancelling login finishes the whole hosting activity.
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    ///加载消息列表
    private void loadList() {
        // When offline and nothing is loaded yet, the disconnect view replaces the empty view.
        // Otherwise the list stays and only a toast appears, and refreshComplete ends the spinner
        // either way.
        if (!NetUtils.isConnected(getContext())) {
            if (ListUtils.isEmpty(listMessage)) {
                layoutDisconnect.setVisibility(View.VISIBLE);
                layoutEmptyView.setVisibility(View.GONE);
            }
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            refreshView.refreshComplete();
        } else {
            String url = FenroRenConfig.getReleaseServer(getContext()) + "message";
            Map<String, String> params = new HashMap<>();
            params.put("p", String.valueOf(page));
            params.put("c", String.valueOf(size));
            params.put("message_category", String.valueOf(message_category));

            Map<String, String> headerParams = new HashMap<>();

            // For category 1 only, a positive stored install time is sent divided by 1000 with
            // integer division, so a stored 12345 goes out as "12". A zero or missing time sends
            // no header.
            if (1 == message_category) {
                SPHelper spHelper = new SPHelper("install_config");
                long time = spHelper.getLong("time");
                if (time > 0) {
                    headerParams.put("install-time", time / 1000 + "");
                }
            }

            headerParams.put("ver", "1");
            try {
                // If looking up the member or token throws, the trace is printed and the request
                // proceeds without a "token" header.
                headerParams.put("token", BaseApplicationLike.getInstance().getMember().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpUtils.getByMap(getContext(), url, params, headerParams, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Guards against callbacks arriving after the view is destroyed, when the
                    // bound fields are null.
                    if (getView() == null) {
                        return;
                    }
                    refreshView.refreshComplete();
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    if (getView() == null) {
                        return;
                    }
                    layoutDisconnect.setVisibility(View.GONE);
                    refreshView.refreshComplete();

                    //校验是否需要重新登录
                    if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                        requestLogin();
                    }

                    // A JSON round trip converts the untyped payload into MessageModel.
                    MessageModel model = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MessageModel.class);
                    if (model != null && !ListUtils.isEmpty(model.getMessage_list())) {
                        // The first page replaces the list and posts the unread count on the bus;
                        // position 0 posts 0 instead.
                        if (page == 0) {
                            listMessage.clear();
                            adapter.setUnreadCount(model.getUnread_count());
                            OttoBus.getInstance().post(new MessageUnreadModel(pagePosition, pagePosition == 0 ? 0 : model.getUnread_count()));
                        }
                        listMessage.addAll(model.getMessage_list());
                        adapter.notifyDataSetChanged();
                        layoutEmptyView.setVisibility(View.GONE);
                        // For example, after two full loads page is 2. An empty response leaves
                        // it, so the next load-more repeats p=2.
                        page++;
                    } else {
                        // For an empty result, the toast appears only when loading more. An empty
                        // first page clears the list, and the empty view shows if the list is empty.
                        if (page > 0) {
                            Utils.showToast(getContext(), R.string.str_no_more_data);
                        } else {
                            listMessage.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (ListUtils.isEmpty(listMessage)) {
                            layoutEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            layoutEmptyView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    //处理系统消息的，未读取的已读标识
    private void processSystemMessageData(List<MessageModel.MessageListBean> messageList) {
        if (ListUtils.isEmpty(messageList)) {
            return;
        }

        for (MessageModel.MessageListBean messageBean : messageList) {
            if (!realm.where(SystemMessageRealm.class).equalTo("id", messageBean.getMessage_id()).findAll().isEmpty()) {
                messageBean.setMessage_new(realm.where(SystemMessageRealm.class).equalTo("id", messageBean.getMessage_id()).findFirst().isRead() ? 0 : 1);
            }
        }
    }

    @Override
    protected void handler(int msg_code) {

    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_message;
    }

    //断网重连
    public void onClickReload() {
        // Both reload buttons arrive here through the view binder, and the reload runs through the
        // refresh layout.
        refreshView.autoRefresh();
    }
}
