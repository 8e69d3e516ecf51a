package app.nav;

import androidx.activity.ComponentActivity;

/**
 * One Runnable serving two tasks; kind chooses which one runs.
 */
public final class ActivityTask implements Runnable {

    public final ComponentActivity activity;
    public final int kind;

    public ActivityTask(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every kind invalidates the options menu; kind 0 stood for the activity's private
        // fallback back press.
        switch (this.kind) {
            default:
                this.activity.invalidateMenu();
                return;
        }
    }
}
