package androidx.core.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.hilt.ServiceAndViewComponentImpl;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/** Builder of the view components; the app has no injected views. */
public final class f0 implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    @Override
    public f0 view(View view) {
        return this;
    }

    @Override
    public ServiceAndViewComponentImpl build() {
        return new ServiceAndViewComponentImpl();
    }
}
