package app.quiz.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.mariamolina.R

/** The kids' entry screen's shared composable lambdas: the password dialogs' labels and buttons. */
object AppRoutes {
    /** Label of the quiz dialog's confirm button (KidsEntryButtonLambda variant 0). */
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialogo_btn_comenzar)) }

    /** Label of the panel dialog's confirm button (KidsEntryButtonLambda variant 1). */
    @JvmField
    val lambda5: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialogo_btn_entrar)) }

    /** Cancel label of the quiz dialog (StatefulComposable kind 1). */
    @JvmField
    val toggleEntryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialogo_btn_cancelar)) }

    /** Cancel label of the panel dialog (StatefulComposable kind 3). */
    @JvmField
    val openEntryDialogButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dialogo_btn_cancelar)) }

    /** Label of the quiz password field. */
    @JvmField
    val quizPasswordLabel: @Composable () -> Unit = { Text(stringResource(R.string.contrasena_label)) }

    /** Label of the panel password field. */
    @JvmField
    val panelPasswordLabel: @Composable () -> Unit = { Text(stringResource(R.string.contrasena_label)) }
}
