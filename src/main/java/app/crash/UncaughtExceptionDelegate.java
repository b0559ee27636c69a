package app.crash;

import android.os.Build;

import h8.b0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import t7.f_2;

/**
 * On API 26 and 27 only, forwards an exception to the thread's pre-handler, looked up by
 * reflection.
 */
public final class UncaughtExceptionDelegate extends t7.a_2 implements b0_2 {
  // Cached PreHandler method, `null` if it is inaccessible or non present; `this` until looked up.
  private volatile Object _preHandler = this;

  private Method findPreHandler() {
    Object cached = _preHandler;

    // Reflection runs at most once per instance; later calls reuse the cached result, even a null
    // one.
    if (cached != this) return (Method) cached;

    Method result = null;
    try {
      Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

      // Only a public static method is used, since it is invoked with a null receiver.
      boolean isAccessible =
          Modifier.isPublic(method.getModifiers()) &&
              Modifier.isStatic(method.getModifiers());

      result = isAccessible ? method : null;
    } catch (Throwable ignored) {
      // Not present or we don't have enough permission to get it.
    }
    _preHandler = result;
    return result;
  }
  
  public UncaughtExceptionDelegate() {
    super(b0_2.a);
  }

  @Override
  public void A(f_2 ctx, Throwable exception)
      throws IllegalAccessException, InvocationTargetException {

    int sdk = Build.VERSION.SDK_INT;

    boolean isOreo = 26 <= sdk && sdk < 28;

    if (isOreo) {
      Method method = findPreHandler();

      Object handler = method != null ? method.invoke(null) : null;

      if (handler instanceof Thread.UncaughtExceptionHandler) {
        ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
}
