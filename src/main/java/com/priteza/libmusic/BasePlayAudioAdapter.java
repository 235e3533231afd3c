/*
 * Adapts either one item or a list of items of type T to the PlayAudioAdapter contract that
 * PlayAudioHelper passes to the music service. The constructor used sets the mode: built with an
 * item it is a single audio, built with a non-empty list it is a playlist. Subclasses supply
 * getAudio, and may override getType and getId; the final getFuncType and getAudioList and the
 * getPositionById scan build on them. Static helpers pick a stream URL by platform version and
 * build local audio file paths.
 */
package com.priteza.libmusic;

import android.os.Build;
import android.text.TextUtils;

import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ContextUtils;
import com.priteza.libmusic.model.AudioBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePlayAudioAdapter<T> implements PlayAudioAdapter {
    /**
     * Only one of mItem and mDataList is set, by whichever constructor ran; the other stays null.
     */
    private T mItem;
    private List<T> mDataList;

    /**
     * 单个资源
     */
    public BasePlayAudioAdapter(T item) {
        mItem = item;
    }

    /**
     * 列表资源
     */
    public BasePlayAudioAdapter(List<T> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public final int getFuncType() {
        // The single item wins; otherwise the first list element gives the type. With an empty
        // list or a null item the result is 0.
        if (mItem != null) {
            return getType(mItem);
        } else if (CommonUtils.isNotEmpty(mDataList)) {
            return getType(mDataList.get(0));
        }
        return 0;
    }

    /**
     * Defaults to 0, so subclasses that don't override share type 0. PlayAudioHelper.play compares
     * these types to decide whether to reuse a stored playlist.
     */
    protected int getType(T item) {
        return 0;
    }

    @Override
    public long getTagId() {
        return 0;
    }

    /**
     * The category of the list, when it is one (0 otherwise); lists that load more by category
     * give theirs.
     */
    public long getCategoryId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getPositionById(long id) {
        // Linear scan by getId, so duplicate ids resolve to the lowest index. With the default
        // getId of 0, id 0 matches index 0 of any non-empty list. The result is -1 in single mode
        // or when no element matches.
        if (mDataList == null) return -1;
        int num = mDataList.size();
        for (int i = 0; i < num; i++) {
            if (id == getId(mDataList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    protected long getId(T item) {
        return 0;
    }

    @Override
    public boolean isPlayList() {
        // An adapter built from an item is never a playlist, and one built from an empty list
        // isn't either.
        if (mItem != null) {
            return false;
        } else if (CommonUtils.isNotEmpty(mDataList)) {
            return true;
        }
        return false;
    }

    @Override
    public int getPlayListType() {
        return 0;
    }

    @Override
    public final List<AudioBean> getAudioList() {
        List<AudioBean> beans = new ArrayList<>();
        // Single mode yields a one-element list. List mode skips elements whose getAudio returns
        // null.
        if (mDataList == null) {
            beans.add(getAudio(mItem));
        } else {
            for (T t : mDataList) {
                AudioBean bean = getAudio(t);
                if (bean != null) beans.add(bean);
            }
        }
        return beans;
    }

    @Override
    public boolean canLoadMore() {
        return true;
    }

    @Override
    public final AudioBean getSingleAudio() {
        // Passes mItem, which is null for an adapter built from a list.
        return getAudio(mItem);
    }


    protected abstract AudioBean getAudio(T item);


    /**
     * 系统版本低于23且mp3链接不为空时返回mp3链接，否则返回m4a链接
     *
     * @param urlM4a m4a链接
     * @param urlMp3 mp3链接
     * @return 选中的链接
     */
    public static String mp3Url(String urlM4a, String urlMp3) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !TextUtils.isEmpty(urlMp3) ? urlMp3 : urlM4a;
    }

    public static String getRealPath(int version, String url, String userId) {
        // Downloads are kept under the app's external files directory in tinysleep/audio.
        // getDecryptionPath uses the same directory, so the two paths differ only by the suffix.
        String dir_audio = ContextUtils.getApp().getExternalFilesDir(null).getPath() + "/tinysleep/audio";
        // Example: version 3 gives "v3_" plus the URL's file name. A non-empty userId adds
        // ".zenvitor", which getDecryptionPath leaves off.
        String fileName = "v" + version + "_" + CommonUtils.url2FileName(url);
        if (!TextUtils.isEmpty(userId)) {
            fileName += ".zenvitor";
        }
        return dir_audio + "/" + fileName;
    }

    /**
     * For the same version and URL this gives the name getRealPath gives without a userId.
     */
    public static String getDecryptionPath(int version, String url) {
        String dir = ContextUtils.getApp().getExternalFilesDir(null).getPath() + "/tinysleep/audio";
        String fileName = "v" + version + "_" + CommonUtils.url2FileName(url);
        return dir + "/" + fileName;
    }
}
