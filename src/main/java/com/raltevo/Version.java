/*
 * Holds a single private constant code version of 2.
 */
package com.raltevo;

public class Version {

    private static final int CODE_VERSION = 2;

}
