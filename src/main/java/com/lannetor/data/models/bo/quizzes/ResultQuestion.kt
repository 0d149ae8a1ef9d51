/*
 * One question in a quiz result, with its position, text, correctness, expanded state and a
 * mutable last-item flag.
 */
package com.lannetor.data.models.bo.quizzes

data class ResultQuestion(val position: Int,
                          val text: String,
                          val isCorrect: Boolean,
                          val isExpanded: Boolean,
                          var isLast: Boolean = false)
