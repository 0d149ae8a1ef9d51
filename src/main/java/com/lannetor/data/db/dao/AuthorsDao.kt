package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.lannetor.data.models.entities.courses.AuthorEntity

@Dao
interface AuthorsDao : BaseDao<AuthorEntity> {

    /**
     * Returns an empty list when the course has no stored authors.
     */
    @Query("""select a.* from Authors a inner join CourseAuthors ca on ca.authorId = a.authorId where ca.courseId = :courseId order by ca.[index]""")
    fun getAuthors(courseId: Int): List<AuthorEntity>

}
