package app.support

/** What a page inserted into the trending pager stands for: BANNER_AD is an ad page. */
enum class PLACEHOLDER_SOURCE {
    BANNER_AD
}
