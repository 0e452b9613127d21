package com.google.b.a;

/**
 * The languages that the settings offer, with their translation codes.
 */
public enum a_2 {
    ENGLISH("en"), SPANISH("es"), FRENCH("fr"), GERMAN("de");

    public final String code;

    a_2(String code) {
        this.code = code;
    }

    public static a_2 forCode(String code) {
        for (a_2 language : values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }
}
