/*
 * Install state for an advertised app: not installed, installed, or unknown.
 */
package com.fenroren.commonlib.ad;

/**
 * 广告应用安装状态
 */

public enum AdAppInstallStatus {

    NOT_INSTALL, INSTALLED, UNKNOWN
}
