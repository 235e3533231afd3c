/*
 * Lets a client add and remove String message observers and list them. It also exposes its sets of
 * open, close and error observers, each nullable, with open observers typed by the Sender S.
 */
package com.gallarex.core.itf

interface IClientObsevable<S : Sender> {


    /**
     * 添加消息流系列
     */
    fun addMessageFlow(observer: IMessageEvent<String>)


    /**
     * 移除消息流系列
     */
    fun removeMessageFlow(observer: IMessageEvent<String>)


    fun getMessageFlow(): List<IMessageEvent<String>>


    fun getOnOpenObservers(): Set<OnOpenObserver<S>>?

    fun getOnCloseObservers(): Set<OnCloseObserver>?


    fun getOnErrorObsevrers(): Set<OnErrorObsevrer>?

}
