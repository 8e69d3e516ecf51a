/*
 * Holds one slide: title and description string resource ids, an image URL, and a speech-bubble
 * flag that defaults to false.
 */
package com.example.mariamolina.data.model

import androidx.annotation.StringRes

data class Slide(
    val id: String,
    @param:StringRes val titleRes: Int,
    @param:StringRes val descriptionRes: Int,
    val imageUrl: String,
    val hasSpeechBubble: Boolean = false
)
