/*
 * Sends recorded AMR files to a remote speech-recognition endpoint on a background thread and
 * tracks which recordings it recognized. analyzeVoice snapshots the chosen indices and file list
 * into an AnalyzeRunnable. For each index, the runnable derives the AMR path from the file name
 * and posts the audio Base64-encoded with a lazily fetched token. On success it records the index,
 * may rename the AMR file, and deletes the matching WAV file. Names that are not recognized
 * collect in noDistinguishList, which is handed as a copy to the listener at the end of a run and
 * then cleared. getShowVoices later turns the recognized indices and renamed keys into display
 * names and clears both lists. The three lists are synchronized wrappers because worker threads
 * and callers use them at the same time.
 */
package com.ixlanex.brainmusic;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.model.DistinguishAmrResult;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.utils.NoDistinguishVoiceInterface;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.ixlanex.vocalrecognitionlibrary.util.Constants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc:使用百度语音识别对录音文件进行识别
 */

public class BaiduVoiceDistinguish {

    /**
     * 语音请求服务地址
     */
    private final String VOICE_SERVER = "https://vop.baidu.com/server_api";

    /**
     * Used only for the connectivity check and the device id sent as cuid.
     */
    private Context context;
    private NoDistinguishVoiceInterface noDistinguishVoiceInterface;
    /**
     * Holds the eighth "_" segment of each file whose AMR copy was renamed, so getShowVoices can
     * apply the same rename to the display name.
     */
    private List<String> changeNameIndex;
    /**
     * Indices into the voice file list that were recognized; run skips any index already here, so
     * it is not posted again until getShowVoices clears the list.
     */
    private List<Integer> realIndexArray;
    /**
     * Empty until the first request, then fetched once and reused by every later run on this
     * instance.
     */
    private String tokenStr = "";
    /**
     * Unrecognized file names gathered across runs; kept until a run finds a listener set and
     * delivers them.
     */
    private List<String> noDistinguishList;

    public BaiduVoiceDistinguish(Context mContext) {
        context = mContext;
        // Single calls lock each list internally, and the blocks that copy or iterate lock on the
        // same list object.
        changeNameIndex = Collections.synchronizedList(new ArrayList<String>());
        realIndexArray = Collections.synchronizedList(new ArrayList<Integer>());
        noDistinguishList = Collections.synchronizedList(new ArrayList<String>());
    }

    /**
     * 在后台线程中识别前 curVoiceNum 个序号对应的录音文件
     */
    public void analyzeVoice(int curVoiceNum, int[] analyzeArray, List<String> voiceFiles) {

        // Reads analyzeArray[0] to analyzeArray[curVoiceNum - 1], so a shorter array throws here
        // before any thread starts.
        for (int i = 0; i < curVoiceNum; i++) {
            Log.e("TAG", "analyzeVoice: " + analyzeArray[i]);
        }
        // Each call starts a separate thread, and concurrent runs share the three lists and
        // tokenStr.
        Thread thread = new Thread(new AnalyzeRunnable(voiceFiles, curVoiceNum, analyzeArray));
        thread.start();
    }

    /**
     * 修改文件名字，保留原目录和扩展名
     */
    public void changeFileName(String filePath, String name) {
        File file = new File(filePath);
        // The new name keeps the directory and everything from the last "." on; for example
        // "/x/a_b.amr" with name "c" becomes "/x/c.amr", and a path with no "." throws.
        String path = filePath.substring(0, filePath.lastIndexOf("/") + 1) + name + filePath.substring(filePath.lastIndexOf("."), filePath.length());
        file.renameTo(new File(path));
    }

    class AnalyzeRunnable implements Runnable {

        private List<String> tempList = new ArrayList<>();
        private int curVoiceNum;
        private int[] analyzeArray;

        public AnalyzeRunnable(List<String> voiceFiles, int voiceNum, int[] arr) {
            // Copies both inputs so that later changes to the caller's list or array cannot shift
            // which file an index points to; arraycopy throws if arr is shorter than voiceNum.
            this.tempList.addAll(voiceFiles);
            this.curVoiceNum = voiceNum;
            this.analyzeArray = new int[voiceNum];
            System.arraycopy(arr, 0, analyzeArray, 0, voiceNum);
        }

