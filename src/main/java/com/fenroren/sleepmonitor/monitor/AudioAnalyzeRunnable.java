/*
 * Analyzes one buffered chunk of 16-bit PCM audio. It splits the buffer into 200 ms windows and
 * computes a corrected decibel value for each, then hands those values and their millisecond
 * offsets to the monitor. run then asks the monitor to compute voice segments and statistics, in a
 * fixed order. Each returned segment is cut from the same buffer into its own WAV file and
 * classified by the monitor. The segments that were written are then saved together through the
 * repository.
 */
package com.fenroren.sleepmonitor.monitor;

import com.fenroren.sleepmonitor.bean.CVoiceDetail;
import com.fenroren.sleepmonitor.bean.VoiceInfo;
import com.fenroren.sleepmonitor.data.MonitorRepository;
import com.fenroren.sleepmonitor.util.CircByteArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class AudioAnalyzeRunnable implements Runnable {

    /**
     * At 8000 Hz with 2 bytes per sample, one 200 ms window is 3200 bytes (see getUSize).
     */
    private static final int INTERVAL_MS = 200; //每一个db测量值矫正间隔时长

    /**
     * Shared by every instance and thread; it holds the last timestamp handed out as a file name.
     */
    private static final AtomicLong sLastFileMs = new AtomicLong();

    private CircByteArray mPcm;
    private IMonitor mMonitor;
    private long mStartTimeMs;
    private MonitorRepository mMonitorRepository;
    private String mDirPath;
    /**
     * Passed unchanged to IsVoice for every segment this run writes.
     */
    private int mIsPlay;

    AudioAnalyzeRunnable(long startTimeMs,CircByteArray pcm,
                                IMonitor handler,
                                MonitorRepository monitorRepository,
                                String dirPath,int isPlay){
        mPcm = pcm;
        mMonitor = handler;
        mStartTimeMs = startTimeMs;
        mMonitorRepository = monitorRepository;
        mDirPath = dirPath;
        mIsPlay = isPlay;
    }

    @Override
    public void run() {
        if(inputDecibel()){
            mMonitor.calcVoice();
            mMonitor.getVoiceStat();
            cutVoice();
        }
    }

    /**
     * Worked example with pcmSize 7000 and unit 3200: the windows are 3200, 3200 and 600 bytes, so
     * three values are stored at times 0, 200 and 400 ms.
     */
    private boolean inputDecibel(){
        long pcmSize = mPcm.ssize();
        long dbUnitMemorySize = getUSize();
        int dbDataSize = calDbArraySize(pcmSize, dbUnitMemorySize);
        int[] dbTimeArray = new int[dbDataSize];
        double[] dbDataArray = new double[dbDataSize];

        int units;
        int groupIndex;
        long start = 0;
        int time = 0;
        for(groupIndex = 0; pcmSize > start; ++groupIndex) {
            // The last window is shortened to the bytes that remain, so no read goes past pcmSize.
            if (start + dbUnitMemorySize > pcmSize) {
                units = (int) (pcmSize - start);
            } else {
                units = (int) dbUnitMemorySize;
            }

            dbDataArray[groupIndex] = getDecibelForPcm(mPcm, (int)start, units);
            dbTimeArray[groupIndex] = time;
            time += INTERVAL_MS;
            start += units;
        }

        mMonitor.InputData(dbTimeArray,dbDataArray);
        return true;
    }

    /**
     * 切分并保存语音片段
     */
    private void cutVoice() {
        // Segment positions are 1-based seconds into the buffer. For startpos 3 and endpos 5 the
        // length is 3 s, the start time is mStartTimeMs + 2000, and the file holds bytes 32000 to
        // 80000.
        CVoiceDetail[] voiceDetailList = mMonitor.GetVoiceDetail();

        int voiceDetailNum = voiceDetailList.length;

        List<VoiceInfo> voiceInfoList = new ArrayList<>();

        for(int i = 0;i < voiceDetailNum;i++){
            CVoiceDetail voiceDetail = voiceDetailList[i];
            // The file is named after the current time in milliseconds, moved forward when needed
            // so that each name is used once.
            File file = new File(mDirPath, Long.toString(nextFileMs()));
            // A segment whose file could not be written is neither classified nor recorded.
            if (!CreateVoiceHelper.create(file,mPcm,voiceDetail.getStartpos(),voiceDetail.getEndpos())) {
                // Removes whatever partial file the failed write left behind.
                file.delete();
                continue;
            }
            // Classification reads the file just written, so it must come after create succeeds.
            int isVoice = mMonitor.IsVoice(file.getAbsolutePath(),mIsPlay);

            VoiceInfo voiceInfo = new VoiceInfo();
            voiceInfo.setFilePath(file.getAbsolutePath());
            voiceInfo.setNtype(voiceDetail.getNtype());
            voiceInfo.setVoiceType(isVoice);
            voiceInfo.setVoiceId(voiceDetail.getCidx());
            voiceInfo.setVoiceLenS(voiceDetail.getEndpos() - voiceDetail.getStartpos() + 1);
            voiceInfo.setStartTime(mStartTimeMs + (voiceDetail.getStartpos() - 1) * 1000);
            voiceInfo.setCvalue(voiceDetail.getCvalue());

            voiceInfoList.add(voiceInfo);
        }

        // Saves in a single call, even when the array is empty.
        mMonitorRepository.saveVoiceInfo(voiceInfoList.toArray(new VoiceInfo[0]));

    }

    /**
     * 计算方法
     * 公式：10 * log10(采样点平方和 / 字节数)，再按分贝区间做矫正
     */
    private double getDecibelForPcm(CircByteArray buffer, int begin, int readSize) {
        // Divides the sum of squared samples by the byte count. For example, a mean of 1e6 gives
        // 60 dB, left unchanged, while a mean of 1e8 gives 80 dB, which becomes 88. Exactly 75 or
        // 85 get no boost because the ranges are exclusive. A result of 20 or below, 151 or above,
        // or from zero energy yields 20.
        double decibel;

        long c_decibel = 0;

        int v = 0;

        byte[] tmp = new byte[2];

        for(int i = 0; i < readSize; i += 2) {
            tmp[0] = buffer.read(begin + i);
            tmp[1] = buffer.read(begin + i + 1);
            v = (int) byteToShort(tmp);
            // v*v is at most 32768² = 1,073,741,824, which fits in an int; the running sum is a
            // long, so it can grow across the whole window.
            c_decibel += v * v;
        }

        if(readSize != 0) {
            double mean = (double)c_decibel / (double)(readSize);
            if(mean != 0D && mean != 0.0D) {
                decibel = 10.0D * Math.log10(mean);
                float result = (float)Math.abs(decibel);
                if(result != 0.0F && result > 20.0F && result<151F) {
                    if(result > 85F) {
                        result = result + 15F;
                    } else if(result > 75F && result < 85F) {
                        result = result + 8F;
                    } else if(result > 65F && result < 75F) {
                        result = result + 4F;
                    }
                    return result;
                }
            }
        }
        return 20.0D;
    }



    /**
     * Ceiling division: 6400/3200 gives 2, while 6401/3200 gives 3.
     */
    private static int calDbArraySize(long pcmDataSize,long unitDataSize){
        int dataSize;
        if(pcmDataSize % unitDataSize == 0){
            dataSize = (int) (pcmDataSize / unitDataSize);
        }else {
            dataSize = (int) (pcmDataSize / unitDataSize) + 1;
        }
        return dataSize;
    }

    /**
     * The compare-and-set loop returns a value that is at least the current time and strictly
     * greater than any earlier result. Two calls in the same millisecond t get t and t+1.
     */
    private static long nextFileMs(){
        long now = System.currentTimeMillis();
        while (true) {
            long last = sLastFileMs.get();
            long next = Math.max(now, last + 1);
            if (sLastFileMs.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    /**
     * 200 ms × (8000 / 1000) samples per ms × 2 bytes = 3200 bytes per decibel value.
     */
    private long getUSize(){
        /*
        每个分贝值对应的字节数
         */
        long data = INTERVAL_MS * (MonitorConfig.SAMPLE_RATE_IN_HZ / 1000) * 2;
        return data;
    }

    /**
     * Little-endian: b[0] is the low byte. {0x34, 0x12} gives 0x1234 = 4660, and {0x00, 0x80}
     * gives -32768.
     */
    public static short byteToShort(byte[] b) {
        short s = 0;
        short s0 = (short) (b[0] & 0xff);
        short s1 = (short) (b[1] & 0xff);
        s1 <<= 8;
        s = (short) (s0 | s1);
        return s;
    }
}
