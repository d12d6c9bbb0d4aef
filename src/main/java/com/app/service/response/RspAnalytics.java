package com.app.service.response;

/**
 * 统计
 */
public class RspAnalytics {
}
