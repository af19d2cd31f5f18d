// Stand-in for IronSource SDK's obfuscated adapter key com.ironsource.mediationsdk.adunit.b.b (not served here).
package com.ironsource.mediationsdk.adunit.b;

public class b {
}
