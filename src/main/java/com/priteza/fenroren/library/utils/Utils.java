/*
 * Static helpers for an Android app, grouped by the data they handle. Millisecond durations and
 * post times become display text, strings are cleaned, padded or converted, and intents open
 * sharing, mail, settings and app-store screens. Several helpers chain: getDurationTextEn4 calls
 * getDurationTextArr, which hands durations of a minute or more to getDurationTextArr3, and all
 * three share floorFormat; jumpToMarket picks a vendor store or openDefaultMarket, both fed the
 * link's "id" through getUrlParameter. Shared state is the public calendar that
 * getTimeUntilDayStart reuses under the class lock, and the single Base instance behind getSig2.
 * The showToast and showToastTop helpers end in ToastUtils.showTopMsg, and when no store app
 * resolves, a ToastModel is posted on OttoBus.
 */
package com.priteza.fenroren.library.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.utils.AsciiComparator;
import com.ixlanex.brainmusic.utils.Base;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能描述：配置的辅助函数
 */
public class Utils {
    /**
     * Loads the named class through Class.forName, which also runs its static initializers. Only
     * ClassNotFoundException turns into false, so any other loading error still reaches the
     * caller.
     */
    public static boolean isClassExists(String cls) {
        try {
            Class.forName(cls);
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 获取距离今天0：00:00的时间间隔
     */
    public static Calendar calendar;
    /**
     * Returns the milliseconds elapsed since local midnight of the day containing gap; a timestamp
     * at 08:30 gives 30,600,000. The method is synchronized because it reuses the public static
     * calendar. That calendar is created lazily on the first call, so it keeps whatever default
     * time zone applied then.
     */
    public static synchronized long getTimeUntilDayStart(long gap){
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // Setting the instant first and then zeroing hour through millisecond leaves the calendar
        // at midnight of the same local day, so the difference below is the time of day in
        // milliseconds.
        calendar.setTimeInMillis(gap);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeDelta = gap - calendar.getTimeInMillis();
        return timeDelta;
    }


    /**
     * 判断是否为同一天
     */
    public static boolean sameDay(long self, long another) {
        // Both instants are read through one default-zone calendar, and YEAR with DAY_OF_YEAR
        // identifies the local date. So 23:59 and 00:01 of the next day give false even though
        // they are two minutes apart.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(self);
        int year1 = c1.get(Calendar.YEAR);
        int chizi1 = c1.get(Calendar.DAY_OF_YEAR);
        c1.setTimeInMillis(another);
        int year2 = c1.get(Calendar.YEAR);
        int chizi2 = c1.get(Calendar.DAY_OF_YEAR);
        return year1 == year2 && chizi1 == chizi2;
    }

    /**
     * Gives the rounded percentage of targetNum over between as a string, using float division and
     * then Math.round: 1 of 3 gives 33.33 and "33", and 2 of 3 gives "67". A zero between returns
     * "0" instead of dividing by zero.
     */
    public static String getPercentString(long targetNum, long between) {
        if(between == 0){
            return "0";
        }
        return String.valueOf(Math.round(((float) targetNum / between * 100)));
    }

    /**
     * Chooses the unit by the absolute value of duration (ms) and floors the number: 59,999 gives
     * "59s", 150,000 gives 2.5 and "2min", and 5,430,000 gives 1.508 and "1.5h". FLOOR rounds
     * toward negative infinity, so -1,500 gives "-2s".
     */
    public static String getDurationTextEn(double duration) {
        if (Math.abs(duration) < 1000 * 60) {
            DecimalFormat decimalFormat = new DecimalFormat("#");
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            return decimalFormat.format(duration / 1000) + "s";
        }
        if (Math.abs(duration) < 1000 * 60 * 60) {
            DecimalFormat decimalFormat = new DecimalFormat("#");
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            return decimalFormat.format(duration / 60 / 1000) + "min";
        }
        // The "#.#" pattern drops a zero fraction, so exactly 3,600,000 prints "1h" rather than
        // "1.0h".
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(duration / 60 / 60 / 1000) + "h";
    }

    /**
     * A duration (ms) as its number and its unit ("秒", "分钟", "小时"), by the same steps and
     * rounding as getDurationTextEn: 90,000 gives {"1", "分钟"}.
     */
    public static String[] getDurationTextArr(long duration) {
        // Seconds are floored, so 59,999 gives {"59", "秒"}; from 60,000 up the work passes to
        // getDurationTextArr3.
        if (Math.abs(duration) < 1000 * 60) {
            return new String[]{floorFormat("#", duration / 1000d), "秒"};
        }
        return getDurationTextArr3(duration);
    }

    /**
     * As getDurationTextArr without seconds (a night or a nap): minutes under an hour, else
     * hours with one decimal; 5,430,000 gives {"1.5", "小时"}.
     */
    public static String[] getDurationTextArr3(long duration) {
        // Minutes are floored, so 150,000 gives {"2", "分钟"}. Exactly one hour already takes the
        // hour branch and gives {"1", "小时"}, because "#.#" omits a zero fraction. Called directly
        // with under a minute, it yields {"0", "分钟"}.
        if (Math.abs(duration) < 1000 * 60 * 60) {
            return new String[]{floorFormat("#", duration / 60d / 1000), "分钟"};
        }
        return new String[]{floorFormat("#.#", duration / 60d / 60 / 1000), "小时"};
    }

    /**
     * Builds a new DecimalFormat on each call, so no formatter state is shared between callers.
     * FLOOR truncates toward negative infinity: ("#.#", 1.58) gives "1.5".
     */
    private static String floorFormat(String pattern, double value) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(value);
    }

    /**
     * The short English unit of a Chinese one ("秒" s, "分钟" min, "小时" h); others unchanged.
     */
    public static String timeUnitToEn(String unit) {
        // Each comparison puts the constant on the left, so a null unit reaches the last line and
        // comes back as null.
        if ("秒".equals(unit)) {
            return "s";
        }
        // The short form "分" maps to "min" as well as "分钟".
        if ("分钟".equals(unit) || "分".equals(unit)) {
            return "min";
        }
        if ("小时".equals(unit)) {
            return "h";
        }
        return unit;
    }

    /**
     * Joins the number and the English unit with no space: 45,000 gives "45s" and 5,430,000 gives
     * "1.5h".
     */
    public static String getDurationTextEn4(long duration) {
        String[] arr = getDurationTextArr(duration);
        return arr[0] + timeUnitToEn(arr[1]);
    }

    /**
     * A price without a zero fraction: 12.0 gives "12", 12.5 stays "12.5".
     */
    public static String fixIntegerValue(double value) {
        // A value equal to its floor has no fraction, so it prints through a long cast. Infinities
        // are excluded because floor leaves them unchanged, and NaN fails the equality test and
        // prints "NaN".
        if (value == Math.floor(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * Float twin of the double version with the same checks: 3.0f gives "3" and 2.5f gives "2.5".
     */
    public static String fixIntegerValue(float value) {
        if (value == Math.floor(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * Takes whole hours from the full duration, then minutes from the remainder within the hour,
     * and shows seconds only when there are no whole minutes. So 3,725,000 gives "1小时2分",
     * 3,605,000 gives "1小时5s", and anything under one second yields "".
     */
    public static String getDurationTextCHN(long duration) {
        StringBuffer builder = new StringBuffer();
        builder.append(returnHourCHN(duration));
        // The modulo keeps only the part below one hour, so the minutes here never reach 60.
        builder.append(returnCHN(duration % (1000 * 60 * 60)));
        return builder.toString();
    }

    /**
     * Whole hours, floored; zero hours adds nothing to the text.
     */
    private static String returnHourCHN(long time) {
        long hour = time / 60 / 60 / 1000;
        if (hour > 0) {
            return String.valueOf(hour) + "小时";
        } else {
            return "";
        }
    }

    /**
     * Whole minutes of the remainder; zero minutes falls back to returnSecond, whose suffix is
     * "s".
     */
    private static String returnCHN(long time) {
        long minute = time / 60 / 1000;
        if (minute > 0) {
            return String.valueOf(minute) + "分";
        } else {
            return returnSecond(time);
        }
    }

    /**
     * English counterpart with the same split: 3,725,000 gives "1h2min", 45,000 gives "45s", and
     * exactly 7,200,000 gives "2h".
     */
    public static String getDurationTextEn2(long duration) {
        StringBuffer builder = new StringBuffer();
        builder.append(returnHour(duration));
        builder.append(returnMinute(duration % (1000 * 60 * 60)));
        return builder.toString();
    }

    /**
     * Same flooring and empty result as returnHourCHN, with the "h" suffix.
     */
    private static String returnHour(long time) {
        long hour = time / 60 / 60 / 1000;
        if (hour > 0) {
            return String.valueOf(hour) + "h";
        } else {
            return "";
        }
    }

    /**
     * Whole minutes of the sub-hour remainder; zero minutes hands the same remainder to
     * returnSecond.
     */
    private static String returnMinute(long time) {
        long minute = time / 60 / 1000;
        if (minute > 0) {
            return String.valueOf(minute) + "min";
        } else {
            return returnSecond(time);
        }
    }

    /**
     * Whole seconds, shared by both formats. Under 1,000 ms it returns "", so a zero duration
     * formats as an empty string.
     */
    private static String returnSecond(long time) {
        long second = time / 1000;
        if (second > 0) {
            return String.valueOf(second) + "s";
        } else {
            return "";
        }
    }

    /**
     * matches() tests the whole string, so only ASCII letters qualify. An empty string matches the
     * star and returns true, digits or spaces give false, and null throws.
     */
    public static boolean isEnglish(String str) {
        return str.matches("^[a-zA-Z]*");
    }

    public static String getEditorChoicenessVol(int vol) {
        // Left-pads to three digits: 7 gives "007", 42 gives "042", and 123 stays "123".
        if (vol < 10) {
            return "00" + vol;
        } else if (vol < 100) {
            return "0" + vol;
        } else if (vol < 1000) {
            return String.valueOf(vol);
        } else {
            return "0" + vol;
        }
    }


    /**
     * Reads each character as a digit by subtracting 48 ('0'), so the input must be ASCII digits.
     * Each non-zero digit except the last gets the unit chosen by its distance from the end: "105"
     * gives 一 with 百, then 零, then 五. The unit array has 11 entries indexed by len-2-i, so input
     * of up to 12 digits stays in range.
     */
    public static String num2Chinese(String src) {

        String sum = "";

        String[] num = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };

        String[] unit = { "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百",
                "千" };

        int len = src.length();

        for (int i = 0; i < len; ++i) {
            int n = src.charAt(i) - 48;
            if ((i == (len - 1)) || (n == 0))
                sum = sum + num[n];
            else {
                sum = sum + num[n] + unit[(len - 2 - i)];
            }
        }
        return sum;
    }
    public static boolean isZhLanguage(Context context) {

        // The stored choice falls back to "system.auto" when the key is missing. In that case the
        // device default locale decides, and since only its language part is compared, both zh-CN
        // and zh-TW count as Chinese.
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.app_language_pref_key), "system.auto");
        if ("system.auto".equals(language)) {
            return "zh".equals(Locale.getDefault().getLanguage());
        } else {
            // Otherwise the stored value itself must be exactly "zh"; any other stored code gives
            // false.
            return "zh".equals(PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(context.getString(R.string.app_language_pref_key), "system.auto"));
        }
    }

    /**
     * Opens a mail composer via ACTION_SENDTO with a mailto URI, a fixed subject, and the device
     * report from getFeedBackContent as the body.
     */
    public static void sendFeedBackEmail(final Context context) {
        String mySubject = "Summary of your feedback";
        Intent myIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        myIntent.setData(Uri.parse("mailto:feedback@mail.example"));
        myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mySubject);
        myIntent.putExtra(android.content.Intent.EXTRA_TEXT, getFeedBackContent(context));
        context.startActivity(myIntent);
    }

    /**
     * Builds the body from a separator line plus the app name, version, OS release, brand, model,
     * product, ABIs and the id from FenroRenConfig.getAndroidId. Any exception while reading the
     * version name becomes "unknown", so the report is still built.
     */
    private static String getFeedBackContent(Context context) {
        String version;
        try {
            version = CommonUtils.getVersionName(context);
        } catch (Exception e) {
            version = "unknown";
            e.printStackTrace();
        }
        String androidVersion = Build.VERSION.RELEASE;
        String mobileModel = Build.MODEL; // 手机型号
        String brand = Build.BRAND;// 手机品牌

        String appName = "FenroRen";
        String appVersion = version;
        String cpu_abi = Build.CPU_ABI;
        String cpu_abi2 = "";
        // The second ABI is appended after a "/" only when it is present, e.g.
        // "armeabi-v7a/armeabi" versus plain "arm64-v8a".
        if(!TextUtils.isEmpty(Build.CPU_ABI2)){
            cpu_abi2 = "/" + Build.CPU_ABI2;
        }
        // The run of newlines comes before the separator line, so the top of the body stays blank.
        return "\n\n" + "\n\n" + "\n" + "\n" + "\n" + "\n" + "\n"
                + "---------------------------" + "\n"
                + "Please keep the following information:" + "\n"
                + "Application Name: " + appName + " " + "\n"
                + "Application Version:" + appVersion + "\n" + "Android Version:"
                + androidVersion + "\n" + "Device name:" + brand + " " + mobileModel + " " + android.os.Build.PRODUCT
                + "\n"+"（CPU_ABI：" + cpu_abi + cpu_abi2 + "）\n" + "UTDID:" + FenroRenConfig.getAndroidId(context);
    }

    /**
     * Sends the image URI as EXTRA_STREAM under a wildcard image type through a chooser, so the
     * user picks the target app each time.
     */
    public static void shareBySystemOfImg(Activity context,Uri bmpUri) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        context.startActivity(Intent.createChooser(sendIntent, "分享"));
    }

    public static void shareBySystemWay(Activity context, String text) {
        // Null or empty text shows a toast and returns before any intent is built.
        if(TextUtils.isEmpty(text)) {
            showToast(context, "文本不能为空");
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(sendIntent, "分享"));
    }

    /**
     * 开启recyclerview的滑动模式
     */
    public static void setSupportNestedScroll(RecyclerView latestCommentListView){
        RecyclerView.LayoutManager layoutManager = latestCommentListView.getLayoutManager();
        // Without a layout manager there is nothing to configure.
        if (layoutManager == null) {
            return;
        }
        // Only LinearLayoutManager and its subclasses are handled; other managers are left
        // untouched. Smooth scrollbar and auto-measure are set on the same manager, which is then
        // set on the list again, and the list's nested scrolling is turned off.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager)layoutManager).setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            latestCommentListView.setLayoutManager(layoutManager);
            latestCommentListView.setNestedScrollingEnabled(false);
        }
    }

    public static boolean checkDogAnimDate() {
        // Takes the current instant in GMT+08:00 and overwrites year, month, day, minute and
        // second to form a fixed cutoff. Hour of day and milliseconds are kept from now, so the
        // cutoff moves with the current hour. Returns true only while now is before that cutoff.
        Calendar id = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        long now = id.getTimeInMillis();
        id.set(Calendar.YEAR, 2018);
        id.set(Calendar.MONTH, 2);
        id.set(Calendar.DAY_OF_MONTH, 3);
        id.set(Calendar.MINUTE, 0);
        id.set(Calendar.SECOND, 0);

        return now < id.getTimeInMillis();
    }

    /**
     * 保存图片
     */
    public static void savePic(Bitmap bit , File file){
        // A null target file is ignored. Otherwise missing parent directories are created first,
        // since FileOutputStream does not create them.
        if (file == null){
            return;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // try-with-resources closes the stream even when compress throws. The image is written as
        // JPEG at quality 100, and errors are only printed, so callers get no sign of failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bit.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 去除字符串中的制表（\t），回车（\r\r,\n\n,\n\r）和换行符（\r\n）
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // At each position the alternatives are tried in order, so pairs are removed but a
            // lone \n or \r survives. "a\r\nb" gives "ab", "a\nb" is unchanged, and "a\n\n\nb"
            // gives "a\nb". A null input returns "".
            Pattern p = Pattern.compile("\t|\r\r|\n\n|\n\r|\r\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }


    /**
     * 去除字符串中的空格、回车、换行符、制表符
     */
    public static String replaceAllBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* already matches any run of whitespace, including spaces, tabs, CR and LF, and
            // its empty matches remove nothing. "a b\tc\n" gives "abc", and null gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static void set3DImageResource(MyImageView[] img3D, int playMode, boolean isNight){
        // Needs at least four image views or it returns without change; a fifth view is updated
        // only when present. playMode 1 to 5 swaps the matching button to its "_pre" image and
        // leaves the rest plain, and isNight picks the night image set.
        if(img3D == null || img3D.length < 4){
            return;
        }
        // default is written first, but Java matches the numbered cases regardless of position, so
        // it runs only for values outside 1 to 5 and shows every button plain.
        switch (playMode) {
            default:
                if(isNight){
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_5);
                    }
                }else{
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_5);
                    }
                }
                break;
            case 1:
                if(isNight){
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_1_pre);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_5);
                    }
                }else{
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_1_pre);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_5);
                    }
                }
                break;
            case 2:
                if(isNight){
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_2_pre);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_5);
                    }
                }else{
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_2_pre);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_5);
                    }
                }
                break;
            case 3:
                if(isNight){
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_3_pre);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_5);
                    }
                }else{
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_3_pre);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_5);
                    }
                }
                break;
            case 4:
                if(isNight){
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_4_pre);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_5);
                    }
                }else{
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_4_pre);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_5);
                    }
                }
                break;
            case 5:
                if(isNight){
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_night_btn_5_pre);
                    }
                }else{
                    img3D[0].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_1);
                    img3D[1].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_2);
                    img3D[2].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_3);
                    img3D[3].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_4);
                    if(img3D.length >= 5){
                        img3D[4].setImageResourceGlide(R.mipmap.fenroren_3dmusic_btn_5_pre);
                    }
                }
                break;
        }
    }

    public static <T> List<List<T>> splitList(List<T> list, int pageSize) {
        // The page count is a ceiling division: 7 items with pageSize 3 gives (7+2)/3 = 3 pages.
        // pageSize must be positive, since zero divides by zero, and an empty list gives an empty
        // result. Each page is a new ArrayList holding the same element references.
        int listSize = list.size();
        int page = (listSize + (pageSize - 1)) / pageSize;
        List<List<T>> listArray = new ArrayList<List<T>>();
        for (int i = 0; i < page; i++) {
            List<T> subList = new ArrayList<T>();
            for (int j = 0; j < listSize; j++) {
                // pageIndex is the 1-based page of element j, computed as ceil((j+1)/pageSize);
                // for j = 4 and pageSize 3 it is 2.
                int pageIndex = ((j + 1) + (pageSize - 1)) / pageSize;
                if (pageIndex == (i + 1)) {
                    subList.add(list.get(j));
                }
                // Stops the scan of page i at its last slot, while every page's scan still starts
                // at index 0. Seven items with pageSize 3 end as [[0,1,2],[3,4,5],[6]].
                if ((j + 1) == ((i + 1) * pageSize)) {
                    break;
                }
            }
            listArray.add(subList);
        }
        return listArray;
    }


    /**
     * 社区帖子的发布时间显示文案
     * 今天显示为： 多久之前
     * 昨天显示为： 昨天 时分
     * 前天显示为： 前天 时分
     * 更早显示： （年）月日 时分
     */
    public static String getCommunityPostTime(Context context,long  postTime) {
        // postTime arrives in seconds and becomes milliseconds here. Any time later than now shows
        // "刚刚".
        postTime = postTime * 1000;
        if (postTime > System.currentTimeMillis()) {
            return "刚刚";
        }
        StringBuffer strTime = new StringBuffer();
        // For posts from earlier days, the calendar moves forward one day at a time. If post plus
        // one day is today, the post was yesterday; if post plus two days is today, it was the day
        // before. The printed HH:mm comes from the shifted calendar, whose time of day is the
        // post's own.
        if (!DateUtils.isToday(postTime)) {//不是今天
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(postTime);
            // 判断是否是昨天
            c.add(Calendar.DATE, 1);
            if (DateUtils.isToday(c.getTimeInMillis())) {
                return strTime.append(context.getResources().getString(R.string.str_yesterday)).append(new SimpleDateFormat("HH:mm").format(new Date(c.getTimeInMillis()))).toString();
            }
            c.add(Calendar.DATE, 1);
            if (DateUtils.isToday(c.getTimeInMillis())) {
                return strTime.append(context.getResources().getString(R.string.str_day_before_yesterday)).append(new SimpleDateFormat("HH:mm").format(new Date(c.getTimeInMillis()))).toString();
            } else {
                // Takes back the two days added, so the printed date is the post's own. The year
                // is shown only when it differs from the current year.
                c.add(Calendar.DATE, -2);
                if(c.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)){
                    return strTime.append(new SimpleDateFormat("MM-dd HH:mm").format(new Date(c.getTimeInMillis()))).toString();
                }else {
                    return strTime.append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.getTimeInMillis()))).toString();
                }
            }
        }else {
            // Same-day branch, with timeBetween in ms. minute, hour and day are ms divided by 60,
            // 3,600 and 86,400, and the /1000f ceilings turn them into rounded-up minutes, hours
            // and days, while sec is truncated seconds. For 5,400,000 ms (90 min), hour = 1,500
            // and hourD = ceil(1.5) = 2, giving the two-hours text plus the "ago" suffix.
            long timeBetween = System.currentTimeMillis() - postTime;
            long sec = (long) Math.ceil(timeBetween / 1000);
            long minute = timeBetween / 60;
            long minuteD = (long) Math.ceil(minute / 1000f);
            long hour = minute / 60;
            long hourD = (long) Math.ceil(hour / 1000f);
            long day = hour / 24;
            long dayD = (long) Math.ceil(day / 1000f);

            boolean isNow = true;
            // Each branch fires when its rounded-up count exceeds 1. So 330,000 ms gives minuteD =
            // ceil(5.5) = 6 minutes, and exactly 3,600,000 gives hourD 1, minuteD 60 and the
            // one-hour text. Below 2,000 ms, sec is at most 1 and the result is "just now", the
            // only text without the "ago" suffix.
            if (dayD - 1 > 0) {
                strTime.append(dayD + context.getResources().getString(R.string.str_sync_date_days));
                isNow = false;
            } else if (hourD - 1 > 0) {
                if (hourD >= 24) {
                    strTime.append(context.getResources().getString(R.string.str_sync_date_day));
                } else {
                    strTime.append(hourD + context.getResources().getString(R.string.str_sync_date_hours));
                }
                isNow = false;
            } else if (minuteD - 1 > 0) {
                if (minuteD == 60) {
                    strTime.append(context.getResources().getString(R.string.str_sync_date_hour));
                } else {
                    strTime.append(minuteD + context.getResources().getString(R.string.str_sync_date_minutes));
                }
                isNow = false;
            } else if (sec - 1 > 0) {
                if (sec == 60) {
                    strTime.append(context.getResources().getString(R.string.str_sync_date_minute));
                } else {
                    strTime.append(sec + context.getResources().getString(R.string.str_sync_date_seconds));
                }
                isNow = false;
            } else {
                strTime.append(context.getResources().getString(R.string.str_sync_just_now));
            }
            if (!isNow){
                strTime.append(context.getResources().getString(R.string.str_date_ago));
            }
            return strTime.toString();
        }
    }

    /**
     * Floors every part. Under an hour, it shows seconds below a minute (45,000 gives 45 with the
     * seconds text), otherwise whole minutes (150,000 gives 2). From one hour up, it shows whole
     * hours and then the remainder's minutes, or its seconds under a minute: 5,430,000 gives 1
     * hour 30 minutes, and 3,605,000 gives 1 hour 5 seconds.
     */
    public static String getReportDuration(long duration,Context context){
        StringBuffer time = new StringBuffer();
        if (duration < 1000*3600){ //不足1小时
            if (duration < 1000 * 60 ) { //不足一分钟
                // 直接显示秒
                time.append(String.valueOf(duration/1000));
                time.append(context.getResources().getString(R.string.str_sync_date_seconds));
            }else {
                // 时间向下取整
                time.append(String.valueOf(duration/(1000*60)));
                time.append(context.getResources().getString(R.string.str_sync_date_minutes));
            }
        }else {// 显示几小时
            time.append(String.valueOf(duration/(1000*3600)));
            time.append(context.getResources().getString(R.string.str_sync_date_hours));
            long min = duration%(1000*3600);
            if (min < 1000 * 60 ) { //不足一分钟
                // 直接显示秒
                time.append(String.valueOf(min/1000));
                time.append(context.getResources().getString(R.string.str_sync_date_seconds));
            }else {
                // 时间向下取整
                time.append(String.valueOf(min/(1000*60)));
                time.append(context.getResources().getString(R.string.str_sync_date_minutes));
            }
        }
        return time.toString();
    }

    public static void jumpAppInfo(Context context){
        // Opens the system app-details screen for this package. Any exception, including no
        // activity for the intent, shows a toast instead of reaching the caller.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            showToast(context, "跳转失败，请自行进入本设备的权限管理") ;
            e.printStackTrace();
        }
    }

    /**
     * 判断两个字符串之间是否存在相同的子串
     */
    public static boolean isHave(String source, String target) {
        //遍历最长子串范围
        for (int i = 0; i < source.length() - 1; i++) {
            //遍历最短子串范围
            for (int j = i + 1; j < source.length(); j++) {
                // substring(i, i + 1) is tried first for each i, so the result is true as soon as
                // one lowercased character of source occurs in the lowercased target; "abc"
                // against "XbZ" is true through "b". j stays below the length, so the last
                // character of source is never in any tested substring, and sources of length 0 or
                // 1 give false.
                String subString = source.toLowerCase().substring(i, j);
                if (target.toLowerCase().contains(subString)) {
                    return true;//已找到，直接返回
                }
            }
        }
        return false;
    }

    public static String getRandomString(int length) {
        // Draws each character uniformly from the 62 letters and digits using a fresh Random per
        // call; a length of zero or less gives "".
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    public static boolean isMobileNO(String mobiles) {

        // Empty input returns false before the pattern is applied.
        if(StringUtils.isEmpty(mobiles)){
            return false;
        }
        if (TextUtils.isEmpty(mobiles)) return false;

        // matches() tests the whole string, so it accepts exactly 11 ASCII digits starting with 1,
        // 2 or 3. "13812345678" is true, while a 10-digit number or one with a "+86" prefix is
        // false.
        return mobiles.matches("[123]\\d{10}");
    }

    public static void backgroundAlpha(Activity context, float bgAlpha){
        // Sets the alpha of the whole activity window, e.g. 0.5f to dim it. The value stays until
        // another call sets it back, for example to 1f.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * 获取选择Popwindow对象
     */
    public static PopupWindow getSelectPopWindow(Context context, View.OnClickListener onClickListener, String... text) {
        // Inflated with a null parent, so the layout root's own params are not applied; the
        // popup's width and height come from the PopupWindow constructor instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pop_select_general,null) ;
        PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false) ;
        // A non-null background together with outside-touchable lets a touch outside close the
        // popup, and focusable lets it receive key events such as back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView dialogPopSelectGeneral1 = (TextView) contentView.findViewById(R.id.btn_dialog_pop_select_general_1);
        TextView dialogPopSelectGeneral2 = (TextView) contentView.findViewById(R.id.btn_dialog_pop_select_general_2);
        TextView dialogPopSelectGeneral3 = (TextView) contentView.findViewById(R.id.btn_dialog_pop_select_general_3);
        // Labels are set only when exactly three strings are passed; otherwise the layout's own
        // texts remain. A single listener serves all three buttons, so it must tell them apart by
        // view id.
        if (text.length == 3){
            dialogPopSelectGeneral1.setText(text[0]);
            dialogPopSelectGeneral2.setText(text[1]);
            dialogPopSelectGeneral3.setText(text[2]);
        }
        if(onClickListener != null){
            dialogPopSelectGeneral1.setOnClickListener(onClickListener);
            dialogPopSelectGeneral2.setOnClickListener(onClickListener);
            dialogPopSelectGeneral3.setOnClickListener(onClickListener);
        }

        return popupWindow ;
    }

    public static String formatFloat(float f, int number){
        // Always shows exactly one fraction digit, rounded half up, without grouping, in the
        // default locale. 2.25f gives "2.3", 3f gives "3.0", 12345.6f gives "12345.6", and the
        // decimal separator follows the locale.
        NumberFormat format = NumberFormat.getNumberInstance();
        //把小数位设为1位，四舍五入
        format.setMaximumFractionDigits(1);
        format.setMinimumFractionDigits(1);
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setGroupingUsed(false);
        return format.format(f);

    }

    public static String formatFloat2(float f, int number){
        // Same settings with number as the fixed count of fraction digits: (3f, 2) gives "3.00",
        // and (2.5f, 0) gives "3".
        NumberFormat format = NumberFormat.getNumberInstance();
        //把小数位设为number位，四舍五入
        format.setMaximumFractionDigits(number);
        format.setMinimumFractionDigits(number);
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setGroupingUsed(false);
        return format.format(f);
    }

    public static void setLanguage(Context context, int languageType, SharedPreferences spf){
        Configuration configuration;
        // Changes the configuration object held by these resources and then applies it with
        // updateConfiguration. Type 1 is English, 2 is Simplified Chinese, and 0 or any other
        // value follows the system.
        Resources resources = context.getResources();// 获得res资源对象
        configuration = resources.getConfiguration();// 获得设置对象
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
        switch (languageType) {
            case 1: // 英文
                configuration.locale = Locale.ENGLISH;
                break;
            case 2:// 中文
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 0:// 系统设置
            default:
                // From API 24, the first entry of the default LocaleList is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    configuration.locale = LocaleList.getDefault().get(0);//获取手机系统的语言包
                } else {
                    configuration.locale = Locale.getDefault();//获取手机系统的语言包
                }
                break;
        }
        // The chosen type is saved under "language" before the configuration is applied, and only
        // when a SharedPreferences object is passed.
        if(spf != null)
            spf.edit().putInt("language",languageType).apply();
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public static String getSystemLanguage(){
        Locale locale;
        // Builds "language-country" from the system locale, e.g. "zh-CN" or "en-US"; a locale
        // without a country gives e.g. "en-".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);//获取手机系统的语言包
        } else {
            locale = Locale.getDefault();//获取手机系统的语言包
        }
        return locale.getLanguage()+ "-" + locale.getCountry();
    }

    public static String url2FileName(String url){
        // Takes the last path segment, drops any query and everything from the first dot, strips
        // the trailing "-" part, then URL-encodes the result. A segment "song-abc.mp3?x=1" becomes
        // "song". If encoding throws, the result stays "".
        String[] split = url.trim().split("/");
        String s = split[split.length - 1];
        if (s.contains("?"))
            s = s.split("\\?")[0];
        s = s.trim();
        String[] split1 = s.split("\\.");
        String result =  split1[0];
        String encode = "";
        try {
            encode = URLEncoder.encode(removeAntiStealingLink(result), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.d("TAG", "url2FileName: " + encode);
        return encode;
    }

    public static String removeAntiStealingLink(String url){
        // Removes the text after the last "-" along with that dash. String.replace drops every
        // occurrence of that suffix, so "a-b-c" gives "a-b" but "x-1-1" gives "x". Input without a
        // dash comes back unchanged.
        String[] split = url.split("-");
        if (split.length > 1){
            url = url.replace("-" + split[split.length - 1], "");
        }
        return url;
    }

    /**
     * 批量设置透明度
     */
    public static void setViewAlpha(float alpha, View... view){
        // Applies one alpha to every view passed; passing no views does nothing.
        for(View s : view){
            s.setAlpha(alpha);
        }
    }

    /**
     * One Base instance serves every call to getSig2.
     */
    private static Base sig = new Base();
    public static String getSig2(Context context, Map<String, String> params, String version) {
        // Sorts params by AsciiComparator and joins them as key=value with "&", without URL
        // encoding. The default-charset bytes of that string and "ver=" plus version are passed to
        // Base.GetSig. If the comparator puts "a" before "b", {b=2, a=1} gives "a=1&b=2"; null
        // params give "". Keys the comparator treats as equal collapse to the last one put.
        TreeMap<String, String> tree = new TreeMap<String, String>(new AsciiComparator());
        String queryStr = "";
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                entry.getKey();
                entry.getValue();
                tree.put(entry.getKey(), entry.getValue());
            }
            Set<String> set = tree.keySet();
            for (String key : set) {
                // The empty check on the running string decides whether "&" is needed. The first
                // pair always contains "=", so every later pair gets one.
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = key + "=" + tree.get(key);
                } else {
                    queryStr = queryStr + "&" + key + "=" + tree.get(key);
                }
            }
        }
        return sig.GetSig(context, queryStr.getBytes(), "ver=" + version);
    }

    private static Toast mToast2;

    public static void showToastTop(Context context,String text,boolean isNight){
        // Only the text is used; it goes to ToastUtils.showTopMsg.
        ToastUtils.showTopMsg(text);
    }

    private static RelativeLayout createContentView(Context context,String text,boolean isNight){
        // Builds a full-width row of height dimen50px holding one centred TextView. The text
        // colour and background set first are replaced by the isNight choices further down, so
        // those decide the final look.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams rLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.dimen50px));
        relativeLayout.setLayoutParams(rLayoutParams);

        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int padding_top_bottom = context.getResources().getDimensionPixelSize(R.dimen.dimen16px);
        int padding_left_right = context.getResources().getDimensionPixelSize(R.dimen.dimen30px);
        tv.setPadding(padding_left_right, padding_top_bottom, padding_left_right, padding_top_bottom);
        tv.setBackgroundColor(Color.parseColor("#4C1C282D"));
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dimen20px));
        tv.setTextColor(isNight ? Color.parseColor("#AA000000") : Color.parseColor("#FFFFFF"));
        tv.setBackgroundResource(isNight ? R.drawable.shape_toast_dark : R.drawable.shape_toast_day);

        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv.setLayoutParams(tvLayoutParams);

        // The params are read back from the view and given CENTER_IN_PARENT before the view is
        // added to the row.
        tvLayoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        tvLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        relativeLayout.addView(tv, tvLayoutParams);
        return relativeLayout;
    }

    private static Toast mToast;

    public static void showToast(Context context,String text){
        // Sends the text to ToastUtils.showTopMsg, the same path as showToastTop.
        ToastUtils.showTopMsg(text);
    }



    public static void showToast(Context context,int id){
        // A null context is ignored; otherwise the resource string is looked up and shown through
        // the String overload.
        if(context == null){
            return;
        }
        showToast(context, context.getResources().getString(id));
    }
    /**
     * Uses hh:mm:ss only when there is at least one hour, else mm:ss, with each part zero-padded
     * to two digits. 3,725,000 gives "01:02:05" and 125,000 gives "02:05". Hours are not wrapped
     * at 24, so 100 hours prints "100:00:00".
     */
    public static String getTimeString(long time) {
        StringBuffer sb = new StringBuffer();
        int hour = (int) (time / 1000 / 60 / 60);
        int minute = (int) (time / 1000 / 60 % 60);
        int second = (int) (time / 1000 % 60);
        if (hour > 0) {
            sb.append(String.format("%02d", hour));
            sb.append(":");
            sb.append(String.format("%02d", minute));
            sb.append(":");
            sb.append(String.format("%02d", second));
        } else {
            sb.append(String.format("%02d", minute));
            sb.append(":");
            sb.append(String.format("%02d", second));
        }
        return sb.toString();
    }


    public static String getTimeStringAtLeastMiunte(long time, boolean isFrist) {
        // When isFrist is true it returns the seconds within the current minute, otherwise the
        // total whole minutes, which are not wrapped at 60. 3,725,000 gives "05" and "62".
        int minutes = (int) (time / 1000 / 60);
        int second = (int) (time % (1000 * 60 * 60) % (1000 * 60) / 1000);
        if (isFrist) {
            return String.format("%02d", second);
        } else {
            return String.format("%02d", minutes);
        }
    }

    /**
     * 是否是网络链接
     */
    public static boolean isUrl(String url) {
        // Empty input is rejected before any pattern is built.
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        // 1. 定义正则表达式规则
        String regex = "http://(([a-zA-z0-9]|-){1,}\\.){1,}[a-zA-z0-9]{1,}-*";
        // 2. 通过正则表达式,把该规则封装成pattern对象
        Pattern pattern = Pattern.compile(regex);
        // 3. 通过pattern对象提供的matcher()方法,传递字符串,去获取匹配器对象matcher
        Matcher matcher = pattern.matcher(url);
        // 4. 使用匹配器对象中的方法,来查找大串中符合小串规则的子串
        if (!matcher.find()) {
            // The https and market patterns keep the host shape of the http one: one or more
            // labels each followed by a dot, then a final label, found anywhere in the string.
            regex = "https://(([a-zA-z0-9]|-){1,}\\.){1,}[a-zA-z0-9]{1,}-*";
            pattern = Pattern.compile(regex);
            matcher = pattern.matcher(url);
        }
        if (!matcher.find()) {
            regex = "market://(([a-zA-z0-9]|-){1,}\\.){1,}[a-zA-z0-9]{1,}-*";
            pattern = Pattern.compile(regex);
            matcher = pattern.matcher(url);
        }
        return matcher.find();
    }


    public static boolean jumpHuaweiMarket(Context context, String link) {

        // The package name comes from the link's "id" parameter and goes into a market details
        // URI, and setPackage limits the intent to one fixed store app.
        String packageName = getUrlParameter(link, "id");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("market://details?id=" + packageName);
        intent.setData(uri);
        // 设置为华为市场包名
        String myAppStore = "com.huawei.appmarket";
        intent.setPackage(myAppStore);
        // resolveActivity checks for a matching activity before starting, so a missing store does
        // not throw; instead a ToastModel is posted on OttoBus and false is returned.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        } else {
            OttoBus.getInstance().post(new ToastModel("您的系统中没有安装华为市场"));
        }
        return false;
    }


    public static boolean jumpToMarket(Context context, String link) {
        // A device whose Build.BRAND equals that exact lowercase string tries the vendor store
        // first; every other device goes straight to openDefaultMarket. Both paths receive the
        // link's "id" parameter.
        if ("samsung".equals(Build.BRAND)) {
            return goToSamsungappsMarket(context, getUrlParameter(link, "id"));
        }
        return openDefaultMarket(context, getUrlParameter(link, "id"));
    }


    /**
     * 获取链接参数
     */
    private static String getUrlParameter(String url, String key) {
        // A null url or a missing key yields null; getQueryParameter returns null when the key is
        // absent.
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        try {
            return uri.getQueryParameter(key);
        } catch (NullPointerException ignore) {
            return null;
        }

    }

    private static boolean goToSamsungappsMarket(Context context, String packageName) {
        // Targets the vendor store's main activity explicitly, using a web-style detail URI. If
        // that activity is not installed, ActivityNotFoundException falls back to
        // openDefaultMarket with the same package name.
        Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName);
        Intent intent = new Intent();
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        intent.setData(uri);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return openDefaultMarket(context, packageName);
        }
    }

    private static boolean openDefaultMarket(Context context, String packageName) {
        // No package is set here, so any installed app that handles market URIs can open it. When
        // none resolves, a ToastModel is posted and false is returned.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("market://details?id=" + packageName);
        intent.setData(uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        } else {
            OttoBus.getInstance().post(new ToastModel("您的系统中没有安装应用市场"));
        }
        return false;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // This method and the two below only forward to StatusBarUtil; setColor receives 0 as its
        // third argument.
        StatusBarUtil.setColor(activity, color, 0);
    }

    public static void setTranslucentForImageView(Activity activity, View titleHeadView) {
        StatusBarUtil.setTranslucentForImageView(activity, titleHeadView);
    }

    public static void setTranslucent(Activity activity) {
        StatusBarUtil.setTransparent(activity);
    }

    public static boolean isRunningForeground (Context context) {
        // Reads only the top task via getRunningTasks(1) and returns true only when its top
        // activity's package equals this app's own.
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(1);
        String packageName = tasksInfo.get(0).topActivity.getPackageName();
        if (packageName != null && packageName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }
    public static void showSettingCellularDataDownloadDialog(Context context, final OnDialogCommitClick clickListener) {
        // Shows a confirm dialog. Commit calls clickListener when it is non-null, and cancel runs
        // nothing.
        new FenrorenAlertDialog(context, "是否打开流量下载开关？", "为保护你的数据流量，需打开 3G/4G/5G 流量开关才能下载播放哦",
                "打开", "取消", new FenrorenAlertDialog.OnClickListener() {
            @Override
            public void onCommit(DialogInterface dialog) {
                if (clickListener != null){
                    clickListener.onClick();
                }
            }
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        }).show();
    }




    //递归遍历文件中所有文件
    public static List<String> listFile(File file){
        // Walks depth-first and returns paths of files only; directories are descended into but
        // not listed, in the order listFiles gives. file must be a directory.
        List<String> fileList = new ArrayList<>();
        File f = file;  //返回指定目录下的文件或文件夹的名称数组
        File [] files = f.listFiles();
        for (File file1:files){
            if (file1.isDirectory()){
                // Recurses into the subdirectory and appends its paths after those already found
                // at this level.
                fileList.addAll(listFile(new File(file1.getPath())));
            }else {
                String fileName = file1.getPath();
                fileList.add(fileName);
            }
        }
        return fileList;
    }

    /**
     * 延时回调
     */
    public static void delayLoad(long delay, final OnDelayListener onDelayListener){
        // Observable.timer emits once after delay ms, and observeOn moves the callback to the main
        // thread. onDelay runs there only if a listener was given; errors and completion are
        // ignored.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (onDelayListener != null) {
                            onDelayListener.onDelay();
                        }
                    }
                });
    }

    /**
     * 延时回调
     */
    public static void delayLoad(long delay, Observer<Long> observer){
        // Same timer, but the caller's observer receives onNext with 0L and then onCompleted, both
        // on the main thread.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 检测动态调试
     */
    public static void detectedDynamicDebug(){
        // 如果发现动态调试，就执行退出
        if (Debug.isDebuggerConnected()) {
            // Kills this app's own process when a debugger is attached; System.exit(1) follows as
            // a second exit call.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Callback for delayLoad, run on the main thread once the delay has passed.
     */
    public interface OnDelayListener{
        void onDelay();
    }

    /**
     * Callback for showSettingCellularDataDownloadDialog, run when the user commits.
     */
    public interface OnDialogCommitClick{
        void onClick();
    }

    public static boolean isSameVolume(float volume1,float volume2){
        // Volumes within 0.1 of each other, inclusive, count as the same: 0.5f and 0.55f match,
        // but 0.5f and 0.7f do not.
        if (Math.abs(volume1 - volume2) <= 0.1f)
            return true;
        else
            return false;
    }

    public static void updateShareStatics(Context context, SHARE_MEDIA platform, int shareType, String shareInfo, int isShareSuccess) throws Exception{
        // Sends one share record to the release server's "share/statics" path as form data through
        // HttpUtils.postFormDataAndSig, with the header ver=1. The response body is ignored; only
        // the base subscriber's completion and error handling run.
        String url = FenroRenConfig.getReleaseServer(context) + "share/statics";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        headMap.put("ver", "1");
        int shareTo = 0;
        // The platforms map to codes 1 to 6 in the order listed; any other platform leaves shareTo
        // at 0.
        switch (platform){
            case WEIXIN:
                shareTo = 1;
                break;
            case WEIXIN_CIRCLE:
                shareTo = 2;
                break;
            case QZONE:
                shareTo = 3;
                break;
            case QQ:
                shareTo = 4;
                break;
            case SINA:
                shareTo = 5;
                break;
            case WEIXIN_FAVORITE:
                shareTo = 6;
                break;
        }
        // The device id, share type, link, target code and success flag are all sent as strings.
        params.put("share_mac_code", FenroRenConfig.getAndroidId(context));
        params.put("share_type", String.valueOf(shareType));
        params.put("share_link", shareInfo);
        params.put("share_to", String.valueOf(shareTo));
        params.put("share_state", String.valueOf(isShareSuccess));
        HttpUtils.postFormDataAndSig(context, url, params, headMap, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {

            }
        });
    }

    public static String getNoPainWakeTime(Context context, int noPainWakeTime){
        // 0 gives the "closed" text, 1 the suggestion text, and any other value the minutes text;
        // the last two are formatted with the value itself.
        switch (noPainWakeTime){
            case 0: return context.getResources().getString(R.string.str_alarm_no_pain_wake_close);
            case 1: return context.getResources().getString(R.string.str_alarm_no_pain_wake_suggestion,noPainWakeTime);
            default: return context.getResources().getString(R.string.str_alarm_no_pain_wake_minute,noPainWakeTime);
        }

    }

    public static String getAlarmTimerModeSelect(int alarmTimerModeSelect,boolean isVersionNewer){
        // 0 and 1 map to fixed mode names, and the power-saving name gets a device warning
        // appended unless isVersionNewer is true. Any other value gives "".
        switch (alarmTimerModeSelect){
            case 0: return "普通模式";
            case 1: return "省电模式" + (isVersionNewer ? "" : "（部分机型唤醒可能失效）");
            default: return "";
        }
    }


    /**
     * 获取虚拟按键的高度
     */
    public static int getNavigationBarHeight(Activity context) {
        // Looks up the platform's navigation_bar_height dimension. Its pixel size is returned only
        // when that id exists and checkHasNavigationBar finds the bar's background view; otherwise
        // the result is 0.
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0 && checkHasNavigationBar(context)) {
            //获取NavigationBar的高度
            result = resources.getDimensionPixelSize(resourceId);
        }
        Log.e("TAG", "getNavigationBarHeight: "+result);
        return result;
    }

    public static boolean checkHasNavigationBar(Activity context) {
        boolean hasNavigationBar = false;
        // Scans only the direct children of the decor view for one whose id entry name is
        // "navigationBarBackground"; the first match ends the loop.
        ViewGroup rootView = (ViewGroup) context.getWindow().getDecorView();
        for (int i = 0; i < rootView.getChildCount(); i++) {
            String packageName =rootView.getChildAt(i).getContext().getPackageName();
            int id = rootView.getChildAt(i).getId();
            // Children without an id are skipped because they have no resource entry name to look
            // up.
            if (id != View.NO_ID) {
                String resourceId = context.getResources().getResourceEntryName(id);
                if ("navigationBarBackground".equals(resourceId)) {
                    hasNavigationBar = true;
                    break;
                }
            }

        }
        return hasNavigationBar;
    }



    /**
     * 判断字符是否为普通（非emoji）字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // True for NUL, tab, LF, CR, the range from space up to 0xD7FF, and 0xE000 to 0xFFFD.
        // Surrogate halves 0xD800 to 0xDFFF give false, so each char of an emoji stored as a
        // surrogate pair counts as not ordinary.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
