/*
 * Declares the empty public class DBManager, with no fields or methods.
 */
package com.tordarel.waterbottle.db;

public class DBManager {
}
