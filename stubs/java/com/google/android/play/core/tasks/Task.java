// Stand-in for Play Core's Task: an asynchronous result; the stand-ins that return one make it succeed.
package com.google.android.play.core.tasks;

public abstract class Task<T> {

    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(OnFailureListener listener);
}
