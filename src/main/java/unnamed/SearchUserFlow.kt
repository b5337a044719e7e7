/*
 * Runs a paged user search for a LiveData builder. It posts a loading marker to the view model's
 * request monitor and waits for the repository. It then posts the result there, wrapped in Once,
 * and emits the same result to the observer.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.search.SearchViewModel

class SearchUserFlow(private val viewModel: SearchViewModel, private val query: String, private val page: Int, private val pageSize: Int) {
	suspend operator fun invoke(emitter: LiveDataScope<TaskResult<List<User>>>) {
		viewModel.requestMonitor.value = Once(AppConfiguration.LoadingTaskResult)
		val result = viewModel.accountsRepository.searchUser(query, page, pageSize)
		viewModel.requestMonitor.value = Once(result)
		emitter.emit(result)
	}
}
