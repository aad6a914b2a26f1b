/*
 * Stand-in for the QQ open SDK's result callback (com.tencent.tauth.IUiListener), which no registry
 * serves: the four callbacks the app implements.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
