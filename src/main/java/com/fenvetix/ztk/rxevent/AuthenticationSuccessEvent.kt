package com.fenvetix.ztk.rxevent

/**
 * Posted on RxBus once the real-name authentication has passed.
 */
class AuthenticationSuccessEvent
