package com.ixlanex.brainmusic.model;

/**
 * 切换周报告tab
 */

public class SwitchWeekReportTabEvent {
}
