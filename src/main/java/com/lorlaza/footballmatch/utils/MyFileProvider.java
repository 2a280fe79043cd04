package com.lorlaza.footballmatch.utils;

import android.support.v4.content.FileProvider;

/**
 * fileProvider的子类
 */
public class MyFileProvider extends FileProvider {
}
