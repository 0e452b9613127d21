/*
 * Translates one text between two languages with a single HTTP GET and returns the first
 * translation in the JSON reply. The base address is read from the system property on each call,
 * so it can be changed before any call. Any failure, including a null language, is rethrown as
 * com.google.b.b wrapping its cause.
 */
package com.google.b.a;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Asks the translation service (Cloud Translation v2 REST form) at the URL in the system property
 * "translate.url".
 */
final class c implements b {
    private static final String URL = "https://translation.googleapis.com/language/translate/v2";

    @Override
    public final String a(String text, a_2 source, a_2 target) throws com.google.b.b {
        try (InputStream in = new URL(System.getProperty("translate.url", URL) + "?q=" + URLEncoder.encode(text, "UTF-8")
                + "&source=" + source.code + "&target=" + target.code + "&format=text").openStream()) {
            // The "\\A" delimiter makes Scanner return the whole body as one token; an empty body
            // makes next() throw, and that is wrapped too.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("data")
                    .getJSONArray("translations").getJSONObject(0).getString("translatedText");
        } catch (Exception e) {
            throw new com.google.b.b(e);
        }
    }
}
