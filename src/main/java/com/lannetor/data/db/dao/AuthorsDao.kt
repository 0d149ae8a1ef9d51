package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.AuthorEntity

@Dao
interface AuthorsDao : BaseDao<AuthorEntity> {

    /**
     * Returns an empty list when the course has no stored authors.
     */
    @Query("""select * from Authors a where a.courseId = :courseId""")
    fun getAuthors(courseId: Int): List<AuthorEntity>

}
