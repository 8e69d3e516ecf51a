/*
 * Records the application class annotated with HiltAndroidApp as an aggregated root for Hilt's
 * processing, with its singleton component in the dagger.hilt.components package. The class body
 * is empty, and only the annotation carries data.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(originatingRoot = "com.example.mariamolina.MariaMolinaApplication", originatingRootPackage = "com.example.mariamolina", originatingRootSimpleNames = "MariaMolinaApplication", root = "com.example.mariamolina.MariaMolinaApplication", rootAnnotation = HiltAndroidApp.class, rootComponentPackage = "dagger.hilt.components", rootComponentSimpleNames = "SingletonComponent", rootPackage = "com.example.mariamolina", rootSimpleNames = "MariaMolinaApplication")
public class _com_example_mariamolina_MariaMolinaApplication {
}
