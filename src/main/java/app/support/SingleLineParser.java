/*
 * Reads the first line of a loaded response and parses it as an xs:dateTime string with
 * Util.parseXsDateTime. Nothing after that line is read.
 */
package app.support;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class SingleLineParser implements ParsingLoadable.Parser {
   public SingleLineParser(final DashMediaSource.Factory accessMarker) {
   }

   @Override
   public Object parse(Uri uri, InputStream stream) throws IOException {
      // The parsed value is milliseconds since the epoch, returned boxed as Object.
      return Util.parseXsDateTime(new BufferedReader(new InputStreamReader(stream)).readLine());
   }
}
