/*
 * Supplies a fixed, in-code list of Slide values that a screen can show in order, one per entry.
 * Each entry pairs string resource ids for its title and description with a remote image URL. The
 * text is looked up in the app's resources when shown, so it follows the current locale, while
 * each image has to be fetched over the network. Nothing here changes at run time: the list is
 * built once and only read afterwards.
 */
package com.example.mariamolina.data.model

import com.example.mariamolina.R

/**
 * As a Kotlin object there is a single instance, and testSlides is built the first time the object
 * is accessed and then shared by every caller. Adding a slide means adding an entry here and the
 * matching R.string resources; a missing resource fails the build, since the R fields would not
 * exist.
 */
object SlidesProvider {
    /**
     * Read-only list of 14 slides whose order is the display order. Ids run from slide1 to slide15
     * without slide4, so a list index is not the id number minus one: index 3 holds slide5. Only
     * slide3, slide14 and slide15 set hasSpeechBubble to false, and the rest set it true
     * explicitly. The last two URLs carry an updatedAt query string as part of the URL itself.
     */
    val testSlides = listOf(
        Slide(
            id = "slide1",
            titleRes = R.string.slide_1_title,
            descriptionRes = R.string.slide_1_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/MariaDeMolina-Photoroom.png",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide2",
            titleRes = R.string.slide_2_title,
            descriptionRes = R.string.slide_2_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/padres-maria.PNG",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide3",
            titleRes = R.string.slide_3_title,
            descriptionRes = R.string.slide_3_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/CastilloMontealegre.jpg",
            hasSpeechBubble = false
        ),
        Slide(
            id = "slide5",
            titleRes = R.string.slide_5_title,
            descriptionRes = R.string.slide_5_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/SanchoPrincipe-Photoroom.png",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide6",
            titleRes = R.string.slide_6_title,
            descriptionRes = R.string.slide_6_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/maria-sancho-boda.PNG",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide7",
            titleRes = R.string.slide_7_title,
            descriptionRes = R.string.slide_7_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/MariaAdolescente-Photoroom.png",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide8",
            titleRes = R.string.slide_8_title,
            descriptionRes = R.string.slide_8_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/SanchoRey-Photoroom.png",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide9",
            titleRes = R.string.slide_9_title,
            descriptionRes = R.string.slide_9_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/maria-sancho-batalla.PNG",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide10",
            titleRes = R.string.slide_10_title,
            descriptionRes = R.string.slide_10_desc,
            imageUrl ="https://ik.imagekit.io/YOUR_IMAGEKIT_ID/Fernando_niño-Photoroom.png",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide11",
            titleRes = R.string.slide_11_title,
            descriptionRes = R.string.slide_11_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/Fernando-maria.PNG",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide12",
            titleRes = R.string.slide_12_title,
            descriptionRes = R.string.slide_12_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/Alfonso-maria.PNG",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide13",
            titleRes = R.string.slide_13_title,
            descriptionRes = R.string.slide_13_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/HuelgasReales_Valladolid.jpg",
            hasSpeechBubble = true
        ),
        Slide(
            id = "slide14",
            titleRes = R.string.slide_14_title,
            descriptionRes = R.string.slide_14_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/tumba.jpg?updatedAt=1764025089820",
            hasSpeechBubble = false
        ),
        Slide(
            id = "slide15",
            titleRes = R.string.slide_15_title,
            descriptionRes = R.string.slide_15_desc,
            imageUrl = "https://ik.imagekit.io/YOUR_IMAGEKIT_ID/MonjeTumba.jpeg?updatedAt=1764671290311",
            hasSpeechBubble = false
        )

    )
}
