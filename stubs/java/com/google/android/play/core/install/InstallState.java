// Stand-in for Play Core's InstallState: the progress of an update; the stand-in never reports one.
package com.google.android.play.core.install;

public abstract class InstallState {

    public abstract int installStatus();
}
