/*
 * Pairs a CardRecordModel with an int tag that is meant to be one of the two constants TYPE_SHARE
 * or TYPE_H5.
 */
package com.ixlanex.brainmusic.model;

public class ShareCardRecordModel {
    public final static int TYPE_SHARE = 0;
    public final static int TYPE_H5 = 1;

    /**
     * The initial 0 matches TYPE_SHARE, but the only constructor always overwrites it. setType
     * accepts any int without checking it against the constants.
     */
    private int type = 0;
    private CardRecordModel cardRecordModel;

    public ShareCardRecordModel(int type, CardRecordModel cardRecordModel) {
        this.type = type;
        this.cardRecordModel = cardRecordModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CardRecordModel getCardRecordModel() {
        return cardRecordModel;
    }

    public void setCardRecordModel(CardRecordModel cardRecordModel) {
        this.cardRecordModel = cardRecordModel;
    }
}
