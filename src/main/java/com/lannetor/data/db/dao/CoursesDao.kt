/*
 * Room DAO over the Courses table, returning CourseItem objects, plain CourseEntity rows or single
 * columns. Featured lookups join FeaturedCourses and keep only rows with isFeatured = 1. Group
 * lookups join GroupCourses by url and type and sort by its index. Methods marked @Transaction run
 * their reads inside one transaction, so every read behind one call sees the same database state.
 */
package com.lannetor.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.lannetor.data.models.SeeAllType
import com.lannetor.data.models.bo.courses.CourseItem
import com.lannetor.data.models.dto.courses.attributes.PriceDto
import com.lannetor.data.models.entities.courses.CourseEntity

@Dao
interface CoursesDao : BaseDao<CourseEntity> {

    /**
     * Rows come back in table order, not in the order of ids.
     */
    @Transaction
    @Query("SELECT * FROM Courses WHERE courseId IN(:ids)")
    fun getCourses(ids: List<Int>): List<CourseItem>

    /**
     * Loads every course with no filter and no ORDER BY.
     */
    @Transaction
    @Query("SELECT * FROM Courses")
    fun getCourses(): List<CourseItem>

    /**
     * Picks one featured course at random on each call through ORDER BY RANDOM() LIMIT 1, and
     * returns null when none is featured. The LEFT JOIN behaves as an inner join here because the
     * WHERE tests a FeaturedCourses column.
     */
    @Transaction
    @Query("SELECT * FROM Courses LEFT JOIN FeaturedCourses ON Courses.courseId = FeaturedCourses.courseId WHERE FeaturedCourses.isFeatured = 1 ORDER BY RANDOM() LIMIT 1")
    fun getFeaturedCourse(): CourseItem?

    @Transaction
    @Query("SELECT * FROM Courses LEFT JOIN FeaturedCourses ON Courses.courseId = FeaturedCourses.courseId WHERE FeaturedCourses.isFeatured = 1 AND FeaturedCourses.courseId =:id")
    fun getFeaturedCourseById(id: Int): CourseItem?

    @Transaction
    @Query("SELECT * FROM Courses WHERE courseId = :courseId")
    fun getCourse(courseId: Int): LiveData<CourseEntity?>

    /**
     * One-shot read of the same row that getCourse observes as LiveData, null when the id is
     * absent.
     */
    @Transaction
    @Query("SELECT * FROM Courses WHERE courseId = :courseId")
    fun getCourseById(courseId: Int): CourseEntity?

    @Transaction
    @Query("SELECT Courses.* FROM Courses LEFT JOIN GroupCourses ON GroupCourses.courseId = Courses.courseId WHERE GroupCourses.url = :url AND GroupCourses.userId = :userId AND GroupCourses.type =:type GROUP BY Courses.courseId ORDER BY GroupCourses.[index]")
    fun getGroupCoursesListForUser(url: String, userId: Int, type: SeeAllType): List<CourseItem>

    /**
     * Same as the user-scoped list but over GroupCourses rows of every user; GROUP BY keeps one
     * row per course even when several users list it.
     */
    @Transaction
    @Query("SELECT Courses.* FROM Courses LEFT JOIN GroupCourses ON GroupCourses.courseId = Courses.courseId WHERE GroupCourses.url = :url AND GroupCourses.type =:type GROUP BY Courses.courseId ORDER BY GroupCourses.[index]")
    fun getGroupCoursesList(url: String, type: SeeAllType): List<CourseItem>

    /**
     * Null when the course is missing or its image_url is an empty string.
     */
    @Query("SELECT image_url FROM Courses WHERE courseId = :courseId AND image_url!=''")
    fun getCourseImage(courseId: Int): String?

    @Query("SELECT price_amountCents AS amountCents, price_appleProductId AS appleProductId, price_currency AS currency, price_currencySymbol AS currencySymbol, price_googleProductId AS googleProductId, price_printable AS printable FROM Courses WHERE courseId = :courseId")
    fun getCoursePrice(courseId: Int): PriceDto?
}
