package com.ixlanex.brainmusic.model;

public class MusicAnim {

    /**
     * animation_type : 1
     * animation_params : {"fps":30,"fadeout_time":10,"left_time":1,"particles":1,"angle":8}
     */

    private int animation_type;
    private AnimationParamsBean animation_params;

    public int getAnimation_type() {
        return animation_type;
    }

    public void setAnimation_type(int animation_type) {
        this.animation_type = animation_type;
    }

    public AnimationParamsBean getAnimation_params() {
        return animation_params;
    }

    public void setAnimation_params(AnimationParamsBean animation_params) {
        this.animation_params = animation_params;
    }

    public static class AnimationParamsBean {
        /**
         * fps : 30
         * fadeout_time : 10
         * left_time : 1
         * particles : 1
         * angle : 8
         */

        private int fps;
        private int fadeout_time;
        private int left_time;
        private int particles;
        private int angle;

        public int getFps() {
            return fps;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public int getFadeout_time() {
            return fadeout_time;
        }

        public void setFadeout_time(int fadeout_time) {
            this.fadeout_time = fadeout_time;
        }

        public int getLeft_time() {
            return left_time;
        }

        public void setLeft_time(int left_time) {
            this.left_time = left_time;
        }

        public int getParticles() {
            return particles;
        }

        public void setParticles(int particles) {
            this.particles = particles;
        }

        public int getAngle() {
            return angle;
        }

        public void setAngle(int angle) {
            this.angle = angle;
        }
    }
}
