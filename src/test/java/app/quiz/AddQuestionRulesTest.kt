/*
 * Checks AddQuestionViewModel's editor rules by setting its uiState directly and running the
 * editor's action objects. It covers the order of the save errors, the limits on the number of
 * options, how the correct index follows removals, and how nextQuizId numbers ids from the
 * quizzes2 collection in Firestore.
 */
package app.quiz

import app.quiz.ui.OptionRemoveAction
import app.quiz.ui.QuizEditorActions
import com.example.mariamolina.data.model.Dificultad
import com.example.mariamolina.data.model.QuizQuestion
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddQuestionRulesTest {
    private val vm = startApp().appViewModel<AddQuestionViewModel>()

    private fun errorOnSave(question: String, vararg options: String): String? {
        // Replaces the whole state, so nothing from the previous check carries over.
        vm.uiState.value = AddQuestionUiState(question = question, options = options.toList())
        // Action 1 saves; its validation error, or null, ends up in errorMessage.
        QuizEditorActions(vm, 1).invoke()
        return vm.uiState.value.errorMessage
    }

    @Test
    fun saveChecksTheQuestionThenEveryOptionThenRepeats() {
        // The question is checked first, so a blank question is reported even though an option is
        // empty too.
        assertEquals("La pregunta no puede estar vacía", errorOnSave(" ", "", "a"))
        assertEquals("Todas las opciones deben tener texto", errorOnSave("¿?", "a", " "))
        assertEquals("Las opciones no pueden repetirse", errorOnSave("¿?", "a", "b", "a"))
        QuizEditorActions(vm, 3).invoke()
        assertEquals(null, vm.uiState.value.errorMessage)
    }

    @Test
    fun optionsStayBetweenTwoAndSixAndTheCorrectOneFollowsRemovals() {
        vm.uiState.value = AddQuestionUiState(options = listOf("a", "b", "c", "d"), correctOptionIndex = 3)
        // Removing index 1, which comes before the correct option at 3, shifts the correct option
        // down to 2.
        OptionRemoveAction(vm, 1, 1).invoke()
        assertEquals(listOf("a", "c", "d") to 2, vm.uiState.value.let { it.options to it.correctOptionIndex })
        // Removing the correct option itself, at index 2, resets the correct index to 0.
        OptionRemoveAction(vm, 2, 1).invoke()
        assertEquals(listOf("a", "c") to 0, vm.uiState.value.let { it.options to it.correctOptionIndex })
        // With only two options left, the removal is ignored.
        OptionRemoveAction(vm, 0, 1).invoke()
        assertEquals(listOf("a", "c"), vm.uiState.value.options)
        // Two options plus five adds would make seven, but the count stops at six, so the last add
        // is ignored.
        repeat(5) { QuizEditorActions(vm, 0).invoke() }
        assertEquals(listOf("a", "c", "", "", "", ""), vm.uiState.value.options)
    }

    @Test
    fun nextQuizIdFollowsTheHighestNumberOfItsDifficulty() = runBlocking {
        val quizzes = FirebaseFirestore.getInstance().collection("quizzes2")
        quizzes.get().await().documents.forEach { it.reference.delete().await() }
        // An empty collection gives number 1.
        assertEquals("q_dificil_1", AddQuestionViewModel.nextQuizId(vm, Dificultad.DIFICIL))
        listOf("q_dificil_2", "q_dificil_5", "q_dificil_x", "q_media_9").forEach { id ->
            quizzes.document(id).set(QuizQuestion(dificultad = if (id.contains("media")) "MEDIA" else "DIFICIL")).await()
        }
        // The highest number among the DIFICIL ids is 5, so the next is 6; q_dificil_x has no
        // number and q_media_9 is MEDIA, so neither one counts.
        assertEquals("q_dificil_6", AddQuestionViewModel.nextQuizId(vm, Dificultad.DIFICIL))
    }
}
