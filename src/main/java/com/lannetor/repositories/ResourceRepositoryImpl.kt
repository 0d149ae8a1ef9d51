/*
 * Resolves string resources through the Context it is given.
 */
package com.lannetor.repositories

import android.content.Context

class ResourceRepositoryImpl(private val context: Context) : ResourceRepository {
    override fun getString(id: Int): String = context.getString(id)
}
