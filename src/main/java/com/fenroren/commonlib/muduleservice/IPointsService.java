package com.fenroren.commonlib.muduleservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 类描述：积分系统模块服务接口
 *
 */
public interface IPointsService extends IProvider {

    /**
     * 触发评论行为，给用户加积分
     */
    void commentComplete();

}
