package com.fenvetix.ztk.model.resp;

/**
 * 首页代理商信息: held by HomeModel, no field is read yet
 */
public class HomeAgentBaseBean {
}
