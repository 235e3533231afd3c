package com.zenvitor.xinchao.selectmusicmodule.model;

import com.fenroren.commonlib.bean.BaseSelectMusic;

/**
 * A row of the local-ring list: the head entry (add a file, or the VIP-expired tip; click_type
 * 3002 or 3003) or a stored local audio file (dbId of its LocalMusicData row, name, path, duration),
 * with its icon resource. On the add page a row is a device audio file: its size, whether it is
 * ticked, and whether it was added before.
 */
public class LocalMusicModel extends BaseSelectMusic {

    private int id;
    private int func_id;
    private int func_type;
    private int dbId;
    private String name;
    private String url;
    private long duration;
    private int icon;
    private int click_type;
    private long size;
    private boolean select;
    private boolean added;

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    @Override
    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getClick_type() {
        return click_type;
    }

    public void setClick_type(int click_type) {
        this.click_type = click_type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
