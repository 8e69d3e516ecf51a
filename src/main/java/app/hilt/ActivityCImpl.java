/*
 * Activity-level Hilt component. It keeps the singleton and activity-retained components it was
 * built from and passes them on to the fragment, view and ViewModel builders it creates.
 * getHiltInternalFactoryFactory pairs the ViewModel key map with a new ViewModel component
 * builder. getViewModelKeys names the same ten classes, in the same order, as
 * ViewModelCImpl.getHiltViewModelMap.
 */
package app.hilt;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import fragments.FragmentCBuilder;

import java.util.Map;

public final class ActivityCImpl extends ActivityComponentBase {
    /**
     * Alias of this, handed to child builders as their activity component.
     */
    public final ActivityCImpl self = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder wired to this component and its two parents; no builder
        // is cached.
        FragmentCBuilder builder = new FragmentCBuilder();
        builder.singletonCImpl = singletonCImpl;
        builder.activityRetainedCImpl = activityRetainedCImpl;
        builder.activityCImpl = self;
        return builder;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        final Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
        // Each call builds a new key map and a new ViewModel builder.
        final ViewModelComponentBuilderImpl viewModelComponentBuilderImpl = new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilderImpl);
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     *   This needed for {@link #getHiltInternalFactoryFactory}.
     * </p>
     * @return ViewModelComponentBuilder implementation generated
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Class names of the ViewModels this component can create.
     */
    @Override
    public Map getViewModelKeys() {
        // The expected size of 10 matches the ten puts below. buildOrThrow throws
        // IllegalArgumentException if a name is put twice.
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builderWithExpectedSize(10);
        // Every value is TRUE; only the keys carry information.
        Boolean value = Boolean.TRUE;
        builder.put("app.quiz.StudentGameViewModel", value);
        builder.put("app.quiz.HomeViewModel2", value);
        builder.put("app.quiz.KidsSessionViewModel", value);
        builder.put("app.quiz.MenuViewModel", value);
        builder.put("app.quiz.MyViewModel", value);
        builder.put("app.quiz.OnboardingViewModel", value);
        builder.put("app.quiz.ProfileViewModel", value);
        builder.put("app.quiz.AddQuestionViewModel", value);
        builder.put("app.quiz.TeacherGameViewModel", value);
        builder.put("app.quiz.QuizGameViewModel", value);
        ImmutableMap<String, Object> map = builder.buildOrThrow();
        // LazyClassKeyMap lets the string-keyed entries be looked up by class, which is how the
        // caller's Map<Class<?>, Boolean> uses them.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public void injectMainActivity(com.example.mariamolina.MainActivity mainActivity) {
        // MainActivity has no injected fields.
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // The view builder is created without any parent reference.
        return new ViewCBuilder();
    }
}
