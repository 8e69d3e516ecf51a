/*
 * Builds one singleton binding per get() call, chosen by the id fixed at construction. get() keeps
 * no cache of its own. Bindings that need the context read it from the component's
 * application-context module. The Firestore bindings obtain their instance through
 * singletonCImpl's singletonProvider6 at call time.
 */
package app.hilt;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.quiz.ActiveGameSession;
import app.quiz.TeacherAuthSession;
import app.quiz.remote.QuizRepository;
import app.quiz.remote.GameRepository;
import app.quiz.remote.UserRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Provider;

import translation.TranslationManager;

/**
 * Switching provider of the singleton component: the index decides which binding it builds.
 */
public final class SingletonProvider implements Provider<Object> {
    private final SingletonCImpl singletonCImpl;

    private final int id;

    /**
     * The id is stored without a range check, so an id that matches no case is only caught when
     * get() runs.
     */
    public SingletonProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // The app's SharedPreferences.
                return ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        .getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
            case 1:
                // ActiveGameSession and TeacherAuthSession both take the application context,
                // never an activity context.
                return new ActiveGameSession(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            case 2:
                // The cast assumes singletonProvider6 yields a FirebaseFirestore. Any other type
                // throws ClassCastException here.
                return new GameRepository((FirebaseFirestore) singletonCImpl.singletonProvider6.get());
            case 3:
                return new TeacherAuthSession(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            case 4:
                // FirebaseAuth is taken straight from its getInstance(), not through a provider,
                // while Firestore still comes through singletonProvider6.
                return new UserRepository(FirebaseAuth.getInstance(), (FirebaseFirestore) singletonCImpl.singletonProvider6.get());
            case 5:
                return new TranslationManager();
            case 6:
                return FirebaseFirestore.getInstance();
            case 7:
                return new QuizRepository((FirebaseFirestore) singletonCImpl.singletonProvider6.get());
            default:
                // An id outside 0 to 7 fails here with the id as the error's message.
                throw new AssertionError(id);
        }
    }
}
