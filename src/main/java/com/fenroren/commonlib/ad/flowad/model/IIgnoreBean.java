package com.fenroren.commonlib.ad.flowad.model;

/**
 * 忽略不做广告处理的bean
 */
public interface IIgnoreBean {

}
