/*
 * Wraps a single VoiceItem; the no-argument constructor leaves it null, while the other
 * constructor stores the given reference without copying it.
 */
package com.ixlanex.brainmusic.model.sleep.report;

import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

public class SleepReportDeleteRecordAudio {
    private VoiceItem item;

    public SleepReportDeleteRecordAudio() {
    }

    public SleepReportDeleteRecordAudio(VoiceItem item) {
        this.item = item;
    }

    public VoiceItem getItem() {
        return item;
    }

    public void setItem(VoiceItem item) {
        this.item = item;
    }
}
