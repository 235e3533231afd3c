/*
 * Realm-stored tag keyed by tag_id. It carries a name, an integer and a float order value, a
 * cover, a tips string, a deletion marker, an update time, a sync flag and a persisted list of
 * MusicPlusBrainListModel entries. tagTypeLocal takes one of the two TYPE_LOCAL constants.
 * listCheckId and isOpen are @Ignore fields kept only on the in-memory object. getListCount
 * reports the list size plus one, or zero when ListUtils.isEmpty reports the list empty.
 */
package com.ixlanex.brainmusic.model;

import com.priteza.fenroren.library.utils.ListUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class BrainTagModel extends RealmObject {

    /**
     * tag_id : 1
     * tag_name : BETA
     * tag_index : 1
     */
    @PrimaryKey
    private int tag_id;
    private String tag_name;
    private int tag_index;
    private float indexFloat;
    /**
     * Deprecated, but still a persisted Realm field; its getter and setter are deprecated as well.
     */
    @Deprecated
    private int indexPerson;
    /**
     * Persisted link to the entries under this tag; no constructor fills it, so on a newly built
     * object it stays null until setList is called.
     */
    private RealmList<MusicPlusBrainListModel> list;

    //本地类型：TYPE_LOCAL_SINGLE 或 TYPE_LOCAL_ALL
    private int tagTypeLocal;
    @Ignore
    private List<Integer> listCheckId;
    @Ignore
    private boolean isOpen = false;
    private String tag_cover;
    private String tipsResId;
    private boolean needSync;
    private int tag_delete;
    private long updated_at;

    public BrainTagModel() {
        setNeedSync(false);
    }

    public static final int TYPE_LOCAL_SINGLE = 0;
    public static final int TYPE_LOCAL_ALL = 1;

    public int getTag_delete() {
        return tag_delete;
    }

    public void setTag_delete(int tag_delete) {
        this.tag_delete = tag_delete;
    }

    public String getTag_cover() {
        return tag_cover;
    }

    public void setTag_cover(String tag_cover) {
        this.tag_cover = tag_cover;
    }

    public float getIndexFloat() {
        return indexFloat;
    }

    public void setIndexFloat(float indexFloat) {
        this.indexFloat = indexFloat;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public RealmList<MusicPlusBrainListModel> getList() {
        return list;
    }

    public void setList(RealmList<MusicPlusBrainListModel> list) {
        this.list = list;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public int getTag_index() {
        return tag_index;
    }

    public void setTag_index(int tag_index) {
        this.tag_index = tag_index;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Deprecated
    public int getIndexPerson() {
        return indexPerson;
    }

    @Deprecated
    public void setIndexPerson(int indexPerson) {
        this.indexPerson = indexPerson;
    }

    public int getTagTypeLocal() {
        return tagTypeLocal;
    }

    public void setTagTypeLocal(int tagTypeLocal) {
        this.tagTypeLocal = tagTypeLocal;
    }

    public List<Integer> getListCheckId() {
        return listCheckId;
    }

    public void setListCheckId(List<Integer> listCheckId) {
        this.listCheckId = listCheckId;
    }

    public String getTipsResId() {
        return tipsResId;
    }

    public void setTipsResId(String tipsResId) {
        this.tipsResId = tipsResId;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Adds one to the size when the list is not empty. A list of 4 entries gives 5 and an empty
     * list gives 0, so the count goes straight from 0 to 2 when the first entry is added.
     */
    public int getListCount() {
        if (ListUtils.isEmpty(getList())) {
            return 0;
        }
        return getList().size() + 1;
    }
}
