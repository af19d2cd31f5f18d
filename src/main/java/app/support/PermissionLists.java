package app.support;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the camera screens need, in the order they are asked. From Android 13 the
 * storage permissions grant nothing, so only camera and microphone are asked.
 */
public final class PermissionLists {
    private PermissionLists() {
    }

    public static List<String> getPermissionList(boolean isAndroid13) {
        List<String> permissions = new ArrayList<>();
        if (!isAndroid13) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        permissions.add("android.permission.CAMERA");
        permissions.add("android.permission.RECORD_AUDIO");
        return permissions;
    }
}
