/*
 * Tracks the three noise slots the music service reports and tells one listener when they change.
 * registerListener hooks a state callback into the music controller and requests the current
 * state; each callback then runs on an IO thread, under a lock on this object, building old and
 * new three-slot snapshots from the reported state, the held array or the user's last play
 * history. notifyChagnge compares the snapshots by id and status, reorders the new one so noises
 * already shown keep their place, stores it and calls the listener. The static helpers read any
 * three-slot array for status or a blended color.
 */
package com.fenroren.sleeplist.utils;

import android.graphics.Color;
import android.os.RemoteException;

import com.fenroren.commonlib.bean.db.PlayHistoryModel;
import com.fenroren.commonlib.service.HistoryRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.sleeplist.bean.NoiseInfo;
import com.priteza.libmusic.PlayAudioHelper;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Comparator;

public class NoiseStatus {
    /**
     * Always three slots, and every method indexes 0 to 2 directly. notifyChagnge replaces the
     * whole array, so a caller holding an earlier getNoiseInfo result keeps the old one.
     */
    private NoiseInfo[] mNoiseInfoArray;
    private boolean mIsNoisePlay;
    private NoiseListener mNoiseListener;
    private PlayHistoryModel playHistoryModel;

    {
        // Starts as three fresh NoiseInfo objects, so inited reports false until slot 0 holds a
        // nonzero id.
        mNoiseInfoArray = new NoiseInfo[]{new NoiseInfo(), new NoiseInfo(), new NoiseInfo()};
    }

    public interface NoiseListener {
        /**
         * Gets the playing flag, the slots before the change and the reordered slots now held; it
         * is called from the IO thread that runs the callback work.
         */
        void noiseChange(boolean isNoisePlay, NoiseInfo[] oldNoiseInfoArray, NoiseInfo[] newNoiseInfoArray);
    }



