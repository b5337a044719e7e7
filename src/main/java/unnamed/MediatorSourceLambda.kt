/*
 * Registers a LiveData as a source of a MediatorLiveData and forwards its values through
 * MediatorSourceObserver, wrapped in FunctionObserver. It returns an EmittedSource that ties the
 * source to the mediator.
 */
package unnamed

import androidx.lifecycle.EmittedSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope

internal class MediatorSourceLambda<T>(private val mediator: MediatorLiveData<T>, private val source: LiveData<T>) : suspend (CoroutineScope) -> EmittedSource {
	override suspend fun invoke(scope: CoroutineScope): EmittedSource {
		
		val observer = MediatorSourceObserver(mediator, 0)
			
		
		mediator.addSource(source, FunctionObserver(0, observer))
		
		return EmittedSource(source, mediator)
	}
}
