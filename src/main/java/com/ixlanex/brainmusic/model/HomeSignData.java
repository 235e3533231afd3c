package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * Answer of "user/sign": whether the member signed in today (1) and the sign-ins of the running
 * streak (as in the points centre's data).
 */
public class HomeSignData {

    private int today_sign;
    private List<PointCenterData.SignRecordBean> sign_record;

    public int getToday_sign() {
        return today_sign;
    }

    public void setToday_sign(int today_sign) {
        this.today_sign = today_sign;
    }

    public List<PointCenterData.SignRecordBean> getSign_record() {
        return sign_record;
    }

    public void setSign_record(List<PointCenterData.SignRecordBean> sign_record) {
        this.sign_record = sign_record;
    }
}
