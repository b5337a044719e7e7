/*
 * Runs a mobile OTP login by showing the loading state and building the login request. The
 * repository's reply and the callback then go to onLoginResult.
 */
package unnamed

import `in`.co.caltazo.caltazo.authentication.AuthenticationViewModel
import `in`.co.caltazo.caltazo.core.data.dto.MobileLoginDTO
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository

suspend fun mobileLoginCoroutine(
   viewModel: AuthenticationViewModel,
   mobileNumber: String,
   otp: String,
   callback: (ErrorCode?) -> Unit
) {
   // setValue must run on the main thread, so this coroutine needs the main dispatcher. Loading
   // shows before the suspending login call.
   viewModel.requestStateLiveData.setValue(viewModel.loadingState);
   val repository: AccountsRepository = viewModel.accountsRepository;
   // Every login uses the country IND.
   val dto: MobileLoginDTO = MobileLoginDTO(mobileNumber, Alpha3Country.IND, otp);
   viewModel.onLoginResult(repository.loginUsingMobileOtp(dto), callback);
}
