package com.zenvitor.xinchao.zenmode.layer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zenvitor.xinchao.zenmode.bean.ZenSceneConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A zen scene's still-image layer: each tap on its click area moves it to its next state, round and round. */
@RunWith(RobolectricTestRunner.class)
public class ImageLayerTest {

    // A lamp with two states: lit (its picture) and off (hidden, no picture). Taps go lit, off, lit, off.
    @Test
    public void tapsCycleThroughAStateWithoutPictures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(activity);
        activity.setContentView(root);
        String lit = "{\"animation_id\":1,\"layer_hidden\":1,\"animation_play\":1,\"sources\":[{\"name\":\"lamp.png\",\"type\":1}]}";
        String off = "{\"animation_id\":2,\"layer_hidden\":-1,\"animation_play\":1,\"sources\":[]}";
        ZenSceneConfig.LayersBean lamp = new Gson().fromJson("{\"layer_id\":5,\"type\":1,\"view_width\":100,\"view_height\":100,"
                + "\"click_area_width\":100,\"click_area_height\":100,\"start_animation\":" + lit + ",\"animation_states\":["
                + "{\"scene_musics_id\":101,\"scene_music_status\":1,\"animation\":" + lit + "},"
                + "{\"scene_musics_id\":102,\"scene_music_status\":2,\"animation\":" + off + "}]}",
                ZenSceneConfig.LayersBean.class);
        ImageLayer layer = new ImageLayer(root, activity.getFilesDir().getPath(), lamp);
        layer.init();
        List<Integer> musics = new ArrayList<>();
        layer.setAssociatedListener(new BaseLayer.AssociatedListener() {
            @Override
            public void playAssociatedLayer(List<ZenSceneConfig.AssociatedAnimationBean> animations) {
            }

            @Override
            public void changeAssociatedMusicState(int music_id, int action) {
                musics.add(music_id);
            }
        });

        for (int i = 0; i < 3; i++) {
            root.getChildAt(root.getChildCount() - 1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // off, lit, off: each state's music follows the tap
        assertEquals(List.of(102, 101, 102), musics);
    }
}
