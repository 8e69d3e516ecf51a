/*
 * Holds the seven shared composable lambda instances of the map screen, each built once when the
 * class initialises by wrapping a body object under a fixed integer key.
 */
package app.map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MapScreenLambdas {
    /**
     * The number given to MapIconLambda equals the field's index, and the false argument creates
     * the instance untracked.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1515282270, false, new MapIconLambda(1));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-18044263, false, new MapIconLambda(2));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(366299217, false, new MapIconLambda(3));
    /**
     * Each key equals the one its wrapped body passes to traceEventStart, e.g. -1778629918 in
     * CloseIconLambda, 1710085402 in CloseIconSecondLambda and 895274929 in MapSheetLambda.
     */
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1778629918, false, CloseIconLambda.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(876811693, false, new MapIconLambda(5));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1710085402, false, CloseIconSecondLambda.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(895274929, false, MapSheetLambda.INSTANCE);
}
