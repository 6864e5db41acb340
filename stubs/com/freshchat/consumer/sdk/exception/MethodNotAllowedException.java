// Stand-in for the Freshchat SDK's exception for a call it refuses.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
}
