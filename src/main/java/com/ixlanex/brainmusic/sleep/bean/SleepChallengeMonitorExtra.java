/*
 * Serializable holder pairing a source type with a challenge status model; SoberPageUtil attaches
 * it to navigation under "sleep_challenge_extra".
 */
package com.ixlanex.brainmusic.sleep.bean;

import java.io.Serializable;

public class SleepChallengeMonitorExtra implements Serializable {
    private static final long serialVersionUID = -4911971574743448178L;

    /**
     * Values meant for sourceType; neither the constructor nor the setter checks them.
     */
    public static final int SOURCE_TYPE_SLEEP_RUN = 1;
    public static final int SOURCE_TYPE_SLEEP_RUN_BY_SLEEP_CHALLENGE = 2;

    private int sourceType;
    /**
     * Written out with this object, so its class must be Serializable too, or serialization throws
     * NotSerializableException.
     */
    private SleepChallengeStatusModel statusModel;

    public SleepChallengeMonitorExtra(int sourceType, SleepChallengeStatusModel statusModel) {
        this.sourceType = sourceType;
        this.statusModel = statusModel;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public SleepChallengeStatusModel getStatusModel() {
        return statusModel;
    }

    public void setStatusModel(SleepChallengeStatusModel statusModel) {
        this.statusModel = statusModel;
    }
}
