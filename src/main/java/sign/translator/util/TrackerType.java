/*
 * Map keys for SignTranslatorApplication.getTracker; each value picks one tracker configuration.
 */
package sign.translator.util;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,

    ECOMMERCE_TRACKER,
}
