// Stand-in for TakePhoto (com.jph.takephoto, not served): how a picked photo is cropped.
package com.jph.takephoto.model;

import java.io.Serializable;

/**
 * Keeps only the aspect ratio; the library's options also set an output size and its own crop.
 */
public class CropOptions implements Serializable {
    private int aspectX, aspectY;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