        @Override
        public void run() {
            for (int i = 0; i < curVoiceNum; i++) {
                // Connectivity is checked again for every index, so a run that goes offline midway
                // queues the remaining names as unrecognized.
                if (NetUtils.isConnected(context) && !realIndexArray.contains(analyzeArray[i])) {
                    // An out-of-range index ends the loop; the files queued so far are still
                    // reported below.
                    if (analyzeArray[i] >= tempList.size()) {
                        break;
                    }
                    try {
                        // The name before the first "." needs at least eight "_" segments. For
                        // "a_b_c_d_e_f_g_h.wav" this gives "a_b_c/d_e_f_g_h.amr". A name with fewer
                        // segments is logged and skipped.
                        String[] array = tempList.get(analyzeArray[i]).split("\\.")[0].split("_");
                        boolean mark = true;
                        String str = array[0] + "_" + array[1] + "_" + array[2] + "/" + array[3] + "_" + array[4] + "_" + array[5] + "_" + array[6] + "_" + array[7] + ".amr";
                        if (tokenStr.equals("")) {
                            tokenStr = HttpUtils.getBaidu();
                        }
                        File f = new File(VoiceItem.MY_MUSIC_PATH + "/" + str);
                        // A missing file gives length 0, and opening it throws
                        // FileNotFoundException, which the IOException handler queues as
                        // unrecognized.
                        int len = (int) f.length();
                        byte[] speech = new byte[len];
                        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(f));
                        bis.read(speech, 0, speech.length);
                        bis.close();

                        // len is the raw byte count of the file, while speech carries the same
                        // bytes Base64-encoded with NO_WRAP so the JSON string has no line breaks.
                        JSONObject params = new JSONObject();
                        params.put("format", "amr");
                        params.put("rate", 8000);
                        params.put("dev_pid", 1536);
                        params.put("channel", 1);
                        params.put("token", tokenStr);
                        params.put("cuid", FenroRenConfig.getAndroidId(context));
                        params.put("len", len);
                        params.put("speech", Base64.encodeToString(speech, Base64.NO_WRAP));

                        // A null reply is treated like a failed recognition.
                        String baiduStr = HttpUtils.postBaidu(VOICE_SERVER, params.toJSONString());

                        if (baiduStr != null) {
                            //当百度声音识别结果不为空时，直接对返回信息进行解析
                            DistinguishAmrResult distinguishAmrResult = JSON.parseObject(baiduStr, DistinguishAmrResult.class);

                            if (distinguishAmrResult != null) {
                                Log.i("TAG", distinguishAmrResult.getErr_msg());
                                // err_no 0 is the only case counted as success.
                                if (distinguishAmrResult.getErr_no() == 0) {
                                    mark = false;
                                    realIndexArray.add(analyzeArray[i]);
                                    Log.i("TAG", distinguishAmrResult.getResult().get(0));

                                    // A seventh segment of "1" is replaced by "2" in the AMR file
                                    // name, e.g. "a_b_c/d_e_f_1_h.amr" becomes
                                    // "a_b_c/d_e_f_2_h.amr", and the eighth segment is saved for
                                    // getShowVoices.
                                    if (array[6].equals("1")) {
                                        changeFileName(VoiceItem.MY_MUSIC_PATH + "/" + str, array[3] + "_" + array[4] + "_" + array[5] + "_2_" + array[7]);
                                        Log.e("TAG", "baidu change:" + array[3] + "_" + array[4] + "_" + array[5] + "_2_" + array[7] + "/" + tempList.get(analyzeArray[i]));
                                        changeNameIndex.add(tempList.get(analyzeArray[i]).split("\\.")[0].split("_")[7]);
                                    }
                                    // The WAV file is named by the eighth segment alone, not by
                                    // the full recording name.
                                    deleteWavFile(array[7]);//删除对应的wav文件
                                } else if (!array[6].equals("1")) {//识别失败且标记不为1时，不加入未识别列表
                                    mark = false;
                                }
                            }
                        }
                        // Still true for a null response or parse result, or for a failure whose
                        // seventh segment is "1".
                        if (mark) {
                            noDistinguishList.add(tempList.get(analyzeArray[i]));//识别未成功时加入未识别列表
                        }
                    } catch (IOException | JSONException e) {
                        // Read and parse errors count as not recognized, while other runtime
                        // errors, such as a short name, are only printed.
                        noDistinguishList.add(tempList.get(analyzeArray[i]));
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else if (analyzeArray[i] < tempList.size()) {
                    noDistinguishList.add(tempList.get(analyzeArray[i]));
                } else
                    break;
            }
            // Holding the list's own lock keeps other threads from adding between the copy and the
            // clear.
            synchronized (noDistinguishList) {
                if (noDistinguishVoiceInterface != null && noDistinguishList.size() > 0) {
                    // The listener gets a copy so the clear below does not empty the list it
                    // received; the callback runs on this worker thread.
                    List<String> distinguishList = new ArrayList<>(noDistinguishList);
                    noDistinguishVoiceInterface.noDistinguishList(distinguishList);
                    noDistinguishList.clear();
                }
            }
        }
    }

