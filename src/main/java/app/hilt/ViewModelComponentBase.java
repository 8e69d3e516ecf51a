package app.hilt;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base type of the ViewModel component.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent,
		HiltViewModelFactory.ViewModelFactoriesEntryPoint,
		GeneratedComponent {
}
