/*
 * Reads a whole asset file into one string. On any I/O failure it logs and returns what it has
 * read so far, or an empty string.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtil {

    private AssetUtil(){

    }

    public static String readAssertResource(Context context, String strAssertFileName) {
        AssetManager assetManager = context.getApplicationContext().getAssets();
        // Stays empty if the asset cannot be opened, so callers cannot tell a missing asset from
        // an empty one.
        String strResponse = "";
        try {
            InputStream ims = assetManager.open(strAssertFileName);
            strResponse = getStringFromInputStream(ims);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strResponse;
    }

    private static String getStringFromInputStream(InputStream stream){
        StringBuilder sb=new StringBuilder();
        BufferedReader bufferedReader=null;
        try
        {
            String line;
            // No charset is given, so the bytes are decoded with the platform default charset.
            bufferedReader=new BufferedReader(new InputStreamReader(stream));
            while ((( line=bufferedReader.readLine())!=null))
            {
                // Line terminators are dropped, so a file with lines "a" and "b" comes back as
                // "ab".
                sb.append(line);
            }

        }catch (IOException e)
        {
            e.printStackTrace();
        }finally {
            if (bufferedReader!=null)
            {
                try {
                    // Closing the reader also closes the asset stream wrapped inside it.
                    bufferedReader.close();
                } catch ( IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
}
