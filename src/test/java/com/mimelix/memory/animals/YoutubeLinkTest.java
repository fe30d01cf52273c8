/*
 * Serves a youtube.txt from a temporary folder through PromoServer, launches, waits for background
 * reads and long presses the YouTube button, then compares the URI it opened. The test then stops
 * the server and expects the built-in link. opened() resets the static link first, so a link read
 * by one launch cannot leak into the next.
 */
package com.mimelix.memory.animals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.mimelix.memory.animals.constants.MyConstant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import example.promo.PromoServer;

/** The YouTube long press opens the link read from the server, or the built-in one without it. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeLinkTest {

    private static final String BUILT_IN = "https://www.youtube.com/watch?v=VIDEO_ID&list=PLAYLIST_ID&index=2";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String opened() throws InterruptedException {
        // The static link is reset so that the second call does not keep the link read from the
        // server by the first.
        MyConstant.youtubeLink = BUILT_IN;
        MainActivity main = StartApp.launch();
        StartApp.settle();
        main.findViewById(R.id.btnYoutube).performLongClick();
        return shadowOf(main).getNextStartedActivity().getDataString();
    }

    @Test
    public void longPressOpensTheServersLinkOrTheBuiltInOne() throws Exception {
        // The file ends in a line break, but the expected link does not, so the line end must be
        // dropped when the link is read.
        Files.writeString(folder.getRoot().toPath().resolve("youtube.txt"), "https://www.youtube.com/watch?v=new\n");
        PromoServer server = new PromoServer(folder.getRoot().toPath());
        try {
            assertEquals("https://www.youtube.com/watch?v=new", opened());
        } finally {
            server.stop();
        }
        // With the server stopped nothing can be read, so the link set just before the launch
        // stays.
        assertEquals(BUILT_IN, opened());
    }
}
