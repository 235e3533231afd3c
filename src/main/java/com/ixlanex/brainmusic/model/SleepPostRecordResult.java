/*
 * Models the reply to a sleep-record upload: a created_at value and a list pairing each record_id
 * with its localID, so callers can match uploaded local records to their ids.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class SleepPostRecordResult {

    /**
     * created_at : 1492564230
     * sync_result : [{"record_id":10087,"localID":10089},{"record_id":10086,"localID":10088}]
     */

    private int created_at;
    /**
     * Null until a setter fills it. Entries are not checked for duplicate ids.
     */
    private List<SyncResultBean> sync_result;

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public List<SyncResultBean> getSync_result() {
        return sync_result;
    }

    public void setSync_result(List<SyncResultBean> sync_result) {
        this.sync_result = sync_result;
    }

    public static class SyncResultBean {
        /**
         * record_id : 10087
         * localID : 10089
         */

        private int record_id;
        private int localID;

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public int getLocalID() {
            return localID;
        }

        public void setLocalID(int localID) {
            this.localID = localID;
        }
    }
}
