/*
 * Returns a service for the given API interface, built by the shared ServiceGenerator.
 */
package com.fenroren.commonlib.service.http;

import com.fenroren.commonlib.service.ServiceGenerator;

public class CoHttp {

    public static <T> T api(Class<T> clazz) {
        return ServiceGenerator.getInstance().createService(clazz);
    }
}
