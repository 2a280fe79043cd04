/*
 * Carries a single public int hasReceived flag that defaults to 0.
 */
package com.lorlaza.footballmatch.bean;

public class receivetask {

    public int hasReceived;

}
