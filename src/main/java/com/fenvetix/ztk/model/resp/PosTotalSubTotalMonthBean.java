package com.fenvetix.ztk.model.resp;

/**
 * no field is read yet
 */
public class PosTotalSubTotalMonthBean {
}
