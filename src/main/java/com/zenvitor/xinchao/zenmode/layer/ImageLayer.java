/*
 * Shows a still-image layer. The constructor places one ImageView in root at the configured
 * position and size. playView switches the view's visibility, plays any sound and loads the first
 * source file into the view through Glide. init builds the click area, which first plays the start
 * animation, then steps to the next animation state in a cycle on each tap, firing associated
 * layers and music. currentTag holds the last played animation id and is what a tap uses to find
 * the current state.
 */
package com.zenvitor.xinchao.zenmode.layer;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvitor.xinchao.zenmode.bean.ZenSceneConfig;

import java.io.File;

public class ImageLayer extends BaseLayer {

    private ImageView imageView;

    private int currentTag;

    public ImageLayer(RelativeLayout root, String file_directory, ZenSceneConfig.LayersBean layersBean) {
        this.root = root;
        this.file_directory = file_directory;
        this.layersBean = layersBean;
        // Center-crop fills the view's box; x and y pass through getFixX and getFixY, which shift
        // a view larger than root by half the excess.
        imageView = new ImageView(root.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setX(getFixX(layersBean.getView_width(), layersBean.getView_x(), root.getWidth()));
        imageView.setY(getFixY(layersBean.getView_height(), layersBean.getView_y(), root.getHeight()));
        root.addView(imageView, layersBean.getView_width(), layersBean.getView_height());
    }

    @Override
    boolean play(int layer_id, ZenSceneConfig.AnimationBean animationBean, int flag) {
        return false;
    }

    @Override
    public void playRandView(int layer_id, ZenSceneConfig.AnimationBean animationBean, ZenAnimCallBack apngAnimationEndCallBack) {

    }

    @Override
    public void playView(int animation_id, ZenSceneConfig.AnimationBean animationBean, int what_state) {
        if (animationBean == null) {
            return;
        }

        playLayerEasterEggMusic(layersBean.getLayer_id(), animationBean);

        changeViewStatus(imageView, animationBean.getLayer_animation_time(), animationBean.getLayer_hidden());
        // Set before the sources check, so the next click steps past a sourceless state too.
        currentTag = animationBean.getAnimation_id();
        if (animationBean.getSources() == null || animationBean.getSources().size() <= 0) {
            return;
        }
        // An image loads only when the first source has a name and animation_play is not 0; any
        // further sources are ignored.
        if (!TextUtils.isEmpty(animationBean.getSources().get(0).getName())
                && animationBean.getAnimation_play() != 0) {
            Glide.with(root.getContext())
                    .load(file_directory + File.separator + animationBean.getSources().get(0).getName())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A message starting with "Failed to load resource" counts as a
                            // missing file. Returning false lets Glide go on with its own failure
                            // handling.
                            if (e != null && e.getMessage().startsWith("Failed to load resource")) {
                                if (mZenErrorListener != null) {
                                    mZenErrorListener.onFileMissError();
                                }
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    @Override
    void setClickArea() {
        if (layersBean == null) {
            return;
        }
        // The start animation plays even when no click area is configured.
        playView(layersBean.getLayer_id(), layersBean.getStart_animation(), 0);
        // A click-area width of 0 or less means the layer takes no taps.
        if (layersBean.getClick_area_width() <= 0) {
            return;
        }
        // An empty view, placed over root by margins, acts as the tap target.
        View view = new View(root.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layersBean.getClick_area_width(), layersBean.getClick_area_height());
        params.topMargin = layersBean.getClick_area_y();
        params.leftMargin = layersBean.getClick_area_x();
        root.addView(view, params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layersBean.getAnimation_states().size() == 0) {
                    return;
                }
                // Easter-egg layers report every tap, before the state lookup below.
                if (layersBean.getIs_surprise() == 1) {
                    clickEasterEggLayer(layersBean.getLayer_id());
                }
                // Finds the state whose animation id matches the last played one and plays the
                // following state, wrapping to the first. For example, with 3 states, a match at
                // index 2 plays index 0. When no state matches, the tap changes nothing further.
                int current_animation_id = currentTag;
                for (int i = 0; i < layersBean.getAnimation_states().size(); i++) {
                    if (current_animation_id == layersBean.getAnimation_states().get(i).getAnimation().getAnimation_id()) {
                        int next_index = (i + 1) % layersBean.getAnimation_states().size();
                        playView(layersBean.getLayer_id(), layersBean.getAnimation_states().get(next_index).getAnimation(), 0);
                        if (layersBean.getAnimation_states().get(next_index).getAssociations() != null) {
                            playAssociatedLayer(layersBean.getAnimation_states().get(next_index).getAssociations());
                        }
                        // The next state's music id and status go out even when no associations
                        // exist; an id of 0 is dropped in changeAssociatedMusicState.
                        changeAssociatedMusicState(layersBean.getAnimation_states().get(next_index).getScene_musics_id(), layersBean.getAnimation_states().get(next_index).getScene_music_status());
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void init() {
        setClickArea();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public View getView() {
        return imageView;
    }
}
