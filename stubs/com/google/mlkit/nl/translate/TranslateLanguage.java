// Stand-in for the unavailable ML Kit language list: the language codes the app uses (ISO 639-1).
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
    public static final String SPANISH = "es";
    public static final String FRENCH = "fr";
    public static final String GERMAN = "de";

    private TranslateLanguage() {
    }
}
