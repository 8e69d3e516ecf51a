package app.map;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable singletons of the map screen (MapScreenLambdas 1, 2, 3 and 5), selected by kind: the
 * my-location icon, the home icon, the route progress indicator and the info icon.
 */
public final class MapIconLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;

    public MapIconLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        switch (kind) {
            case 1:
                MapPanelPartsKt.myLocationIconContent($composer, 0);
                break;
            case 2:
                MapPanelPartsKt.homeIconContent($composer, 0);
                break;
            case 3:
                MapPanelPartsKt.routeProgressContent($composer, 0);
                break;
            default:
                MapPanelPartsKt.infoIconContent($composer, 0);
                break;
        }
    }
}
