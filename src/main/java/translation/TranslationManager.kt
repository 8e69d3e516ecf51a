/*
 * Translates Spanish text into English, French or German with on-device ML Kit translators. A
 * translator for each target code is built lazily and cached in translators. downloadedLanguages
 * records each model whose download has finished, so later calls skip the download. translate and
 * translateToAllLanguages check the download before translating, and downloadLanguages can fetch
 * all three models up front.
 */
package translation

import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TranslationManager @Inject constructor() {
    
    /**
     * Keyed by the caller's language code, not the ML Kit constant, and filled only through
     * getTranslator.
     */
    internal val translators = mutableMapOf<String, Translator>()
    internal val downloadedLanguages = mutableSetOf<String>()
    
    /**
     * The source is always Spanish, and any code other than en, fr or de gets a Spanish target;
     * for example, "it" yields a Spanish-to-Spanish client.
     */
    private fun getTranslator(targetLanguage: String): Translator {
        return translators.getOrPut(targetLanguage) {
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(TranslateLanguage.SPANISH)
                .setTargetLanguage(
                    when (targetLanguage) {
                        "en" -> TranslateLanguage.ENGLISH
                        "fr" -> TranslateLanguage.FRENCH
                        "de" -> TranslateLanguage.GERMAN
                        else -> TranslateLanguage.SPANISH
                    }
                )
                .build()
            Translation.getClient(options)
        }
    }
    
    suspend fun downloadLanguages(): Result<Unit> {
        val languages = listOf("en", "fr", "de")
        // Stops at the first failed download and returns that failure; languages fetched before it
        // stay recorded in downloadedLanguages.
        for (lang in languages) {
            val result = ensureModelDownloaded(lang)
            if (result.isFailure) return result
        }
        return Result.success(Unit)
    }
    
    private suspend fun ensureModelDownloaded(targetLanguage: String): Result<Unit> {
        if (targetLanguage == "es") return Result.success(Unit)
        if (downloadedLanguages.contains(targetLanguage)) return Result.success(Unit)
        
        return withContext(Dispatchers.IO) {
            try {
                val translator = getTranslator(targetLanguage)
                val conditions = DownloadConditions.Builder().build()
                translator.downloadModelIfNeeded(conditions).await()
                // Recorded only after the download task completes, so a failed download is tried
                // again on the next call.
                downloadedLanguages.add(targetLanguage)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
    
    suspend fun translate(text: String, targetLanguage: String): Result<String> {
        // Spanish output and blank input are returned unchanged without touching any model.
        if (targetLanguage == "es") return Result.success(text)
        if (text.isBlank()) return Result.success(text)
        
        return withContext(Dispatchers.IO) {
            try {
                // getOrThrow turns a download failure into an exception, which the catch below
                // returns as a failed Result.
                ensureModelDownloaded(targetLanguage).getOrThrow()
                val translator = getTranslator(targetLanguage)
                Result.success(translator.translate(text).await())
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
    
    suspend fun translateToAllLanguages(spanishText: String): Result<Map<String, String>> {
        val languages = listOf("en", "fr", "de")
        val result = mutableMapOf<String, String>()
        // The map holds the original under "es", then en, fr and de; a failure in any language
        // fails the whole call.
        result["es"] = spanishText
        for (lang in languages) {
            val translated = translate(spanishText, lang)
            if (translated.isFailure) {
                return Result.failure(translated.exceptionOrNull() ?: Exception("Error traduciendo a $lang"))
            }
            result[lang] = translated.getOrThrow()
        }
        return Result.success(result)
    }
}
