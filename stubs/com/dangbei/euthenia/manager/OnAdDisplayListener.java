/* Stand-in for the Dangbei ad SDK (no registry serves it): what a splash ad reports. */
package com.dangbei.euthenia.manager;

public interface OnAdDisplayListener {
    void onDisplaying();

    void onTerminated();

    void onClosed();

    void onFinished();

    void onSkipped();

    void onFailed(Throwable e);

    void onTriggered();
}
