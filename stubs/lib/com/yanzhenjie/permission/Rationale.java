/*
 * Stand-in for AndPermission 2.0.0-rc, which Maven Central serves only against the pre-AndroidX
 * support library (whose resources clash with AndroidX's).
 * Asked before permissions the user turned down once are asked again: it may explain why, then
 * calls executor.execute() to ask.
 */
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
