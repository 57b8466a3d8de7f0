package com.fenvetix.ztk.views

//机具查询之费率管理相关view
interface TerminalFeeView
