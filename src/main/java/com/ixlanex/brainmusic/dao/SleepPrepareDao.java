/*
 * Imports sleep-preparation items from JSON into Realm and keeps a per-user ordering in
 * user_index. createOrUpdateAllFromJson writes the items in an async transaction and then numbers
 * them. On the first import every item gets 1, 2, 3 and so on in prepare_index order; on later
 * imports only items still at 0 are appended after the current highest user_index. queryByIds
 * returns detached copies of the chosen items sorted by that order, and the listener hears the
 * outcome through callbackSuccess or callbackFail.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import com.ixlanex.brainmusic.model.SleepPrepareModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class SleepPrepareDao extends BaseDao<SleepPrepareModel> {
    public SleepPrepareDao() {
        // Passes a null context to the base class.
        super(null);
    }

    public SleepPrepareDao(Context context) {
        super(context);
    }

    @Override
    public RealmList<SleepPrepareModel> queryAll() {
        return null;
    }

    @Override
    public RealmList<SleepPrepareModel> queryAllDeleted() {
        return null;
    }

    @Override
    public SleepPrepareModel queryById(int id) {
        return null;
    }

    @Override
    public boolean isIdExist(int id) {
        return false;
    }

    /**
     * The outer Realm stays open until the async transaction reports back; each callback passes
     * the result to listener and then closes it.
     */
    public void createOrUpdateAllFromJson(final String json, final TransactionListener listener) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                //先把数据都插入
                realm.createOrUpdateAllFromJson(SleepPrepareModel.class, json);
                //然后看看user_index是不是都给了默认值
                RealmResults<SleepPrepareModel> results = realm.where(SleepPrepareModel.class)
                        .findAllSorted("prepare_index", Sort.ASCENDING);
                boolean hasValue = false;
                for (SleepPrepareModel prepareModel : results) {
                    //如果任意一项不为0，那么说明不是第一次同步
                    if (prepareModel.getUser_index() != 0f) {
                        hasValue = true;
                        break;
                    }
                }
                //如果都是默认值，那么说明是第一次同步，直接赋值
                if (!hasValue) {
                    // Numbers from 1 in prepare_index order; three rows with prepare_index 2, 5
                    // and 9 get user_index 1, 2 and 3.
                    for (int i = 0; i < results.size(); i++) {
                        results.get(i).setUser_index(i + 1);
                        realm.insertOrUpdate(results.get(i));
                    }
                } else {
                    //如果不是第一次同步，那么把所有没有用户index的item依次排到当前最大index之后
                    //列出所有的暂未设置的模型
                    RealmResults<SleepPrepareModel> modelRealmResults = realm.where(SleepPrepareModel.class)
                            .equalTo("user_index", 0f)
                            .findAllSorted("prepare_index", Sort.ASCENDING);
                    RealmList<SleepPrepareModel> modelRealmList = new RealmList<>();
                    // The rows are copied into a fixed list because setting user_index takes a row
                    // out of the live user_index == 0 query.
                    modelRealmList.addAll(modelRealmResults);
                    if (!modelRealmList.isEmpty()) {
                        //找到当前用户最大的index
                        SleepPrepareModel preparedModel = realm.where(SleepPrepareModel.class).findAllSorted("user_index", Sort.DESCENDING).first();
                        float maxIndex = preparedModel.getUser_index();
                        for (int i = 0; i < modelRealmList.size(); i++) {
                            SleepPrepareModel model = modelRealmList.get(i);
                            // With a current maximum of 3 and two unnumbered rows, those rows
                            // receive 4 and 5 in prepare_index order.
                            model.setUser_index(i + maxIndex + 1);
                            realm.insertOrUpdate(modelRealmList.get(i));
                        }
                    }
                }

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Passes null as the result to callbackSuccess before closing.
                callbackSuccess(listener, null);
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                callbackFail(listener, error);
                realm.close();
            }
        });
    }

    /**
     * Selects rows whose prepare_id is in ids, in user_index order; ids that match no row are
     * simply absent from the result.
     */
    public RealmList<SleepPrepareModel> queryByIds(Integer[] ids) {
        Realm realm = Realm.getDefaultInstance();
        RealmList<SleepPrepareModel> list = new RealmList<>();
        RealmResults<SleepPrepareModel> preparedList = realm.where(SleepPrepareModel.class)
                .in("prepare_id", ids)
                .findAllSorted("user_index", Sort.ASCENDING);
        if (preparedList.size() > 0)
            list.addAll(realm.copyFromRealm(preparedList));
        realm.close();
        return list;
    }
}
