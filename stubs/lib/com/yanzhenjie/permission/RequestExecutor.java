/*
 * Stand-in for AndPermission 2.0.0-rc, which Maven Central serves only against the pre-AndroidX
 * support library (whose resources clash with AndroidX's).
 * Goes on with (execute) a request held for its Rationale.
 */
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();
}
