/*
 * Lists share dialog features, each with the protocol version number that a() returns; b() returns
 * the same message dialog action string for every constant.
 */
package app.support;

public enum ShareDialogFeature implements com.facebook.internal.p0 {
    MESSAGE_DIALOG(20140204),
    PHOTOS(20140324),
    VIDEO(20141218),
    MESSENGER_GENERIC_TEMPLATE(20171115),
    MESSENGER_OPEN_GRAPH_MUSIC_TEMPLATE(20171115),
    MESSENGER_MEDIA_TEMPLATE(20171115);

    public int version;

    ShareDialogFeature(int i) {
        this.version = i;
    }

    @Override // com.facebook.internal.p0
    public int a() {
        return this.version;
    }

    @Override // com.facebook.internal.p0
    public String b() {
        return "com.facebook.platform.action.request.MESSAGE_DIALOG";
    }
}
