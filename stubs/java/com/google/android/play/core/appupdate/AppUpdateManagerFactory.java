// Stand-in for Play Core's AppUpdateManagerFactory: there is no store here, so its manager always answers
// "no update available" (posted on the main looper) and has nothing to start, complete or report.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    /**
     * The context goes unused here, whereas Play Core's factory builds its manager on the app's
     * context to reach the Play Store.
     */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return succeeded(new AppUpdateInfo() {
                    @Override
                    public int updateAvailability() {
                        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
                    }

                    @Override
                    public boolean isUpdateTypeAllowed(int appUpdateType) {
                        return false;
                    }

                    @Override
                    public int installStatus() {
                        return InstallStatus.UNKNOWN;
                    }
                });
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
                                                    Activity activity, int requestCode) {
                return false;
            }

            @Override
            public Task<Void> completeUpdate() {
                return succeeded(null);
            }

            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }
        };
    }

    private static <T> Task<T> succeeded(T result) {
        return new Task<T>() {
            @Override
            public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
                return this;
            }

            @Override
            public Task<T> addOnFailureListener(OnFailureListener listener) {
                return this;
            }
        };
    }
}
