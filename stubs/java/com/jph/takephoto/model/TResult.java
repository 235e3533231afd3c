// Stand-in for TakePhoto (com.jph.takephoto, not served): the outcome of taking a photo.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
