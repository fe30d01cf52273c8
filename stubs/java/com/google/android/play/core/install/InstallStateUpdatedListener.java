// Stand-in for Play Core's InstallStateUpdatedListener: told of an update's progress.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {

    void onStateUpdate(InstallState state);
}
