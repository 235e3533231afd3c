/*
 * Holds one set of noise and snore figures: an int array of decibel values, average, maximum and
 * minimum levels, snore count, average and peak snore decibels, and a snore duration kept as a
 * long. All fields are public and also have getters and setters that only read or assign them, so
 * both paths change the same state.
 */
package com.zentador.comonitor.bean;

import java.util.Arrays;

public class EnvNoiseInfo {
        /**
         * The array is printed by content through Arrays.toString, so a null array shows as null
         * and {40, 42} shows as [40, 42].
         */
        @Override
        public String toString() {
            return "EnvNoiseInfo{" +
                    "env_db_infos=" + Arrays.toString(env_db_infos) +
                    ", env_db_avg=" + env_db_avg +
                    ", env_db_max=" + env_db_max +
                    ", env_db_min=" + env_db_min +
                    ", snore_count=" + snore_count +
                    ", snore_avgdb=" + snore_avgdb +
                    ", snore_max_db=" + snore_max_db +
                    ", snore_duration=" + snore_duration +
                    '}';
        }

        /**
         * This is the only constructor, so every instance needs all eight values. The array is
         * stored by reference, not copied, so later writes by the caller show through this object.
         */
        public EnvNoiseInfo(int[] env_db_infos, int env_db_avg, int env_db_max, int env_db_min, int snore_count, int snore_avgdb, int snore_max_db, long snore_duration) {
            this.env_db_infos = env_db_infos;
            this.env_db_avg = env_db_avg;
            this.env_db_max = env_db_max;
            this.env_db_min = env_db_min;
            this.snore_count = snore_count;
            this.snore_avgdb = snore_avgdb;
            this.snore_max_db = snore_max_db;
            this.snore_duration = snore_duration;
        }

        public int[] env_db_infos;
        public int env_db_avg;
        public int env_db_max;
        public int env_db_min;
        public int snore_count;
        public int snore_avgdb;
        public int snore_max_db;
        public long snore_duration;

        /**
         * Returns the same array the object holds, so writing into it changes this instance.
         */
        public int[] getEnv_db_infos() {
            return env_db_infos;
        }

        public void setEnv_db_infos(int[] env_db_infos) {
            this.env_db_infos = env_db_infos;
        }

        public int getEnv_db_avg() {
            return env_db_avg;
        }

        public void setEnv_db_avg(int env_db_avg) {
            this.env_db_avg = env_db_avg;
        }

        public int getEnv_db_max() {
            return env_db_max;
        }

        public void setEnv_db_max(int env_db_max) {
            this.env_db_max = env_db_max;
        }

        public int getEnv_db_min() {
            return env_db_min;
        }

        public void setEnv_db_min(int env_db_min) {
            this.env_db_min = env_db_min;
        }

        public int getSnore_count() {
            return snore_count;
        }

        public void setSnore_count(int snore_count) {
            this.snore_count = snore_count;
        }

        public int getSnore_avgdb() {
            return snore_avgdb;
        }

        public void setSnore_avgdb(int snore_avgdb) {
            this.snore_avgdb = snore_avgdb;
        }

        public int getSnore_max_db() {
            return snore_max_db;
        }

        public void setSnore_max_db(int snore_max_db) {
            this.snore_max_db = snore_max_db;
        }

        public long getSnore_duration() {
            return snore_duration;
        }

        public void setSnore_duration(long snore_duration) {
            this.snore_duration = snore_duration;
        }

    }
