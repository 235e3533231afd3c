/*
 * Gathers static helpers: emptiness checks on lists, arrays and strings, counting locked items,
 * signing sorted request parameters, cleaning text and URLs, building fixed-format noise
 * descriptors, RxJava wrappers that run work on the io scheduler, and package, brand and channel
 * lookups. The static fields are a Base instance and a comparator that getSig2 uses, and a
 * character pool for getRandomString. The noise helpers call gernerateNoiseInfo once per id, and
 * generateUniqueNoiseInfos* concatenate its three results in ascending id order.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.ixlanex.brainmusic.utils.AsciiComparator;
import com.ixlanex.brainmusic.utils.Base;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * One Base instance is shared by every getSig2 call, which hands it the context, the joined
     * parameter bytes and the "ver=" string.
     */
    final static Base sig = new Base();
    /**
     * Raw comparator that orders getSig2's TreeMap, so the joined string does not depend on the
     * iteration order of the caller's map.
     */
    final static Comparator SigComparator = new AsciiComparator();

    /**
     * Pool of 62 letters and digits that getRandomString draws from.
     */
    static final String RAMDOMSTR = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * Each character is drawn independently and uniformly from RAMDOMSTR with a new Random per
     * call; a zero or negative length gives an empty string.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(RAMDOMSTR.length());
            sb.append(RAMDOMSTR.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Null counts as empty here and in the array overload below.
     */
    public static boolean isEmpty(List list) {
        if (list == null || list.size() == 0)
            return true;
        else
            return false;
    }

    public static boolean isEmpty(Object[] list) {
        if (list == null || list.length == 0)
            return true;
        else
            return false;
    }

    /**
     * 未解锁音乐数：有VIP或声音权益时为0；否则统计含VIP音轨的条目，有宝宝权益时不计 func_type 为41的条目
     */
    public static int getUnLockMusicNum(List<CoMediaItem> items, boolean isVip, boolean isSound, boolean isBaby) {
        int result = 0;
        // With VIP or sound rights, or with no items, nothing is counted as locked, so 0 is
        // returned before the loop.
        if (isVip || isSound || isEmpty(items)) {
            return result;
        }
        for (CoMediaItem item : items) {
            // Null items and items without cells are skipped, and so are items whose func type is
            // 41 when baby rights are held.
            if (item == null || (isBaby && item.getFuncType() == 41) || isEmpty(item.getCellMediaItems())) {
                continue;
            }
            for (CellMediaItem cell : item.getCellMediaItems()) {
                // The break counts an item once however many VIP cells it has; items with two VIP
                // cells, none, and one give 2.
                if (cell != null && cell.isVip()) {
                    result++;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Whitespace-only strings count as empty because isNotEmpty trims: "  " gives true.
     */
    public static boolean isEmpty(String s) {
        return !isNotEmpty(s);
    }


    public static boolean isNotEmpty(List list) {
        if (list != null && list.size() > 0)
            return true;
        else
            return false;
    }


    public static boolean isNotEmpty(String s) {
        if (s != null && s.trim().length() > 0)
            return true;
        else
            return false;
    }


    /**
     * Copies params into the comparator-ordered map, joins them as "k1=v1&k2=v2" in that order and
     * signs the default-charset bytes; {b=2, a=1} joins as "a=1&b=2" if the comparator puts "a"
     * first. Null params sign an empty string, and a null value is written as "null".
     */
    public static String getSig2(Context context, Map<String, String> params, String key) {
        Map<String, String> signParams = new TreeMap<String, String>(SigComparator);
        String tosign = "";
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String pk = entry.getKey();
                String pv = entry.getValue();
                // Keys that the comparator treats as equal collapse into one entry, with the later
                // value kept.
                signParams.put(pk, pv);
            }

            for (String key2 : signParams.keySet()) {
                // Only the first pair is written without a leading "&".
                if (TextUtils.isEmpty(tosign)) {
                    tosign = key2 + "=" + signParams.get(key2);
                } else {
                    tosign = tosign + "&" + key2 + "=" + signParams.get(key2);
                }
            }
        }

        // key is not part of the joined string; it goes to GetSig separately, prefixed with
        // "ver=".
        String str = "ver=" + key;
        return sig.GetSig(context, tosign.getBytes(), str);
    }

    /**
     * Opens the system page of this app (permissions and so on).
     */
    public static void jumpAppInfo(Context context) {
        // The "package:<name>" data URI selects this app's details screen.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // platform refuses to start it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isMainLooper() {
        // A thread without a looper gets null from myLooper, so it reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Removes tabs and the two-character pairs only; a lone \r or \n stays, so
            // "a\tb\r\nc\n" becomes "abc\n".
            Pattern p = Pattern.compile("\t|\r\r|\n\n|\n\r|\r\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }else {
            // Null input gives an empty string rather than null.
            return "";
        }
        return dest;
    }

    public static String removeAntiStealingLink(String url){
        // Strips the text after the last "-" together with that dash: "song-9f" becomes "song".
        // String.replace drops every occurrence, so "a-b-b" becomes "a"; text without a dash, or
        // with only a trailing one, is unchanged, and url must not be null.
        String[] split = url.split("-");
        if (split.length > 1) {
            url = url.replace("-" + split[split.length - 1], "");
        }
        return url;
    }
    public static String url2FileName(String url){
        String[] split = url.trim().split("/");
        // The last path segment; split drops trailing empty parts, so ".../a/" yields "a".
        String lastSegment = split[split.length - 1];
        // 过滤特殊url
        if (lastSegment.contains("?")) {
            // Query text is cut off: "x.mp3?t=1" becomes "x.mp3".
            lastSegment = lastSegment.split("\\?")[0];
        }
        // 去掉后缀
        String[] fileNameSplit = lastSegment.trim().split("\\.");
        return  Base64.encodeToString(removeAntiStealingLink(fileNameSplit[0]).getBytes(),Base64.DEFAULT).replace("\n","");
    }


    public static float string2Float(String value){
        float f = 0.0f;
        // Blank input returns 0 without parsing; "1.5" gives 1.5f and "abc" falls to 0.
        if (isNotEmpty(value)){
            try {
                f = Float.parseFloat(value);
            }catch (NumberFormatException | NullPointerException e){
                f = 0.0f;
            }
        }
        return f;
    }

    /**
     * 不能改生成的格式！！！！！
     * @param noiseId 音效id
     * @param offsetX 偏移x
     * @param offsetY 偏移y
     * @param scale 大小
     * @param tran tran id
     */
    public static String gernerateNoiseInfo(int noiseId,float offsetX,float offsetY,float scale,int tran){
        // Offsets and scale are multiplied by 100 and cast, truncating toward zero: 0.125 gives 12
        // and -0.5 gives -50.
        int offset_xInt=(int)(offsetX * 100);
        int offset_yInt=(int)(offsetY * 100);

        int scaleInt = (int)(scale * 100);
        // Any scale whose hundredfold truncates to 0, such as 0.004, is written as 100.
        if(scaleInt == 0){//大小为0时默认为100
            scaleInt = 100;
        }
        // id 7, offsets 0.125 and -0.5, scale 0 and tran 3 give "7#12#-50#100#3_"; the trailing
        // "_" lets entries be concatenated directly.
        String resultStr=noiseId+"#"+offset_xInt+"#"+offset_yInt+"#"+scaleInt+"#"+tran+"_";
        return resultStr;
    }

    /**
     * 按音效id从小到大排序后，拼接三个音效的信息（偏移和大小均为0）。
     * */
    public static String generateUniqueNoiseInfosSimple(int[] noiseIds, int[] tranids) {
        // Only the first three ids are used, and every array passed in needs at least three
        // elements.
        int size = 3;
        // 复制数组
        int[] sortedIds = Arrays.copyOf(noiseIds, size);
        // Sorting a copy leaves noiseIds in its original order, so index j still lines up with
        // tranids.
        Arrays.sort(sortedIds);
        // 生成最终的字符串
        String[] result = new String[size];
        for(int i=0;i<size;i++){
            for(int j=0;j<size;j++){
                // Each sorted id is matched to its first position in the original array so its own
                // tranid travels with it; ids {5,2,9} with tranids {1,2,3} give
                // "2#0#0#100#2_5#0#0#100#1_9#0#0#100#3_". With repeated ids both slots take the
                // first match's tranid.
                if (sortedIds[i] == noiseIds[j]) {
                    result[i] = gernerateNoiseInfo(noiseIds[j],0,0,0,tranids[j]);
                    break;
                }
            }
        }
        return result[0]+result[1]+result[2];
    }

    /**
     * 按音效id从小到大排序后，拼接三个音效的信息。
     * @param noiseIds
     * @param offset_xs
     * @param offset_ys
     * @param scales
     * @param tranids
     */
    public static String generateUniqueNoiseInfos(int[] noiseIds,float[] offset_xs, float[] offset_ys,float[] scales,int[] tranids){
        int size = 3;
        // 复制数组
        int[] sortedIds = Arrays.copyOf(noiseIds, size);
        // As in the simple variant, only the copy is sorted so j indexes all four parallel arrays.
        Arrays.sort(sortedIds);
        // 生成最终的字符串
        String[] result = new String[size];
        for(int i=0;i<size;i++){
            for(int j=0;j<size;j++){
                // The first match keeps each id's offsets, scale and tranid together;
                // gernerateNoiseInfo writes a scale that truncates to 0 as 100.
                if (sortedIds[i] == noiseIds[j]) {
                    result[i] = gernerateNoiseInfo(noiseIds[j],offset_xs[j],offset_ys[j],scales[j],tranids[j]);
                    break;
                }
            }
        }
        return result[0]+result[1]+result[2];
    }

    //=============================rx Subscribe=============================
    /**
     * A time in milliseconds as minutes and seconds, "mm:ss" (65000 gives "01:05").
     */
    public static String timestampToMSS(long timestamp) {
        // Negative times clamp to 0 and minutes are not capped at 59: 3,725,000 ms gives "62:05".
        long seconds = Math.max(timestamp, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static<T> void warpRxsub(ObservableOnSubscribe<T> sub) {
        // Emissions are discarded and no Disposable is kept; with no error callback, errors go to
        // RxJavaPlugins' global handler.
        Observable.create(sub).subscribeOn(Schedulers.io())
                .subscribe();
    }
    /**
     * T is unused; the returned Disposable lets the caller cancel, and emissions are ignored.
     */
    public static<T>  Disposable warpRxsubBool(ObservableOnSubscribe<Boolean> sub) {
        return Observable.create(sub).subscribeOn(Schedulers.io())
                .subscribe();
    }

    public static<T> void warpRxsub(ObservableOnSubscribe<T> sub, Observer<T> consumer) {
        // With an observer, results are delivered on the main thread; a null observer makes this
        // fire-and-forget like the one-argument overload.
        if (consumer != null) {
            Observable.create(sub).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        } else {
            Observable.create(sub).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    public static<T> Disposable warpRxsub(ObservableOnSubscribe<T> sub, Consumer<T> consumer) {
        if (consumer != null) {
            // Same split as the Observer overload, but a Disposable is returned in both branches.
            return Observable.create(sub).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        } else {
            return Observable.create(sub).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    public static<T> Disposable warpRxsub(ObservableOnSubscribe<T> sub, Consumer<T> consumer,Consumer<Throwable> throwableConsumer) {
        // There is no observeOn, so both consumers run on an io thread and must not touch views
        // directly.
        return Observable.create(sub).subscribeOn(Schedulers.io())
                .subscribe(consumer, throwableConsumer);
    }


    public static void warpRxsubBool(ObservableOnSubscribe<Boolean> sub, Consumer<Boolean> consumer) {
        // Boolean counterpart of the Consumer overload that does not return a Disposable.
        if (consumer != null) {
            Observable.create(sub).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        } else {
            Observable.create(sub).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }


    //====================================================================
    public static String getChannelName(Context context) {
        // context is unused; the name comes straight from ChannelHelper.
        return ChannelHelper.getChannel();
    }

    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Stays 0 when the package lookup fails.
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A fixed fallback string is returned when the package info cannot be read.
            return "4.5.0";
        }

        return packageInfo.versionName;
    }

    public static int getBrandId(Context context) {
        int brandId = 1;
        // Locale.ROOT keeps the lowercasing independent of the device locale (for example Turkish
        // dotless i). Unlisted brands keep 1, and some pairs of brand strings share one id.
        switch (Build.BRAND.toLowerCase(Locale.ROOT)) {
            case "xiaomi":
            case "redmi":
                brandId = 4;
                break;
            case "360":
                brandId = 5;
                break;
            case "meizu":
                brandId = 6;
                break;
            case "samsung":
                brandId = 8;
                break;
            case "huawei":
            case "honor":
                brandId = 10;
                break;
            case "smartisan":
                brandId = 13;
                break;
            case "oppo":
            case "realme":
                brandId = 17;
                break;
            case "vivo":
            case "nex":
                brandId = 16;
                break;
            case "lenovo":
                brandId = 18;
                break;
            case "leshi":
                brandId = 20;
                break;
            case "gionee":
                brandId = 21;
                break;
        }
        return brandId;
    }


    /**
     * 根据渠道名获取渠道号
     */
    public static int getChannelId(Context context) {

        int channelId = 1;
        // The match is exact and case-sensitive, and unmatched names keep 1; a String switch
        // throws NullPointerException if getChannel returns null.
        switch (ChannelHelper.getChannel()) {
            case "official":
                channelId = 1;
                break;
            case "xiaomi":
                channelId = 4;
                break;
            case "_360":
                channelId = 5;
                break;
            case "meizu":
                channelId = 6;
                break;
            case "coolapk":
                channelId = 7;
                break;
            case "samsung":
                channelId = 8;
                break;
            case "tencent":
                channelId = 9;
                break;
            case "huawei":
                channelId = 10;
                break;
            case "wandoujia":
                channelId = 11;
                break;
            case "baidu":
                channelId = 12;
                break;
            case "smartisan":
                channelId = 13;
                break;
            case "anzhi":
                channelId = 14;
                break;
            case "gfan":
                channelId = 15;
                break;
            case "vivo":
                channelId = 16;
                break;
            case "oppo":
                channelId = 17;
                break;
            case "lenovo":
                channelId = 18;
                break;
            case "yunos":
                channelId = 19;
                break;
            case "leshi":
                channelId = 20;
                break;
            case "jinli":
                channelId = 21;
                break;
            case "yidong":
                channelId = 22;
                break;
            case "liantong":
                channelId = 23;
                break;
            case "dianxin":
                channelId = 24;
                break;
            case "appchina":
                channelId = 25;
                break;
            case "mumayi":
                channelId = 26;
                break;
            case "sougou":
                channelId = 27;
                break;
            case "eoe":
                channelId = 28;
                break;
            case "huyanbao":
                channelId = 29;
                break;
            case "luntan":
                channelId = 30;
                break;
            case "firim":
                channelId = 31;
                break;
            case "pp":
                channelId = 32;
                break;
            case "ifanr":
                channelId = 36;
                break;
            case "googlePlay":
                channelId = 39;
                break;

        }
        return channelId;
    }
}
