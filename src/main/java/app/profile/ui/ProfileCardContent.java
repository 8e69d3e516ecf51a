package app.profile.ui;

import android.content.Context;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Wraps the language list in a white card. All five fields are handed unchanged to
 * LanguageListContent, so both screens share the same state objects.
 */
public final class ProfileCardContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final List items;
    public final Context context;
    public final Map itemsByKey;
    public final MutableState expandedState;
    public final MutableState dialogState;

    public ProfileCardContent(List items, Context context, Map itemsByKey, MutableState expandedState,
                       MutableState dialogState) {
        this.items = items;
        this.context = context;
        this.itemsByKey = itemsByKey;
        this.expandedState = expandedState;
        this.dialogState = dialogState;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // Skip only when the low two bits of $changed equal 2 and the composer is skipping;
        // skipToGroupEnd then keeps the card from the previous pass.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(975392693, $changed, -1, "com.example.sampleapp.ui.screens.profile.ProfileScreen.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:125)");
            }

            // Default mask 14 (0b1110) keeps every colour but the first at its default, so only
            // the container turns white.
            CardColors cardColors = CardDefaults.INSTANCE.cardColors_ro_MJ88(Color.Companion.getWhite_0d7_KjU(), 0L, 0L, 0L, $composer,
            CardDefaults.$stable << 12 | 6, 14);
            // Default mask 27 (0b11011) passes only the colours and the content lambda. Key
            // 1437465347 keeps the remembered content lambda stable across recompositions.
            CardKt.Card((Modifier)null, (Shape)null, cardColors, (CardElevation)null,
            (BorderStroke)null, (Function3) ComposableLambdaKt.rememberComposableLambda(1437465347, true, new LanguageListContent(items, context, itemsByKey, expandedState, dialogState), $composer, 54),
            $composer, 196608, 27);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
