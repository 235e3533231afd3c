/*
 * Bottom dialog that lets the user pick one of three status options from a horizontal list, with
 * icons and colours chosen for dark or light theme. The arguments bundle supplies a preselected
 * type and an agreed type. initView reads these from the fields and hands them to the adapter, so
 * the arguments have to be set before the view is built. A tap on an option goes first to the
 * registered OnSelectListener and is then logged as an analytics event named by getTypeName.
 * Tapping the outer area or hiding the vertical drawer dismisses the dialog.
 */
package com.example.listentogethermodule.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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
import com.example.listentogethermodule.adapter.SelectEmoAdapter;
import com.example.listentogethermodule.model.EmoStatusModel;
import com.zenvitor.xinchao.umenglibrary.UMFactory;

import java.util.ArrayList;
import java.util.List;

public class SelectEmoDialog extends CoBaseDialog {

    public static final String SELECT_EMO_TYPE = "select.emo.type";

    /**
     * Both fields stay 0, the int default, if setArguments is never called or gets a null bundle.
     * A bundle without the matching key sets them to -1 instead.
     */
    private int mDefaultType,mAgreeType;

    public static final String AGREE_EMO_TYPE = "agree.emo.type";

    private RecyclerView mEmoRecyclerView;

    private ImageView mMoonImageView;
    private RoundCornerRelativeLayout roundCornerRelativeLayout,mTopLineRoundCornerRelativeLayout,mCompleteStateRoundCornerRelativeLayout;


    private SelectEmoAdapter selectEmoAdapter;
    private VerticalDrawerLayout verticalDrawerLayout;
    private OnSelectListener onSelectListener;

    @Override
    protected int initLayoutRes() {
        return R.layout.dialog_select_emo;
    }

    @Override
    protected void initView() {
        // Read once here. Every theme-dependent choice below, including the icons built in
        // initEmoStatusModels, uses this one flag.
        boolean black = DarkThemeUtils.isDark();


        mEmoRecyclerView = bindID(R.id.rv_emo);
        mMoonImageView = bindID(R.id.iv_moon);
        roundCornerRelativeLayout = bindID(R.id.content);
        mTopLineRoundCornerRelativeLayout = bindID(R.id.rcrl_top_line);
        mCompleteStateRoundCornerRelativeLayout = bindID(R.id.rcrl_complete_state);

        verticalDrawerLayout = bindID(R.id.vdl);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        mEmoRecyclerView.setLayoutManager(linearLayoutManager);

        // Half of the screen width left after 260dp, used as the list's outer spacing. For
        // example, a 1080px screen at density 3 gives 260dp = 780px, so space = (1080 - 780) / 2 =
        // 150px. A screen narrower than 260dp would make this negative.
        int space = (ScreenUtils.getScreenWidth() - ConverUtils.dp2px(260))/2;
        mEmoRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3,0,space));

        selectEmoAdapter = new SelectEmoAdapter(getContext(), initEmoStatusModels(black));

        mEmoRecyclerView.setAdapter(selectEmoAdapter);

        // mDefaultType and mAgreeType are only read here, so changes to the arguments after
        // initView do not reach the adapter.
        selectEmoAdapter.setSelectType(mDefaultType);

        selectEmoAdapter.setAgreeType(mAgreeType);

        mTopLineRoundCornerRelativeLayout.setAlpha(black?0.1f:0.2f);

        roundCornerRelativeLayout.setBgColor(Color.parseColor(black?"#302F33":"#FFFFFF"));

        mCompleteStateRoundCornerRelativeLayout.setBgColor(Color.parseColor(black?"#66514F5F":"#CCEDF0FA"));

        mMoonImageView.setImageResource(black?R.mipmap.ic_listen_together_moon_dark:R.mipmap.ic_listen_together_moon);


    }

    @Override
    protected void setListener() {
        // Swallow clicks on the content so they don't dismiss the dialog
        bindID(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        bindID(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        verticalDrawerLayout.setOnDragStateChangeListener(new VerticalDrawerLayout.OnDragStateChangeListener() {
            @Override
            public void onStartDrag() {

            }

            @Override
            public void onStopDrag() {

            }

            // Dragging the drawer until it hides closes the whole dialog, the same as tapping the
            // outer area.
            @Override
            public void onHide() {
                dismiss();
            }
        });

        // The caller's listener runs before the context check. A selection is still reported to
        // the listener when the dialog is already detached, and only the analytics event is
        // skipped. The application context is passed so the event does not hold the dialog's
        // context.
        selectEmoAdapter.setOnSelectListener((type) -> {
            if(onSelectListener!=null){
                onSelectListener.selectEmo(type);
            }
            Context context = getContext();
            if(context == null){
                return;
            }
            UMFactory.staticsEventBuilder(context.getApplicationContext(), "together_music").append("state_name",getTypeName(type)).commit();
        });

    }

    /**
     * Maps the three type codes created in initEmoStatusModels to their display names for the
     * analytics event. Any other code, such as -1, yields an empty string. The names must be kept
     * in step with those set in initEmoStatusModels.
     */
    private String getTypeName(int type){
        String typeName = "";
        switch (type){
            case 10001:
                typeName = "晚安";
                break;
            case 10003:
                typeName = "专注中";
                break;
            case 10005:
                typeName = "开心听";
                break;
        }
        return typeName;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if(args==null){
            return;
        }


        // -1 is used when the key is missing, which differs from the 0 the field holds if no
        // bundle arrives.
        mDefaultType = args.getInt(SELECT_EMO_TYPE,-1);

        mAgreeType = args.getInt(AGREE_EMO_TYPE,-1);
    }


    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        void selectEmo(int type);
    }

    /**
     * Builds the three options in display order: 10001, 10003, 10005. Each option takes its dark
     * or light icon from the same flag used for the colours.
     */
    private List<EmoStatusModel> initEmoStatusModels(boolean black) {
        List<EmoStatusModel> emoStatusModelList = new ArrayList<>();

        EmoStatusModel emoStatusModel = new EmoStatusModel();
        emoStatusModel.setIcon(black?R.mipmap.ic_emo_good_night_dark:R.mipmap.ic_emo_good_night);
        emoStatusModel.setName("晚安");
        emoStatusModel.setType(10001);
        emoStatusModelList.add(emoStatusModel);

        EmoStatusModel emoStatusModel1 = new EmoStatusModel();
        emoStatusModel1.setIcon(black?R.mipmap.ic_emo_study_dark:R.mipmap.ic_emo_study);
        emoStatusModel1.setName("专注中");
        emoStatusModel1.setType(10003);
        emoStatusModelList.add(emoStatusModel1);

        EmoStatusModel emoStatusModel2 = new EmoStatusModel();
        emoStatusModel2.setIcon(black?R.mipmap.ic_emo_happy_music_dark:R.mipmap.ic_emo_happy_music);
        emoStatusModel2.setName("开心听");
        emoStatusModel2.setType(10005);
        emoStatusModelList.add(emoStatusModel2);

        return emoStatusModelList;
    }
}
