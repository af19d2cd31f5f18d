// Stands in for the format a ViewSpec holds (ViewSpec is the session entry of the Play Core
// asset-pack copy ExtractorSessionStore); the copies read no member of it.
package app.support;

public interface ViewFormat {
}
