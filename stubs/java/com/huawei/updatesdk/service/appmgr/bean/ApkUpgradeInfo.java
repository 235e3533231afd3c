// Stand-in for the Huawei app update SDK (not served): details of a newer version; never made here, as no update is offered.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
