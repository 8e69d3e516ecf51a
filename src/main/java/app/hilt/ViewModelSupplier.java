package app.hilt;

import android.content.SharedPreferences;

import app.quiz.OnboardingViewModel;

import inject.ValueProvider;

/**
 * Switching provider of the view-model component: the index decides which view model it builds.
 */
public final class ViewModelSupplier implements ValueProvider {
    private final SingletonCImpl singletonCImpl;

    private final ViewModelCImpl viewModelCImpl;

    private final int id;

    public ViewModelSupplier(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 5:
                return new OnboardingViewModel((SharedPreferences) singletonCImpl.singletonProvider0.get());
            default:
                throw new AssertionError(id);
        }
    }
}
