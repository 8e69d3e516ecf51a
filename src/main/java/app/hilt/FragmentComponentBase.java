package app.hilt;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base type of the fragment component.
 */
public abstract class FragmentComponentBase implements FragmentComponent,
		DefaultViewModelFactories.FragmentEntryPoint,
		ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
		GeneratedComponent {
}
