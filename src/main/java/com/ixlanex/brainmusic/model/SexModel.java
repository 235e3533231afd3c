package com.ixlanex.brainmusic.model;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One choice of the sex picker: the value sent as "sex" (1 male, 2 female) and its label.
 */
public class SexModel implements IPickerViewData {
    private int sex;

    public SexModel(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    @Override
    public String getPickerViewText() {
        return sex == 1 ? "男" : "女";
    }
}
