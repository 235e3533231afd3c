/*
 * Describes one scene as a tree of plain Serializable beans: the root holds scene size, a surprise
 * count, layers, scene music entries and two lists of random animations, and every animation in
 * the tree is an AnimationBean. Values pass through setters and getters unchecked. The only
 * derived values are asset names, which SourcesBean and SceneMusicsBean return as PREFIX followed
 * by an MD5 digest of the stored name. Ids such as layer_id and scene_musics_id are plain ints
 * that no code here resolves.
 */
package com.zenvitor.xinchao.zenmode.bean;

import com.fenroren.commonlib.utils.MD5;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization walks every non-static, non-transient field, so each nested bean and
 * each list element type must stay Serializable or writing a config throws
 * NotSerializableException. With no serialVersionUID declared, the JVM derives one from the class
 * shape, so any field change makes earlier serialized copies unreadable.
 */
public class ZenSceneConfig implements Serializable {

    private int scene_width;
    private int scene_height;
    /**
     * Not linked by any code here to the is_surprise flags on layers.
     */
    private int surprise_count;
    /**
     * Unset lists stay null and unset ints stay 0, so readers must null-check each list.
     */
    private List<LayersBean> layers;
    private List<SceneMusicsBean> scene_musics;
    /**
     * rand_animations and first_guide_animations share RandAnimationBean, so one bean shape serves
     * both lists.
     */
    private List<RandAnimationBean> rand_animations;
    private List<RandAnimationBean> first_guide_animations;
    /**
     * Static, so never serialized with an instance; changing it changes every name returned by the
     * hashing getters in SourcesBean and SceneMusicsBean.
     */
    public static final String PREFIX = "_xc_";


    public int getScene_width() {
        return scene_width;
    }

    public void setScene_width(int scene_width) {
        this.scene_width = scene_width;
    }

    public int getScene_height() {
        return scene_height;
    }

    public void setScene_height(int scene_height) {
        this.scene_height = scene_height;
    }

    public int getSurprise_count() {
        return surprise_count;
    }

    public void setSurprise_count(int surprise_count) {
        this.surprise_count = surprise_count;
    }

