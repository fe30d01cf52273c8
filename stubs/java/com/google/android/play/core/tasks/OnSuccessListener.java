// Stand-in for Play Core's tasks OnSuccessListener: called with a task's result.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
