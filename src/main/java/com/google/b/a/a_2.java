package com.google.b.a;

public enum a_2 {
}
