package com.google.b.a;

final class c implements b {
    @Override
    public final String a(String text, a_2 source, a_2 target) throws com.google.b.b {
        throw new com.google.b.b(new UnsupportedOperationException());
    }
}
