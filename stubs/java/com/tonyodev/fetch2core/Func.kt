// Stand-in for com.tonyodev.fetch2core.Func (Fetch2, not served): a result callback.
package com.tonyodev.fetch2core

fun interface Func<R> {
    fun call(result: R)
}