    /**
     * @desc:返回识别成功的录音文件名，并清空已识别序号
     * @params: [voiceFiles]
     * @return: java.util.List<java.lang.String>
     */
    public List<String> getShowVoices(List<String> voiceFiles) {

        // Every stored index must be valid in voiceFiles. The result is in index order with
        // duplicates dropped. realIndexArray and changeNameIndex are cleared.
        List<String> resultList = new ArrayList<>();
        // Both lists are locked, realIndexArray first, so no run can add while they are read and
        // cleared.
        synchronized (realIndexArray) {
            synchronized (changeNameIndex) {
                Collections.sort(realIndexArray);//按序号排序
                for (int i = 0; i < realIndexArray.size(); i++) {
                    String date = voiceFiles.get(realIndexArray.get(i));
                    String[] array = date.split("\\.")[0].split("_");
                    for (String chaIndex : changeNameIndex) {

                        Log.e("TAG", "getShowVoices change: " + array[7] + "/" + chaIndex);
                        if (chaIndex.equals(array[7])) {
                            // Matched names are flattened and given the renamed form, e.g.
                            // "a_b_c_d_e_f_1_h.wav" with key "h" gives "a_b_c_d_e_f_2_h.amr";
                            // unmatched names keep their original text and extension.
                            date = array[0] + "_" + array[1] + "_" + array[2] + "_" + array[3] + "_" + array[4] + "_" + array[5] + "_2_" + array[7] + ".amr";
                        }
                    }
                    Log.e("TAG", "getShowVoices: " + date);
                    if (!resultList.contains(date)) {
                        resultList.add(date);
                    }
                }
                realIndexArray.clear();
                changeNameIndex.clear();
            }
        }
        return resultList;
    }

    /**
     * May be null, in which case unrecognized names accumulate until a later run finds a listener.
     */
    public void setNoDistinguishVoiceInterface(NoDistinguishVoiceInterface mnoDistinguishVoiceInterface) {
        noDistinguishVoiceInterface = mnoDistinguishVoiceInterface;
    }

    /**
     * Marks an index as recognized, so runs skip posting it and getShowVoices includes it.
     */
    public void addVoiceIndex(int index) {
        realIndexArray.add(index);
    }

    /**
     * The key is compared with the eighth "_" segment of each recognized file name.
     */
    public void addChangeIndex(String index) {
        changeNameIndex.add(index);
    }

    /**
     * @desc:识别成功后删除对应的wav录音文件
     * @params: [fileName]
     * @return: void
     */
    private void deleteWavFile(String fileName) {
        // The name is appended to Constants.MY_WAV_MUSIC_PATH with no separator added.
        File file = new File(Constants.MY_WAV_MUSIC_PATH + fileName + ".wav");
        if (file.exists()) {
            file.delete();
        }
    }

}
