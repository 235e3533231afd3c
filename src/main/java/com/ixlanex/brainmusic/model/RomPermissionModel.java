/*
 * Loads a bundled JSON asset that lists permission-setup steps, split by key into eight lists of
 * Action, one of them defaultRom. getData reads and parses the asset on each call, so every call
 * yields new objects. Action.isSet starts false on every load unless the file sets it, so marks
 * made on one loaded instance do not carry into the next getData result.
 */
package com.ixlanex.brainmusic.model;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.priteza.fenroren.library.utils.FileUtils;

import java.util.List;

/**
 * 前台权限设置 model
 */

public class RomPermissionModel {

    /**
     * Each list is filled from the JSON key of the same name and stays null when that key is
     * absent, so callers must handle null as well as an empty list.
     */
    private List<Action> huawei;
    private List<Action> xiaomi;
    private List<Action> vivo;
    private List<Action> oppo;
    /**
     * defaultRom is just another list here; nothing in this class falls back to it when another
     * list is null.
     */
    private List<Action> defaultRom;
    private List<Action> meizu;
    private List<Action> oneplus;
    private List<Action> samsung;

    public List<Action> getHuawei() {
        return huawei;
    }

    public void setHuawei(List<Action> huawei) {
        this.huawei = huawei;
    }

    public List<Action> getXiaomi() {
        return xiaomi;
    }

    public void setXiaomi(List<Action> xiaomi) {
        this.xiaomi = xiaomi;
    }

    public List<Action> getVivo() {
        return vivo;
    }

    public void setVivo(List<Action> vivo) {
        this.vivo = vivo;
    }

    public List<Action> getOppo() {
        return oppo;
    }

    public void setOppo(List<Action> oppo) {
        this.oppo = oppo;
    }

    public List<Action> getDefaultRom() {
        return defaultRom;
    }

    public void setDefaultRom(List<Action> defaultRom) {
        this.defaultRom = defaultRom;
    }

    public List<Action> getMeizu() {
        return meizu;
    }

    public void setMeizu(List<Action> meizu) {
        this.meizu = meizu;
    }

    public List<Action> getOneplus() {
        return oneplus;
    }

    public void setOneplus(List<Action> oneplus) {
        this.oneplus = oneplus;
    }

    public List<Action> getSamsung() {
        return samsung;
    }

    public void setSamsung(List<Action> samsung) {
        this.samsung = samsung;
    }


    /**
     * name : 权限名称
     * desc : 作用名称
     * descRed : 作用名称
     * img : 圖片使用方式
     * isSet:是否设置过（这个是隐藏字段）
     */
    public static class Action {
        private String name;
        private int type;
        private String desc;
        private String descRed;
        private String img;
        /**
         * Starts false on each new Action, and setSet is the only method here that changes it.
         */
        private boolean isSet=false;//是否设置过
        private String subTitle;//副标题，介绍用

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDescRed() {
            return descRed;
        }

        public void setDescRed(String descRed) {
            this.descRed = descRed;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public boolean isSet() {
            return isSet;
        }

        public void setSet(boolean set) {
            isSet = set;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    /**
     * The bundled rompermission.json, parsed; null when it is missing or unparsable.
     */
    public static RomPermissionModel getData() {
        // Reads the asset text on every call with no cache, so repeated calls repeat the read and
        // parse and return unrelated instances.
        String json = FileUtils.readFromAssets(BaseApplicationLike.getInstance().getApplication(), "rompermission.json");
        return JSON.parseObject(json, RomPermissionModel.class);
    }
}
