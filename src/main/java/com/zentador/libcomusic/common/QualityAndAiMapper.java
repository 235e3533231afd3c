/*
 * Remembers a quality value per id in a small bounded map and a single AI id for one id and type
 * pair. All methods are synchronized on the instance, so reads and writes from different threads
 * do not interleave.
 */
package com.zentador.libcomusic.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class QualityAndAiMapper {

    /**
     * Insertion-ordered, so putting an existing key again keeps its original place in the eviction
     * order.
     */
    private final LinkedHashMap<Integer, Integer> mQulityMap;

    private int id;

    private int type;

    private int aiId;

    public QualityAndAiMapper() {
        // Keeps only the six most recently inserted entries
        mQulityMap = new LinkedHashMap<Integer, Integer>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Integer, Integer> eldest) {
                return size() > 6;
            }
        };
    }


    public synchronized void put(int id, int progress) {
        mQulityMap.put(id, progress);
    }

    /**
     * A missing or evicted id yields 0, the same as a stored 0.
     */
    public synchronized int get(int id) {
        Integer progress = mQulityMap.get(id);
        if (progress == null) {
            return 0;
        }
        return progress;
    }

    /**
     * Only one pair is kept; each call replaces the previous id, type and AI id.
     */
    public synchronized void putAi(int id, int type, int ai) {
        this.id = id;
        this.type = type;
        this.aiId = ai;
    }

    /**
     * Returns the stored AI id only when both id and type match the last putAi call, otherwise 0.
     */
    public synchronized int getAi(int id, int type) {
        if (this.id == id && this.type == type) {
            return aiId;
        }
        return 0;
    }
}
