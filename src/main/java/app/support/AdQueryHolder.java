package app.support;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * Only adUnitId is set at construction. queryInfo and errorMessage stay null until assigned.
 */
public class AdQueryHolder {

  public QueryInfo queryInfo;
  public String errorMessage;
  public String adUnitId;

  public AdQueryHolder(String adUnitId) {
    this.adUnitId = adUnitId;
  }
}
