package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * A page of pictures to pick from; count is the total, and a count of zero or less ends
 * paging.
 */
public class PictureBean {
    private int count;
    private List<Data> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    public static class Data {
        private long id;
        private String img;

        public Data() {
        }

        public Data(long id, String img) {
            this.id = id;
            this.img = img;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
