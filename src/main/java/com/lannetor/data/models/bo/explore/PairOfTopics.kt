/*
 * Pairs a required topic with an optional second topic, which may be null.
 */
package com.lannetor.data.models.bo.explore

import com.lannetor.data.models.bo.courses.Topic

data class PairOfTopics(val first: Topic, val second: Topic?)
