/*
 * Holds one rewarded-video task as plain fields, with point_record nesting the completed and total
 * counts. Getters and setters only pass values through. Nothing here links is_completed to the
 * counts.
 */
package com.ixlanex.brainmusic.model;

/**
 * One rewarded-video task of the points centre: its icon, title, the points it gives, and how many
 * of today's views are done.
 */
public class RewardVideo {
    private String icon;
    private String title;
    private String subtitle;
    private int point;
    /**
     * Stored apart from point_record, so a caller cannot rely on it matching completed equal to
     * total.
     */
    private boolean is_completed;
    private PointRecord point_record;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean isIs_completed() {
        return is_completed;
    }

    public void setIs_completed(boolean is_completed) {
        this.is_completed = is_completed;
    }

    public PointRecord getPoint_record() {
        return point_record;
    }

    public void setPoint_record(PointRecord point_record) {
        this.point_record = point_record;
    }

    public static class PointRecord {
        /**
         * Both counts are 0 when absent, so any ratio of completed to total must guard against a
         * total of 0. With completed 2 and total 5, the progress reads 2 of 5.
         */
        private int completed;
        private int total;

        public int getCompleted() {
            return completed;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
