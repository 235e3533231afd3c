/*
 * Looks up the next business of the given class and returns it as that type.
 */
package com.gallarex.core.itf;

public interface INeed {
    /**
     * 获取指定类型的下一个业务
     */
    <Next extends IBusiness> Next getNext(Class<Next> businessClass);
}
