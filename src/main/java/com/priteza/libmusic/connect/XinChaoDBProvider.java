/*
 * ARouter provider contract that reports whether a default model is empty and converts it into
 * AudioBean lists.
 */
package com.priteza.libmusic.connect;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.priteza.libmusic.model.AudioBean;

import java.util.List;

public interface XinChaoDBProvider  extends IProvider {
    boolean isEmptyDefaultModel();

    List<AudioBean> getDefaultModel2AudioBeans();
}
