package com.fenroren.commonlib.bean;

/**
 * One item of a multiple-item lookup by "type:id" keys; for type 2 (a noise) simple holds the
 * noise's play info.
 */
public class MultipleType2Infos {

    private MusicInfo simple;

    public MusicInfo getSimple() {
        return simple;
    }
}
