/*
 * Declares an empty public class that has no fields or methods.
 */
package com.lorlaza.footballmatch.imageloader.transformation;

public class OkHttpUrlLoader1 {
}
