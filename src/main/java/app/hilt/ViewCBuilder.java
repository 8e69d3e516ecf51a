package app.hilt;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/** Builder of the view components; the app has no injected views. */
public final class ViewCBuilder implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    @Override
    public ViewCBuilder view(View view) {
        return this;
    }

    @Override
    public ServiceAndViewComponentImpl build() {
        return new ServiceAndViewComponentImpl();
    }
}
