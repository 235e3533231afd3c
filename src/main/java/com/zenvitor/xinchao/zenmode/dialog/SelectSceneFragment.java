/*
 * Shows a dialog with a horizontal list of scenes parsed from a JSON string passed in the
 * arguments. It highlights the given position and paints the bottom rounded panel with the
 * selected scene's color_bigcard. Colors are set directly with no animation; a color string that
 * fails to parse is caught and printed, and the panel stays as it was. Selections go by position
 * to the listener set through setOnSelectItemListener, and tapping rl_ss closes the dialog.
 */
package com.zenvitor.xinchao.zenmode.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.zenmode.R;
import com.zenvitor.xinchao.zenmode.adapter.ZenSceneAdapter;
import com.zenvitor.xinchao.zenmode.bean.ZenModeItem;

import java.util.ArrayList;
import java.util.List;

public class SelectSceneFragment extends CoBaseDialog {

    private RecyclerView mRecyclerView;
    private List<ZenModeItem> mSceneItems;
    private ZenSceneAdapter.OnSelectItemListener mOnSelectItemListener;
    private ZenSceneAdapter mZenSceneAdapter;

    public static final String CURRENT_POS = "current.pos";
    private int mCurrentSelectPos = 0;
    public static final String SCENES_DATA = "scenes.data";
    private String mSceneData = "";

    private RoundCornerRelativeLayout mRoundView;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        // A missing CURRENT_POS gives 0; SCENES_DATA is kept raw and parsed later in initView.
        mCurrentSelectPos = args.getInt(CURRENT_POS, 0);
        mSceneData = args.getString(SCENES_DATA);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentBg(true);
    }

    public void update() {

    }

    public void setOnSelectItemListener(ZenSceneAdapter.OnSelectItemListener listener) {
        mOnSelectItemListener = listener;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) bindID(R.id.rv_scenes);
        mRoundView = (RoundCornerRelativeLayout) bindID(R.id.rcrl_bottom);
        // Malformed JSON is caught and replaced by an empty list, which simply leaves the list
        // empty.
        try {
            mSceneItems = JSON.parseArray(mSceneData, ZenModeItem.class);
        } catch (Exception e) {
            mSceneItems = new ArrayList<>();
        }
        mZenSceneAdapter = new ZenSceneAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mZenSceneAdapter);
        mZenSceneAdapter.setData(mSceneItems);
        mZenSceneAdapter.setCurrentPos(mCurrentSelectPos);
        // The color is applied only when the position lies within the list; for example, position
        // 3 with three items is skipped.
        if (mCurrentSelectPos < mSceneItems.size()) {
            try {
                // Color.parseColor throws IllegalArgumentException on an unknown color string, and
                // the catch keeps a bad color from crashing the dialog.
                mRoundView.setBgColor(Color.parseColor(mSceneItems.get(mCurrentSelectPos).getColor_bigcard()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void setListener() {
        // Needs mZenSceneAdapter from initView. The panel color is updated before pos is
        // forwarded; the catch ends before the forward, so a bad color string still lets the
        // forward happen.
        mZenSceneAdapter.setOnSelectItemListener(new ZenSceneAdapter.OnSelectItemListener() {
            @Override
            public void onSelectItem(int pos) {
                try {
                    mRoundView.setBgColor(Color.parseColor(mSceneItems.get(pos).getColor_bigcard()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mOnSelectItemListener != null) {
                    mOnSelectItemListener.onSelectItem(pos);
                }
            }
        });
        bindID(R.id.rl_ss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.layout_select_scene;
    }

}
