/*
 * Builds switch tables that map enum ordinals to case numbers. In the GamePhase table LOBBY is 1.
 * In the GameMode table TEACHER is 1 and STUDENT is 2, and every other constant stays 0.
 */
package app.quiz;


import com.example.mariamolina.data.model.GamePhase;

    public abstract class PhaseMapping {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            int[] phaseMapping = new int[GamePhase.values().length];
            // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 and class
            // initialisation still succeeds.
            try {
                phaseMapping[GamePhase.LOBBY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = phaseMapping;
            int[] roleMapping = new int[GameMode.values().length];
            try {
                roleMapping[GameMode.TEACHER.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                roleMapping[GameMode.STUDENT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$1 = roleMapping;
        }
    }
