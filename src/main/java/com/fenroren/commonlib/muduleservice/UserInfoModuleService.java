/*
 * Service contract, resolvable through ARouter's IProvider, answering three user membership status
 * questions.
 */
package com.fenroren.commonlib.muduleservice;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UserInfoModuleService extends IProvider {

    boolean isUserVip();

    boolean isUserSoundExpired();

    boolean isUserVipExpired();

}
