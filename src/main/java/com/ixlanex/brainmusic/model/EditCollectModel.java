/*
 * Pairs a BrainMusicCollect with a keyboard-visibility flag. Both values are set at construction
 * and can be replaced through the setters.
 */
package com.ixlanex.brainmusic.model;

public class EditCollectModel {
    private BrainMusicCollect collect;
    /**
     * The false initializer is always overwritten, because the only constructor assigns this
     * field.
     */
    private boolean isShowKeyBoard=false;

    public EditCollectModel(BrainMusicCollect collect, boolean isShowKeyBoard) {
        this.collect = collect;
        this.isShowKeyBoard = isShowKeyBoard;
    }

    public BrainMusicCollect getCollect() {
        return collect;
    }

    public void setCollect(BrainMusicCollect collect) {
        this.collect = collect;
    }

    public boolean isShowKeyBoard() {
        return isShowKeyBoard;
    }

    public void setShowKeyBoard(boolean showKeyBoard) {
        isShowKeyBoard = showKeyBoard;
    }
}
