/*
 * Checks the folder layout: the media folder is "TimeWarp Media" under the external cache
 * directory, and the temp folder is an existing directory directly inside it.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaDirectoriesTest {
    @Test
    public void tempMediaLivesInsideTheMediaFolderUnderTheExternalCache() {
        Context context = RuntimeEnvironment.getApplication();
        File temp = MediaDirectories.getTempMediaDir(context);
        File media = MediaDirectories.getMediaDir(context);
        assertTrue(temp.isDirectory());
        assertEquals(media, temp.getParentFile());
        assertEquals(new File(context.getExternalCacheDir(), "TimeWarp Media"), media);
    }
}
