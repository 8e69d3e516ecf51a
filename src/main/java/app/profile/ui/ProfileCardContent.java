/*
 * Composes a white card whose body is LanguageListContent. The list, context, key map and the two
 * mutable states given at construction are passed on unchanged, together with the card's
 * ColumnScope. Because the same state objects are passed through, the caller and the card content
 * hold the same expanded and dialog state.
 */
package app.profile.ui;

import android.content.Context;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.ui.JavaComposables;
import androidx.compose.ui.graphics.Shape;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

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
        // Same skip rule as the other content lambdas: when the low two bits of $changed equal 2
        // and the composer may skip, the card is not rebuilt and the group keeps its earlier
        // output.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(975392693, $changed, -1, "com.example.sampleapp.ui.screens.profile.ProfileScreen.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:125)");
            }

            // Only the container colour is given; the others keep their defaults, so only
            // the container turns white.
            CardColors cardColors = JavaComposables.cardColors(android.graphics.Color.WHITE, $composer, 0);
            // The default mask 27 is binary 11011, so modifier, shape, elevation and border take
            // their defaults, and only the colours (bit 2) and the content come from this call.
            // The content lambda is remembered under a fixed key so that recompositions reuse it.
            CardKt.Card((Modifier)null, (Shape)null, cardColors, (CardElevation)null,
            (BorderStroke)null, (Function3) ComposableLambdaKt.rememberComposableLambda(1437465347, true, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> { LanguageListContentKt.LanguageListContent(scope, items, context, itemsByKey, expandedState, dialogState, composer, 0); return Unit.INSTANCE; }, $composer, 54),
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
