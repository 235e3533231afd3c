package com.priteza.fenroren.library.model;

/**
 * Bus event: a tip for the sound-lab result screen to show.
 */
public class LabFinishShowTips {
    private final String tips;

    public LabFinishShowTips(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }
}
