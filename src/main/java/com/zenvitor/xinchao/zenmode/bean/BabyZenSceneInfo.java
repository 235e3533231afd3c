/*
 * Serializable holder for one list of ZenModeItem animations, swapped whole through its getter and
 * setter; the list is null until set.
 */
package com.zenvitor.xinchao.zenmode.bean;

import java.io.Serializable;
import java.util.List;

public class BabyZenSceneInfo implements Serializable {

    private List<ZenModeItem> animations;

    public List<ZenModeItem> getAnimations() {
        return animations;
    }

    public void setAnimations(List<ZenModeItem> animations) {
        this.animations = animations;
    }


}
