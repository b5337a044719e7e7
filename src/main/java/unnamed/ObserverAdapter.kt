package unnamed

/** The LiveData observer that forwards each change to a function: the same as [ObserverFunctionAdapter]. */
typealias ObserverAdapter = ObserverFunctionAdapter
