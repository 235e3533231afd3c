/*
 * Shows a centered dialog that offers one gift for a fixed number of points. It displays the gift
 * title, its cost, the member's point balance and a rounded image, with a close icon and an
 * exchange button. Constructor arguments are only stored, and they are rendered in onCreate after
 * ButterKnife.bind fills the view fields. Tapping exchange posts the gift id to the
 * point/gift/exchange endpoint. A response with status 1 notifies the UnlockListener, shows a
 * toast and dismisses the dialog; any other status leaves the dialog open.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import java.util.HashMap;
import java.util.Map;

public class ExChangeDialog extends FullScreenDialog {
    /**
     * The view fields are package-private so the binder in this package can assign them, and they
     * stay null until onCreate binds them.
     */
    MyImageView imgClose;
    TextView tvGoodsTitle;
    TextView tvGoodsPoint;
    TextView tvExchange;
    TextView tvPointBalance;
    MyImageView imgIcon;
    private String title;
    private int point;
    private String imgUrl;
    private int id;
    private UnlockListener unlockListener;

    /**
     * The constructor only keeps the values, because the views do not exist until onCreate
     * inflates and binds the layout.
     */
    public ExChangeDialog(Context context,String title,int point,String imgUrl,int id,UnlockListener unlockListener) {
        super(context);
        this.title = title;
        this.point = point;
        this.imgUrl = imgUrl;
        this.id = id;
        this.unlockListener = unlockListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_exchange_goods, null);
        Window win = this.getWindow();
        win.setBackgroundDrawableResource(R.color.transparent);
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.loading_dialog_animation);
        this.setContentView(contentView);
        // Binding has to follow setContentView, because the binder's required lookups search the
        // dialog's content.
        ButterKnife.bind(this);
        tvGoodsTitle.setText(title);
        // The cost is shown as the number followed by the points suffix, so 50 becomes "50" plus
        // that suffix.
        tvGoodsPoint.setText(point+"积分");
        // Any exception while reading the member's balance, for example when there is no member,
        // falls back to a zero balance label instead of crashing onCreate.
        try {
            tvPointBalance.setText("可用积分："+BaseApplicationLike.getInstance().getMember().getPoint());
        } catch (Exception e) {
            e.printStackTrace();
            tvPointBalance.setText("可用积分:0");
        }
        // The image is center-cropped and then given rounded corners with a radius argument of 5,
        // and it fades in once loaded.
        Glide.with(getContext())
                .load(imgUrl)
                .apply(new RequestOptions().centerCrop().transform(new RoundedTransform(getContext(),5)))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imgIcon);
    }

    public void onClickClose() {
        dismiss();
    }

    public void onExchange() {
        exchange();
    }

    /**
     * The caller supplies this callback, and it runs only after the server reports a successful
     * exchange.
     */
    public interface UnlockListener{
        void unlockSuccess();
    }

    /**
     * The gift id goes in the data map and the version flag in the other map, and both maps are
     * passed to HttpUtils.postFormDataAndSig.
     */
    private void exchange(){
        String url = FenroRenConfig.getUrl(getContext(), "point/gift/exchange");
        Map<String, String> dataMap = new HashMap<>();
        Map<String, String> otherMap = new HashMap<>();
        otherMap.put("ver", "1");
        dataMap.put("gift_id",String.valueOf(id));
        HttpUtils.postFormDataAndSig(getContext(), url, dataMap, otherMap, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Any status other than 1 counts as failure, so the listener, the toast and the
                // dismiss are all skipped.
                if(jsonResult.getStatus()!=1){
                    return;
                }
                // The listener is optional, and a null listener still lets the toast and the
                // dismiss happen.
                if(unlockListener!=null){
                    unlockListener.unlockSuccess();
                }
                Utils.showToast(ExChangeDialog.this.getContext(),"兑换成功");
                ExChangeDialog.this.dismiss();
            }
        });
    }
}
