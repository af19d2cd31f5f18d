/*
 * Script groups; LanguageDto stores each constant's ordinal, so declaration order matters.
 */
package com.valsanor.timewarp.model.dto;

public enum LanguageType {
    LATIN,ARABIC,CHINESE,DEVANAGARI,JAPANESE,KOREAN;
}
