/*
 * Builds the top app bars of three screens from one class whose variant selects both the screen
 * and the role. Variants 1, 3 and the default compose a TopAppBar with that screen's title lambda.
 * For the navigation icon they pass a remembered lambda wrapping a new instance with variant 0, 2
 * or 4 and the same onBackClick. That instance draws an IconButton that calls onBackClick and
 * shows the screen's back-button content. Every case follows the same skip and trace pattern.
 */
package app.profile.ui;

import app.ui.JavaComposables;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.quiz.ui.JoinGameScreenLambdas;
import app.quiz.ui.RankingScreenLambdas;

public final class ScreenTopBarContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final int variant;
    /**
     * Called on each back-button press. It is shared unchanged between a top-bar instance and the
     * back-button instance that bar creates.
     */
    public final Function0<Unit> onBackClick;

    public ScreenTopBarContent(int variant, Function0<Unit> onBackClick) {
        this.variant = variant;
        this.onBackClick = onBackClick;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // 0/1: profile screen, 2/3: join game screen, 4/default: ranking screen;
        // even variants draw the back button, odd ones the whole top bar
        switch (this.variant) {
            case 0: {
                // The body runs unless the low two bits of $changed are 2 and the composer may
                // skip. For example, $changed 2 or 6 with skipping on leaves the previous output
                // in place through skipToGroupEnd.
                if ((($changed & 3) != 2) || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-833841125, $changed, -1, "com.example.sampleapp.ui.screens.profile.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:74)");
                    }
                    ComposableLambda backIcon = ComposableLambdas.backIconLambda;
                    // Mask 62 is binary 111110, so parameters 1 to 5 use their defaults and the
                    // false passed for enabled is ignored. Only onBackClick and the back-icon
                    // content come from this call.
                    IconButtonKt.IconButton(this.onBackClick, null, false, null, null, null, (Function2) backIcon, $composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                // Every branch returns Unit, so the Function2 result carries no data.
                return Unit.INSTANCE;
            }
            case 1: {
                if ((($changed & 3) != 2) || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(999266465, $changed, -1, "com.example.sampleapp.ui.screens.profile.ProfileScreen.<anonymous> (ProfileScreen.kt:71)");
                    }
                    // Only the title and the navigation icon are passed.
                    JavaComposables.TopAppBar((Function2) ComposableLambdas.defaultContentLambda,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-833841125, true, new ScreenTopBarContent(0, this.onBackClick), $composer, 54),
                            $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((($changed & 3) != 2) || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(888312743, $changed, -1, "com.example.sampleapp.ui.screens.kids.JoinGameScreen.<anonymous>.<anonymous> (JoinGameScreen.kt:41)");
                    }
                    // Same back button as variant 0, but with the join game screen's icon lambda.
                    ComposableLambda backIcon = JoinGameScreenLambdas.backIconLambda;
                    IconButtonKt.IconButton(this.onBackClick, null, false, null, null, null, (Function2) backIcon, $composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if ((($changed & 3) != 2) || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1020159405, $changed, -1, "com.example.sampleapp.ui.screens.kids.JoinGameScreen.<anonymous> (JoinGameScreen.kt:38)");
                    }
                    JavaComposables.TopAppBar((Function2) JoinGameScreenLambdas.titleLambda,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(888312743, true, new ScreenTopBarContent(2, this.onBackClick), $composer, 54),
                            $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                if ((($changed & 3) != 2) || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1873943255, $changed, -1, "com.example.sampleapp.ui.screens.kids.RankingScreen.<anonymous>.<anonymous> (RankingScreen.kt:25)");
                    }
                    // The content passed to this ranking-screen button is
                    // RankingScreenLambdas.lambdaTwo.
                    ComposableLambda backIcon = RankingScreenLambdas.lambdaTwo;
                    IconButtonKt.IconButton(this.onBackClick, null, false, null, null, null, (Function2) backIcon, $composer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by 5, by negative values and by any other variant not listed, so all of them
            // draw the ranking top bar.
            default: {
                if ((($changed & 3) != 2) || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1704993379, $changed, -1, "com.example.sampleapp.ui.screens.kids.RankingScreen.<anonymous> (RankingScreen.kt:22)");
                    }
                    JavaComposables.TopAppBar((Function2) RankingScreenLambdas.lambdaOne,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1873943255, true, new ScreenTopBarContent(4, this.onBackClick), $composer, 54),
                            $composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
