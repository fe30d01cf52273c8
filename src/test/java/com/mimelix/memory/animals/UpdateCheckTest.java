/*
 * Launches the app once offline and twice online, and counts completed update checks. checksEnded
 * idles the main looper, then counts the "Update Not Available" messages logged under the
 * MainActivity tag. The counts are cumulative over the test's log.
 */
package com.mimelix.memory.animals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.mimelix.memory.animals.constants.MyConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The update check runs once per process, and only online. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static long checksEnded() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("MainActivity").stream()
                .filter(log -> log.msg.equals("checkforUpdate: Update Not Available")).count();
    }

    @Test
    public void updateCheckRunsOncePerProcessWhenOnline() {
        // The flag is static, so a check made by an earlier test in the same JVM would otherwise
        // block this one.
        MyConstant.updateChecked = false;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default active network is kept so it can be put back for the online launches.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        StartApp.launch();
        assertEquals(0, checksEnded());

        shadowOf(cm).setActiveNetworkInfo(online);
        StartApp.launch();
        StartApp.launch();
        // One count after two online launches means the first online launch checked and the second
        // did not. The earlier 0 shows the offline launch ran no check.
        assertEquals(1, checksEnded());
    }
}
