/*
 * Builds one view model per get() call, chosen by the id fixed at construction. Each case makes a
 * new instance. Its dependencies are pulled from singletonCImpl's provider fields at call time, so
 * the singleton component decides whether they are shared. The casts assume each provider field
 * yields the type named beside it. Any mismatch throws ClassCastException on the first request for
 * that view model.
 */
package app.hilt;

import android.content.SharedPreferences;

import app.quiz.ActiveGameSession;
import app.quiz.StudentGameViewModel;
import app.quiz.HomeViewModel2;
import app.quiz.KidsSessionViewModel;
import app.quiz.MenuViewModel;
import app.quiz.MyViewModel;
import app.quiz.OnboardingViewModel;
import app.quiz.ProfileViewModel;
import app.quiz.AddQuestionViewModel;
import app.quiz.TeacherGameViewModel;
import app.quiz.QuizGameViewModel;
import app.quiz.TeacherAuthSession;
import app.quiz.remote.QuizRepository;
import app.quiz.remote.GameRepository;
import app.quiz.remote.UserRepository;

import com.google.firebase.firestore.FirebaseFirestore;

import translation.TranslationManager;

import dagger.internal.Provider;

/**
 * Switching provider of the view-model component: the index decides which view model it builds.
 */
public final class ViewModelSupplier implements Provider<Object> {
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
        // Nothing is cached here, so two get() calls with the same id give two separate view
        // models.
        switch (id) {
            case 0:
                // Case 0 and case 8 take the same two dependencies, a GameRepository and an
                // ActiveGameSession, in the same order.
                return new StudentGameViewModel((GameRepository) singletonCImpl.singletonProvider2.get(), (ActiveGameSession) singletonCImpl.singletonProvider1.get());
            case 1:
                // Cases 1, 3 and 4 take no dependencies.
                return new HomeViewModel2();
            case 2:
                // The argument order must match the constructor: the session first, then the game
                // repository, then the teacher session.
                return new KidsSessionViewModel((ActiveGameSession) singletonCImpl.singletonProvider1.get(), (GameRepository) singletonCImpl.singletonProvider2.get(), (TeacherAuthSession) singletonCImpl.singletonProvider4.get());
            case 3:
                return new MenuViewModel();
            case 4:
                return new MyViewModel();
            case 5:
                return new OnboardingViewModel((SharedPreferences) singletonCImpl.singletonProvider0.get());
            case 6:
                return new ProfileViewModel((UserRepository) singletonCImpl.singletonProvider3.get());
            case 7:
                // This view model receives Firestore itself rather than a repository, along with
                // the TranslationManager.
                return new AddQuestionViewModel((TranslationManager) singletonCImpl.singletonProvider5.get(), (FirebaseFirestore) singletonCImpl.singletonProvider6.get());
            case 8:
                return new TeacherGameViewModel((GameRepository) singletonCImpl.singletonProvider2.get(), (ActiveGameSession) singletonCImpl.singletonProvider1.get());
            case 9:
                return new QuizGameViewModel((QuizRepository) singletonCImpl.singletonProvider7.get());
            default:
                // An id outside 0 to 9 fails here with the id as the error's message.
                throw new AssertionError(id);
        }
    }
}
