package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel

/**
 * Асинхронный сценарий валидации email для экрана смены учётных данных.
 *
 * @property viewModel Текущая shared ViewModel.
 * @property email Введённый email для проверки.
 */
internal class ValidateEmailFlow(
    private val viewModel: SharedChangeCredentialsViewModel,
    private val email: String,
) {

    /**
     * Последовательно отправляет состояние и результат валидации в LiveDataScope.
     * @param scope Scope liveData builder'а.
     */
    suspend fun collectIn(scope: LiveDataScope<TaskResult<Any?>>) {
        // Loading goes out first so observers can show progress while validateEmail runs. The
        // second emit passes the repository result through unchanged.
        scope.emit(TaskResult.Loading())
        scope.emit(viewModel.validationRepository.validateEmail(email))
    }
}
