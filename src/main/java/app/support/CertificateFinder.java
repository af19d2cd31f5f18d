/*
 * Contract for finding the certificate that matches a given certificate's issuer and signature.
 */
package app.support;

import java.security.cert.X509Certificate;

public interface CertificateFinder {
    X509Certificate findByIssuerAndSignature(X509Certificate certificate);
}
