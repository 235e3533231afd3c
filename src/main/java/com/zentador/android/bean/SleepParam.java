package com.zentador.android.bean;

/**
 * 睡眠监测参数: who sleeps and what the host app wants stored with the session.
 */
public class SleepParam {
    public final String id;
    public final int gender;
    public final int age;
    public final String extra;

    public SleepParam(String id, int gender, int age, String extra) {
        this.id = id;
        this.gender = gender;
        this.age = age;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getExtra() {
        return extra;
    }
}
