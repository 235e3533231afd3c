/*
 * Builds random strings and signature input, and hands the signature, key and iv work to a shared
 * Base instance. sign orders the parameters with AsciiComparator and joins them as k=v pairs with
 * &. It then passes those bytes to GetSig, along with "ver=" plus the nonce.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public class Sinnger {
    static final String RAMDOMSTR="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * SecureRandom picks each of the len characters uniformly from the 62 in RAMDOMSTR.
     */
    static final Random random=new SecureRandom();
    static Base sBase=new Base();
    static Comparator<String> sComparator=new AsciiComparator();
    public static String getRandomString(int len){
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<len;i++){
            sb.append(RAMDOMSTR.charAt(random.nextInt(RAMDOMSTR.length())));
        }
        return sb.toString();
    }
    public static String sign(Context context,Map<String,String> params,String nonce){
        // Keys the comparator treats as equal collapse into one entry holding the later value;
        // null params give an empty string.
        Map<String,String> orderMap=new TreeMap<>(sComparator);
        String fmtParam="";
        if (params!=null){
            for (Map.Entry<String,String> param:params.entrySet()){
                String k=param.getKey(),v=param.getValue();
                orderMap.put(k,v);
            }
            for (String k:orderMap.keySet()){
                if(TextUtils.isEmpty(fmtParam)){
                    fmtParam=k+"="+orderMap.get(k);
                }else {
                    fmtParam+="&"+k+"="+orderMap.get(k);
                }
            }
        }
        return sBase.GetSig(context,fmtParam.getBytes(),"ver="+nonce);
    }
    static public String GetKeyStr(String nonce){
        // A null or empty nonce, or a null result from Base, gives "", so GetKey then returns an
        // empty array.
        if(nonce==null||nonce.length()<=0){
            return "";
        }
        String five_str=sBase.GetKey(nonce.getBytes());
        if(five_str!=null){
            return five_str;
        }
        return "";
    }
    static public byte[] GetKey(String nonce){
        return GetKeyStr(nonce).getBytes();
    }
    static public String GetivStr(String nonce){
        if(nonce==null||nonce.length()<=0){
            return "";
        }
        String five_str=sBase.Getiv(nonce.getBytes());
        if(five_str!=null){
            return five_str;
        }
        return "";
    }
    static public byte[] Getiv(String nonce){
        return GetivStr(nonce).getBytes();
    }
}
