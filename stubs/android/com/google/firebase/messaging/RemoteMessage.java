// A plain stand-in for Firebase Messaging's RemoteMessage, written for this project: the type of
// FirebaseMessagingService.onMessageReceived. The stand-in delivers no messages (only new tokens).
package com.google.firebase.messaging;

public final class RemoteMessage {

    private RemoteMessage() {
    }
}
