/*
 * Downloads a holiday data file once per URL, caches it under the app's external cache directory,
 * and later reads it back off the main thread as a list of HolidayModel for per-day lookups.
 * downloadHolidayData2Local fetches the content through CoHttp and passes it to saveHolidayFile,
 * which writes the file on the io scheduler and only then records its name in the holiday_config
 * SharedPreferences. getHolidayData finds the file through that stored name, so it finds nothing
 * until a save has completed. dayIsOffDay and dayIsNeedFillWorkDay work only on an already parsed
 * list. Results from the Rx chains are delivered on the Android main thread.
 */
package com.fenroren.commonlib.utils.holiday;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.api.HolidayApi;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.HttpOriginInfo;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 节假日文件下载帮助类
 * 使用步骤：
 * 1. downloadHolidayData2Local
 * 2. getHolidayData ， 返回值为Disposable
 */
public class HolidayHelper {

    /**
     * getHolidayFileObj adds this prefix to whatever name it receives, and its callers already
     * pass generateHolidayFileName output. So for a fileUrl of "h.json" the stored name is
     * "holiday_data_h.json", while the file on disk is "holiday_data_holiday_data_h.json".
     */
    private static final String HOLIDAY_FILE_NAME_PREFIX = "holiday_data_";
    /**
     * Holds the singly prefixed name written by saveHolidayFile; getHolidayData prefixes it again
     * to reach the file.
     */
    private static final String KEY_HOLIDAY_DATA_FILE_NAME = "key_holiday_data_file_name";

    /**
     * 下载后台节假日数据文件
     */
    public static void downloadHolidayData2Local(Context context,
                                                 CoLifeCycle life,
                                                 String fileUrl,/*节假日数据文件*/
                                                 final SaveDataCallback callback) {
        // Only the application context is captured by the request and save callbacks, so they keep
        // no Activity alive.
        final Context ctx = context.getApplicationContext();
        // An existing cached file for this URL skips the network entirely; its content is not
        // checked. The callback then gets onHolidayFileExistNoNeedDownload instead of onSuccess.
        if (isHolidayFileExist(ctx, fileUrl)) {
            if (callback != null) {
                callback.onHolidayFileExistNoNeedDownload();
            }
            return;
        }
        // The request is bound to the given CoLifeCycle; success and error are handled in the
        // callback below.
        CoHttp.api(HolidayApi.class).getHolidayFile(fileUrl).call(life, new SimpleCallBack<HttpOriginInfo>() {
            @Override
            public void onSuccess(HttpOriginInfo data) {
                super.onSuccess(data);
                if (data == null){
                    if (callback != null) callback.onFail(new RuntimeException("请求数据为空"));
                    return;
                }
                String fileContent = data.getContent();
                // Null content is turned into "" so the single isEmpty check below rejects both
                // null and empty bodies.
                if (fileContent == null){
                    fileContent = "";
                }
                if (TextUtils.isEmpty(fileContent)){
                    if (callback != null) callback.onFail(new RuntimeException("文件内容为空"));
                    return;
                }else{
                    // Saving continues asynchronously; the caller's onSuccess(true) or onFail
                    // comes from saveHolidayFile.
                    saveHolidayFile(ctx, fileUrl, fileContent, callback);
                }
            }

            @Override
            public void onError(CoApiError error) {
                super.onError(error);
                if (callback != null){
                    // API errors reach the caller unchanged as the Throwable of onFail.
                    callback.onFail(error);
                }
            }
        });
    }

    public interface Callback<T> {
        void onSuccess(T data);

        void onFail(Throwable t);
    }

    /**
     * Adds a third outcome for the case where downloading is skipped because the file is already
     * cached.
     */
    public interface SaveDataCallback extends Callback<Boolean> {
        void onHolidayFileExistNoNeedDownload();
    }

