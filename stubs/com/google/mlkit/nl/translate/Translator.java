// Stand-in for the unavailable ML Kit translator: no translation model can be had, so the model
// "download" always succeeds and translate() returns the text unchanged.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

public final class Translator {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Tasks.forResult(null);
    }

    public Task<String> translate(String text) {
        return Tasks.forResult(text);
    }

    public void close() {
    }

    @Override
    public String toString() {
        return "Translator(" + options.getSourceLanguage() + " -> " + options.getTargetLanguage() + ")";
    }
}
