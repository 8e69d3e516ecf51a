/*
 * Builds a column for entering the quiz password: a prompt from string resources, an 8 dp gap, and
 * an outlined text field bound to the shared password state. The field masks its input with a
 * password transformation and takes its label from a shared route lambda. It also receives the
 * visibility flag's value and a remembered lambda that holds that flag. The caller owns both
 * states, and the remembered change handler captures them, so every composition works on the same
 * state.
 */
package app.quiz.ui;

import app.ui.JavaComposables;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.unit.Dp;

import com.example.mariamolina.R;

import composeutil.ComposeNodeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuizPasswordContent implements Function2 {
    public final MutableState<String> password;
    public final MutableState<Boolean> passwordVisible;

    public QuizPasswordContent(MutableState<String> password, MutableState<Boolean> passwordVisible) {
        this.password = password;
        this.passwordVisible = passwordVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped when the low two bits of the mask equal 2 (nothing changed) and the
        // composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(647776800, changed, -1, "com.example.quizapp.ui.screens.kids.KidsEntryScreen.<anonymous> (KidsEntryScreen.kt:280)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The children are stacked from the top and aligned to the start edge.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            // The 64-bit composite key is folded into an int with Long.hashCode for the node
            // setters below.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // Emitting a node requires an applier, and invalidApplier throws if there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The node opened here must be closed by endNode after the children. It is created
            // only while inserting; on later compositions the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            // The measure policy, composition locals, key hash and modifier are set on the node
            // before its children are emitted.
            ComposeNodeHelper.setMeasurePolicyAndLocals(companion, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            ComposeNodeHelper.set(nodeComposer, materializedModifier,
                    ComposeNodeHelper.updateKeyHashAndGetSetModifier(companion, nodeComposer, currentCompositeKeyHash, nodeComposer));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The mask 262142 has bits 1 to 17 set, so every parameter except the prompt text
            // takes its default.
            JavaComposables.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.introduce_contrasena_quiz, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            SpacerKt.Spacer(JavaComposables.height(modifierCompanion, 8), composer, 6);
            String passwordValue = this.password.getValue();
            PasswordVisualTransformation passwordVisualTransformation = new PasswordVisualTransformation();
            boolean passwordVisibleValue = this.passwordVisible.getValue();
            // The handler is stored on first composition and reused afterwards, with no instance
            // check, so it keeps acting on the same two state objects. Kind 0 selects the quiz
            // variant, while the panel field uses kind 1.
            composer.startReplaceGroup(-1890579108);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new TextInputResetLambda(this.password, this.passwordVisible, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onValueChange = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // The remembered lambda keeps one instance under key -102086941 across compositions.
            // Reading the flag during composition makes this scope recompose when the visibility
            // toggles.
            OutlinedTextFieldKt.OutlinedTextField(passwordValue, onValueChange, null, false, false, null, (Function2) AppRoutes.quizPasswordLabel, null, null, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-102086941, true, new StatefulComposable(this.passwordVisible, 2), composer, 54), passwordVisibleValue, passwordVisualTransformation, null, null, true, 0, 0, null, null, null, composer, 1572912, 12583296, 0, 8228796);
            // This closes the node from startReusableNode; skipping it would leave the composer's
            // groups unbalanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
