package app.settings;

import app.store.Store;

 public final class AppConfig {
        /**
         * DEFAULT reads defaultStore when this class initialises; later changes to it are not
         * seen.
         */
        public static final AppConfig DEFAULT = new AppConfig();

        public final int retries;
        public final Store store;

        public AppConfig() {
            this.store = GameRepository.defaultStore;
            this.retries = 2;
        }
    }
