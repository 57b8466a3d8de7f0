package com.fenvetix.ztk.model.resp;

/**
 * 收益列表: no field is read yet
 */
public class AccountIncomeBean {
}
