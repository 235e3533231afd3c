package com.ixlanex.brainmusic.utils;

import java.util.Random;

public class RandomUtil {
    
    /**
     * 随机生成[min,max]区间中的整数
     */
    public static int getRandomInt(int min, int max){
        Random r = new Random();
        // max must not be less than min, or nextInt throws IllegalArgumentException.
        return min + r.nextInt(max - min + 1);
    }
}
