/*
 * Groups up to three topics: the first is required, while the second and third may be null.
 */
package com.lannetor.data.models.bo.explore

import com.lannetor.data.models.bo.courses.Topic

data class TripleOfTopics(val first: Topic, val second: Topic?, val third: Topic?)
