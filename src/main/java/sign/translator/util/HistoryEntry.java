package sign.translator.util;

public final class HistoryEntry {
    //History-Einträge können mit den User-Einträgen gefüllt werden und sind identisch mit den Datenbank-Einträgen
    public String sourceWord;
    public String sourceLanguage;
    public String targetWord;
    public String targetLanguage;

    /**
     * Argument order matches columns 1 to 4 as passed by getAllEntries.
     */
    public HistoryEntry(String sourceWord, String sourceLanguage, String targetWord, String targetLanguage) {
        this.sourceWord = sourceWord;
        this.sourceLanguage = sourceLanguage;
        this.targetWord = targetWord;
        this.targetLanguage = targetLanguage;
    }
}
