/*
 * Builds the real Room database under Robolectric and checks its schema version and a round trip
 * of a group through the groups DAO. Every query goes through a single-thread executor because
 * Room refuses main-thread access. Each test gets a fresh database, and tearDown closes it and
 * shuts the executor down.
 */
package com.lannetor.data.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lannetor.data.models.entities.groups.GroupEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LannetorDbTest {

    private lateinit var db: LannetorDb
    /**
     * Gives one worker thread per test instance, which tearDown shuts down.
     */
    private val disk = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread, which is the test thread under Robolectric. */
    private fun <T> onDisk(block: () -> T): T = disk.submit(block).get()

    @Before
    fun setUp() {
        db = LannetorDb.create(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        db.close()
        disk.shutdown()
    }

    @Test
    fun opensTheVersion28SchemaAndStoresGroups() {
        // Opening runs the open helper's check of all 54 tables against the expected schema.
        assertEquals(28, onDisk { db.openHelper.writableDatabase.version })

        // Id 0 lets the database assign the group's id, which is then checked to be positive; the
        // unsorted course ids show that their order is kept.
        val group = GroupEntity(0, "Assigned", 7, 0, GroupEntity.Source.HOME, null, null, "/home", true, listOf(3, 1, 2))
        onDisk { db.groupsDao().insertOrReplace(listOf(group)) }

        val stored = onDisk { db.groupsDao().getGroups(7, GroupEntity.Source.HOME, "/home") }.single()
        assertTrue(stored.groupId > 0)
        assertEquals(listOf(3, 1, 2), stored.coursesIds)
        // The same user and path with another source return nothing, so the source is part of the
        // lookup.
        assertEquals(emptyList<GroupEntity>(), onDisk { db.groupsDao().getGroups(7, GroupEntity.Source.EXPLORE, "/home") })
    }
}
