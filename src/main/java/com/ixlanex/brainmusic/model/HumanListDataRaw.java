/*
 * Carries the two list payloads, voice_list and category_list, as unparsed strings; both stay null
 * until their setters are called.
 */
package com.ixlanex.brainmusic.model;

/**
 * 原始模型，其实就是这个人声list的所有内容
 */
public class HumanListDataRaw {

    private String voice_list;
    private String category_list;

    public String getVoice_list() {
        return voice_list;
    }

    public void setVoice_list(String voice_list) {
        this.voice_list = voice_list;
    }

    public String getCategory_list() {
        return category_list;
    }

    public void setCategory_list(String category_list) {
        this.category_list = category_list;
    }
}
