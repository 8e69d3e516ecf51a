// Stand-in for the unavailable ML Kit download conditions: no conditions are kept, since no model
// is ever downloaded.
package com.google.mlkit.common.model;

public final class DownloadConditions {
    private DownloadConditions() {
    }

    public static final class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
