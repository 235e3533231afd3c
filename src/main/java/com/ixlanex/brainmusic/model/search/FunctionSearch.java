package com.ixlanex.brainmusic.model.search;

/**
 * One entry of the app's function list (assets functionList.json) that a fuzzy search matches by
 * key: its shown name and the jump code, as text.
 */
public class FunctionSearch {
    private String key;
    private String name;
    private String code;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
