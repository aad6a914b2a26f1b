/*
 * Stand-in for the QQ open SDK's error value (com.tencent.tauth.UiError), which no registry serves:
 * what went wrong, as a code and a message.
 */
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
