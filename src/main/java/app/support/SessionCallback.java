/*
 * On any result, ignores the source and timeline and sets the owner's host service state to 22.
 */
package app.support;

public final class SessionCallback implements ResultCallback3 {

    public final SessionOwner owner;

    public SessionCallback(SessionOwner sessionOwner) {
        this.owner = sessionOwner;
    }

    @Override
    public final void onResult(PlaybackSource source, PlaybackTimeline timeline) {
        SessionOwner sessionOwner = this.owner;
        ((SessionService) sessionOwner.host.service).setState(22);
    }
}
