package com.ixlanex.brainmusic.sleep.bean;

import java.io.Serializable;

/**
 * The sleep challenge record of the user (newborn/sleep-challenge/history/status). It travels inside
 * SleepChallengeMonitorExtra as a route extra, so it is Serializable.
 */
public class SleepChallengeStatusModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 0 when the user has not signed up for a challenge.
     */
    private long challenge_id;
    /**
     * The button text of the wake-up page; empty hides the challenge card.
     */
    private String end_text;
    private History history;

    public long getChallenge_id() {
        return challenge_id;
    }

    public void setChallenge_id(long challenge_id) {
        this.challenge_id = challenge_id;
    }

    public String getEnd_text() {
        return end_text;
    }

    public void setEnd_text(String end_text) {
        this.end_text = end_text;
    }

    public History getHistory() {
        return history;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    /**
     * The night's entry: id 0 or status 1 means no bed was chosen yet.
     */
    public static class History implements Serializable {
        private static final long serialVersionUID = 1L;

        private long id;
        private int status;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
