/*
 * ViewModel component created by ViewModelComponentBuilderImpl.build. It makes ten suppliers, one
 * per ViewModel class, and exposes them keyed by class name through getHiltViewModelMap. Each
 * supplier gets the singleton component, this component and an index from 0 to 9. The map pairs
 * each index with a name in the same order as ActivityCImpl.getViewModelKeys. Each build call
 * creates a new component and so a new set of suppliers.
 */
package app.hilt;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Implementation of the {@link dagger.hilt.android.components.ViewModelComponent}.
 */
public final class ViewModelCImpl extends ViewModelComponentBase {

    public final SingletonCImpl singletonCImpl;

    /**
     * The index given to each supplier and the name it is put under in getHiltViewModelMap have to
     * be changed together.
     */
    public final ViewModelSupplier viewModelProvider0;

    public final ViewModelSupplier viewModelProvider1;

    public final ViewModelSupplier viewModelProvider2;

    public final ViewModelSupplier viewModelProvider3;

    public final ViewModelSupplier viewModelProvider4;

    public final ViewModelSupplier viewModelProvider5;

    public final ViewModelSupplier viewModelProvider6;

    public final ViewModelSupplier viewModelProvider7;

    public final ViewModelSupplier viewModelProvider8;

    public final ViewModelSupplier viewModelProvider9;

    public ViewModelCImpl(final SingletonCImpl singletonCImpl, final ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;

        // Unlike the singleton providers, these suppliers are not wrapped in DoubleCheck.
        viewModelProvider0 = new ViewModelSupplier(singletonCImpl, this, 0);

        viewModelProvider1 = new ViewModelSupplier(singletonCImpl, this, 1);

        viewModelProvider2 = new ViewModelSupplier(singletonCImpl, this, 2);

        viewModelProvider3 = new ViewModelSupplier(singletonCImpl, this, 3);

        viewModelProvider4 = new ViewModelSupplier(singletonCImpl, this, 4);

        viewModelProvider5 = new ViewModelSupplier(singletonCImpl, this, 5);

        viewModelProvider6 = new ViewModelSupplier(singletonCImpl, this, 6);

        viewModelProvider7 = new ViewModelSupplier(singletonCImpl, this, 7);

        viewModelProvider8 = new ViewModelSupplier(singletonCImpl, this, 8);

        viewModelProvider9 = new ViewModelSupplier(singletonCImpl, this, 9);
    }

    /**
     * There are no assisted ViewModels.
     */
    @Override
    public Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * Maps the class name of each ViewModel to the provider that creates it.
     */
    @Override
    public Map getHiltViewModelMap() {
        // The ten puts match the expected size. buildOrThrow rejects a repeated name with
        // IllegalArgumentException.
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builderWithExpectedSize(10);
        builder.put("app.quiz.StudentGameViewModel", viewModelProvider0);
        builder.put("app.quiz.HomeViewModel2", viewModelProvider1);
        builder.put("app.quiz.KidsSessionViewModel", viewModelProvider2);
        builder.put("app.quiz.MenuViewModel", viewModelProvider3);
        builder.put("app.quiz.MyViewModel", viewModelProvider4);
        builder.put("app.quiz.OnboardingViewModel", viewModelProvider5);
        builder.put("app.quiz.ProfileViewModel", viewModelProvider6);
        builder.put("app.quiz.AddQuestionViewModel", viewModelProvider7);
        builder.put("app.quiz.TeacherGameViewModel", viewModelProvider8);
        builder.put("app.quiz.QuizGameViewModel", viewModelProvider9);
        ImmutableMap<String, Object> map = builder.buildOrThrow();
        // Wrapped in LazyClassKeyMap like ActivityCImpl's key map, so both are looked up by class
        // in the same way.
        return LazyClassKeyMap.of(map);
    }
}
