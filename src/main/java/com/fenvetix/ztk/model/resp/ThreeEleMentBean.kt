/*
 * Holds a status and a message pair, both strings that start empty.
 */
package com.fenvetix.ztk.model.resp

class ThreeEleMentBean{
    var status: String =""
    var message: String =""
}
