package com.priteza.fenroren.library.view;

/**
 * The carousel's image loader with rounded corners.
 */
public class GlideRoundImageLoader extends GlideImageLoader {

    private static final long serialVersionUID = 1L;

    public GlideRoundImageLoader() {
        super(true);
    }
}
