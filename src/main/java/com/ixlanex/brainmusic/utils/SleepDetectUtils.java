package com.ixlanex.brainmusic.utils;

import com.ixlanex.brainmusic.model.SleepStatusItem;

import java.util.List;

public class SleepDetectUtils {
    /**
     * sleepdata 睡眠记录
     * 将SleepDetail的记录转换为用于绘图的数组
     * */
    public static int[] toDrawDatas(List<SleepStatusItem> sleepdata){
        // Flattens the list to [status, minutes, status, minutes, ...], so n items give 2n ints.
        // Seconds are truncated to minutes: 90 s gives 1. A null list throws.
        int n=sleepdata.size();
        int[] drawData=new int[n*2];
        for(int i=0;i<n;i++){
            drawData[i*2]=sleepdata.get(i).getStatus();
            drawData[i*2+1]= (int) (sleepdata.get(i).getDuration()/60L);
        }
        return drawData;
    }
}
