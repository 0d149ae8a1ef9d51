/*
 * Holds a login response nested under a top-level "data" key, which Gson matches by field name
 * because no annotation is given.
 */
package com.lannetor.data.models.dto.account

data class LoginDataResponseDto(
    val data: LoginResponseDto
){
    companion object {
        /**
         * Sample payload whose inner keys match the serialized names in LoginResponseDto, with the
         * message and provider fields set to null or false. It stays a raw string without
         * trimming, and JSON parsing ignores the leading whitespace.
         */
        const val mockJson: String = """
            {
              "data": {
                "session": {
                 "token": "abc-123"
                 },
                 "user": {
                    "id": 123,
                    "first_name": "First name",
                    "last_name": "Last name",
                    "email": "user@example.com",
                    "phone_number": "555 123",
                    "avatar": "avatar-id",
                    "pusher_id": "def-456",
                    "date_of_birth": "any string",
                    "paid_for_by_employer": false,
                    "active_subscription": true,
                    "preferred_currency": "usd",
                    "start_on_boarding": false
                },
                "email": null,
                "idp_id": null,
                "main_message": null,
                "add_on_message": null,
                "idp_forced": false,
                "idp_disconnected": false,
                "sso_email_not_found": false
              }
            }
        """
    }
}
