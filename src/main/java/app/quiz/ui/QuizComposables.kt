@file:JvmName("QuizComposables")

package app.quiz.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

// Like app.ui.JavaComposables: forms of hyphen-named material3 calls that the quiz's Java files can reach.

/** material3 `TopAppBar(title, actions = actions)`. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarWithActions(title: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.TopAppBar(title = title, actions = actions)
