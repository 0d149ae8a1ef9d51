package com.lannetor.data.models.bo.account

/**
 * One onboarding question shown as a spinner: its id, text and options. disabled is set when an
 * answer elsewhere makes the question incompatible; selected is the chosen option's position.
 */
data class SpinnerOptions(
    val spinnerId: Int,
    val title: String,
    val options: List<SpinnerOption>,
    var disabled: Boolean = false,
    var selected: Int = 0
)
