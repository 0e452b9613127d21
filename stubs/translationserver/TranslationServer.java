// Stand-in for the translation service, which can't be had here: Java's own HTTP server answering
// the Cloud Translation v2 REST request (GET with q, source, target and format=text) from a small
// glossary of sign words, word by word, keeping words it doesn't know.
package translationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TranslationServer implements HttpHandler {
    private static final List<String> LANGUAGES = Arrays.asList("en", "es", "fr", "de");
    private static final String[][] GLOSSARY = {
            {"exit", "salida", "sortie", "ausgang"},
            {"entrance", "entrada", "entrée", "eingang"},
            {"open", "abierto", "ouvert", "geöffnet"},
            {"closed", "cerrado", "fermé", "geschlossen"},
            {"push", "empujar", "poussez", "drücken"},
            {"pull", "tirar", "tirez", "ziehen"},
            {"street", "calle", "rue", "straße"},
    };

    /** Serves on this machine's loopback address; port 0 takes a free port. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new TranslationServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("translate.url=http://localhost:" + server.getAddress().getPort() + "/language/translate/v2");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        // Only the query string is read, and a repeated name keeps its last value, so only the
        // last of several q values is translated; Cloud Translation v2 translates each q and also
        // takes them in a POST body.
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        int source = LANGUAGES.indexOf(params.get("source"));
        int target = LANGUAGES.indexOf(params.get("target"));
        String text = params.get("q");
        // A missing or unknown source gives 400 here, where Cloud Translation v2 detects the
        // source language itself; no key parameter is checked.
        int status = text == null || source < 0 || target < 0 ? 400 : 200;
        String body = status == 400 ? "{\"error\":{\"code\":400,\"message\":\"Bad request\"}}"
                : "{\"data\":{\"translations\":[{\"translatedText\":" + quote(translate(text, source, target)) + "}]}}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String translate(String text, int source, int target) {
        Matcher word = Pattern.compile("\\p{L}+").matcher(text);
        StringBuffer out = new StringBuffer();
        while (word.find()) {
            String found = word.group();
            String translated = found;
            for (String[] row : GLOSSARY) {
                if (row[source].equalsIgnoreCase(found)) {
                    translated = row[target];
                    // Keeps the sign's case: all capitals, or a capital first letter.
                    if (found.equals(found.toUpperCase())) {
                        translated = translated.toUpperCase();
                    } else if (Character.isUpperCase(found.charAt(0))) {
                        translated = Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
                    }
                    break;
                }
            }
            word.appendReplacement(out, Matcher.quoteReplacement(translated));
        }
        word.appendTail(out);
        return out.toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char ch : text.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                out.append('\\').append(ch);
            } else if (ch < 0x20) {
                out.append(String.format("\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.append('"').toString();
    }
}
