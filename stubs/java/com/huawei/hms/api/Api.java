// Stand-in for the Huawei HMS SDK (not served): names an HMS API that a client connects to.
package com.huawei.hms.api;

public class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getApiName() {
        return name;
    }
}
