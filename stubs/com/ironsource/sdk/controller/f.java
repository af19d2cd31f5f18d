// Stand-in for IronSource SDK's obfuscated controller class com.ironsource.sdk.controller.f (not served here): only the fields read.
package com.ironsource.sdk.controller;

public class f {
    /** The controller source strategy. */
    public String a_5;
    /** The controller source, holding its code in a_4. */
    public Source a_4;

    public static class Source {
        public Integer a_4;
    }
}
