package app.poi.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import app.quiz.OnboardingViewModel
import com.example.mariamolina.data.model.puntosDeInteres

// The points-of-interest list: every point as a card, the visited ones with their badge; a tap
// opens the point's detail route.
@Composable
fun NavigationHostLauncher(navController: NavHostController, viewModel: OnboardingViewModel) {
    val visitados by viewModel.visited.collectAsState()
    PointsListScreen(puntosDeInteres, visitados, NavRouteHandler(navController, 7), null)
}
