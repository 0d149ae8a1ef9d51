package com.lannetor.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lannetor.data.models.entities.courses.AuthorEntity

@Dao
interface AuthorsDao : BaseDao<AuthorEntity> {

    /**
     * With [update], stores authors without deleting a stored row first: a replaced author would
     * take, through the cascade, its links to every course not in the same answer.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertNew(items: Iterable<AuthorEntity>)

    @Update
    fun update(items: Iterable<AuthorEntity>)

    /**
     * Returns an empty list when the course has no stored authors.
     */
    @Query("""select a.* from Authors a inner join CourseAuthors ca on ca.authorId = a.authorId where ca.courseId = :courseId order by ca.[index]""")
    fun getAuthors(courseId: Int): List<AuthorEntity>

}
