// Stand-in for IronSource SDK's obfuscated size configuration com.ironsource.mediationsdk.adunit.b.d (not served here): its inner size entry a(width, height).
package com.ironsource.mediationsdk.adunit.b;

public class d {
    public class a {
        public final int a;
        public final int b;

        public a(int width, int height) {
            this.a = width;
            this.b = height;
        }
    }
}
