/*
 * Builds an immutable set of monitoring inputs (user id, gender, age, maximum sleep duration and
 * an extra string) through a nested Builder. The private constructor copies the builder's values
 * into final fields, so build is the only way to get an instance.
 */
package com.zentador.comonitor.bean;

/**
 * 睡眠监测参数
 */

public class SleepParam {

    public final String id;
    public final int gender;
    public final int age;
    public final int maxSleepDuration;
    public final String extra;

    private SleepParam(Builder builder) {
        id = builder.id;
        gender = builder.gender;
        age = builder.age;
        maxSleepDuration = builder.maxSleepDuration;
        extra = builder.extra;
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

    public int getMaxSleepDuration() {
        return maxSleepDuration;
    }

    public String getExtra() {
        return extra;
    }

    public static class Builder {
        public String id;
        public int gender;
        public int age;
        public int maxSleepDuration;
        public String extra;

        public Builder() {
        }

        /**
         * Stores into id. Each setter returns the builder for chaining, and any value not set
         * stays null or 0 in the built object.
         */
        public Builder userId(String val) {
            id = val;
            return this;
        }

        public Builder gender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder age(int val) {
            age = val;
            return this;
        }

        public Builder maxSleepDuration(int val) {
            maxSleepDuration = val;
            return this;
        }

        public Builder extra(String val) {
            extra = val;
            return this;
        }

        /**
         * Each call makes a new object from the current values, so later builder changes don't
         * affect one that was already built.
         */
        public SleepParam build() {
            return new SleepParam(this);
        }
    }
}
