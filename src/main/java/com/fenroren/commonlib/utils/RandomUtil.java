package com.fenroren.commonlib.utils;

import java.util.Random;

public class RandomUtil {

    /**
     * end must not be less than start, or nextInt throws. For start 1 and end 3 the result is 1 to 3.
     */
    public static int getRandomInt(int start, int end) {
        Random random = new Random();
        return random.nextInt(end - start + 1) + start;
    }
}
