package app.hilt;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base type of the singleton component.
 */
public abstract class SingletonComponentBase implements
		ApplicationEntryPoint,
		FragmentGetContextFix.FragmentGetContextFixEntryPoint,
		HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
		ServiceComponentManager.ServiceComponentBuilderEntryPoint,
		SingletonComponent,
		GeneratedComponent {
}
