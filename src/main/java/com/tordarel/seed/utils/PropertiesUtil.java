/*
 * Loads key-value settings through java.util.Properties into one instance field that the getters
 * read. The field is filled from a file path, from a path relative to the class path root, or from
 * a stream. loadConfig and saveConfig work only on Properties objects passed in or returned, never
 * on that field. Load failures are printed and leave the properties empty.
 */
package com.tordarel.seed.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

public class PropertiesUtil
{
  private final Properties prop = new Properties();
  
  public Properties loadConfig(File file)
  {
    Properties loadProp = new Properties();
    try (FileInputStream in = new FileInputStream(file)) {
      loadProp.load(in);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return loadProp;
  }
  
  public void saveConfig(File file, Properties prop)
  {
    try (FileOutputStream fos = new FileOutputStream(file, false)) {
      // Append is false, so the file is rewritten with only the given properties, after an empty
      // comment line.
      prop.store(fos, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public PropertiesUtil(String fileName, int level)
  {
    try {
      // level 0: resolve the file name relative to the class path root
      if (level == 0) {
        String classRoot = getClass().getPackage().getName();
        classRoot = classRoot.replace(".", "/");
        // getResource("") gives this class's package directory. Removing the package path from it
        // leaves the class path root, to which fileName is appended.
        classRoot = getClass().getResource("").getPath().replace(classRoot, "");
        fileName = classRoot + fileName;
      }
      try (FileInputStream in = new FileInputStream(fileName)) {
        prop.load(in);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public Set<Object> getKeySet() {
    return prop.keySet();
  }
  
  public int getKeyCount() {
    return getKeySet().size();
  }
  
  public PropertiesUtil(InputStream fileStream)
  {
    try {
      prop.load(fileStream);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public String getString(String key) {
    return prop.getProperty(key);
  }
  
  public Integer getInteger(String key)
  {
    String val = prop.getProperty(key);
    // A missing key gives null, and a present value that is not a number throws
    // NumberFormatException.
    return val != null ? Integer.valueOf(val) : null;
  }
}
