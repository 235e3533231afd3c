/*
 * Holds one points history row, in which the fields of its own kind carry values, plus the nested
 * exchange order bean. The class stores no kind field, so the reader works out which kind a row is
 * by testing each id for non-zero or each info object for null.
 */
package com.ixlanex.brainmusic.model;

/**
 * One row of the user's points history. Which of gift, task, sign-in or rewarded video the row is
 * about follows from which id or info is set; point_count is the points spent or earned and
 * created_at is in seconds.
 */
public class PointRecord {
    /**
     * Stored as given in an int; the class neither checks its sign nor totals rows.
     */
    private int point_count;
    /**
     * Seconds in an int, so widen to long before multiplying by 1000 for milliseconds, e.g.
     * 1,000,000,000L × 1000 = 1,000,000,000,000.
     */
    private int created_at;
    /**
     * Reads 0 when never set, as do the task and sign ids, so a non-zero id marks the row's kind;
     * the matching info object is null when absent.
     */
    private int point_gift_id;
    private PointCenterData.GiftListBean point_gift_info;
    private int point_task_id;
    private PointCenterData.TaskListBean point_task_info;
    /**
     * A sign-in row carries only this id and a name string, with no nested info bean, unlike gift
     * and task rows.
     */
    private int point_sign_id;
    private String point_sign_name;
    /**
     * The rewarded-video case has only this object and no id field, so it is found by a non-null
     * check.
     */
    private RewardVideo point_encourage_video_info;
    private PointIkOrderInfoBean point_ik_order_info;

    public int getPoint_count() {
        return point_count;
    }

    public void setPoint_count(int point_count) {
        this.point_count = point_count;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getPoint_gift_id() {
        return point_gift_id;
    }

    public void setPoint_gift_id(int point_gift_id) {
        this.point_gift_id = point_gift_id;
    }

    public PointCenterData.GiftListBean getPoint_gift_info() {
        return point_gift_info;
    }

    public void setPoint_gift_info(PointCenterData.GiftListBean point_gift_info) {
        this.point_gift_info = point_gift_info;
    }

    public int getPoint_task_id() {
        return point_task_id;
    }

    public void setPoint_task_id(int point_task_id) {
        this.point_task_id = point_task_id;
    }

    public PointCenterData.TaskListBean getPoint_task_info() {
        return point_task_info;
    }

    public void setPoint_task_info(PointCenterData.TaskListBean point_task_info) {
        this.point_task_info = point_task_info;
    }

    public int getPoint_sign_id() {
        return point_sign_id;
    }

    public void setPoint_sign_id(int point_sign_id) {
        this.point_sign_id = point_sign_id;
    }

    public String getPoint_sign_name() {
        return point_sign_name;
    }

    public void setPoint_sign_name(String point_sign_name) {
        this.point_sign_name = point_sign_name;
    }

    public RewardVideo getPoint_encourage_video_info() {
        return point_encourage_video_info;
    }

    public void setPoint_encourage_video_info(RewardVideo point_encourage_video_info) {
        this.point_encourage_video_info = point_encourage_video_info;
    }

    public PointIkOrderInfoBean getPoint_ik_order_info() {
        return point_ik_order_info;
    }

    public void setPoint_ik_order_info(PointIkOrderInfoBean point_ik_order_info) {
        this.point_ik_order_info = point_ik_order_info;
    }

    public static class PointIkOrderInfoBean {
        // the exchange order of a goods gift (gift_type 4) and its delivery status
        private int ik_order_id;
        private int status;

        public int getIk_order_id() {
            return ik_order_id;
        }

        public void setIk_order_id(int ik_order_id) {
            this.ik_order_id = ik_order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
