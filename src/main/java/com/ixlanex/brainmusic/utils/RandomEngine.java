/*
 * Picks a key from a map at random, weighted by its value.
 */
package com.ixlanex.brainmusic.utils;

import java.util.Map;
import java.util.Random;

public class RandomEngine {

    /**
     * 基于概率随机选出结果
     * @param sources 键为数据id，值为概率权重
     * @return 返回选中项的键。如果返回0则结果为空
     */
    public static int chanceSelect(Map<Integer,Integer> sources){
        if(sources==null||sources.size()==0) return 0;
        Integer totalChance = 0;
        for(Integer value:sources.values()){
            totalChance+=value;
        }
        // Example: weights {7:1, 9:3}, iterated as 7 then 9, give a total of 4; a draw of 1
        // returns key 7, and draws 2 to 4 return key 9. The weights must sum above 0, or nextInt
        // throws.
        Integer random = new Random().nextInt(totalChance) + 1;//random随机范围 1~totalChance
        for (Map.Entry<Integer,Integer> entry : sources.entrySet()) {
            random-=entry.getValue();
            if(random<=0){
                return entry.getKey();
            }
        }
        return 0;
    }
}
