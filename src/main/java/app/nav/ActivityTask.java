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
        // kind 0 calls ComponentActivity.d; any other value invalidates the options menu.
        switch (this.kind) {
            case 0:
                ComponentActivity.d(this.activity);
                return;
            default:
                int activityField = ComponentActivity.a;
                this.activity.invalidateMenu();
                return;
        }
    }
}
