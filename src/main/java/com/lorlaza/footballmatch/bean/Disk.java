/*
 * Empty class with no fields or methods.
 */
package com.lorlaza.footballmatch.bean;

public class Disk {
}
