package com.fenvetix.ztk.bean.event

/**
 * 登录状态变化广播
 */

class LogoutEvent
