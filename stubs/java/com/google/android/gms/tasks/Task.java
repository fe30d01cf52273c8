// Stand-in for Google Play services' Task: an asynchronous result; the stand-ins that return one make it succeed.
package com.google.android.gms.tasks;

public abstract class Task<T> {

    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);
}
