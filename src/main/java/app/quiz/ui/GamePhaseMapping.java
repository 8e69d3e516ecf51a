/*
 * Builds a table once, at class load, from GamePhase ordinal to case numbers 1 through 5 for LOBBY
 * through FINISHED, so switches over phases can use fixed case numbers.
 */
package app.quiz.ui;

import com.example.mariamolina.data.model.GamePhase;

/**
 * Ordinal lookup table for switching over {@link GamePhase}.
 */
public abstract class GamePhaseMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so every ordinal is a valid index, and a phase not
        // listed keeps 0.
        int[] mapping = new int[GamePhase.values().length];
        try {
            // Each assignment is guarded on its own, so a constant missing at run time leaves the
            // others filled.
            mapping[GamePhase.LOBBY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GamePhase.SHOWING_QUESTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GamePhase.WAITING_FOR_NEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GamePhase.SHOWING_RESULTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GamePhase.FINISHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
