/*
 * Declares the storage contract for payment parameter rows: insert returning a long, single and
 * varargs batch delete, update, lookup by a long database id, and two per-user listings.
 */
package com.fenroren.commonlib.service.dao;

import com.fenroren.commonlib.bean.db.PayParamsModel;

import java.util.List;

public interface PayParamsDao {

    long insert(PayParamsModel payParamsModel);

    void delete(PayParamsModel payParamsModel);

    void batchDelete(PayParamsModel... payParamsModel);

    void update(PayParamsModel payParamsModel);

    PayParamsModel queryByDbId(long dbId);

    List<PayParamsModel> queryAllByUserId(long userId);

    List<PayParamsModel> queryRechargeSuccessButNotConversionStatusList(long userId);
}
