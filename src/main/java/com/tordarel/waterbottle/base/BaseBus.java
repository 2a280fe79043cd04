/*
 * Declares the empty public class BaseBus, which has no fields or methods.
 */
package com.tordarel.waterbottle.base;

public class BaseBus {

}
