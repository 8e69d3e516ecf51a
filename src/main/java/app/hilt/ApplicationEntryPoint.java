/*
 * Entry point installed in the singleton component for injecting the application object.
 * SingletonComponentBase implements it, so SingletonCImpl supplies the method.
 */
package app.hilt;

import com.example.mariamolina.MariaMolinaApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point generated for the application class.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = MariaMolinaApplication.class)
@GeneratedEntryPoint
public interface ApplicationEntryPoint {
    void injectMariaMolinaApplication(MariaMolinaApplication mariaMolinaApplication);
}
