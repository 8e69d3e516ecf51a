package app.settings;

import androidx.savedstate.serialization.SavedStateConfiguration;

import kotlinx.serialization.modules.SerializersModule;

 public final class AppConfig {
        /**
         * DEFAULT reads the saved-state default when this class initialises; later changes to it are not
         * seen.
         */
        public static final AppConfig DEFAULT = new AppConfig();

        public final int retries;
        public final SerializersModule store;

        public AppConfig() {
            this.store = SavedStateConfiguration.DEFAULT.getSerializersModule();
            this.retries = 2;
        }
    }
