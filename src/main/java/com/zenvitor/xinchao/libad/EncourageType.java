/*
 * Reward kinds keyed by string codes; getEncourageType maps a code back to its constant.
 */
package com.zenvitor.xinchao.libad;

public enum EncourageType {
    POINT("1"),
    SOUND_CARD("2");//声音卡

    private final String type;

    EncourageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Linear scan that returns null for an unknown or null code, so callers must check the result.
     */
    public static EncourageType getEncourageType(String type){
        for(EncourageType item: values()){
            if(item.getType().equals(type)){
                return item;
            }
        }
        return null;
    }
}
