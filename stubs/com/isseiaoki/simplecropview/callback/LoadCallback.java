// Small replacement for SimpleCropView (com.isseiaoki.simplecropview, not served), written from
// the project's callers.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
