/*
 * Declares the empty class ResourceImageUtil, which has no members.
 */
package com.garratix.uxg.util;

public class ResourceImageUtil {

}
