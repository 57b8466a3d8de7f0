package com.fenvetix.ztk.model.resp;

/**
 * row type of HomeMenuSubAdapter; no field is read yet
 */
public class HomeChildBean {
}