    /**
     * 拿到节假日数据
     * 需要手动持有返回值
     */
    public static Disposable getHolidayData(Context context, final Callback<List<HolidayModel>> callback) {
        final Context ctx = context.getApplicationContext();
        // If nothing was ever saved, the default empty name leads to a path that normally does not
        // exist, so the failure branch below runs.
        String holidayFileName = getHolidayFileNameFromSp(context);
        final File file = getHolidayFileObj(context, holidayFileName);
        // This failure is reported synchronously on the caller's thread, and null is returned, so
        // callers must null-check before disposing.
        if (!file.exists()) {
            if (callback != null) callback.onFail(new RuntimeException("文件不存在"));
            return null;
        }

        // Runs on the io thread. Because readFromSD returns "" on any read error, read failures
        // and empty files both arrive here as the same empty-content error.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String fileStr = FileHelper.readFromSD(ctx, file.getAbsolutePath());
            if (TextUtils.isEmpty(fileStr)) {
                emitter.onError(new RuntimeException("文件内容为空"));
            } else {
                emitter.onNext(fileStr);
            }
        }).flatMap(new Function<String, ObservableSource<List<HolidayModel>>>() {
            @Override
            public ObservableSource<List<HolidayModel>> apply(String fileStr) throws Throwable {
                // Parse exceptions thrown here are routed to the error consumer below, not to the
                // caller.
                return Observable.just(JSON.parseArray(fileStr, HolidayModel.class));
            }
        }).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Consumer<List<HolidayModel>>() {
                    @Override
                    public void accept(List<HolidayModel> holidayModels) throws Throwable {
                        // Runs on the main thread. Disposing the returned Disposable before this
                        // point suppresses both the success and failure callbacks.
                        if (callback != null) {
                            callback.onSuccess(holidayModels);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (callback != null) {
                            callback.onFail(throwable);
                        }
                    }
                });
    }

    private static class FileHelper{
        public static String readFromSD(Context ctx, String aimFilePath) {
            // try-with-resources closes the stream. Any exception is printed and turned into an
            // empty result instead of being thrown.
            try (InputStream is = new FileInputStream(new File(aimFilePath))) {
                return readTextFromInputStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public static String readTextFromInputStream(InputStream is) throws Exception {
            // 将数据读取到内存中
            InputStreamReader isr = new InputStreamReader(is);
            // InputStreamReader without a charset decodes using the platform default.
            BufferedReader br = new BufferedReader(isr);
            String temp = "";
            StringBuffer sb = new StringBuffer("");
            // readLine strips line terminators, so the lines are joined with no separator. For
            // example, "[\n{...}\n]" becomes "[{...}]", which is harmless for JSON.
            while ((temp = br.readLine()) != null) {
                sb.append(temp);
            }
            return sb.toString();
        }

        /**
         * Write file from string.
         *
         * @param file     The file.
         * @param content  The string of content.
         * @param isAppend True to append, false otherwise.
         * @return {@code true}: success<br>{@code false}: fail
         */
        public static boolean writeFileFromString(final File file,
                                                  final String content,
                                                  final boolean isAppend) {
            // Null file or content fails fast without touching the disk.
            if (file == null || content == null) return false;
            // The result is ignored; if creation failed, the FileWriter below throws and the
            // method returns false.
            createOrExistsFile(file);
            BufferedWriter bw = null;
            try {
                // With isAppend false, FileWriter truncates any earlier content, so a re-save
                // fully replaces the file.
                bw = new BufferedWriter(new FileWriter(file, isAppend));
                bw.write(content);
                bw.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                try {
                    // The close runs in finally so the handle is released on both success and
                    // failure.
                    if (bw != null) bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Create a file if it doesn't exist, otherwise do nothing.
         *
         * @param file The file.
         * @return {@code true}: exists or creates successfully<br>{@code false}: does not exist
         * and fails to create
         */
        public static boolean createOrExistsFile(final File file) {
            if (file == null) return false;
            // 如果存在，是文件则返回true，是目录则返回false
            if (file.exists()) return file.isFile();
            // Parent directories are created first. A fileUrl containing '/' therefore produces
            // nested folders under the cache directory.
            if (!createOrExistsDir(file.getParentFile())) return false;
            try {
                // 不存在则创建文件
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Create a directory if it doesn't exist, otherwise do nothing.
         *
         * @param file The file.
         * @return {@code true}: exists or creates successfully<br>{@code false}: does not exist
         * and fails to create
         */
        public static boolean createOrExistsDir(final File file) {
            // 如果存在，是目录则返回 true，是文件则返回 false，不存在则返回是否创建成功
            return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
        }
    }
    /**
     * The callback receives true on success. Every failure, including a failed write, goes to
     * onFail, both delivered on the main thread.
     */
    private static void saveHolidayFile(Context context, final String fileUrl, String fileContent, final Callback<Boolean> callback){
        final Context ctx = context.getApplicationContext();
        Observable.just(fileContent)
        .flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String fileContent) throws Throwable {
                String fileName = generateHolidayFileName(fileUrl);
                // The path is derived from the fileUrl, so it matches what isHolidayFileExist
                // checks on the next download attempt.
                File holidayFile = getHolidayFileObj(ctx, fileName);
                if (!FileHelper.writeFileFromString(holidayFile, fileContent, false)) {
                    // A partly written file is deleted so that a later download does not treat it
                    // as already cached.
                    holidayFile.delete();
                    return Observable.error(new IOException("文件写入失败"));
                }
                // The name is stored only after the write has succeeded, so getHolidayData
                // never picks up a name before its file has been written.
                saveHolidayDataFileName2Sp(ctx, fileName);
                return Observable.just(true);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean> (){

            @Override
            public void accept(Boolean result) throws Throwable {
                // The value is always true here; the false case is turned into an error above.
                if (callback != null){
                    callback.onSuccess(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                e.printStackTrace();
                if (callback != null){
                    callback.onFail(e);
                }
            }
        });
    }

    /**
     * Returns true when the local calendar day of timestamp equals the date of an entry whose
     * getOffDay() is false. Both sides are reduced to the start-of-day millis in the default time
     * zone.
     */
    public static boolean dayIsNeedFillWorkDay(List<HolidayModel> holidayModelList, long timestamp){
        long timeYearMonthDay = getTimeYearMonthDay(timestamp);
        List<HolidayModel> needFillWorkDayFromHoliday = getNeedFillWorkDayFromHoliday(holidayModelList);
        for(HolidayModel holidayModel: needFillWorkDayFromHoliday){
            // The comparison is exact: a timestamp at 15:30 matches only because
            // getTimeYearMonthDay first moves it to 00:00 of the same day, which is what
            // dateStr2Timestamp returns for that day's "yyyy-MM-dd" string.
            if (dateStr2Timestamp(holidayModel.getDate()) == timeYearMonthDay){
                return true;
            }
        }
        return false;
    }

    /**
     * This mirrors dayIsNeedFillWorkDay but matches entries whose getOffDay() is true. The two are
     * exclusive for a single entry.
     */
    public static boolean dayIsOffDay(List<HolidayModel> holidayModelList, long timestamp){
        long timeYearMonthDay = getTimeYearMonthDay(timestamp);
        List<HolidayModel> needFillWorkDayFromHoliday = getOffDayFromHoliday(holidayModelList);
        for(HolidayModel holidayModel: needFillWorkDayFromHoliday){
            if (dateStr2Timestamp(holidayModel.getDate()) == timeYearMonthDay){
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the entries whose getOffDay() is false and preserves list order. A null list throws.
     */
    private static List<HolidayModel> getNeedFillWorkDayFromHoliday(List<HolidayModel> holidayModelList){
        List<HolidayModel> result = new ArrayList<>();
        for(HolidayModel holidayModel: holidayModelList){
            if (!holidayModel.getOffDay()){
                result.add(holidayModel);
            }
        }
        return result;
    }

    /**
     * Keeps only the entries whose getOffDay() is true.
     */
    private static List<HolidayModel> getOffDayFromHoliday(List<HolidayModel> holidayModelList){
        List<HolidayModel> result = new ArrayList<>();
        for(HolidayModel holidayModel: holidayModelList){
            if (holidayModel.getOffDay()){
                result.add(holidayModel);
            }
        }
        return result;
    }

    private static File getHolidayFileObj(Context context ,String fileName){
        Context applicationContext = context.getApplicationContext();
        // The file lives in the app-specific external cache, which the system may clear, after
        // which a new download is needed.
        return new File(applicationContext.getExternalCacheDir(), generateHolidayFileName(fileName));
    }

    private static String generateHolidayFileName(String fileUrl){
        return HOLIDAY_FILE_NAME_PREFIX + fileUrl;
    }

    private static boolean isHolidayFileExist(Context ctx, String fileUrl) {
        // The name passed in is prefixed once here and again inside getHolidayFileObj, matching
        // the doubly prefixed path saveHolidayFile writes.
        return getHolidayFileObj(ctx, generateHolidayFileName(fileUrl)).exists();
    }

    private static void saveHolidayDataFileName2Sp(Context context, String fileName) {
        // commit() writes synchronously. This is acceptable because saveHolidayFile calls it on
        // the io thread, and it ensures the name is persisted before the success callback fires.
        getSharedPreferences(context).edit().putString(KEY_HOLIDAY_DATA_FILE_NAME, fileName).commit();
    }

    private static String getHolidayFileNameFromSp(Context context) {
        return getSharedPreferences(context).getString(KEY_HOLIDAY_DATA_FILE_NAME, "");
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        // All three preference helpers share this one private file.
        return applicationContext.getSharedPreferences("holiday_config", Context.MODE_PRIVATE);
    }

    ///yyyy-MM-dd格式的时间转换成long类型
    private static long dateStr2Timestamp(String dateStr){
        // A new formatter is created per call because SimpleDateFormat is not thread-safe. It uses
        // the default time zone, the same one getTimeYearMonthDay uses.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        try {
            parse = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that fails to parse yields -1 instead of an exception.
        return parse == null ? -1 : parse.getTime();
    }

    private static long getTimeYearMonthDay(long timestamp){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting to "yyyy-MM-dd" and parsing back drops the time of day; for example, 15:30 on
        // some day becomes 00:00 of that day in the default time zone.
        String format = dateFormat.format(timestamp);
        try {
            Date parse = dateFormat.parse(format);
            return parse == null ? -1 : parse.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

}
