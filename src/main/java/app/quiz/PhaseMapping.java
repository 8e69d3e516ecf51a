package app.quiz;

import app.user.UserRole;

import com.example.mariamolina.data.model.GamePhase;

    public abstract class PhaseMapping {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            // Maps enum ordinals to switch case numbers; an entry left at 0 matches no case.
            int[] phaseMapping = new int[GamePhase.values().length];
            // NoSuchFieldError is caught so a constant missing at run time leaves its entry at 0
            // instead of failing class initialisation.
            try {
                phaseMapping[GamePhase.LOBBY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = phaseMapping;
            // The role table writes fixed indexes 0 and 1, so it depends on the UserRole
            // declaration order.
            int[] roleMapping = new int[UserRole.values().length];
            try {
                UserRole role = UserRole.TEACHER;
                roleMapping[0] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                UserRole role = UserRole.TEACHER;
                roleMapping[1] = 2;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$1 = roleMapping;
        }
    }
