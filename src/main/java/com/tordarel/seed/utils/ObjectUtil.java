/*
 * Converts between objects and field maps by reflection. toHash reads the declared fields of a
 * bean and of its superclasses below Object into a HashMap. toBean fills a new instance by calling
 * one-argument public methods with values looked up under upper-case keys, and setValue converts
 * each value to the parameter type, chosen by its simple name. Reflection errors are printed and
 * swallowed, so callers get a partial map or bean instead of an exception. isInterface searches
 * the interface and superclass graph by fully qualified name.
 */
package com.tordarel.seed.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ObjectUtil
{
  public static HashMap<String, Object> toHash(Object bean)
  {
    HashMap<String, Object> hash = new HashMap();
    try {
      Class<?> cls = bean.getClass();
      List<Class<?>> clsAll = new ArrayList();
      // The bean's own class is added before the loop condition is tested, and the walk stops at
      // Object, so Object's fields are never read. For a plain Object instance, getSuperclass
      // returns null, and the resulting exception is caught, giving an empty map.
      do {
        clsAll.add(cls);cls = cls.getSuperclass();
      } while (!cls.equals(Object.class));
      for (Iterator<Class<?>> ir = clsAll.iterator(); ir.hasNext();) {
        cls = ir.next();
        for (Field field : cls.getDeclaredFields()) {
          field.setAccessible(true);
          Object value = field.get(bean);
          // Subclass fields are put first, so a superclass field with the same name overwrites the
          // subclass value in the map.
          hash.put(field.getName(), value);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return hash;
  }
  
  public static HashMap<String, Object> toHash(Object bean, boolean keyUpperCase) throws IllegalArgumentException, IllegalAccessException
  {
    HashMap<String, Object> hash = new HashMap();
    try {
      Class<?> cls = bean.getClass();
      List<Class<?>> clsAll = new ArrayList();
      do {
        clsAll.add(cls);cls = cls.getSuperclass();
      } while (!cls.equals(Object.class));
      for (Iterator<Class<?>> ir = clsAll.iterator(); ir.hasNext();) {
        cls = ir.next();
        for (Field field : cls.getDeclaredFields()) {
          field.setAccessible(true);
          Object value = field.get(bean);
          // Case folding uses the default locale. Names that differ only by case collide, and the
          // field read later wins.
          if (keyUpperCase) {
            hash.put(field.getName().toUpperCase(Locale.getDefault()), value);
          } else {
            hash.put(field.getName().toLowerCase(Locale.getDefault()), value);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return hash;
  }
  
  public static Object toBean(HashMap<String, Object> map, Class<?> clz)
  {
    Object bean = null;
    try {
      // If instantiation fails, bean stays null, and each later invoke fails inside setValue's own
      // catch.
      bean = clz.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
    }
    Method[] methods = clz.getMethods();
    String mName;
    for (int i = 0; i < methods.length; i++) {
      mName = methods[i].getName();
      Class<?>[] paraTypes = methods[i].getParameterTypes();
      // Any one-argument public method whose name contains "set" is a candidate. Its key is the
      // name without its first three characters, so setUserName looks up "USERNAME".
      if ((paraTypes.length == 1) && (mName.indexOf("set") >= 0)) {
        String pTypeName = paraTypes[0].getSimpleName();
        try
        {
          // map keys are expected in upper case
          String filedKey = mName.substring(3).toLowerCase(Locale.getDefault());
          // When the key is absent, the setter is not called, and the field keeps whatever the
          // constructor gave it.
          if (map.containsKey(String.valueOf(filedKey).toUpperCase(Locale.getDefault())))
            setValue(pTypeName, map.get(String.valueOf(filedKey).toUpperCase(Locale.getDefault())), i, methods, bean);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return bean;
  }
  
  private static void setValue(String pTypeName, Object value, int i, Method[] methods, Object bean)
  {
    // Null values and empty strings leave the setter uncalled.
    if ((value == null) || (value.equals(""))) {
      return;
    }
    try
    {
      // Strings are passed as they are. Other targets are converted from the value's string form,
      // so "42" for an int setter becomes Integer 42.
      if (pTypeName.equals("String")) {
        methods[i].invoke(bean, new Object[] { value }); } else {
        if ((pTypeName.equals("int")) || (pTypeName.equals("Integer")))
        {
          methods[i].invoke(bean, new Object[] { Integer.valueOf(Integer.parseInt(value + "")) }); return; }
        if ((pTypeName.equals("long")) || (pTypeName.equals("Long")))
        {
          methods[i].invoke(bean, new Object[] { Long.valueOf(Long.parseLong(value + "")) }); return; }
        if ((pTypeName.equals("boolean")) || (pTypeName.equals("Boolean")))
        {
          // Boolean.valueOf gives true only for "true" in any case, and false for anything else.
          methods[i].invoke(bean, new Object[] { Boolean.valueOf(value + "") });
        } else if (pTypeName.equals("Date"))
        {
          Date dt;
          if (value.getClass().getName().equals("java.util.Date"))
          {
            dt = (Date)value;
          } else {
            // A value that is not a Date is cast to String. A colon after the first character
            // selects the pattern with hours and minutes, otherwise only the day pattern is used.
            boolean shortDate = ((String)value).indexOf(":") > 0;
            dt = DateFormatUtil.parse(value + "", shortDate ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
          }
          // If parse returns null, the setter is not called.
          if (dt != null) {
            methods[i].invoke(bean, new Object[] { dt });
          }
        } else if (pTypeName.equals("byte[]"))
        {
          // The value's string form is encoded with the platform default charset.
          methods[i].invoke(bean,new Object[] { new String(value + "").getBytes() });
        }
      }
    } catch (Exception e) {
      System.out.println("将linkHashMap 或 HashTable 里的值填充到javabean时出错,请检查!");
      e.printStackTrace();
    }
  }
  
  public static boolean isInterface(Class<?> c, String interfaceName)
  {
    // getInterfaces lists only directly declared interfaces, so each one is searched recursively
    // for super-interfaces before the superclass chain is walked. For an interface or Object,
    // getSuperclass is null, which ends the recursion.
    Class<?>[] inter = c.getInterfaces();
    for (int i = 0; i < inter.length; i++) {
      if (inter[i].getName().equals(interfaceName)) {
        return true;
      }
      
      if (isInterface(inter[i], interfaceName)) {
        return true;
      }
    }
    if (c.getSuperclass() != null) {
      return isInterface(c.getSuperclass(), interfaceName);
    }
    return false;
  }
}
