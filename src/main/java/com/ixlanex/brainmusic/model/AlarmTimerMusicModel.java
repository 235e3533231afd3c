/*
 * A Realm object that holds a timer alarm's chosen sound as a link to a collect, a link to an
 * alarm music record, and a playback volume. Both links are nullable, and nothing in this class
 * requires exactly one of them to be set.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored sound of the timer alarm: either an alarm music or a collect, with its volume.
 */
public class AlarmTimerMusicModel extends RealmObject {
    /**
     * Primary key, so each stored row needs a distinct id.
     */
    @PrimaryKey
    private int id;
    private BrainMusicCollect collect;
    private AlarmMusicRealm musicRealm;
    /**
     * No range is checked here; the value is stored exactly as given.
     */
    private float volume;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BrainMusicCollect getCollect() {
        return collect;
    }

    public void setCollect(BrainMusicCollect collect) {
        this.collect = collect;
    }

    public AlarmMusicRealm getMusicRealm() {
        return musicRealm;
    }

    public void setMusicRealm(AlarmMusicRealm musicRealm) {
        this.musicRealm = musicRealm;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
