/*
 * Bottom dialog that offers four playlist actions in a four-column grid and reports the tapped
 * action through OnCodeListener. initView fills the adapter with one item per ITEM_ constant, in
 * index order. Because of that order, an adapter position is the same number as its action code.
 * The grid's bottom margin is set to the navigation bar height from setListener, and again from
 * setArguments when the view already exists.
 */
package com.ixlanex.brainmusic.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.ixlanex.brainmusic.R;
import com.fenroren.commonlib.itemdecoration.GridSpaceItemDecoration;
import com.ixlanex.brainmusic.adapter.PlayListSettingAdapter;
import com.ixlanex.brainmusic.model.ImageTextModel;

import java.util.ArrayList;
import java.util.List;

public class PlayListSettingDialog extends CoBaseDialog {

  /**
   * The codes match grid positions, so changing their values or the build loop's order changes
   * which action a tap reports.
   */
  public static final int ITEM_RENAME = 0;//重命名
  public static final int ITEM_ADD = 1;//添加音频
  public static final int ITEM_MANAGE = 2;//管理音频
  public static final int ITEM_DELETE = 3;//删除播单

  private RecyclerView mRecyclerView;
  private PlayListSettingAdapter mPlayListSettingAdapter = new PlayListSettingAdapter();
  private List<ImageTextModel> mImageTextModels = new ArrayList<>();
  private OnCodeListener mOnCodeListener;

  @Override protected int initLayoutRes() {
    return R.layout.layout_play_list_setting;
  }

  @Override public void setArguments(Bundle args) {
    super.setArguments(args);
    if (args == null) { return; }
    // Arguments can arrive before initView has created the list; then the margin is applied later
    // in setListener.
    if (mRecyclerView != null) {
      RelativeLayout.LayoutParams params =
          (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
      params.bottomMargin = navigationBarHeight;// 底部留出导航栏的高度
      mRecyclerView.setLayoutParams(params);
    }
  }

  @Override protected void initView() {
    mRecyclerView = (RecyclerView) bindID(R.id.rv_set_items);
    mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    mRecyclerView.setAdapter(mPlayListSettingAdapter);
    // Spacing spreads what is left after six 42dp widths over three gaps. For example, a
    // 1080px-wide screen at density 3 gives (1080 - 756) / 3 = 108px.
    mRecyclerView.addItemDecoration(
        new GridSpaceItemDecoration(4, 0, (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(
            getContext(), 42 * 6)) / 3));
    mImageTextModels.clear();
    // Building the items by index inside a switch keeps item i tied to the constant with value i.
    for (int i = 0; i < 4; i++) {
      ImageTextModel imageTextModel = new ImageTextModel();
      switch (i) {
        case ITEM_RENAME:
          imageTextModel.setText("重命名");
          imageTextModel.setIcon("&#xe64b;");
          break;
        case ITEM_ADD:
          imageTextModel.setText("添加音频");
          imageTextModel.setIcon("&#xe64d;");
          break;
        case ITEM_MANAGE:
          imageTextModel.setText("管理音频");
          imageTextModel.setIcon("&#xe66a;");
          break;
        case ITEM_DELETE:
          imageTextModel.setText("删除播单");
          imageTextModel.setIcon("&#xe648;");
          break;
      }
      mImageTextModels.add(imageTextModel);
    }
    mPlayListSettingAdapter.setData(mImageTextModels);
  }

  @Override protected void setListener() {
    mPlayListSettingAdapter.setOnItemClickListener(position -> {
      // The dialog dismisses before reporting, so the listener can open another dialog without
      // this one still showing.
      dismissAllowingStateLoss();
      if (mOnCodeListener != null) {
        mOnCodeListener.onClick(position);
      }
    });
    RelativeLayout.LayoutParams params =
        (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
    params.bottomMargin = navigationBarHeight;// 底部留出导航栏的高度
    mRecyclerView.setLayoutParams(params);
  }

  public void setOnCodeListener(OnCodeListener onCodeListener) {
    mOnCodeListener = onCodeListener;
  }

  public interface OnCodeListener {
    void onClick(int code);
  }
}
