// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging, an outside
// service): a push message and its data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
