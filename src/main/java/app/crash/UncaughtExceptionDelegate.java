/*
 * Coroutine exception handler that, only on Android API 26 and 27, passes an uncaught coroutine
 * exception to the platform's uncaught-exception pre-handler, which it reaches through reflection
 * on Thread; on every other version it does nothing. The reflective lookup runs once, and its
 * outcome is cached in _preHandler, a failure included.
 */
package app.crash;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionDelegate extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  // Cached PreHandler method, `null` if it is inaccessible or non present; `this` until looked up.
  private volatile Object _preHandler = this;

  private Method findPreHandler() {
    Object cached = _preHandler;

    // The field holds itself as a not-yet-looked-up marker, so a cached null means the lookup
    // already failed and is not tried again.
    if (cached != this) return (Method) cached;

    Method result = null;
    try {
      Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

      // Only a public static method is kept, because it is later invoked with a null receiver.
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
    super(CoroutineExceptionHandler.Key);
  }

  @Override
  public void handleException(CoroutineContext ctx, Throwable exception) {

    int sdk = Build.VERSION.SDK_INT;

    // O is API 26 and P is API 28, so this range covers 26 and 27 only.
    boolean isOreo = Build.VERSION_CODES.O <= sdk && sdk < Build.VERSION_CODES.P;

    if (isOreo) {
      Method method = findPreHandler();

      Object handler;
      try {
        handler = method != null ? method.invoke(null) : null;
      } catch (IllegalAccessException | InvocationTargetException e) {
        handler = null;
      }

      if (handler instanceof Thread.UncaughtExceptionHandler) {
        ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
}
