/*
 * Shows a drawer-style dialog that lists three fixed invite options in a horizontal RecyclerView.
 * The listener passed to setItemOnClickListener is read only inside initView, where it is handed
 * to the adapter together with the dialog. It must therefore be set before initView runs, or it
 * never reaches the adapter. Tapping the rl_content area or dragging the drawer until it hides
 * dismisses the dialog. Panel colors and the top line's alpha depend on the dark-theme flag read
 * when the view is built.
 */
package com.example.listentogethermodule.dialog;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.VerticalDrawerLayout;
import com.example.listentogethermodule.R;
import com.example.listentogethermodule.adapter.InvitedFriendAdapter;
import com.example.listentogethermodule.model.InvitedModel;

import java.util.ArrayList;
import java.util.List;

public class InvitedFriendDialog extends CoBaseDialog {
    private VerticalDrawerLayout verticalDrawerLayout;
    private RecyclerView recyclerView;
    private InvitedFriendAdapter invitedFriendAdapter;
    private RoundCornerRelativeLayout roundCornerRelativeLayout;
    private RoundCornerRelativeLayout mTopLineRoundCornerRelativeLayout;
    private InvitedFriendAdapter.ItemOnClickListener itemOnClickListener;

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) bindID(R.id.rv_invite_friend);
        verticalDrawerLayout = (VerticalDrawerLayout) bindID(R.id.vdl);
        roundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.content);
        mTopLineRoundCornerRelativeLayout = (RoundCornerRelativeLayout) bindID(R.id.rcrl_top_line);
        // The top handle line is fainter in dark theme (0.1 alpha) than in light theme (0.2).
        mTopLineRoundCornerRelativeLayout.setAlpha(DarkThemeUtils.isDark() ? 0.1f : 0.2f);
        invitedFriendAdapter = new InvitedFriendAdapter(getContext(), initInvitedData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(invitedFriendAdapter);
        // The last argument is half the screen width left over after 288dp. For example, a
        // 1080px-wide screen at density 3 has 288dp = 864px, giving (1080 - 864) / 2 = 108.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 0, (int) ((ScreenUtils.getScreenWidth() - ConverUtils.dp2px(288)) / 2f)));
        // This is the single point where the stored listener reaches the adapter; changing the
        // field afterwards has no effect on the list.
        invitedFriendAdapter.setItemOnClickListener(itemOnClickListener,this);
        roundCornerRelativeLayout.setBgColor(Color.parseColor(DarkThemeUtils.isDark()?"#262527":"#FFFFFF"));
    }

    /**
     * Only stores the listener; it takes effect when initView next runs.
     */
    public void setItemOnClickListener(InvitedFriendAdapter.ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Builds the three entries in display order, with types 10001, 10002 and 10003 matching that
     * order.
     */
    private List<InvitedModel> initInvitedData() {
        List<InvitedModel> invitedModels = new ArrayList<>();
        InvitedModel invitedModel = new InvitedModel();
        invitedModel.setName("邀请微信好友");
        invitedModel.setType(10001);
        invitedModel.setIcon("&#xe676;");
        InvitedModel invitedModel2 = new InvitedModel();
        invitedModel2.setName("邀请QQ好友");
        invitedModel2.setType(10002);
        invitedModel2.setIcon("&#xe675;");
        InvitedModel invitedModel3 = new InvitedModel();
        invitedModel3.setName("复制链接邀请");
        invitedModel3.setType(10003);
        invitedModel3.setIcon("&#xe6c3;");
        invitedModels.add(invitedModel);
        invitedModels.add(invitedModel2);
        invitedModels.add(invitedModel3);
        return invitedModels;
    }

    @Override
    protected void setListener() {
        bindID(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A no-op handler on the content panel gives it its own click handling, so taps on the
        // panel do nothing instead of dismissing.
        bindID(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        verticalDrawerLayout.setOnDragStateChangeListener(new VerticalDrawerLayout.OnDragStateChangeListener() {
            @Override
            public void onStartDrag() {

            }

            @Override
            public void onStopDrag() {

            }

            // Dragging the drawer fully hidden closes the dialog, as a tap outside the panel does.
            @Override
            public void onHide() {
                dismiss();
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_invited_friends;
    }
}
