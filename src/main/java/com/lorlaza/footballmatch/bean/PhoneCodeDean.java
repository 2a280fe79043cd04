/*
 * Declares no members of its own, so it has exactly what BaseEntity provides.
 */
package com.lorlaza.footballmatch.bean;

public class PhoneCodeDean extends BaseEntity{
}
