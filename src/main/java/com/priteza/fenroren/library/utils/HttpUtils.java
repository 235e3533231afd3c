/*
 * Sends the app's backend requests through one shared OkHttp client, blocking the calling thread
 * on each call. GET requests from getByMap put timestamp, nonce and sig into the query string.
 * POST requests from postFormDataAndSig put the same three into the form body. Both attach
 * identity, version, channel, push, language and token headers, and the token is read through
 * getMember from sp, which get and postFormDataAndSig initialise first. The Rx variants run these
 * blocking calls on the io scheduler, parse the body and deliver it on the Android main thread; an
 * IOException gives a null or empty result instead of an error. getByMapEncryption also
 * AES-decrypts the data field, while the file-info and token methods send unsigned requests
 * without the app headers.
 */
package com.priteza.fenroren.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.R;
import com.priteza.fenroren.library.base.QiNiuFileHashSubscriber;
import com.priteza.fenroren.library.model.AccessMsg;
import com.priteza.fenroren.library.model.JsonEncryptionData;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.QiNiuFileHash;
import com.ixlanex.brainmusic.utils.Base;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpUtils {

    private static final String DEFAULT_ENCODE="UTF-8";
    private static final String DEFAULT_CONTENT_TYPE = "application/json";
    /**
     * Every request in this class goes through this one client; it retries on connection failure
     * and uses Proxy.NO_PROXY, so traffic goes direct even when a system proxy is set.
     */
    public static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .proxy(Proxy.NO_PROXY)
            .build();

    /**
     * 保存用户信息的SharedPreferences，首次请求时初始化
     */
    public static SharedPreferences sp = null;
    /**
     * Opens the private saveUserinfo preferences only on the first call; later calls keep that
     * instance whatever context they pass. getMember reads sp, so a request path must reach this
     * before the token header is built.
     */
    private static void initSp(Context context){
        if (null == sp) {
            sp = context.getSharedPreferences("saveUserinfo",Context.MODE_PRIVATE);
        }
    }

    /**
     * Parses the JSON stored under the member key into a Member. Both header builders call this
     * inside a try block, so a missing or unreadable member only leaves the token header out.
     */
    public static Member getMember() throws Exception {
        return JSON.parseObject(sp.getString("member", ""), Member.class);
    }

    /**
     * 基准的GET请求方法
     *
     * @param context
     * @param url
     * @return
     * @throws IOException
     */
    private static String get(Context context, String url, Map<String, String> header) throws IOException {
        // Must run before processHeader, which reads the token through getMember and therefore
        // through sp.
        initSp(context);
        // With no network this returns an empty string instead of throwing, so callers see an
        // empty body rather than an IOException.
        if(!NetUtils.isConnected(context)){
            return "";
        }
        // When a header map is given, processHeader fills and returns that same map, so the
        // caller's map is changed in place.
        Map<String, String> header_new = processHeader(context, header);
        Request.Builder builder = new Request.Builder();
        // 把头部添加到请求中
        for (Map.Entry<String, String> entry : header_new.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        // 添加URL地址到请求中
        builder.url(url);

        Request request = builder.build();
        // execute() blocks the current thread until the response arrives; the Rx wrappers move
        // this work onto Schedulers.io().
        Response response = mOkHttpClient.newCall(request).execute();
        // The body is read whole as text and returned whatever the HTTP status code.
        String result = response.body().string();
        System.out.println("HTTP GET - Request Url:" + url + "   ----Result:" + result);
        return result;
    }

    /**
     * 对HTTP的header进行处理，并返回处理后的结果
     *
     * @param context
     * @param header
     * @return 处理后的headers
     */
    private static Map<String, String> processHeader(Context context, Map<String, String> header) {

        // A missing header map is replaced by one carrying ver=1. A caller-supplied map is used
        // and modified as it is, so it keeps whatever ver it already had, or none.
        if (header == null) {
            header = new HashMap<String, String>();
            header.put("ver","1");
        }
        header.put("version", String.valueOf(CommonUtils.getVersionCode(context)));
        header.put("verCode", String.valueOf(CommonUtils.getVersionCode(context)));
        header.put("appChannel", ChannelHelper.getChannel());
        // 推送渠道对应的pushid
        switch (FenroRenPushUtils.getPushChannel()) {
            case 1:
                header.put("pushid","16");
                break;
            case 2:
                header.put("pushid","6");
                break;
            case 3:
                header.put("pushid","17");
                break;
            case 4:
                header.put("pushid","10");
                break;
            case 5:
                header.put("pushid","4");
                break;
        }
        header.put("appid",context.getResources().getString(R.string.APPID));
        header.put("platformid",context.getResources().getString(R.string.PLATFORM_ID));
        header.put("packageid",context.getResources().getString(R.string.PACKAGE_ID));
        header.put("devid",String.valueOf(CommonUtils.getBrandId(context)));
        header.put("sourceid",String.valueOf(CommonUtils.getChannelId(context)));
        header.put("mac-code", FenroRenConfig.getAndroidId(context));
        header.put("version-format", CommonUtils.getVersionName(context));
        // A stored language preference of system.auto means the system language is sent;
        // system.auto is also the default when nothing is stored. Any other stored value is sent
        // verbatim.
        if("system.auto".equals(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.app_language_pref_key), "system.auto"))){
            header.put("accept-language", Utils.getSystemLanguage());
        }else{
            header.put("accept-language", PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.app_language_pref_key), "system.auto"));
        }
        // Any language containing zh-hans or zh-HK is replaced, so zh-hans-CN goes out as zh-TW.
        // The check is case-sensitive, so zh-Hans is not matched.
        if(header.get("accept-language").contains("zh-hans") || header.get("accept-language").contains("zh-HK")){
            header.put("accept-language","zh-TW");
        }
        // The token is added only when a member can be read; any failure is printed and the
        // headers are returned without it.
        try {
            header.put("token", getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return header;

    }

    /**
     * 使用GET方式的HTTP请求
     *
     * @param url
     * @return
     * @throws IOException
     */
    public static String getByMap(Context context, String url, Map<String, String> map, Map<String, String> header) throws IOException {
        // timestamp (seconds) and nonce are put into the caller's map before signing, so sig
        // covers them. Result: url?k=v&timestamp=..&nonce=..&sig=..
        String requestUrl = "";
        requestUrl = url + "?";
        // A null parameter map is replaced so timestamp and nonce always have somewhere to go. A
        // non-null map is modified in place, and calling again with the same map overwrites both
        // values.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("timestamp",String.valueOf(System.currentTimeMillis() / 1000));
        map.put("nonce",Utils.getRandomString(10));
        // Pairs appear in the map's iteration order, which for a HashMap is not the insertion
        // order; getSig2 receives the map itself, not this string.
        requestUrl += getRequestData(map);
        requestUrl += "&";
        String ver="1";
        try {
            // If header is null the lookup throws, the exception is swallowed and ver stays 1. If
            // header has no ver key, null is passed to getSig2.
            ver=header.get("ver");
        } catch (Exception e) {}
        requestUrl += "sig=" + Utils.getSig2(context, map,ver);
        // PrintUtils.println has an empty body, so this prints nothing.
        PrintUtils.println(requestUrl);
        // get then adds the standard headers to the same header map that supplied ver.
        return get(context, requestUrl, header);
    }

    /**
     * 使用GET方式的HTTP请求(rx)
     *
     * @param url
     */
    public static void getByMap(final Context context, final String url, final Map<String, String> map, final Map<String, String> header, JsonResultSubscriber subscriber) {
        // The body below runs when subscribed, on the io thread chosen further down. An
        // IOException is printed and null is emitted, so the subscriber receives onNext(null) and
        // then onCompleted, not onError.
        Observable<JsonResult> jsonResultObservable = Observable.create(new Observable.OnSubscribe<JsonResult>() {
            @Override
            public void call(Subscriber<? super JsonResult> subscriber) {
                JsonResult jsonResult = null;
                try {
                    jsonResult = JSON.parseObject(getByMap(context, url, map, header), JsonResult.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                subscriber.onNext(jsonResult);
                subscriber.onCompleted();
            }
        });

        // subscribeOn runs the blocking request on the io scheduler, and observeOn hands the
        // result to the subscriber on the Android main thread.
        jsonResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Delegates with the fragment's context, so the same header, signing and threading rules
     * apply.
     */
    public static void getByMap(Fragment fragment, String url, Map<String, String> map, Map<String, String> header, JsonResultSubscriber subscriber) {
        getByMap(fragment.getContext(), url, map, header, subscriber);
    }

    /**
     * Makes the same request with the same threading as the Rx getByMap, and also decrypts the
     * data field when the response status is 1.
     */
    public static void getByMapEncryption(final Context context, final String url, final Map<String, String> map, final Map<String, String> header, JsonResultSubscriber subscriber) {
        Observable<JsonResult> jsonResultObservable = Observable.create(new Observable.OnSubscribe<JsonResult>() {
            @Override
            public void call(Subscriber<? super JsonResult> subscriber) {
                JsonResult jsonResult = null;
                try {
                    jsonResult = JSON.parseObject(getByMap(context, url, map, header), JsonResult.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Decryption is tried only on a parsed result with status 1. When it yields an
                // empty string the encrypted data is left in place, so subscribers may receive
                // either form.
                if (jsonResult != null && jsonResult.getStatus() == 1) {
                    String result = processDecryptionResult(jsonResult);
                    if (!TextUtils.isEmpty(result)) {
                        jsonResult.setData(result);
                    }
                }
                subscriber.onNext(jsonResult);
                subscriber.onCompleted();
            }
        });

        jsonResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 对结果进行解密
     *
     * @return
     */
    private static String processDecryptionResult(JsonResult jsonResult) {
        // Serialising data back to JSON and parsing it again maps whatever object fastjson
        // produced for data onto the fields of JsonEncryptionData.
        JsonEncryptionData dataObj = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), JsonEncryptionData.class);
        // Content must be longer than 32 characters. The first 32 are passed to base.GetKey and
        // base.Getiv to get the key and IV, and the rest is Base64 ciphertext. For example, with
        // 76 characters, characters 0 to 31 seed the key and IV and characters 32 to 75 are
        // decoded.
        if (dataObj != null && !TextUtils.isEmpty(dataObj.getContent()) && dataObj.getContent().length() > 32) {
            byte[] content = Base64.decode(dataObj.getContent().substring(32), Base64.DEFAULT);
            try {
                // Any failure in key derivation or decryption is printed and falls through to the
                // empty result, which makes the caller keep the original data.
                return decryptByte(base.GetKey(dataObj.getContent().substring(0, 32).getBytes()).getBytes(), base.Getiv(dataObj.getContent().substring(0, 32).getBytes()).getBytes(), content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Decrypts with AES in CBC mode with PKCS5 padding. The key must be 16, 24 or 32 bytes and the
     * IV 16 bytes, or init throws; a wrong key or corrupt input makes doFinal throw.
     */
    public static String decryptByte(byte[] key, byte[] iv, byte[] bstr) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

        IvParameterSpec vSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, vSpec);
        byte[] original = cipher.doFinal(bstr);

        // The plaintext bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        return new String(original);
    }

    /**
     * Helper instance used only by processDecryptionResult; static initialisers run when the class
     * loads, so it exists before any method runs.
     */
    private static Base base = new Base();

    /**
     * 接口请求参数整理
     *
     * @param map 请求参数
     * @return 整理的结果
     * @throws UnsupportedEncodingException
     */
    private static String getRequestData(Map<String, String> map) throws UnsupportedEncodingException {
        // Builds key=value pairs joined by &, URL-encoding values as UTF-8 but not keys, so a
        // value of x y is written as x+y. The deleteCharAt below drops the & after the last pair.
        // From getByMap the map always holds timestamp and nonce, so there is always a trailing &
        // to remove.
        StringBuffer requestData = new StringBuffer();
        if (null != map) {
            Set<?> set = map.entrySet();
            Iterator<?> it = set.iterator();
            while (it.hasNext()) {
                @SuppressWarnings("unchecked")
                Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                requestData.append(entry.getKey() + "=");
                if (entry.getValue() == "") {
                    requestData.append(entry.getValue());
                } else {
                    requestData.append(URLEncoder.encode(entry.getValue(), DEFAULT_ENCODE));
                }
                requestData.append("&");
            }
            requestData.deleteCharAt(requestData.length() - 1);
        }
        return requestData.toString();
    }

    /**
     * <p>
     * 基准的POST请求方法
     * </p>
     * <p>
     * 数据放置于Form Data
     * </p>
     *
     * @param url
     * @return
     * @throws IOException
     */
    public static String postFormDataAndSig(Context context, String url, Map<String, String> dataMap, Map<String, String> header) throws IOException {
        // Offline, an empty string is returned before sp is initialised; unlike get, this check
        // comes first.
        if(!NetUtils.isConnected(context)){
            return "";
        }
        initSp(context);
        // A null data map is replaced. Otherwise timestamp and nonce are written into the caller's
        // map, overwriting earlier values when the map is reused.
        if(dataMap == null) {
            dataMap = new HashMap<>();
        }
        dataMap.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        dataMap.put("nonce", Utils.getRandomString(10));
        // Builds the same headers as processHeader, in the caller's map when one is given, except
        // that version-format is not set here.
        if (null == header) {
            header = new HashMap<String, String>();
            header.put("ver", "1");
        }
        header.put("verCode", String.valueOf(CommonUtils.getVersionCode(context)));
        header.put("version", String.valueOf(CommonUtils.getVersionCode(context)));
        header.put("appChannel", ChannelHelper.getChannel());
        header.put("appid",context.getResources().getString(R.string.APPID));
        // 推送渠道对应的pushid
        switch (FenroRenPushUtils.getPushChannel()) {
            case 1:
                header.put("pushid","16");
                break;
            case 2:
                header.put("pushid","6");
                break;
            case 3:
                header.put("pushid","17");
                break;
            case 4:
                header.put("pushid","10");
                break;
            case 5:
                header.put("pushid","4");
                break;
        }
        header.put("platformid", context.getResources().getString(R.string.PLATFORM_ID));
        header.put("packageid", context.getResources().getString(R.string.PACKAGE_ID));
        header.put("devid", String.valueOf(CommonUtils.getBrandId(context)));
        header.put("sourceid", String.valueOf(CommonUtils.getChannelId(context)));
        header.put("mac-code", FenroRenConfig.getAndroidId(context));
        if("system.auto".equals(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.app_language_pref_key), "system.auto"))){
            header.put("accept-language", Utils.getSystemLanguage());
        }else{
            header.put("accept-language", PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.app_language_pref_key), "system.auto"));
        }
        if(header.get("accept-language").contains("zh-hans") || header.get("accept-language").contains("zh-HK")){
            header.put("accept-language","zh-TW");
        }
        try {
            header.put("token", getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //添加协议版本
        String ver="";
        try {
            ver=header.get("ver");
        } catch (Exception e) {}
        // sig is computed over timestamp, nonce and the caller's fields before it is added, and
        // then travels as an ordinary form field.
        dataMap.put("sig", Utils.getSig2(context, dataMap,ver));

        // Writes every form field, sig included, to standard output.
        System.out.println(JSON.toJSONString(dataMap));
        FormBody.Builder builder = new FormBody.Builder();
        // String.valueOf turns a null value into the text null, so such a field is sent as those
        // four characters.
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request.Builder requestBuilder = new Request.Builder();
        // 把头部添加到请求中
        for (Map.Entry<String, String> entry : header.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        requestBuilder.url(url).post(builder.build());
        Request mRequest = requestBuilder.build();
        // Blocks until the response arrives; the body is returned as text whatever the HTTP
        // status.
        Response response = mOkHttpClient.newCall(mRequest).execute();
        String result = response.body().string();

        System.out.println("HTTP POST - Request Url:" + url + "   ----Result:" + result);

        return result;
    }

    /**
     * Runs the blocking POST on the io scheduler and delivers the parsed JsonResult on the main
     * thread; an IOException gives onNext(null) followed by onCompleted.
     */
    public static void postFormDataAndSig(final Context context, final String url, final Map<String, String> dataMap, final Map<String, String> header, JsonResultSubscriber subscriber) {
        Observable<JsonResult> jsonResultObservable = Observable.create(new Observable.OnSubscribe<JsonResult>() {
            @Override
            public void call(Subscriber<? super JsonResult> subscriber) {
                JsonResult jsonResult = null;
                try {
                    jsonResult = JSON.parseObject(postFormDataAndSig(context,url,dataMap,header), JsonResult.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                subscriber.onNext(jsonResult);
                subscriber.onCompleted();
            }
        });

        jsonResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Behaves like the Rx postFormDataAndSig except on IOException. The assignment then never
     * happens, so the subscriber gets the empty JsonResult created first instead of null.
     */
    public static void postFormData(final Context context,final String url,final Map<String,String> dataMap,final Map<String, String> headers ,JsonResultSubscriber subscriber) {

        Observable<JsonResult> jsonResultObservable = Observable.create(new Observable.OnSubscribe<JsonResult>() {
            @Override
            public void call(Subscriber<? super JsonResult> subscriber) {
                JsonResult jsonResult = new JsonResult();
                try {
                    jsonResult = JSON.parseObject(postFormDataAndSig(context, url, dataMap,headers), JsonResult.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                subscriber.onNext(jsonResult);
                subscriber.onCompleted();
            }
        });

        jsonResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 获得从七牛云上获取到的文件信息
     *
     * @param context
     * @param url
     */
    public static void getFileInfo(final Context context, final String url, QiNiuFileHashSubscriber subscriber) {
        // Fetches file information from the given URL with no headers or signature. It parses the
        // reply into QiNiuFileHash on the io thread and delivers it on the main thread, or null
        // when the request throws IOException.
        Observable<QiNiuFileHash> jsonResultObservable = Observable.create(new Observable.OnSubscribe<QiNiuFileHash>() {
            @Override
            public void call(Subscriber<? super QiNiuFileHash> subscriber) {
                QiNiuFileHash jsonResult = null;
                try {
                    jsonResult = JSON.parseObject(getFileInfoString(context,url), QiNiuFileHash.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                subscriber.onNext(jsonResult);
                subscriber.onCompleted();
            }
        });
        jsonResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获得从七牛云上获取到的文件信息
     *
     * @param context
     * @param url
     * @return
     * @throws IOException
     */
    private static String getFileInfoString(Context context, String url) throws IOException {
        // Offline this gives an empty string; sp is not touched and no headers are added.
        if(!NetUtils.isConnected(context)){
            return "";
        }
        Request.Builder builder = new Request.Builder();

        builder.url(url);

        Request request = builder.build();
        Response response = mOkHttpClient.newCall(request).execute();
        String result = response.body().string();
        System.out.println("HTTP GET - Request Url:" + url + "   ----Result:" + result);
        return result;
    }

    /**
     * 获取百度接口的临时口令
     * @return
     * @throws IOException
     */
    public static String getBaidu() throws IOException {
        // Requests a client-credentials token from a fixed OAuth URL, without a connectivity
        // check, and returns the access_token field of the parsed reply; an IOException propagates
        // to the caller.
        Request request = new Request.Builder()
                .url("https://openapi.baidu.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_BAIDU_API_KEY&client_secret=YOUR_BAIDU_SECRET_KEY")
                .build();
        Response response = mOkHttpClient.newCall(request).execute();
        String ret=response.body().string();
        System.out.println("HTTP GET - Request Url:https://openapi.baidu.com/oauth/2.0/token");
        AccessMsg accessMsg=JSON.parseObject(ret, AccessMsg.class);
        return accessMsg.getAccess_token();
    }

    /**
     * 基准的POST请求方法(百度接口专用)
     *
     * @param url
     * @return
     * @throws IOException
     */
    public static String postBaidu(String url,String str) throws IOException {
        // This local JSON is a MediaType and hides the fastjson JSON class for the rest of the
        // method.
        MediaType JSON = MediaType.parse("application/json");
        // The string is sent exactly as given, unsigned and without the app headers.
        RequestBody body = RequestBody.create(JSON, str);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = mOkHttpClient.newCall(request).execute();
        return response.body().string();
    }
}
