/*
 * Passes JSON text straight to DataSourceRepository.parseTrendingVideo and checks the
 * TrendingVideo list it returns. A complete object fills each getter from its key, with link read
 * back through getPath, while a truncated array, or an object in place of an array, gives an empty
 * list instead of an exception.
 */
package com.valsanor.timewarp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valsanor.timewarp.model.TrendingVideo;
import com.valsanor.timewarp.repository.DataSourceRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The remote config value timewarp_trending_video as the trending list reads it. */
@RunWith(RobolectricTestRunner.class)
public class TrendingJsonTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own repository on the
     * Robolectric application.
     */
    private final DataSourceRepository repository = new DataSourceRepository(RuntimeEnvironment.getApplication());

    @Test
    public void theJsonKeysFillTheVideo() {
        List<TrendingVideo> videos = repository.parseTrendingVideo("[{\"link\":\"https://example.com/b.mp4\","
                + "\"thumbnail\":\"https://example.com/b.png\",\"description\":\"Remote two\",\"author\":\"Bob\","
                + "\"platform\":\"Instagram\",\"hashTag\":[\"timewarp\",\"scan\"]}]");
        assertEquals(1, videos.size());
        TrendingVideo video = videos.get(0);
        assertEquals("https://example.com/b.mp4", video.getPath());
        assertEquals("https://example.com/b.png", video.getThumbnail());
        assertEquals("Remote two", video.getDescription());
        assertEquals("Bob", video.getAuthor());
        assertEquals("Instagram", video.getPlatform());
        assertEquals(Arrays.asList("timewarp", "scan"), video.getHashTag());
    }

    @Test
    public void malformedJsonGivesNoVideos() {
        assertTrue(repository.parseTrendingVideo("[{\"link\": ").isEmpty());
        // A single object is not an array, so no video is read from it.
        assertTrue(repository.parseTrendingVideo("{\"link\": \"x\"}").isEmpty());
    }
}
