/*
 * Stand-in for com.mivetec.jar.code.ReturnCode, the maker's SDK (not served): the splash ad flag
 * that SplashAdvAty sets (ads are off in this app).
 */
package com.mivetec.jar.code;

public class ReturnCode {

    /** 1: the splash screen asks for an ad. */
    public static int ADV_DEFAULT = 0;
}
