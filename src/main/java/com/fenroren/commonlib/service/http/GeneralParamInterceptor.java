/*
 * OkHttp interceptor that stamps every outgoing request with a fixed set of client headers. For
 * GET queries and form POSTs it also adds a nonce, a timestamp in seconds and a signature computed
 * over all parameters. Device, channel and version values are read lazily into static fields and
 * reused by later requests, and the push id comes in from outside through its setter. Requests
 * with other methods or with non-form bodies get the headers only.
 */
package com.fenroren.commonlib.service.http;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ContextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GeneralParamInterceptor implements Interceptor {

    /**
     * Zero means not yet resolved; the field is public, so outside code can preset it and skip the
     * lookup.
     */
    public static int sSourceId;
    private static int sDevId;
    /**
     * Null until the first request reads the version code; the value is sent as both the version
     * and verCode headers.
     */
    public static String sVersionCode;
    private static String sVersionName;
    public static String sPushId;

    public static void setsPushId(String sPushId) {
        GeneralParamInterceptor.sPushId = sPushId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        Request.Builder reqBuilder = req.newBuilder();
        Headers.Builder headerBuilder = req.headers().newBuilder();
        headerBuilder.add("ver", "1");
        // A missing push id is sent as an empty header value rather than leaving the header out.
        headerBuilder.add("pushid", (sPushId == null ? "" : sPushId));
        // If the lookup itself yields zero, the cache stays unset and the lookup repeats on the
        // next request.
        if (sDevId == 0) {
            sDevId = CommonUtils.getBrandId(ContextUtils.getApp());
        }
        headerBuilder.add("devid", sDevId + "");

        if (sSourceId == 0){
            sSourceId = CommonUtils.getChannelId(ContextUtils.getApp());
        }
        headerBuilder.add("sourceid", "" + sSourceId);
        headerBuilder.add("accept-language", "zh-CN");
        headerBuilder.add("appid", "3");
        headerBuilder.add("packageid", "9");
        headerBuilder.add("platformid", "2");
        if (sVersionCode == null) {
            sVersionCode = String.valueOf(CommonUtils.getVersionCode(ContextUtils.getApp()));
        }
        headerBuilder.add("version", sVersionCode);
        headerBuilder.add("verCode", sVersionCode);
        headerBuilder.add("appChannel", ChannelHelper.getChannel());
        headerBuilder.add("mac-code", FenroRenConfig.getAndroidId(ContextUtils.getApp()));
        headerBuilder.add("token", UserInfoRepository.instance().token());
        if (sVersionName == null) {
            sVersionName = CommonUtils.getVersionName(ContextUtils.getApp());
        }
        headerBuilder.add("version-format", sVersionName);
        String randomString = CommonUtils.getRandomString(10);
        // Seconds, not milliseconds: 1234567 ms becomes "1234".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("nonce", randomString);
        paramMap.put("timestamp", timestamp);
        if ("GET".equalsIgnoreCase(req.method())) {
            HttpUrl httpUrl = req.url();
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            int size = httpUrl.querySize();
            // Query parameters go into the signing map after nonce and timestamp, so a query key
            // with one of those names would replace the fresh value in the signed map.
            for (int i = 0; i < size; i++) {
                paramMap.put(
                        httpUrl.queryParameterName(i),
                        httpUrl.queryParameterValue(i)
                );
            }
            urlBuilder.addEncodedQueryParameter("nonce", randomString);
            urlBuilder.addEncodedQueryParameter("timestamp", timestamp);
            urlBuilder.addEncodedQueryParameter("sig", CommonUtils.getSig2(ContextUtils.getApp(), paramMap, "1"));
            reqBuilder.url(urlBuilder.build());
        } else if ("POST".equalsIgnoreCase(req.method()) && (req.body() instanceof FormBody)) {
            FormBody.Builder newBuilder = new FormBody.Builder();
            newBuilder.addEncoded("nonce", randomString);
            newBuilder.addEncoded("timestamp", timestamp);
            FormBody formBody = (FormBody) chain.request().body();
            int size = formBody.size();
            for (int i = 0; i < size; i++) {
                newBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                paramMap.put(formBody.encodedName(i), formBody.value(i));
            }
            newBuilder.addEncoded("sig", CommonUtils.getSig2(ContextUtils.getApp(), paramMap, "1"));
            reqBuilder.post(newBuilder.build());
        }
        // The header builder started from the original headers, so those survive and the added
        // ones are appended beside them.
        req = reqBuilder.headers(headerBuilder.build()).build();
        return chain.proceed(req);
    }
}
