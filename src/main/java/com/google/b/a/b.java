/*
 * Declares a string-returning method over text and two a_2 values; Vc is a shared c instance.
 */
package com.google.b.a;

public interface b {
    public static final b Vc = new c();

    String a(String text, a_2 source, a_2 target)
            throws com.google.b.b;
}
