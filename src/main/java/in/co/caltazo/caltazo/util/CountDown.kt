/*
 * Wraps Android's CountDownTimer in a fluent builder. CountDown.of(duration) creates a Builder,
 * and step and callbacks are set on it. build() or start() then makes the timer. The constructor
 * receives the builder's current values, so later builder changes leave an existing CountDown
 * untouched.
 */
package `in`.co.caltazo.caltazo.util

import android.os.CountDownTimer
import java.time.Duration

class CountDown private constructor(
    durationMs: Long,
    stepMs: Long,
    tickCallback: (() -> Unit)?,
    finishCallback: (() -> Unit)?
) {
    val timer: CountDownTimer = object : CountDownTimer(durationMs, stepMs) {
        override fun onTick(millisUntilFinished: Long) {
            tickCallback?.invoke()
        }

        override fun onFinish() {
            finishCallback?.invoke()
        }
    }

    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }

    abstract class Builder(var durationMs: Long) {
        /**
         * The default step is one second, so onTick fires about once a second unless step()
         * changes it.
         */
        var stepMs: Long = Duration.ofSeconds(1L).toMillis()
        var tickCallback: (() -> Unit)? = null
        var finishCallback: (() -> Unit)? = null

        fun of(duration: Duration): Builder {
            durationMs = duration.toMillis()
            return this
        }

        fun step(step: Duration): Builder {
            stepMs = step.toMillis()
            return this
        }

        fun onTick(callback: () -> Unit): Builder {
            tickCallback = callback
            return this
        }

        fun onFinish(callback: () -> Unit): Builder {
            finishCallback = callback
            return this
        }

        fun build(): CountDown {
            return CountDown(durationMs, stepMs, tickCallback, finishCallback)
        }

        fun start(): CountDown {
            val countDown = this.build()
            countDown.start()
            return countDown
        }
    }

    companion object {
        fun of(duration: Duration): Builder {
            // Builder is abstract, so an empty anonymous subclass is how an instance gets made.
            return object : Builder(duration.toMillis()) {}
        }
    }
}
