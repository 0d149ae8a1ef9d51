/*
 * Checks the static input validators of LoginFragmentViewModel and the request body that
 * OnboardingRequestMappers.prepareRequest builds, with plain JUnit and no Android runtime. Bodies
 * are compared as Gson JSON trees, so key order and spacing do not matter, only names and values.
 */
package com.lannetor.onboarding

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lannetor.onboarding.login.LoginFragmentViewModel
import com.lannetor.repositories.mappers.OnboardingRequestMappers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the sign-in forms and the onboarding request rest on. */
class SignInRulesTest {

    @Test
    fun emailNeedsTextOnBothSidesOfTheAt() {
        assertTrue(LoginFragmentViewModel.validateEmail("a@b"))
        // validateSSO is held to the same rule and accepts a full address.
        assertTrue(LoginFragmentViewModel.validateSSO("sailor@example.com"))
        assertFalse(LoginFragmentViewModel.validateEmail("@b"))
        assertFalse(LoginFragmentViewModel.validateEmail("a@"))
        assertFalse(LoginFragmentViewModel.validateEmail("sailor.example.com"))
        assertFalse(LoginFragmentViewModel.validateEmail(null))
    }

    @Test
    fun passwordNeedsFourCharacters() {
        assertTrue(LoginFragmentViewModel.validatePassword("abcd"))
        assertFalse(LoginFragmentViewModel.validatePassword("abc"))
        // validate needs both rules to pass: here the password of three characters fails it.
        assertFalse(LoginFragmentViewModel.validate("a@b", "abc"))
        // "ab" has no '@', so the email rule fails even though the password passes.
        assertFalse(LoginFragmentViewModel.validate("ab", "abcd"))
        assertTrue(LoginFragmentViewModel.validate("a@b", "abcd"))
    }

    @Test
    fun onboardingBodyCarriesKindAnswersAndTopics() {
        // The answers arrive as JSON text and the body holds them parsed, as an object rather than
        // a quoted string.
        val body = OnboardingRequestMappers.prepareRequest("deck", "{\"1\":[13]}", listOf(1, 2))
        assertEquals(
            JsonParser.parseString("""{"kind":"deck","answers":{"1":[13]},"topic_ids":[1,2]}"""),
            Gson().toJsonTree(body)
        )
        // An empty answers string gives an empty object, not null, and an empty topic list gives
        // [].
        val noAnswers = OnboardingRequestMappers.prepareRequest("engine", "", emptyList())
        assertEquals(JsonParser.parseString("""{"kind":"engine","answers":{},"topic_ids":[]}"""), Gson().toJsonTree(noAnswers))
    }
}
