/*
 * Stand-in for AndPermission 2.0.0-rc, which Maven Central serves only against the pre-AndroidX
 * support library (whose resources clash with AndroidX's).
 * Told the outcome of a permission request: the granted or the denied permissions.
 */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
