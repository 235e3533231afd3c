/*
 * A serializable wrapper around a list of Config entries, each pairing an integer id with a
 * limit-free flag. Both classes have explicit no-argument constructors alongside the all-field
 * ones, so instances can be created empty and filled through setters. The fixed serialVersionUID
 * values keep Java serialization compatible across builds as long as they are left unchanged.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;
import java.util.List;

public class NoiseDetectLimitFree implements Serializable{
    /**
     * {"limitFreeModeIds":[{"id":1,"isLimitFree":false},{"id":5,"isLimitFree":false},{"id":11,"isLimitFree":false},{"id":12,"isLimitFree":false},{"id":18,"isLimitFree":false},{"id":19,"isLimitFree":false},{"id":20,"isLimitFree":false},{"id":21,"isLimitFree":false},{"id":40,"isLimitFree":false},{"id":41,"isLimitFree":false},{"id":43,"isLimitFree":false},{"id":46,"isLimitFree":false},{"id":73,"isLimitFree":false},{"id":75,"isLimitFree":false},{"id":85,"isLimitFree":false},{"id":88,"isLimitFree":false},{"id":92,"isLimitFree":false},{"id":95,"isLimitFree":false},{"id":127,"isLimitFree":false},{"id":552,"isLimitFree":false}]}
     */

    private static final long serialVersionUID = 3012675059206367368L;
    /**
     * Stays null after the no-argument constructor until setLimitFreeModeIds is called. No index
     * by id is kept, so finding an entry means walking the list.
     */
    private List<Config> limitFreeModeIds;

    public NoiseDetectLimitFree() {
    }

    public NoiseDetectLimitFree(List<Config> limitFreeModeIds) {
        this.limitFreeModeIds = limitFreeModeIds;
    }

    public List<Config> getLimitFreeModeIds() {
        return limitFreeModeIds;
    }

    public void setLimitFreeModeIds(List<Config> limitFreeModeIds) {
        this.limitFreeModeIds = limitFreeModeIds;
    }

    public static class Config implements Serializable {
        /**
         * id : 1
         * isLimitFree : false
         */

        private static final long serialVersionUID = -6176315754830543952L;
        private int id;
        /**
         * The field keeps the "is" prefix while the accessors are isLimitFree and setLimitFree, so
         * the bean property name is limitFree.
         */
        private boolean isLimitFree;

        public Config() {
        }

        public Config(int id, boolean isLimitFree) {
            this.id = id;
            this.isLimitFree = isLimitFree;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isLimitFree() {
            return isLimitFree;
        }

        public void setLimitFree(boolean limitFree) {
            isLimitFree = limitFree;
        }
    }
}
