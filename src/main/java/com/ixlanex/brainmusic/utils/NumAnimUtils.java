/*
 * Animates a number counting from zero on a TextView or NumView. splitnum builds a list of
 * two-decimal values from 0 to the target, sized at about COUNTPERS values per second of duration.
 * A Counter or IconCounter is then posted to the view; it shows one value per tick and reposts
 * itself until the list runs out. Each call creates a new runnable with its own list and index.
 */
package com.ixlanex.brainmusic.utils;

import android.widget.TextView;

import com.fenroren.commonlib.view.NumView;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Random;

public class NumAnimUtils {
    /**
     * Steps per second: the default 500 ms asks splitnum for (int)(0.5 * 100) = 50 steps.
     */
    private static final int COUNTPERS=100;

    public static void startAnim(TextView view,float num){
        startAnim(view, num,500);
    }
    public static void startAnim(NumView view, float num){
        startIconAnim(view, num, 500);
    }
    public static void startAnim(TextView view, float num,long duration){
        if(num==0){
            view.setText(NumberFormat(num,2));
            return;
        }
        Float[] nums=splitnum(num,(int) ((duration/1000f)*COUNTPERS));
        Counter c=new Counter(view,nums,duration);
        view.removeCallbacks(c);
        view.post(c);
    }
    public static void startIconAnim(NumView view, float num,long duration){
        if(num==0){
            try {
                view.setNum(Float.parseFloat(NumberFormat(num,2)));
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
        Float[] nums=splitnum(num,(int) ((duration/1000f)*COUNTPERS));
        IconCounter c=new IconCounter(view,nums,duration);
        view.removeCallbacks(c);
        view.post(c);
    }

    static class Counter implements Runnable{
        private final TextView view;
        private Float[] nums;
        private long pertime;
        private int index=0;
        Counter(TextView view,Float[] nums,long duration){
            this.view=view;
            this.nums=nums;
            // Integer division: 500 ms over 52 values gives 9 ms per tick, so the run can end a
            // little before duration.
            this.pertime=duration/nums.length;
        }
        @Override
        public void run() {
            // Past the last entry it stops reposting, so the view keeps the final entry, which
            // splitnum sets to the target.
            if(index>nums.length-1){
                view.removeCallbacks(this);
                return;
            }
            view.setText(NumberFormat(nums[index++],2));
            view.removeCallbacks(this);
            view.postDelayed(this,pertime);
        }
    }
    static class IconCounter implements Runnable{
        private final NumView view;
        private Float[] nums;
        private long pertime;
        private int index=0;
        IconCounter(NumView view,Float[] nums,long duration){
            this.view=view;
            this.nums=nums;
            this.pertime=duration/nums.length;
        }
        @Override
        public void run() {
            if(index>nums.length-1){
                view.removeCallbacks(this);
                return;
            }
            try {
                // A parse failure is printed and the tick is skipped; index has already advanced,
                // so the next tick shows the following value.
                view.setNum(Float.parseFloat(NumberFormat(nums[index++], 2)));
            }catch (Exception e){
                e.printStackTrace();
            }
            view.removeCallbacks(this);
            view.postDelayed(this,pertime);
        }
    }
    // Splits num into random ascending steps from 0, ending with num itself
    private static Float[] splitnum(float num,int pers) {
        Random r=new Random();
        LinkedList<Float> val=new LinkedList<>();
        val.add(0f);
        float i=0,next,rest=num;
        while(true){
            // Each step is random in [0, 2*num/pers) and averages num/pers, so about pers steps
            // reach num; num 10 with pers 50 gives steps below 0.4.
            next=NumberFormatFloat(r.nextFloat() * num * 2 / pers,2);
            System.out.println("next:"+next);
             rest-=next;
            // The first step that would overshoot the remainder, or that rounds to 0, ends the
            // loop; num is then appended, so the final jump is under 2*num/pers.
            if(rest>=0 && next!=0){
                i=NumberFormatFloat(i+next,2);
                val.add(i);
            }else{
                break;
            }
        }
        val.add(num);
        return val.toArray(new Float[0]);
    }
    private static String NumberFormat(float then,int length){
        return String.format("%."+length+"f",then);
    }
    private static float NumberFormatFloat(float then,int length){
        return Float.parseFloat(String.format(Locale.US,"%."+length+"f",then));
    }
}
