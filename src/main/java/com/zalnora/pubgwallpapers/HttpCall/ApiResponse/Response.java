/*
 * Gson fills message from the JSON reply; nothing here reads it.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiResponse;

/**
 * The server's answer to a reported visit; the app only logs it.
 */
public class Response {

    private String message;
}
