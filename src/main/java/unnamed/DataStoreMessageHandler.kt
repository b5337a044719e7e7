package unnamed

import androidx.datastore.core.SingleProcessDataStore

internal class DataStoreMessageHandler(
    private val store: SingleProcessDataStore<Any?>,
) {
    // Dispatches each queued message to the store's read or update handler
    suspend fun handle(message: DataStoreMessage<Any?>) {
        // A message of neither kind is not handled. Each call handles exactly one message.
        when (message) {
            is SingleProcessDataStore.Message.Read -> store.handleRead(message)
            is SingleProcessDataStore.Message.Update -> store.handleUpdate(message)
        }
    }
}
