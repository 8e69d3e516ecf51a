/*
 * Declares an injectable view model with no dependencies, state or methods.
 */
package app.quiz

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MyViewModel @Inject constructor(
) : ViewModel()
