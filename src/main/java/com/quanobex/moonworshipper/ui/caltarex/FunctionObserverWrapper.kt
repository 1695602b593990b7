/*
 * Adapts a plain function into a LiveData Observer that passes each changed value to that
 * function.
 */
package com.quanobex.moonworshipper.ui.caltarex

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverWrapper<T>(private val function: ((T) -> Unit)) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T): Unit {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Equality and hash follow the wrapped function, so two wrappers around one function match, for
   * example when an observer is removed.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }
}
