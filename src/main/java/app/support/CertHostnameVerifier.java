/*
 * Checks whether a peer certificate's subject alternative names cover a host. verify takes the
 * first certificate of the session and hands it to verifyHostname. That method matches IP literals
 * against IP entries and other hosts against DNS entries, and allows one leading wildcard label. A
 * certificate whose names cannot be parsed, or a failure to get the peer certificates, counts as
 * no match.
 */
package app.support;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    // Subject alternative name types: 7 = IP address, 2 = DNS name.
    public static List<String> getSubjectAltNames(X509Certificate x509Certificate) {
        List<String> ipAddresses = getSubjectAltNamesOfType(x509Certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(x509Certificate, 2);
        // IP entries come first in the combined list, then DNS entries, and the list is sized up
        // front to hold both.
        List<String> arrayList = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        arrayList.addAll(ipAddresses);
        arrayList.addAll(dnsNames);
        return arrayList;
    }

    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        ArrayList<String> result = new ArrayList<>();
        try {
            // A parse failure here is caught below and, like a certificate with no names, yields
            // an empty list.
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : subjectAltNames) {
                // Each entry is a type followed by a value. Entries shorter than two, of another
                // type, or with a null value are skipped.
                if (entry != null && entry.size() >= 2) {
                    Integer altNameType = (Integer) entry.get(0);
                    if (altNameType == null || altNameType.intValue() != type) {
                        continue;
                    }
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // Only the first certificate, the peer's own, is checked. An SSLException from
            // getPeerCertificates, such as an unverified peer, returns false.
            return verifyHostname(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        if (okhttp3.internal.Util.verifyAsIpAddress(hostname)) {
            List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
            int size = ipAddresses.size();
            for (int i = 0; i < size; i++) {
                // IP hosts compare as plain text against each IP entry, ignoring case, with no
                // wildcard matching.
                if (hostname.equalsIgnoreCase(ipAddresses.get(i))) {
                    return true;
                }
            }
            return false;
        }
        String lowerCase = hostname.toLowerCase(Locale.US);
        Iterator<String> iterator = getSubjectAltNamesOfType(certificate, 2).iterator();
        while (iterator.hasNext()) {
            String pattern = iterator.next();
            // The entry is skipped when the host or the pattern is empty, starts with a dot or
            // ends with two dots, so an unusable host matches nothing.
            if (lowerCase == null || lowerCase.length() == 0 || lowerCase.startsWith(".") || lowerCase.endsWith("..")
                    || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
                continue;
            }
            // Compare both names in absolute form (with a trailing dot).
            String absoluteHostname;
            // Example: host "a.example.com" becomes "a.example.com.", so it equals a pattern
            // written with or without a trailing dot.
            if (!lowerCase.endsWith(".")) {
                absoluteHostname = lowerCase + ".";
            } else {
                absoluteHostname = lowerCase;
            }
            if (!pattern.endsWith(".")) {
                pattern = pattern + ".";
            }
            String lowerPattern = pattern.toLowerCase(Locale.US);
            // A pattern without a wildcard needs an exact match of the lowercased absolute names.
            if (!lowerPattern.contains("*")) {
                if (absoluteHostname.equals(lowerPattern)) {
                    return true;
                }
                continue;
            }
            // Only a single leading "*." wildcard is supported, matching exactly one label.
            if (lowerPattern.startsWith("*.") && lowerPattern.indexOf('*', 1) == -1
                    && absoluteHostname.length() >= lowerPattern.length() && !"*.".equals(lowerPattern)) {
                // Example: pattern "*.example.com." gives suffix ".example.com.". Host
                // "a.example.com." leaves prefix "a", which has no dot, so it matches. Host
                // "a.b.example.com." leaves "a.b" and fails.
                String suffix = lowerPattern.substring(1);
                if (absoluteHostname.endsWith(suffix)) {
                    int prefixLength = absoluteHostname.length() - suffix.length();
                    if (prefixLength <= 0) {
                        return true;
                    }
                    // The backward search stays inside the prefix, so finding a dot means the
                    // wildcard would have to cover more than one label.
                    if (absoluteHostname.lastIndexOf('.', prefixLength - 1) == -1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
