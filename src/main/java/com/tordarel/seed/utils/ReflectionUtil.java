/*
 * Reflection helpers that walk class hierarchies to test subclassing, collect fields and method
 * names, and find setters or methods of any visibility. getPrivateMethod searches declared methods
 * first, then public ones, then recurses into the superclass. It makes the method it finds
 * accessible, so getPrivateMethodResult can invoke it on a target object.
 */
package com.tordarel.seed.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectionUtil
{
  public static boolean isSubclassOf(Class<?> myClass, Class<?> superclassToFind)
  {
    // Only the superclass chain is checked, and the class itself does not count, so passing the
    // same class for both arguments gives false.
    if (myClass.getSuperclass() != null) {
      if (myClass.getSuperclass().equals(superclassToFind)) {
        return true;
      }
      return isSubclassOf(myClass.getSuperclass(), superclassToFind);
    }
    
    return false;
  }
  
  public static List<Field> getFields(Class<?> myClass)
  {
    List<Field> myFields = new ArrayList(Arrays.asList(myClass.getDeclaredFields()));
    // The argument must have a non-null superclass, so Object.class, interfaces and primitives
    // throw NullPointerException here. Superclass fields are appended after the class's own
    // fields.
    if (!myClass.getSuperclass().equals(Object.class)) {
      myFields.addAll(getFields(myClass.getSuperclass()));
    }
    return myFields;
  }
  
  public static List<String> getPublicMethod(Class<?> myClass, List<String> methodToExclude)
  {
    List<String> methodNames = new ArrayList();
    // getDeclaredMethods returns methods of every visibility declared on this class alone. Each
    // overload adds its name again.
    Method[] methods = myClass.getDeclaredMethods();
    for (Method method : methods)
    {
      String name = method.getName();
      if ((methodToExclude == null) || (!methodToExclude.contains(name))) {
        methodNames.add(method.getName());
      }
    }
    return methodNames;
  }
  
  public static Method[] getAllMethod(Class<?> myClass)
  {
    return myClass.getDeclaredMethods();
  }
  
  public static Method getPrivateMethod(Class myClass, String name, Class[] paramType)
  {
    Method foundMethod = null;
    try {
      // Lookup order is the methods declared here, then public methods including inherited ones,
      // then the superclass. Null is returned once the chain ends.
      foundMethod = myClass.getDeclaredMethod(name, paramType);
    } catch (NoSuchMethodException exc) {
      try {
        foundMethod = myClass.getMethod(name, paramType);
      } catch (NoSuchMethodException exc2) {
        if (myClass.getSuperclass() != null)
          foundMethod = getPrivateMethod(myClass.getSuperclass(), name, paramType);
        else {
          return null;
        }
      }
    }
    // Making the method accessible lets private and protected methods be invoked from outside
    // their class.
    foundMethod.setAccessible(true);
    return foundMethod;
  }
  
  public static Object getPrivateMethodResult(Object target, String methodName, Class[] paramType, Object[] args)
  {
    // If the lookup returns null, invoke throws NullPointerException, which is not caught here.
    // Exceptions thrown by the invoked method itself are printed, and null is returned.
    Method foundMethod = getPrivateMethod(target.getClass(), methodName, paramType);
    Object result = null;
    try {
      result = foundMethod.invoke(target, args);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
    return result;
  }
  
  public static Method getSetter(String fieldName, Class<?> clazz)
  {
    for (Method method : clazz.getDeclaredMethods()) {
      // Matching ignores case and parameter count, so for field "name" the first method called
      // setName in any case wins. Declared methods are checked before inherited public ones.
      if (("set" + fieldName).toLowerCase().equals(method.getName().toLowerCase())) {
        return method;
      }
    }
    for (Method method : clazz.getMethods()) {
      if (("set" + fieldName).toLowerCase().equals(method.getName().toLowerCase())) {
        return method;
      }
    }
    return null;
  }
}
