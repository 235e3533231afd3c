/*
 * Shows a centered menu with a transparent background for one liked item, titled with the item's
 * name and offering set-to-top and delete. The constructor keeps the item's position, name and
 * listener. onCreate inflates the layout, sets it as content and then binds the views, so tvTitle
 * is usable only after that bind. Every bound click goes to onViewClicked, which reports the
 * position to the listener for the two action rows and then dismisses.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;

public class LikeRadioItemManageDialog extends FullScreenDialog {

  /**
   * This index is passed back to the listener unchanged. The dialog never checks it.
   */
  private int position;
  private String name;
  LinearLayout layoutSetTop;
  LinearLayout layoutDelete;
  RelativeLayout dialogBg;
  TextView tvTitle;
  /**
   * This may be null. Clicks then only close the dialog.
   */
  private OnClickManageItemListener onClickManageItemListener;

  public LikeRadioItemManageDialog(Context context, int position, String name, OnClickManageItemListener onClickManageItemListener) {
    super(context);
    this.position = position;
    this.name = name;
    this.onClickManageItemListener = onClickManageItemListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = View.inflate(getContext(), R.layout.dialog_like_human_item_menu, null);
    Window window = getWindow();
    window.setBackgroundDrawableResource(R.color.transparent);
    window.setGravity(Gravity.CENTER);
    // The window flag changes sit in a try block whose exceptions are ignored, so a failure here
    // still lets the content be set.
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      }
    } catch (Exception e) {
    }
    // setContentView must come before ButterKnife.bind, because the binder finds the views in the
    // dialog's content.
    setContentView(view);
    ButterKnife.bind(this);
    tvTitle.setText(name);
  }


  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_set_top:
        if (onClickManageItemListener != null)
          onClickManageItemListener.onClickSetTop(position);
        break;
      case R.id.layout_delete:
        if (onClickManageItemListener != null)
          onClickManageItemListener.onClickDelete(position);
        break;
    }
    // This runs for every id, including the background, so the dialog closes after the listener
    // call, or closes alone for a background tap.
    dismiss();
  }

  /**
   * Both callbacks receive the position given to the constructor.
   */
  public interface OnClickManageItemListener {
    void onClickSetTop(int position);

    void onClickDelete(int position);
  }

}
