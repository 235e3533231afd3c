/*
 * An abstract base for the Realm data-access classes, binding each subclass to one RealmObject
 * type and declaring the queries it must provide. It also holds the Context passed at construction
 * and a callback interface, whose null-safe static helpers let listeners be optional.
 */
package com.ixlanex.brainmusic.dao;

import android.content.Context;

import io.realm.RealmList;
import io.realm.RealmObject;

public abstract class BaseDao<obj extends RealmObject> {

    public Context context;
    /**
     * A callback that reports either the resulting data or the error from a transaction.
     */
    public interface TransactionListener{
        void onSuccess(Object data);
        void onError(Throwable error);
    }

    /**
     * Does nothing when no listener was given, so callers may pass null.
     */
    static void callbackSuccess(TransactionListener listener, Object data){
        if(listener!=null){
            listener.onSuccess(data);
        }
    }
    /**
     * Does nothing when no listener was given, so callers may pass null.
     */
    static void callbackFail(TransactionListener listener, Throwable throwable){
        if(listener!=null){
            listener.onError(throwable);
        }
    }

    public BaseDao(Context context) {
        this.context = context;
    }

    public abstract RealmList<obj> queryAll();
    public abstract RealmList<obj> queryAllDeleted();
    public abstract obj queryById(int id);
    public abstract boolean isIdExist(int id);

}
