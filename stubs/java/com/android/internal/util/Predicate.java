package com.android.internal.util;

/**
 * Stand-in for Android's hidden com.android.internal.util.Predicate, which Fresco 1.3.0 names and
 * which Android 35 (the Robolectric runtime) no longer has.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