    /**
     * Returns the stored list itself, not a copy, so caller edits change this config.
     */
    public List<LayersBean> getLayers() {
        return layers;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through here.
     */
    public void setLayers(List<LayersBean> layers) {
        this.layers = layers;
    }

    public List<SceneMusicsBean> getScene_musics() {
        return scene_musics;
    }

    public void setScene_musics(List<SceneMusicsBean> scene_musics) {
        this.scene_musics = scene_musics;
    }

    public List<RandAnimationBean> getRand_animations() {
        return rand_animations;
    }

    public void setRand_animations(List<RandAnimationBean> rand_animations) {
        this.rand_animations = rand_animations;
    }

    public List<RandAnimationBean> getFirst_guide_animations() {
        return first_guide_animations;
    }

    public void setFirst_guide_animations(List<RandAnimationBean> first_guide_animations) {
        this.first_guide_animations = first_guide_animations;
    }

    /**
     * One layer: a view size and x/y, a separate click area with its own size and x/y, a second
     * view_end_ size and position, int flags, an optional start animation and a list of animation
     * states.
     */
    public static class LayersBean implements Serializable {

        /**
         * The view_ and click_area_ values are independent ints; nothing keeps the click area
         * inside the view.
         */
        private int view_width;
        private int view_height;
        private int view_x;
        private int view_y;
        private int click_area_width;
        private int click_area_height;
        private int click_area_x;
        private int click_area_y;
        /**
         * Several other beans carry an int also named layer_id; no code in this class matches them
         * or checks that ids are unique.
         */
        private int layer_id;
        private int type;
        /**
         * is_surprise and is_control_animation are stored as int rather than boolean, so any int
         * passes through unchanged.
         */
        private int is_surprise;
        private AnimationBean start_animation;
        private int is_control_animation;
        /**
         * Unset view_end_ fields read 0, which cannot be told apart from an explicit 0.
         */
        private int view_end_width;
        private int view_end_height;
        private int view_end_x;
        private int view_end_y;

        public int getView_end_width() {
            return view_end_width;
        }

        public void setView_end_width(int view_end_width) {
            this.view_end_width = view_end_width;
        }

        public int getView_end_height() {
            return view_end_height;
        }

        public void setView_end_height(int view_end_height) {
            this.view_end_height = view_end_height;
        }

        public int getView_end_x() {
            return view_end_x;
        }

        public void setView_end_x(int view_end_x) {
            this.view_end_x = view_end_x;
        }

        public int getView_end_y() {
            return view_end_y;
        }

        public void setView_end_y(int view_end_y) {
            this.view_end_y = view_end_y;
        }

        public int getIs_control_animation() {
            return is_control_animation;
        }

        public void setIs_control_animation(int is_control_animation) {
            this.is_control_animation = is_control_animation;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public AnimationBean getStart_animation() {
            return start_animation;
        }

        public void setStart_animation(AnimationBean start_animation) {
            this.start_animation = start_animation;
        }

        public int getIs_surprise() {
            return is_surprise;
        }

        public void setIs_surprise(int is_surprise) {
            this.is_surprise = is_surprise;
        }

        public int getLayer_id() {
            return layer_id;
        }

        public void setLayer_id(int layer_id) {
            this.layer_id = layer_id;
        }

        public int getView_width() {
            return view_width;
        }

        public void setView_width(int view_width) {
            this.view_width = view_width;
        }

        public int getView_height() {
            return view_height;
        }

        public void setView_height(int view_height) {
            this.view_height = view_height;
        }

        public int getView_x() {
            return view_x;
        }

        public void setView_x(int view_x) {
            this.view_x = view_x;
        }

        public int getView_y() {
            return view_y;
        }

        public void setView_y(int view_y) {
            this.view_y = view_y;
        }

        public int getClick_area_width() {
            return click_area_width;
        }

        public void setClick_area_width(int click_area_width) {
            this.click_area_width = click_area_width;
        }

        public int getClick_area_height() {
            return click_area_height;
        }

        public void setClick_area_height(int click_area_height) {
            this.click_area_height = click_area_height;
        }

        public int getClick_area_x() {
            return click_area_x;
        }

        public void setClick_area_x(int click_area_x) {
            this.click_area_x = click_area_x;
        }

        public int getClick_area_y() {
            return click_area_y;
        }

        public void setClick_area_y(int click_area_y) {
            this.click_area_y = click_area_y;
        }

        public List<AnimationStatesBean> getAnimation_states() {
            return animation_states;
        }

        public void setAnimation_states(List<AnimationStatesBean> animation_states) {
            this.animation_states = animation_states;
        }

        private List<AnimationStatesBean> animation_states;

        /**
         * One state of a layer: an AnimationBean, a scene_musics_id and scene_music_status pair,
         * and a list of associations, each naming a layer_id with its own AnimationBean.
         */
        public static class AnimationStatesBean implements Serializable {

            /**
             * Same name and type as SceneMusicsBean.scene_musics_id; no lookup between them is
             * done here.
             */
            private int scene_musics_id;
            private int scene_music_status;
            private AnimationBean animation;

            public List<AssociatedAnimationBean> getAssociations() {
                return associations;
            }

            public void setAssociations(List<AssociatedAnimationBean> associations) {
                this.associations = associations;
            }

            /**
             * May be null or empty; each entry holds its own AnimationBean, so the tree nests one
             * level deeper here.
             */
            private List<AssociatedAnimationBean> associations;

            public int getScene_musics_id() {
                return scene_musics_id;
            }

            public void setScene_musics_id(int scene_musics_id) {
                this.scene_musics_id = scene_musics_id;
            }

            public int getScene_music_status() {
                return scene_music_status;
            }

            public void setScene_music_status(int scene_music_status) {
                this.scene_music_status = scene_music_status;
            }

            public AnimationBean getAnimation() {
                return animation;
            }

            public void setAnimation(AnimationBean animation) {
                this.animation = animation;
            }


        }
    }

    /**
     * One music entry: an id, a name, fade and volume floats, an is_play int, raw image and music
     * names, and two association lists, close_volume and open_volume.
     */
    public static class SceneMusicsBean implements Serializable {

        private int scene_musics_id;
        /**
         * img_name and music_name hold the raw names given to the setters; only their getters hash
         * them.
         */
        private String img_name;
        private String music_name;
        /**
         * Fade times and volume are floats with no range check, reading 0.0 when unset.
         */
        private float fade_in_time;
        private float fade_out_time;
        private float volume;
        private String name;
        private int is_play;
        private List<AssociatedAnimationBean> close_volume;
        private List<AssociatedAnimationBean> open_volume;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getFade_in_time() {
            return fade_in_time;
        }

        public void setFade_in_time(float fade_in_time) {
            this.fade_in_time = fade_in_time;
        }

        public float getFade_out_time() {
            return fade_out_time;
        }

        public void setFade_out_time(float fade_out_time) {
            this.fade_out_time = fade_out_time;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public int getScene_musics_id() {
            return scene_musics_id;
        }

        public void setScene_musics_id(int scene_musics_id) {
            this.scene_musics_id = scene_musics_id;
        }

        /**
         * Returns PREFIX followed by what MD5.getMessageDigest makes of the raw name's bytes in
         * the platform default charset, recomputed on each call. img_name must be set first, since
         * a null name throws NullPointerException, and passing the result back into setImg_name
         * would hash it a second time.
         */
        public String getImg_name() {
            return PREFIX + MD5.getMessageDigest(img_name.getBytes());
        }

        public void setImg_name(String img_name) {
            this.img_name = img_name;
        }

        /**
         * Built the same way as getImg_name from music_name, which must likewise be non-null.
         */
        public String getMusic_name() {
            return PREFIX + MD5.getMessageDigest(music_name.getBytes());
        }

        public void setMusic_name(String music_name) {
            this.music_name = music_name;
        }

        public int getIs_play() {
            return is_play;
        }

        public void setIs_play(int is_play) {
            this.is_play = is_play;
        }

        /**
         * Both volume lists hold AssociatedAnimationBean entries pairing an int layer_id with an
         * AnimationBean, and either list may be null.
         */
        public List<AssociatedAnimationBean> getClose_volume() {
            return close_volume;
        }

        public void setClose_volume(List<AssociatedAnimationBean> close_volume) {
            this.close_volume = close_volume;
        }

        public List<AssociatedAnimationBean> getOpen_volume() {
            return open_volume;
        }

        public void setOpen_volume(List<AssociatedAnimationBean> open_volume) {
            this.open_volume = open_volume;
        }
    }

    /**
     * Reused throughout the tree: layer start animations and states, associations, progress
     * controllers and random animations. It can nest further through control_progress_list, whose
     * entries each hold another AnimationBean, so a walk over it must handle nesting and null
     * lists.
     */
    public static class AnimationBean implements Serializable {

        private int animation_id;
        private int animation_loop;
        private int voice_loop;
        /**
         * is_control_progress is kept apart from control_progress_list; nothing keeps the flag and
         * the list in step.
         */
        private int is_control_progress;
        private List<ProgressController> control_progress_list;
        private float fade_in_time;
        private float fade_out_time;
        private int layer_hidden;
        private int end_hidden;
        private float layer_animation_time;
        private int animation_play;
        /**
         * sources hold SourcesBean entries whose getName hashes the stored name, while voice_names
         * are plain strings returned as stored with no prefix or digest.
         */
        private List<SourcesBean> sources;
        private List<String> voice_names;
        /**
         * Boxed Integer list, so elements may be null, and ids should be compared with equals
         * because == compares boxes.
         */
        private List<Integer> control_layer_id;

        public int getIs_control_progress() {
            return is_control_progress;
        }

        public void setIs_control_progress(int is_control_progress) {
            this.is_control_progress = is_control_progress;
        }

        public List<ProgressController> getControl_progress_list() {
            return control_progress_list;
        }

        public void setControl_progress_list(List<ProgressController> control_progress_list) {
            this.control_progress_list = control_progress_list;
        }

        public List<Integer> getControl_layer_id() {
            return control_layer_id;
        }

        public void setControl_layer_id(List<Integer> control_layer_id) {
            this.control_layer_id = control_layer_id;
        }

        public float getFade_in_time() {
            return fade_in_time;
        }

        public void setFade_in_time(float fade_in_time) {
            this.fade_in_time = fade_in_time;
        }

        public float getFade_out_time() {
            return fade_out_time;
        }

        public void setFade_out_time(float fade_out_time) {
            this.fade_out_time = fade_out_time;
        }

        public int getAnimation_play() {
            return animation_play;
        }

        public void setAnimation_play(int animation_play) {
            this.animation_play = animation_play;
        }

        public int getLayer_hidden() {
            return layer_hidden;
        }

        public void setLayer_hidden(int layer_hidden) {
            this.layer_hidden = layer_hidden;
        }

        public float getLayer_animation_time() {
            return layer_animation_time;
        }

        public void setLayer_animation_time(float layer_animation_time) {
            this.layer_animation_time = layer_animation_time;
        }

        public int getAnimation_id() {
            return animation_id;
        }

        public void setAnimation_id(int animation_id) {
            this.animation_id = animation_id;
        }

        public int getAnimation_loop() {
            return animation_loop;
        }

        public void setAnimation_loop(int animation_loop) {
            this.animation_loop = animation_loop;
        }

        public int getVoice_loop() {
            return voice_loop;
        }

        public void setVoice_loop(int voice_loop) {
            this.voice_loop = voice_loop;
        }

        public List<SourcesBean> getSources() {
            return sources;
        }

        public void setSources(List<SourcesBean> sources) {
            this.sources = sources;
        }

        public List<String> getVoice_names() {
            return voice_names;
        }

        public void setVoice_names(List<String> voice_names) {
            this.voice_names = voice_names;
        }

        public int getEnd_hidden() {
            return end_hidden;
        }

        public void setEnd_hidden(int end_hidden) {
            this.end_hidden = end_hidden;
        }

    }

    /**
     * One asset reference holding a name and an int type; its name getter, like SceneMusicsBean's
     * two name getters, never returns the stored value.
     */
    public static class SourcesBean implements Serializable {

        private String name; // 原名，取值时返回加前缀的MD5
        private int type;

        /**
         * name must be non-null first; because the result differs from what was set, copying a
         * bean by get then set gives a double-hashed name.
         */
        public String getName() {
            return PREFIX + MD5.getMessageDigest(name.getBytes());
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Pairs an int layer_id with an AnimationBean; used by layer states, random animations and
     * both volume lists of a music entry.
     */
    public static class AssociatedAnimationBean implements Serializable {

        private int layer_id;
        private AnimationBean animation;

        public int getLayer_id() {
            return layer_id;
        }

        public void setLayer_id(int layer_id) {
            this.layer_id = layer_id;
        }

        public AnimationBean getAnimation() {
            return animation;
        }

        public void setAnimation(AnimationBean animation) {
            this.animation = animation;
        }
    }

    /**
     * Binds a start_progress to end_progress float span to a layer_id and an AnimationBean. No
     * code here orders the bounds or limits their range, so a start above the end passes through
     * unchanged.
     */
    public static class ProgressController implements Serializable {
        /**
         * Both default to 0.0, giving an empty 0.0 to 0.0 span when unset.
         */
        private float start_progress, end_progress;
        private int layer_id;
        private AnimationBean animation;

        public float getStart_progress() {
            return start_progress;
        }

        public void setStart_progress(float start_progress) {
            this.start_progress = start_progress;
        }

        public float getEnd_progress() {
            return end_progress;
        }

        public void setEnd_progress(float end_progress) {
            this.end_progress = end_progress;
        }

        public int getLayer_id() {
            return layer_id;
        }

        public void setLayer_id(int layer_id) {
            this.layer_id = layer_id;
        }

        public AnimationBean getAnimation() {
            return animation;
        }

        public void setAnimation(AnimationBean animation) {
            this.animation = animation;
        }
    }

    /**
     * An AssociatedAnimationBean-like pair of layer_id and AnimationBean plus its own association
     * list, each entry another such pair; it fills both random animation lists of the root.
     */
    public static class RandAnimationBean implements Serializable {

        private int layer_id;
        private AnimationBean animation;
        private List<AssociatedAnimationBean> associations;

        public int getLayer_id() {
            return layer_id;
        }

        public void setLayer_id(int layer_id) {
            this.layer_id = layer_id;
        }

        public AnimationBean getAnimation() {
            return animation;
        }

        public void setAnimation(AnimationBean animation) {
            this.animation = animation;
        }

        public List<AssociatedAnimationBean> getAssociations() {
            return associations;
        }

        public void setAssociations(List<AssociatedAnimationBean> associations) {
            this.associations = associations;
        }
    }
}