    /**
     * Added and removed under this object's toString() key, so the same NoiseStatus instance must
     * call unRegisterListener.
     */
    private IMusicStateCallback mMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(final PlayStateCurrent playStateCurrent) throws RemoteException {
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                    // The lock stops two callbacks from reading and replacing mNoiseInfoArray at
                    // the same time.
                    synchronized (NoiseStatus.this) {
                    NoiseInfo[] oldNoiseInfoArray = new NoiseInfo[]{new NoiseInfo(),new NoiseInfo(),new NoiseInfo()};
                    NoiseInfo[] newNoiseInfoArray = new NoiseInfo[]{new NoiseInfo(), new NoiseInfo(), new NoiseInfo()};
                    boolean isNoisePlay = false;
                    // Function types 2 and 5 are treated as noise; any other type, or a null
                    // state, takes the not-playing branch.
                    if (playStateCurrent != null && (playStateCurrent.getFuncType()==2||playStateCurrent.getFuncType()==5)) {
                        mIsNoisePlay = true;
                        isNoisePlay = true;
                        parse(playStateCurrent, newNoiseInfoArray);
                        // The old snapshot is copied into fresh objects so the listener receives
                        // values that later callbacks do not change.
                        cpy(oldNoiseInfoArray,mNoiseInfoArray);
                    } else {
                        mIsNoisePlay = false;
                        // Once slots are filled, a non-noise state keeps the last noises: old and
                        // new become identical copies, so isSameNoise is true and no notice is
                        // sent.
                        if (inited(mNoiseInfoArray)) {
                            cpy(oldNoiseInfoArray,mNoiseInfoArray);
                            cpy(newNoiseInfoArray,mNoiseInfoArray);
                        } else {
                            cpy(oldNoiseInfoArray,mNoiseInfoArray);
                            // Nothing shown yet: fall back to the last played noises, or the defaults
                            playHistoryModel = HistoryRepository.instance().queryLastBrainByUserId(UserInfoRepository.instance().getUserId());
                            if(playHistoryModel==null){
                                newNoiseInfoArray[0].setId(13);
                                newNoiseInfoArray[1].setId(15);
                                newNoiseInfoArray[2].setId(17);
                                newNoiseInfoArray[0].setName("雨打琵琶");
                                newNoiseInfoArray[1].setName("红泥小炉");
                                newNoiseInfoArray[2].setName("夜虫唧唧");
                                newNoiseInfoArray[0].setImg("https://res.media.example/music-bucket/Breathstudy_img01_BGM.png");
                                newNoiseInfoArray[1].setImg("https://res.media.example/music-bucket/Breathstudy_img03_BGM.png");
                                newNoiseInfoArray[2].setImg("https://res.media.example/music/app_005-wmYE9z9B266LDM3AJ1pL.png");
                                newNoiseInfoArray[0].setColor("#3fa8f4");
                                newNoiseInfoArray[1].setColor("#ff785c");
                                newNoiseInfoArray[2].setColor("#065784");
                            }else{
                                newNoiseInfoArray[0].setId(playHistoryModel.getBid1());
                                newNoiseInfoArray[1].setId(playHistoryModel.getBid2());
                                newNoiseInfoArray[2].setId(playHistoryModel.getBid3());
                                newNoiseInfoArray[0].setName(playHistoryModel.getBname1());
                                newNoiseInfoArray[1].setName(playHistoryModel.getBname2());
                                newNoiseInfoArray[2].setName(playHistoryModel.getBname3());
                                newNoiseInfoArray[0].setImg(playHistoryModel.getImg1());
                                newNoiseInfoArray[1].setImg(playHistoryModel.getImg2());
                                newNoiseInfoArray[2].setImg(playHistoryModel.getImg3());
                                newNoiseInfoArray[0].setColor(playHistoryModel.getBcolor1());
                                newNoiseInfoArray[1].setColor(playHistoryModel.getBcolor2());
                                newNoiseInfoArray[2].setColor(playHistoryModel.getBcolor3());
                            }
                            // Fallback slots are all marked status 2, the value parse gives a slot
                            // that is not playing, and numbered 1 to 3 as parse does, so
                            // replaceIndex and toggole can address them.
                            int rawIndex=1;
                            for (NoiseInfo noiseInfo : newNoiseInfoArray) {
                                noiseInfo.setStatus(2);
                                noiseInfo.setRawIndex(rawIndex++);
                            }
                            notifyChagnge(oldNoiseInfoArray,newNoiseInfoArray,isNoisePlay);
                            // The return skips the shared notify call below, which would otherwise
                            // run a second time.
                            return;
                        }
                    }
                    notifyChagnge(oldNoiseInfoArray,newNoiseInfoArray,isNoisePlay);
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Throwable {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {

                }
            });
        }
    };

    private void notifyChagnge(NoiseInfo[] oldNoiseInfoArray,NoiseInfo[] newNoiseInfoArray,boolean isNoisePlay){
        // Only the id and status signature is compared, so a change in volume, name or color alone
        // raises no notice.
        if(!isSameNoise(oldNoiseInfoArray,newNoiseInfoArray)) {
            NoiseInfo[] tempNoiseInfoArray = stackSort(oldNoiseInfoArray,newNoiseInfoArray);
            mNoiseInfoArray = tempNoiseInfoArray;
            mNoiseListener.noiseChange(isNoisePlay, oldNoiseInfoArray, tempNoiseInfoArray);
        }
    }

    // Orders the new noises so that ones already present keep their old position
    private NoiseInfo[] stackSort(NoiseInfo[] oldNoiseInfoArray,NoiseInfo[] newNoiseInfoArray){
        // Sort keys: old slots get 0, 1, 2 and new slots 3, 4, 5 before matching.
        int sort=0;
        for (NoiseInfo noiseInfo : oldNoiseInfoArray) {
            noiseInfo.setSort(sort++);
        }

        for (NoiseInfo noiseInfo : newNoiseInfoArray) {
            noiseInfo.setSort(sort++);
        }

        NoiseInfo[] tempNoiseInfoArray=new NoiseInfo[3];

        for (int i = 0; i < 3; i++) {
            NoiseInfo tNoiseInfo=newNoiseInfoArray[i];
            for (int j = 0; j < 3; j++) {
                NoiseInfo oNoiseInfo=oldNoiseInfoArray[j];
                // A new noise whose id was already present inherits the old key. Example: old ids
                // [A,B,C], new [D,B,A] give keys D=3, B=1, A=0, so the sorted order is A, B, D:
                // kept noises stay ahead in their old order and new ones follow in slot order.
                if(tNoiseInfo.getId()==oNoiseInfo.getId()){
                    tNoiseInfo.setSort(oNoiseInfo.getSort());
                }
            }
            tempNoiseInfoArray[i]=tNoiseInfo;
        }

        Arrays.sort(tempNoiseInfoArray, new Comparator<NoiseInfo>() {
            @Override
            public int compare(NoiseInfo o1, NoiseInfo o2) {
                return o1.getSort()-o2.getSort();
            }
        });

        return tempNoiseInfoArray;
    }

    private boolean isSameNoise(NoiseInfo[] aNoise,NoiseInfo[] bNoise){
        // Only the ids and statuses of the three slots feed the key strings CommonUtils builds,
        // and the two keys must be equal.
        String uniqueA=CommonUtils.generateUniqueNoiseInfosSimple(new int[]{aNoise[0].getId(),aNoise[1].getId(),aNoise[2].getId()},new int[]{aNoise[0].getStatus(),aNoise[1].getStatus(),aNoise[2].getStatus()});
        String uniqueB=CommonUtils.generateUniqueNoiseInfosSimple(new int[]{bNoise[0].getId(),bNoise[1].getId(),bNoise[2].getId()},new int[]{bNoise[0].getStatus(),bNoise[1].getStatus(),bNoise[2].getStatus()});
        return uniqueA.equals(uniqueB);
    }

    public boolean ismIsNoisePlay() {
        return mIsNoisePlay;
    }

    public int[] playIdArray(){
        return new int[]{mNoiseInfoArray[0].getId(),mNoiseInfoArray[1].getId(),mNoiseInfoArray[2].getId()};
    }

    public boolean[] playStatus(){
        // Status 1 means playing, as parse sets it from isPlay; any other value reads false.
        return new boolean[]{mNoiseInfoArray[0].getStatus()==1,mNoiseInfoArray[1].getStatus()==1,mNoiseInfoArray[2].getStatus()==1};
    }

    public void registerListener(NoiseListener noiseListener) {
        mNoiseListener = noiseListener;
        try{
            // After adding the callback it asks for the current state right away, rather than
            // waiting for the next change.
            XinChaoMusicHelper.musicController.addIMusicPlayState(mMusicStateCallback,toString());
            XinChaoMusicHelper.musicController.requestIMusicPlayState();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void unRegisterListener() {
        try{
            XinChaoMusicHelper.musicController.removeIMusicPlayState(mMusicStateCallback,toString());
            // The listener is cleared only when removal did not throw.
            mNoiseListener = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean inited(NoiseInfo[] noiseInfoArray){
        // Only slot 0 is checked; a zero id there means no noises have been loaded yet.
        if(noiseInfoArray[0].getId()==0){
            return false;
        }else{
            return true;
        }
    }

    public NoiseInfo[] getNoiseInfo(){
        return mNoiseInfoArray;
    }

    public int replaceIndex(){
        // Returns the raw index (1 to 3) of the first slot not playing, or slot 0's raw index when
        // all three play. Example: statuses [1,2,1] give the second slot's raw index.
        for (NoiseInfo noiseInfo : mNoiseInfoArray) {
            if(noiseInfo.getStatus()!=1){
                return noiseInfo.getRawIndex();
            }
        }
        return mNoiseInfoArray[0].getRawIndex();
    }

    /**
     * Fills the given array in place with slots 1 to 3 of the state, setting raw indexes 1, 2 and
     * 3; a null state leaves it unchanged. The array must hold three non-null entries.
     */
    public static void parse(PlayStateCurrent playStateCurrent,NoiseInfo[] noiseInfoArray) {
        if(playStateCurrent==null){
            return;
        }
        noiseInfoArray[0].setId(playStateCurrent.getId1());
        noiseInfoArray[0].setName(playStateCurrent.getBrainName1());
        noiseInfoArray[0].setStatus(playStateCurrent.isPlay1()? 1:2);
        noiseInfoArray[0].setImg(playStateCurrent.getBrainIcon1());
        noiseInfoArray[0].setColor(playStateCurrent.getBrainColor1());
        noiseInfoArray[0].setVolume(playStateCurrent.getVolume1());
        noiseInfoArray[0].setRawIndex(1);

        noiseInfoArray[1].setId(playStateCurrent.getId2());
        noiseInfoArray[1].setName(playStateCurrent.getBrainName2());
        noiseInfoArray[1].setStatus(playStateCurrent.isPlay2()? 1:2);
        noiseInfoArray[1].setImg(playStateCurrent.getBrainIcon2());
        noiseInfoArray[1].setColor(playStateCurrent.getBrainColor2());
        noiseInfoArray[1].setVolume(playStateCurrent.getVolume2());
        noiseInfoArray[1].setRawIndex(2);

        noiseInfoArray[2].setId(playStateCurrent.getId3());
        noiseInfoArray[2].setName(playStateCurrent.getBrainName3());
        noiseInfoArray[2].setStatus(playStateCurrent.isPlay3()? 1:2);
        noiseInfoArray[2].setImg(playStateCurrent.getBrainIcon3());
        noiseInfoArray[2].setColor(playStateCurrent.getBrainColor3());
        noiseInfoArray[2].setVolume(playStateCurrent.getVolume3());
        noiseInfoArray[2].setRawIndex(3);
    }

    /**
     * Copies from the second array into the first, entry by entry; sort is not copied, so
     * stackSort assigns it afresh.
     */
    private void cpy(NoiseInfo[] noiseInfoArray,NoiseInfo[] res){
        for(int i=0;i<3;i++){
            noiseInfoArray[i].setId(res[i].getId());
            noiseInfoArray[i].setName(res[i].getName());
            noiseInfoArray[i].setImg(res[i].getImg());
            noiseInfoArray[i].setStatus(res[i].getStatus());
            noiseInfoArray[i].setVolume(res[i].getVolume());
            noiseInfoArray[i].setColor(res[i].getColor());
            noiseInfoArray[i].setRawIndex(res[i].getRawIndex());
        }
    }

    public void toggole(int id){
        // An id that is not found leaves wantIndex at 0, which is still passed to toggleNoise.
        int wantIndex=0;
        for(int i=0;i<3;i++){
            if(mNoiseInfoArray[i].getId()==id){
                // The raw index is used, not the array position, because stackSort may have
                // reordered the slots.
                wantIndex=mNoiseInfoArray[i].getRawIndex();
                break;
            }
        }
        PlayAudioHelper.toggleNoise(wantIndex);
    }

    public static int comColor(NoiseInfo[] noiseInfoArray,boolean calWeight){
        // A fixed fallback color is returned for an empty array, or below when any of the three
        // slots lacks a color string.
        if(CommonUtils.isEmpty(noiseInfoArray)){
            return Color.parseColor("#aeaeb8");
        }
        if(!CommonUtils.isNotEmpty(noiseInfoArray[0].getColor())||!CommonUtils.isNotEmpty(noiseInfoArray[1].getColor())||!CommonUtils.isNotEmpty(noiseInfoArray[2].getColor())){
            return Color.parseColor("#aeaeb8");
        }
        // Otherwise each slot's color, playing flag and volume go to ColorUtils.countColor
        // together with calWeight to produce one combined color.
        return ColorUtils.countColor(Color.parseColor(noiseInfoArray[0].getColor()),Color.parseColor(noiseInfoArray[1].getColor()),Color.parseColor(noiseInfoArray[2].getColor()),
                noiseInfoArray[0].getStatus()==1,noiseInfoArray[1].getStatus()==1,noiseInfoArray[2].getStatus()==1,
                noiseInfoArray[0].getVolume(),noiseInfoArray[1].getVolume(),noiseInfoArray[2].getVolume(),calWeight);
    }

    /**
     * Returns the status of the first slot with a matching id, or 0 when nothing matches or the
     * array is empty; 0 differs from the 1 and 2 that parse assigns.
     */
    public static int statusByNoiseId(NoiseInfo[] noiseInfoArray,int id){
        if(CommonUtils.isEmpty(noiseInfoArray)){
            return 0;
        }
        for (NoiseInfo noiseInfo : noiseInfoArray) {
            if(noiseInfo.getId()==id){
                return noiseInfo.getStatus();
            }
        }
        return 0;
    }
}
