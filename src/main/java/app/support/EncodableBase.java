/*
 * An abstract base with no state, annotated @Encodable for Firebase encoder annotation processing.
 */
package app.support;

import com.google.firebase.encoders.annotations.Encodable;

@Encodable
public abstract class EncodableBase {

    public EncodableBase()
    {
    }
}
