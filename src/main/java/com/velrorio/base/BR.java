package com.velrorio.base;

/**
 * Binding variable ids of the base module's layouts.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
