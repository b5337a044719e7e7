/*
 * Single-method interface that maps a nullable input to a nullable result and can be written as a
 * lambda.
 */
package `in`.co.caltazo.caltazo.core.fragments

fun interface WorkFunction<in T, out R> {
    fun doWork(data: T?): R?
}
