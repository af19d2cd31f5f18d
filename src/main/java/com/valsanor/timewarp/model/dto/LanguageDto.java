/*
 * Lists the app's selectable languages, each with a name written in that language, a language tag
 * and an integer script group. The group is the ordinal of a LanguageType constant, so it follows
 * that enum's declaration order rather than a fixed code. Callers read the three values through
 * getValue, getCode and getType.
 */
package com.valsanor.timewarp.model.dto;

/**
 * Supported languages, with display name, language code and script type.
 * */
public enum LanguageDto  {

    /**
     * The script group is stored as an ordinal; LATIN is 0, so ENGLISH.getType() returns 0.
     */
    ENGLISH("English","en", LanguageType.LATIN.ordinal()),
    AFRIKAANS("Afrikaans","af", LanguageType.LATIN.ordinal()),
    ARABIC("عربي","ar", LanguageType.ARABIC.ordinal()),
    ALBANIAN("shqip","sq", LanguageType.LATIN.ordinal()),
    /**
     * DEVANAGARI sits fourth in LanguageType, so this entry's type is 3.
     */
    BANGLADESH("বাংলাদেশ","bn", LanguageType.DEVANAGARI.ordinal()),
    CATALAN("Català","ca", LanguageType.LATIN.ordinal()),
    CHINESE("普通话","zh", LanguageType.CHINESE.ordinal()),
    CROATIAN("Hrvatski","hr", LanguageType.LATIN.ordinal()),
    CZECH("Čeština","cs", LanguageType.LATIN.ordinal()),
    DANISH("Dansk","da", LanguageType.LATIN.ordinal()),
    DUTCH("Nederlands","nl", LanguageType.LATIN.ordinal()),
    ESTONIAN("Eesti keel","et", LanguageType.LATIN.ordinal()),
    /**
     * Codes are not all two letters: "fil" and "ceb" use three, and SERBIAN uses the script-tagged
     * "sr-Latn".
     */
    FILIPINO("Filipino","fil", LanguageType.LATIN.ordinal()),
    FINNISH("Suomi","fi", LanguageType.LATIN.ordinal()),
    FRENCH("Français","fr", LanguageType.LATIN.ordinal()),
    GERMAN("Deutsch","de", LanguageType.LATIN.ordinal()),
    HINDI("हिन्दी","hi", LanguageType.DEVANAGARI.ordinal()),
    HUNGARIAN("Magyar","hu", LanguageType.LATIN.ordinal()),
    ICELANDIC("Íslenska","is", LanguageType.LATIN.ordinal()),
    INDONESIAN("Bahasa Indonesia","id", LanguageType.LATIN.ordinal()),
    ITALIAN("Italiano","it", LanguageType.LATIN.ordinal()),
    JAPANESE("日本語","ja", LanguageType.JAPANESE.ordinal()),
    KOREAN("한국어","ko", LanguageType.KOREAN.ordinal()),
    LATVIAN("Latviešu","lv", LanguageType.LATIN.ordinal()),
    LITHUANIAN("Lietuvių","lt", LanguageType.LATIN.ordinal()),
    MALAY("Bahasa Melayu","ms", LanguageType.LATIN.ordinal()),
    MARATHI("मराठी","mr", LanguageType.DEVANAGARI.ordinal()),
    NEPALI("नेपाली","ne", LanguageType.DEVANAGARI.ordinal()),
    NORWEGIAN("Norsk","no", LanguageType.LATIN.ordinal()),
    POLISH("Polski","pl", LanguageType.LATIN.ordinal()),
    PORTUGUESE("Português","pt", LanguageType.LATIN.ordinal()),
    ROMANIAN("Română","ro", LanguageType.LATIN.ordinal()),
    SERBIAN("Српски (латиница)","sr-Latn", LanguageType.LATIN.ordinal()),
    SLOVAK("Slovenčina","sk", LanguageType.LATIN.ordinal()),
    SLOVENIAN("Slovenščina","sl", LanguageType.LATIN.ordinal()),
    SPANISH("Español","es", LanguageType.LATIN.ordinal()),
    SWEDISH("Svenska","sv", LanguageType.LATIN.ordinal()),
    TURKISH("Türkçe","tr", LanguageType.LATIN.ordinal()),
    VIETNAMESE("Tiếng Việt","vi", LanguageType.LATIN.ordinal()),
    THAI("ไทย","th", LanguageType.DEVANAGARI.ordinal()),
    /**
     * From here to the end every display name ends in "(Beta)". The suffix is part of the value
     * string itself, so anything that shows getValue shows it too.
     */
    AZERBAIJANI("Azərbaycan(Beta)","az", LanguageType.LATIN.ordinal()),
    BASQUE("Euskara(Beta)","eu", LanguageType.LATIN.ordinal()),
    BOSNIAN("Bosanski(Beta)","bs", LanguageType.LATIN.ordinal()),
    CEBUANO("Cebuano(Beta)","ceb", LanguageType.LATIN.ordinal()),
    ESPERANTO("Esperanto(Beta)","eo", LanguageType.LATIN.ordinal()),
    GALICIAN("Galego(Beta)","gl", LanguageType.LATIN.ordinal()),
    HAITIAN_CREOLE("Kreyòl Ayisyen(Beta)","ht", LanguageType.LATIN.ordinal()),
    IRISH("Gaeilge(Beta)","ga", LanguageType.LATIN.ordinal()),
    JAVANESE("Jawa(Beta)","jv", LanguageType.LATIN.ordinal()),
    LATIN("Latine(Beta)","la", LanguageType.LATIN.ordinal()),
    MALTESE("Malti(Beta)","mt", LanguageType.LATIN.ordinal()),
    SANSKRIT("संस्कृतम्(Beta)","sa", LanguageType.DEVANAGARI.ordinal()),
    SWAHILI("Swahili(Beta)","sw", LanguageType.LATIN.ordinal()),
    UZBEK("oʻzbekcha(Beta)","uz", LanguageType.LATIN.ordinal()),
    WELSH("Cymraeg(Beta)","cy", LanguageType.LATIN.ordinal()),
    ZULU("IsiZulu(Beta)","zu", LanguageType.LATIN.ordinal());




    private final String value;
    private final String code;
    /**
     * Holds a LanguageType ordinal, so reordering LanguageType shifts every number stored here;
     * moving KOREAN first would make the Latin-script entries report 1.
     */
    private final int type;

    LanguageDto(String value, String code, int type) {
        this.value = value;
        this.code = code;
        this.type = type;
    }

    /**
     * Returns the tag exactly as listed, for example "sr-Latn" for SERBIAN, without splitting it
     * into parts.
     */
    public final String getCode() {
        return this.code;
    }

    public final int getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }


}
