// Stand-in for Unity Ads' SCAR adapter enum GMAEvent under the renamed name its copied adapter
// classes use; only the error constants they name.
package app.support;

public enum AdErrorCode {
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
