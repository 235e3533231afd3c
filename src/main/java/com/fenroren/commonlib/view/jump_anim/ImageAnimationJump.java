/*
 * Builds an ARouter navigation through a chain: path first, then optionally with, anim and
 * listener. Before navigating, it can play a 300 ms animation in which a copy of an ImageView's
 * bitmap, placed in an overlay covering the window, moves and resizes to a target position and
 * size. afterFinish runs when the animation ends or is cancelled. It also runs at once when no
 * animation is possible: the context is not an Activity, the image is null, or its drawable is not
 * a BitmapDrawable. It calls the listener and then navigates. A Handler restores the hidden source
 * image and removes the overlay one second later, so the copy stays visible while the next screen
 * opens.
 */
package com.fenroren.commonlib.view.jump_anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.ByteArrayOutputStream;

public class ImageAnimationJump {

    /**
     * Set only by path(); with() and anim() change this postcard, so path must be called before
     * them.
     */
    private Postcard aRouter;
    private Context context;
    /**
     * Kept as fields so the delayed removal can find the overlay; each animJump call replaces them
     * with that run's views.
     */
    private View decorView;
    private RelativeLayout relativeLayout;
    private AnimListener listener;
    /**
     * Created with no explicit Looper, so it posts to the looper of the thread that builds this
     * object.
     */
    private Handler handler = new Handler();

    public ImageAnimationJump(Context context){
        this.context = context;
    }

    /**
     * 路由
     * @param path
     * @return
     */
    public ImageAnimationJump path(String path){
        aRouter = ARouter.getInstance().build(path);
        return this;
    }

    /**
     * 传参
     * @param bundle
     * @return
     */
    public ImageAnimationJump with(Bundle bundle){
        aRouter.with(bundle);
        return this;
    }
    /**
     * 框架动画
     * @param enterAnim
     * @param exitAnim
     * @return
     */
    public ImageAnimationJump anim(int enterAnim,int exitAnim){
        aRouter.withTransition(enterAnim,exitAnim);
        return this;
    }

    /**
     * 动画结束后处理
     */
    public interface AnimListener{
        void afterFinish();
    }
    public ImageAnimationJump listener(AnimListener listener){
        this.listener = listener;
        return this;
    }

    public void animJump(ImageView img ,int width , int height){
        // Moves the copy to offset 0,0, the top-left corner of the overlay.
        animJump(img,width,height,0,0);
    }
    public void animJump(ImageView img ,int width , int height,int left,int top){
        ImageJumpSize toSize = new ImageJumpSize(width,height,left,top);
        animJump(img,toSize);
    }

    public void animJump(final ImageView img , ImageJumpSize toSize){
        if (!(context instanceof  Activity)){
            //如果不是在Activity里面直接路由跳转
            afterFinish();
            return;
        }
        if (img==null){
            afterFinish();
            return;
        }
        // Captures the source's size and offsets through ImageJumpSize; these are the start values
        // of all four animators.
        ImageJumpSize fromSize = new ImageJumpSize(img);
        //没有图片就不做动画，直接跳转
        BitmapDrawable bitmapDrawable = img.getDrawable() instanceof BitmapDrawable ? (BitmapDrawable) img.getDrawable() : null;
        if (bitmapDrawable==null){
            afterFinish();
            return;
        }
        Bitmap bitmap = bitmapDrawable.getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; encoding and decoding again
        // gives the copy its own Bitmap instead of sharing the drawable's.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        decorView = ((Activity)context).getWindow().getDecorView();
        // If the decor view is not a ViewGroup, nothing is added or animated and afterFinish is
        // not reached, so the app neither navigates nor calls the listener.
        if (decorView instanceof ViewGroup){
            relativeLayout = new RelativeLayout(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) decorView).addView(relativeLayout,lp);

            final ImageView jumpImage = new ImageView(context);
            // The copy starts at the source's size; the translations set below place it where the
            // source sits.
            RelativeLayout.LayoutParams newLp = new RelativeLayout.LayoutParams(fromSize.getWidth(),fromSize.getHeight());
            jumpImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            jumpImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            jumpImage.setTranslationX(fromSize.getLeft());
            jumpImage.setTranslationY(fromSize.getTop());
            //在覆盖整个窗口的容器里放一张图片副本来做动画
            relativeLayout.addView(jumpImage,newLp);
            // Translation runs from img's offset to toSize's offset within the overlay. At the
            // same time va1 and va2 resize the copy from img's size to toSize.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(jumpImage, "translationY", fromSize.getTop(), toSize.getTop());
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(jumpImage, "translationX", fromSize.getLeft(), toSize.getLeft());
            // Hides the original so only the copy appears to move; removeAnimImgDelay shows it
            // again.
            img.setVisibility(View.INVISIBLE);
            //设置尺寸控制变化
            ValueAnimator va1=ValueAnimator.ofInt(fromSize.getWidth(), toSize.getWidth());
            va1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame rewrites the layout width and triggers a new layout; with the
                    // linear interpolator, going from 100 to 300 gives 200 at 150 ms.
                    int value = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = jumpImage.getLayoutParams();
                    layoutParams.width = value;
                    jumpImage.setLayoutParams(layoutParams);
                }
            });

            ValueAnimator va2=ValueAnimator.ofInt(fromSize.getHeight(), toSize.getHeight());
            va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = jumpImage.getLayoutParams();
                    layoutParams.height = value;
                    jumpImage.setLayoutParams(layoutParams);
                }
            });
            AnimatorSet animatorSet=new AnimatorSet();
            // The two translations and the two size animators share one duration and interpolator,
            // so position and size stay in step.
            animatorSet.playTogether(anim1,anim2,va1,va2);
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    // Cancel and end take the same path, so an interrupted animation still
                    // restores the views and navigates.
                    removeAnimImgDelay(img);
                    afterFinish();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeAnimImgDelay(img);
                    afterFinish();
                }
            });
            animatorSet.start();
        }
    }

    /**
     * 一秒后移除动画图片
     * @param imageView
     */
    private void removeAnimImgDelay(final ImageView imageView){
        // The delay keeps the copy over the old screen while the new one starts; the Runnable
        // holds the ImageView until it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.VISIBLE);
                // Removes the overlay stored by the latest animJump call from the decor view.
                if (decorView!=null && relativeLayout!=null){
                    ((ViewGroup) decorView).removeView(relativeLayout);
                }
            }
        },1000);

    }

    /**
     * 通知监听并执行路由跳转
     */
    private void afterFinish(){
        // The listener runs before navigation starts, on both the animated and the direct path.
        if (listener!=null){
            listener.afterFinish();
        }
        if (aRouter!=null){
            // Passing the Activity lets the transition set in anim() apply; other contexts use
            // ARouter's context-free navigation.
            if (context instanceof Activity) {
                aRouter.navigation((Activity) context);
            }else {
                aRouter.navigation();
            }
        }
    }
}
