/*
 * Empty class with no members; an instance carries only its type.
 */
package com.fenvetix.ztk.bean.event

class CashEvent
