/*
 * Filters recorded voice clips by sending each selected clip to a speech recognition server and
 * falling back to local pitch analysis, then reports which clips to keep and deletes the rest.
 * analyzeVoice starts a background thread that posts each clip's AMR audio. Recognised clips go
 * into realIndexArray, while offline, failed or flagged-but-unrecognised clips gather in
 * noDistinguishList and are handed in one batch to an AsyncTask that runs pitch analysis on
 * matching WAV files. Clip names carry eight underscore-separated fields; field 7 names the WAV
 * file and, parsed as a number, stands for the clip's list position. getShowVoices reads and then
 * clears the shared lists, so it should follow the analysis it reports on.
 */
package com.ixlanex.vocalrecognitionlibrary.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.DistinguishAmrResult;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.vocalrecognitionlibrary.bean.AnalyzeVoiceResult;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.ixlanex.vocalrecognitionlibrary.dd.Yin;
import com.ixlanex.vocalrecognitionlibrary.util.Constants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoiceAnalyzePresenter {

    private Context context;
    /**
     * Field 7 values of flag-1 clips renamed after a successful online result, so getShowVoices
     * can report the renamed names.
     */
    private CopyOnWriteArrayList<String> changeNameIndex;
    /**
     * Positions in the full clip list of clips to keep; written by the worker thread and the
     * offline task, read and cleared by getShowVoices.
     */
    private CopyOnWriteArrayList<Integer> realIndexArray;//鼾声、人声的原始位置
    /**
     * Clips waiting for offline pitch analysis; a synchronized list because it is filled off the
     * main thread and drained under its own lock.
     */
    private List<String> noDistinguishList;

    private final String VOICE_SERVER = "https://vop.baidu.com/server_api";
    /**
     * Access token fetched on the first online request and reused afterwards; an empty string
     * means not yet fetched.
     */
    private String tokenStr = "";
    public VoiceAnalyzePresenter(Context context) {

        //启动时删除wav目录下的文件
        File file = new File(Constants.MY_WAV_MUSIC_PATH);
        String[] str = file.list();
        if (str!=null){
            for (String s : str) {
                File s_file = new File(Constants.MY_WAV_MUSIC_PATH+s);
                if (s_file.exists()){
                    s_file.delete();
                }
            }

        }

        this.context = context;
        changeNameIndex = new CopyOnWriteArrayList<>();
        realIndexArray = new CopyOnWriteArrayList<>();
        noDistinguishList = Collections.synchronizedList(new ArrayList<String>());
    }


    /**
     * Runs online recognition on a new thread for the first curVoiceNum entries of voiceIndex,
     * each a position in voices; returns at once, and results land in realIndexArray later.
     */
    public void analyzeVoice(int curVoiceNum, int[] voiceIndex, List<String> voices){
        new Thread(new BaiduAnalyzeRunnable(voices, curVoiceNum, voiceIndex)).start();
    }

    /**
     * 无网络或在线识别未确认时，使用本地音高分析
     */
    private void startOffLineAnalyzeVoice(List<String> voiceNames){
        new OffLineAnalyzeTask(voiceNames).execute();
    }

    class OffLineAnalyzeTask extends AsyncTask<Void, Void, Void>{

        private List<String> list;
        private List<AnalyzeVoiceResult> analyzeVoiceResults;

        public OffLineAnalyzeTask(List<String> list) {
            // Copies the list so later changes by the caller do not affect this batch.
            this.list = new ArrayList<>(list);
            analyzeVoiceResults = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread; each clip yields one result even when analysis fails,
            // in which case the result's fields were never set.
            for (int i = 0; i < list.size(); i++) {
                Log.e("TAG", "startOffLineAnalyzeVoice: "+list.get(i));
                analyzeVoiceResults.add(analysis(list.get(i)));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after all analysis; each result is matched to its clip by
            // field 7, e.g. clip a_b_c_d_e_f_1_5.amr matches result index 5.
            for (int i = 0; i < analyzeVoiceResults.size(); i++) {
                String index = analyzeVoiceResults.get(i).getIndex();
                boolean isAdd = analyzeVoiceResults.get(i).isAdd();
                int pitchval = analyzeVoiceResults.get(i).getPitchval();
                for (String s : list) {
                    String[] ss = s.split("\\.")[0].split("_");
                    if (ss[7].equals(index)){
                        // Flag-1 clips are kept on any positive average pitch and skip the isAdd
                        // test; other clips need isAdd, which requires a pitch in a getGender
                        // range and more than one speech-range frame.
                        if (ss[6].equals("1")){
                            if (pitchval > 0){
                                realIndexArray.add(Integer.parseInt(index));
                            }
                            Log.e("VoicePresenter", "插入鼾声");
                            continue;
                        }
                        if (isAdd){
                            realIndexArray.add(Integer.parseInt(index));
                            Log.e("VoicePresenter", "插入人声");
                        }
                    }
                }

                Log.e("TAG", "deleteWavFile "+analyzeVoiceResults.get(i).getIndex());
                // The WAV file is deleted whether or not the clip was kept, since it is only input
                // for this analysis.
                deleteWavFile(analyzeVoiceResults.get(i).getIndex());
            }

        }
    }



    /**
     * 开启线程识别语音
     */
    class BaiduAnalyzeRunnable implements Runnable{

        private int curVoiceNum;
        private int[] voiceIndex;
        private List<String> tempList = new ArrayList<>();

        /**
         * Copies both inputs; arraycopy throws if voiceIndex holds fewer than curVoiceNum entries.
         */
        BaiduAnalyzeRunnable(List<String> tempList, int curVoiceNum, int[] voiceIndex) {
            this.tempList.addAll(tempList);
            this.curVoiceNum = curVoiceNum;
            this.voiceIndex = new int[curVoiceNum];
            System.arraycopy(voiceIndex, 0, this.voiceIndex, 0, curVoiceNum);

        }

        @Override
        public void run() {
            for (int i = 0; i < curVoiceNum; i++) {

                // Without a connection, or when the position is already marked to keep (for
                // example through addShowIndex), the clip goes straight to the offline queue.
                if (!isConnected(context) || realIndexArray.contains(voiceIndex[i])){
                    // A position past the end of the list stops the whole loop, not only this
                    // entry, so later positions are never processed.
                    if (voiceIndex[i]>=tempList.size()){
                        break;
                    }
                    noDistinguishList.add(tempList.get(voiceIndex[i]));
                    continue;
                }

                if (voiceIndex[i]>=tempList.size()){
                    break;
                }
                try {
                    // Example: a_b_c_d_e_f_1_5.amr splits into eight fields and maps to directory
                    // a_b_c and file d_e_f_1_5.amr under the music path.
                    String[] ss = tempList.get(voiceIndex[i]).split("\\.")[0].split("_");
                    String path = ss[0]+"_"+ss[1]+"_"+ss[2]+"/"+ss[3]+"_"+ss[4]+"_"+ss[5]+"_"+ss[6]+"_"+ss[7]+".amr";
                    if (tokenStr.equals("")){
                        tokenStr = HttpUtils.getBaidu();
                    }
                    File file = new File(VoiceItem.MY_MUSIC_PATH +"/"+path);

                    // The whole file is read into memory for Base64 encoding, and its length is
                    // cast to int.
                    byte[] bytes = new byte[(int)file.length()];
                    BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                    buf.read(bytes, 0, bytes.length);
                    buf.close();
                    // The request describes mono AMR audio at 8000 Hz; len is the raw byte count,
                    // not the Base64 length, and cuid identifies the device.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("format", "amr");
                    jsonObject.put("rate", 8000);
                    jsonObject.put("dev_pid",1536);
                    jsonObject.put("channel",1);
                    jsonObject.put("token",tokenStr);
                    jsonObject.put("cuid",FenroRenConfig.getAndroidId(context));
                    jsonObject.put("len",(int)file.length());
                    jsonObject.put("speech", Base64.encodeToString(bytes, Base64.NO_WRAP));

                    // needAdd decides whether the clip falls back to offline analysis; it stays
                    // true when the response is null or does not parse to an object.
                    boolean needAdd = true;
                    String voiceAnalyzeResult = HttpUtils.postBaidu(VOICE_SERVER, jsonObject.toJSONString());// 调用服务器请求
                    if (voiceAnalyzeResult!=null){
                        DistinguishAmrResult distinguishAmrResult = JSON.parseObject(voiceAnalyzeResult, com.priteza.fenroren.library.model.DistinguishAmrResult.class);
                        if (distinguishAmrResult != null){
                            Log.i("TAG",distinguishAmrResult.getErr_msg());
                            // Error code 0 means the server recognised speech: the position is
                            // kept, a flag-1 clip is renamed with flag 2, e.g. d_e_f_1_5.amr
                            // becomes d_e_f_2_5.amr, and its WAV file is no longer needed.
                            if (distinguishAmrResult.getErr_no() == 0){
                                needAdd = false;
                                realIndexArray.add(voiceIndex[i]);

                                if (ss[6].equals("1")){
                                    changeFileName(VoiceItem.MY_MUSIC_PATH +"/"+ss[0]+"_"+ss[1]+"_"+ss[2]+"/"+ss[3]+"_"+ss[4]+"_"+ss[5]+"_"+ss[6]+"_"+ss[7]+".amr",
                                            ss[3]+"_"+ss[4]+"_"+ss[5]+"_2_"+ss[7]);
                                    changeNameIndex.add(tempList.get(voiceIndex[i]).split("\\.")[0].split("_")[7]);
                                }
                                deleteWavFile(ss[7]);
                            }else {
                                // On a server error only flag-1 clips get a second chance offline;
                                // others are dropped without being kept.
                                if (ss[6].equals("1")){
                                    needAdd = true;//鼾声重新插入判定队列
                                }else {
                                    needAdd = false;//其他不作处理
                                }
                            }
                        }
                    }else {
                        Log.e("VoicePresenter", "voiceAnalyzeResult null");
                    }
                    if (needAdd){
                        noDistinguishList.add(tempList.get(voiceIndex[i]));
                    }
                } catch (IOException | JSONException e) {
                    noDistinguishList.add(tempList.get(voiceIndex[i]));
                    Log.e("VoicePresenter", "timeout error");
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    Log.e("VoicePresenter", "analyze error");
                    e.printStackTrace();
                }
            }
            // Copy and clear happen under the list's lock so entries added by another worker
            // between them are not lost; the offline task gets its own copy.
            synchronized (noDistinguishList) {
                if (noDistinguishList.size()>0){
                    List<String> tempNoDistinguishList = new ArrayList<>(noDistinguishList);
                    startOffLineAnalyzeVoice(tempNoDistinguishList);
                    noDistinguishList.clear();
                }
            }
        }
    }



    /**
     * Loads per-frame pitch values from the WAV file named by field 7 and reduces them to a keep
     * decision; the last four characters (the extension) are stripped before splitting, and any
     * exception leaves the result's fields unset instead of propagating.
     */
    public AnalyzeVoiceResult analysis(String wavFile){

        AnalyzeVoiceResult analyzeVoiceResult = new AnalyzeVoiceResult();
        try {
            ArrayList<Float> arrayList = Yin.writeFile(Constants.MY_WAV_MUSIC_PATH+wavFile.substring(0, wavFile.length()- 4).split("_")[7]+".wav");
            int countspeech = 0;//人声有效点个数
            int count = 0;
            int size = 0;//记录有效点个数
            for (int j = 0; j < arrayList.size(); j++) {

                if(getSpeech(arrayList.get(j))==1)
                    countspeech++;
                // Only positive frames count toward the average, each rounded first, e.g. 120.4
                // and 130.6 give count 251, size 2 and pitchval 125 by integer division.
                if(arrayList.get(j)>0){
                    count+=Math.round(arrayList.get(j));
                    size++;
                }
            }
            int pitchval = 0;
            // With no positive frame pitchval stays 0, which fails the flag-1 test in
            // onPostExecute.
            if (size != 0){
                pitchval = Math.round(count) / size;
            }
            analyzeVoiceResult.setAdd(getGender(pitchval) > 0 && countspeech>1);
            analyzeVoiceResult.setPitchval(pitchval);
            analyzeVoiceResult.setIndex(wavFile.substring(0, wavFile.length()- 4).split("_")[7]);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

        return analyzeVoiceResult;

    }

    /**
     * Returns 1 inside the open range ml to mu, else 2 inside fl to fu, else 0; the first range is
     * tested first, so an overlap counts as 1.
     */
    private static int getGender(double p) {
        int re = 0;
        if (p > Constants.ml && p < Constants.mu) {
            re = 1;
        } else if (p > Constants.fl && p < Constants.fu) {
            re = 2;
        }
        return re;
    }

    /**
     * Returns 1 for pitches strictly between ml and fu, used to count frames that fall in a speech
     * range.
     */
    private static int getSpeech(double p) {
        int re = 0;
        if (p > Constants.ml && p < Constants.fu) {
            re = 1;
        }
        return re;
    }

    private void deleteWavFile(String lastNum){
        File file = new File(Constants.MY_WAV_MUSIC_PATH+lastNum+".wav");
        if (file.exists())
            file.delete();
    }



    /**
     * Keeps the directory and extension of absolutePath and swaps in reName as the base name.
     */
    private void changeFileName(String absolutePath, String reName){
        File file = new File(absolutePath);
        absolutePath = absolutePath.substring(0, absolutePath.lastIndexOf("/")+1)
                +reName+
                absolutePath.substring(absolutePath.lastIndexOf("."), absolutePath.length());
        File newFile = new File(absolutePath);
        file.renameTo(newFile);
    }



    /**
     * 返回文件列表使用
     * @param tempVoices 原始所有文件的列表
     */
    public List<String> getShowVoices(List<String> tempVoices){
        // Positions are sorted so shown clips keep list order; a clip whose field 7 is in
        // changeNameIndex is reported with flag 2, matching the rename on disk, and duplicates are
        // skipped.
        List<String> showVoices = new ArrayList<>();//展示在前端的文件列表
        List<Integer> realIndexs = new ArrayList<>(realIndexArray);
        Collections.sort(realIndexs);

        for (int i = 0; i < realIndexs.size(); i++) {
            String tempStr = tempVoices.get(realIndexs.get(i));
            String[] ss = tempStr.split("\\.")[0].split("_");
            for (String s : changeNameIndex) {
                Log.e("TAG", "getShowVoices change: "+ss[7]+"/"+s);
                if (s.equals(ss[7])){
                    tempStr = ss[0]+"_"+ss[1]+"_"+ss[2]+"_"+ss[3]+"_"+ss[4]+"_"+ss[5]+"_"+"2_"+ss[7]+".amr";
                }
            }
            Log.e("TAG", "getShowVoices: "+tempStr);
            if (!showVoices.contains(tempStr)){
                showVoices.add(tempStr);
            }
        }

        //删除没用的文件
        if (tempVoices!=null){
            for (String tempVoice : tempVoices) {
                String[] ss = tempVoice.split("\\.")[0].split("_");
                String index1 = ss[7];
                boolean deleteFile = true;
                for (String showVoice : showVoices) {
                    String index2 = showVoice.split("\\.")[0].split("_")[7];
                    if (index1.equals(index2)){
                        deleteFile = false;
                        break;
                    }
                }
                if (deleteFile){
                    File file = new File(VoiceItem.MY_MUSIC_PATH+"/"+
                            ss[0]+"_"+ss[1]+"_"+ss[2]+"/"+ss[3]+"_"+ss[4]+"_"+ss[5]+"_"+ss[6]+"_"+ss[7]+".amr");
                    if (file.exists())
                        file.delete();
                }
            }
        }

        // Clearing both lists resets state for the next round, so a second call returns an empty
        // list until new results arrive.
        realIndexArray.clear();
        changeNameIndex.clear();
        return showVoices;
    }

    /**
     * Marks a position to keep; a later analyzeVoice call then sends that position offline instead
     * of online.
     */
    public void addShowIndex(int curShowIndex){
        realIndexArray.add(curShowIndex);
    }


    /**
     * Counts as connected only when an active network exists, reports itself connected and its
     * state is CONNECTED.
     */
    private boolean isConnected(Context context) {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                NetworkInfo.State state = activeNetwork.getState();
                if (state == NetworkInfo.State.CONNECTED) {
                    result = true;
                }
            }
        }
        return result;
    }

}
